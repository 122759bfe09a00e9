/*
 * Shows the about screen: after base setup it inflates the layout, binds the version text view and
 * fills it by formatting the version_name string resource with a fixed version value.
 */
package com.example.ksbk.mybaseproject.BaseActivity.Setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.gartarex.taotao.R;

public class AboutActivity extends BasicActivity {

    @BindView(R.id.version)
    TextView version;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout, and version stays null until it runs.
        ButterKnife.bind(this);
        initToolbar(R.string.setting_about, true);
        version.setText(String.format(getString(R.string.version_name),"1.19"));
    }
}
