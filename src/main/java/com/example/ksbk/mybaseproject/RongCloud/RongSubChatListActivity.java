/*
 * Screen that only inflates the sub chat list layout; unlike RongChatListActivity, it sets up no
 * toolbar here.
 */
package com.example.ksbk.mybaseproject.RongCloud;

import android.os.Bundle;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.gartarex.taotao.R;

public class RongSubChatListActivity extends BasicActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rong_subchat_list);
    }
}
