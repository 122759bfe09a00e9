/*
 * Tries out a few components on one screen. A button runs UserService's update check, and changes
 * on a RatingBarPlus are shown as toasts with their progress value. Both views are found with
 * findViewById in onCreate after the layout is set.
 */
package com.example.ksbk.mybaseproject;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.example.ksbk.mybaseproject.Address.RegionChooseFragment;
import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.BaseActivity.Setting.UserService;
import com.example.ksbk.mybaseproject.UI.RatingBarPlus;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

public class TestActivity extends BasicActivity {
    Button button;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    RegionChooseFragment regionChooseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // The button is looked up by hand rather than through a binding annotation.
        button=(Button)findViewById(R.id.button);
        regionChooseFragment=new RegionChooseFragment();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new UserService is built on each click with the activity's context.
                new UserService(TestActivity.this.context).checkUpdate();
            }
        });
        final RatingBarPlus ratingBarPlus=(RatingBarPlus)findViewById(R.id.rating_bar);
        ratingBarPlus.setOnProgressCHangeListener(new RatingBarPlus.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(float progress) {
                // Concatenating with " " turns the float into text; a progress of 3.5 shows as "
                // 3.5".
                LogUtil.toast(TestActivity.this.context," "+progress);
            }
        });
    }

}
