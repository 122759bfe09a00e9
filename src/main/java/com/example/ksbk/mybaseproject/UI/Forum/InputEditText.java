/*
 * Compound comment box that inflates a layout with a text field, an icon and a send button, and
 * fills a CommentForumBean for a callback. setReplyTarget stores the reply fields and writes an
 * "@name " prefix at the start of the text field, and replyPrefixLength records how many leading
 * characters that prefix takes. A TextWatcher answers an edit that starts inside the prefix by
 * setting the field to its pre-edit text with the cursor at the end. The updatingText flag keeps
 * the class's own edits from setting off that watcher. When send is clicked, the text after the
 * prefix becomes the comment content handed to the callback.
 */
package com.example.ksbk.mybaseproject.UI.Forum;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.Bean.Forum.CommentForumBean;
import com.example.ksbk.mybaseproject.listener.ResultCallback;
import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.taotao.R;

public class InputEditText extends LinearLayout implements View.OnClickListener{

    CommentForumBean comment = new CommentForumBean();

    int replyPrefixLength = 0;
    /**
     * True only while this class edits the text itself, so the watcher ignores those edits.
     */
    boolean updatingText = false;


    Context context;

    @BindView(R.id.comment_et)
    EditTextPlus commentEt;
    @BindView(R.id.input_icon_im)
    ImageView inputIconIm;
    @BindView(R.id.send_bt)
    Button sendBt;

    /**
     * Receives the filled comment bean on send; while it is null, clicks do nothing.
     */
    ResultCallback onFinishResultListener;

    public InputEditText(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.input_edittext_reply, this,true );
        ButterKnife.bind(this);
        sendBt.setOnClickListener(this);

        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // restore the text when an edit touches the "@name " reply prefix
                if ((start < replyPrefixLength) && !updatingText) {
                    // Set before setText, because setText runs the watcher again with start 0;
                    // without the flag, that nested call would recurse.
                    updatingText = true;
                    commentEt.setText(s);
                    commentEt.setSelection(s.length());
                    updatingText = false;
                }
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    private void updateReplyPrefix() {
        // With no reply user id there is no prefix; otherwise it is "@", the name and a space.
        String newPrefix = comment.getReplyId() == null ? "" : "@" + comment.getReplyName() + " ";
        updatingText = true;
        // Only the old prefix range is replaced, so any text typed after it is kept; e.g. "@Ann
        // hi" becomes "@Bo hi".
        commentEt.getText().replace(0, replyPrefixLength, newPrefix);
        updatingText = false;
        // Updated after the replace, because the replace needs the old length.
        replyPrefixLength = newPrefix.length();
    }


    //检查输入框是否获得焦点
    public void checkFocus(){
        commentEt.isFocused();
    }

    public void setReplyTarget(String userId,String commentId,String userName
                                ,String topicId){
        comment.setReplyCommentId(commentId);
        comment.setReplyId(userId);
        comment.setReplyName(userName);
        comment.setTopicId(topicId);
        updateReplyPrefix();
    }

    //清除输入框内容
    public void clearInput(){
        updatingText = true;
        commentEt.getText().clear();
        updatingText = false;
        // The prefix is cleared along with the text, so its length drops to 0; the reply fields in
        // comment are left as they were.
        replyPrefixLength = 0;
    }

    @Override
    public void onClick(View view) {
       if(onFinishResultListener != null){
           // Drops the first replyPrefixLength characters, so "@Ann hello" with length 5 gives
           // "hello".
           comment.setContent(commentEt.getText().toString().substring(replyPrefixLength));
           onFinishResultListener.onResult(comment);
       }
    }

    public void setOnFinishResultListener(ResultCallback onFinishResultListener) {
        this.onFinishResultListener = onFinishResultListener;
    }
}
