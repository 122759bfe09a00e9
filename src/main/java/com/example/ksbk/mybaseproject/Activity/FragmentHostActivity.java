/*
 * Starts a generic host screen and, on first creation, puts the fragment named in the intent into
 * R.id.fragment_host. start packs the fragment's class name and the title as extras, and onCreate
 * reads them back after setContentView so that the toolbar and the container already exist.
 */
package com.example.ksbk.mybaseproject.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.gartarex.taotao.R;

/**
 * A plain screen for a fragment that no other screen hosts (the agents list, the shipping
 * groups). With a null title the toolbar is hidden, for fragments that bring their own.
 */
public class FragmentHostActivity extends BasicActivity {

    /**
     * Only the class name travels in the intent, so the fragment must be instantiable by
     * reflection through a public no-argument constructor.
     */
    public static void start(Context context, Class<? extends Fragment> fragment, String title) {
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra("fragment", fragment.getName());
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            getToolbar().setVisibility(View.GONE);
        } else {
            initToolbar(title, true);
        }
        // After a rotation or a process restore, the fragment manager re-adds the saved fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_host, Fragment.instantiate(this, getIntent().getStringExtra("fragment")))
                    .commit();
        }
    }
}
