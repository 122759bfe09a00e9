/*
 * Screen that only inflates the chat-list layout and sets up the toolbar inherited from
 * ToolbarActivity.
 */
package com.example.ksbk.mybaseproject.RongCloud;

import android.os.Bundle;

import com.gartarex.ksbk.baseprojectlib.Base.ToolbarActivity;
import com.gartarex.taotao.R;

public class RongChatListActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rong_chat_list);
        initToolbar();
    }
}
