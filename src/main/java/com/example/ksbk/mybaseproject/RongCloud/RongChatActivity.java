package com.example.ksbk.mybaseproject.RongCloud;

import android.os.Bundle;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.gartarex.taotao.R;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

public class RongChatActivity extends BasicActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rong_chat);
        String title = getIntent().getData().getQueryParameter("title");
        String targetId = getIntent().getData().getQueryParameter("targetId");
        initToolbar(title,true);
        // An empty title falls back to the target's name, but only if the user info cache already
        // holds that user.
        if(title.isEmpty()){
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if(userInfo !=null)
                setTitle(userInfo.getName());
        }
    }
}
