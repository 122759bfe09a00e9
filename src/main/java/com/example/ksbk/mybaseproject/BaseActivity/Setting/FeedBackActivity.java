/*
 * Collects feedback text and sends it through UserService when submit is tapped. On a successful
 * reply it shows a toast and closes the screen; on failure it stays open with the text intact.
 */
package com.example.ksbk.mybaseproject.BaseActivity.Setting;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.gartarex.ksbk.baseprojectlib.b.OnFinishResultListener;
import com.gartarex.ksbk.baseprojectlib.util.LogUtil;
import com.gartarex.taotao.R;

public class FeedBackActivity extends BasicActivity {

    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.submit)
    Button submit;

    @OnClick(R.id.submit)
    public void onClick(){
        final String content=editText.getText().toString();
        // Empty input is ignored without any message. Whitespace-only text is not empty, so it is
        // sent.
        if(!content.isEmpty()){
            // A new UserService is created for each tap, and its listener is set before
            // submitFeedback so that the shared response callback can find it when the reply
            // arrives.
            new UserService(context).setListener(new OnFinishResultListener() {
                @Override
                public void onFinishResult(boolean isSuccess, Object data) {
                    if(isSuccess){
                        LogUtil.toast(context, R.string.submit_success);
                        FeedBackActivity.this.finish();
                    }
                }
            }).submitFeedback(content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initToolbar(R.string.setting_feedback, true);
    }
}
