/*
 * Hosts a ForumListFragment as the screen's content, configured from the two extras that launch
 * puts in the Intent.
 */
package com.example.ksbk.mybaseproject.ForumSpace;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.gartarex.taotao.R;

/**
 * 展示贴子列表的Activity的容器，内部放着展示贴子列表的Fragment
 */
public class ForumListActivity extends BasicActivity {

    ForumListFragment fragment;

    /**
     * The theme goes under the key "thumb", which onCreate reads back; isUser decides which
     * fragment argument receives it.
     */
    public static void launch(Context context, String theme, boolean isUser) {
        Intent intent = new Intent(context, ForumListActivity.class);
        intent.putExtra("thumb", theme);
        intent.putExtra("isUser", isUser);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_list);
        initToolbar(R.string.zone_title, true);
        String theme = getIntent().getStringExtra("thumb");
        // With isUser set, the theme string becomes the fragment's forumId and its theme is empty,
        // so a non-empty string loads posts by id; otherwise posts load by theme with a null
        // forumId.
        if (getIntent().getBooleanExtra("isUser", false)) {
            fragment = ForumListFragment.newInstance("", theme);
        } else {
            fragment = ForumListFragment.newInstance(theme, null);
        }
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
