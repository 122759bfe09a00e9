/*
 * Lets the user edit a nickname. The field starts with the locally stored value, and submitting
 * sends the text through UserService. Only when the service reports success is the new name saved
 * under the same key and the screen closed.
 */
package com.example.ksbk.mybaseproject.Common.Activity;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.ksbk.mybaseproject.BaseActivity.BasicActivity;
import com.example.ksbk.mybaseproject.BaseActivity.Setting.UserService;
import com.gartarex.ksbk.baseprojectlib.b.OnFinishResultListener;
import com.gartarex.ksbk.baseprojectlib.util.UserPrefs;
import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.taotao.R;

public class NIckNameActivity extends BasicActivity {
    @BindView(R.id.edit_text)
    EditTextPlus editText;
    @BindView(R.id.submit_bt)
    Button submitBt;

    @OnClick(R.id.submit_bt)
    public void onClick() {
        // The text is read once here, so what gets stored is exactly what was sent, even if the
        // field changes while the request runs.
        final String nickname=editText.getText().toString();
        new UserService(context).setListener(new OnFinishResultListener() {
            @Override
            public void onFinishResult(boolean ok, Object data) {
                // On failure nothing is stored and the screen stays open.
                if(ok){
                    UserPrefs.getInstance(context).put("nickName",nickname);
                    finish();
                }
            }
        }).updateNickname(nickname);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        ButterKnife.bind(this);
        initToolbar(R.string.setting_change_nickname,true);
        editText.setText(UserPrefs.getInstance(context).getString("nickName"));
    }
}
