/*
 * Opens a toolbar screen titled 消息: it sets the title, then calls initToolbar(), and adds no
 * content of its own.
 */
package com.example.ksbk.mybaseproject.Msg;

import android.os.Bundle;

import com.gartarex.ksbk.baseprojectlib.Base.ToolbarActivity;

public class MsgListNewActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("消息");
        initToolbar();
    }
}
