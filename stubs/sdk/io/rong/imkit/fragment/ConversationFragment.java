// Stand-in for RongCloud IMKit's ConversationFragment (a private conversation's messages and a text box to send).
package io.rong.imkit.fragment;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/** Its conversation is the targetId of its activity's rong://<package>/conversation/private?targetId=.. data. */
public class ConversationFragment extends Fragment {
    private String targetId;
    private LinearLayout list;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        targetId = getActivity().getIntent().getData().getQueryParameter("targetId");
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        final EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (text.isEmpty())
                    return;
                RongIM.getInstance().sendMessage(Message.obtain(targetId, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)));
                input.setText("");
            }
        });
        LinearLayout bar = new LinearLayout(context);
        // The bar has only a text box and a send button, and the registered extension modules and
        // their plugins are never shown, unlike IMKit's input bar.
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        RongIM.registerObserver(observer);
        refresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIM.unregisterObserver(observer);
    }

    /** One row "name: text" per message; the name comes from the user info cache (its provider), else the id. */
    private void refresh() {
        list.removeAllViews();
        for (Message message : RongIM.getMessages(targetId)) {
            UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            // Content other than text, such as an ImageMessage, shows with empty text, while IMKit
            // draws each message type.
            String text = message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent() : "";
            TextView row = new TextView(list.getContext());
            row.setText((sender != null ? sender.getName() : message.getSenderUserId()) + ": " + text);
            list.addView(row);
        }
    }
}
