/*
 * Provides a dialog fragment that shows a progress indicator with a message, then a success or
 * failure result. Callers show it with a message, which is displayed in onResume. They can later
 * report a result through showSuccess or showFailure, and dismiss it by sending any message to
 * dismissHandler. The cancelable setting is kept in a field, so it applies whether it is set
 * before or after the dialog exists.
 */
package com.gartarex.ksbk.baseprojectlib.UI;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartarex.ksbk.baseprojectlib.R;
import com.gartarex.ksbk.baseprojectlib.b.OnFinishResultListener;

public class NetProgressFragment extends DialogFragment {

    String message = null;
    NetProgressBar progressBar;
    TextView messageView;
    ImageView resultView;
    /**
     * Kept here because getDialog is null until the dialog is created; onCreateView applies it
     * then.
     */
    boolean cancelable = true;

    /**
     * 收到消息时关闭对话框
     */
    Handler dismissHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                dismissAllowingStateLoss();
            }
            return true;
        }
    });

    public void showWithMessage(FragmentManager manager, String tag, String message) {
        show(manager, tag);
        // Assigned after show, which works because the fragment's views are created and resumed
        // later, and onResume is what reads the message.
        this.message = message;
    }


    public void showSuccess(String message) {
        // Requires onCreateView to have run, or progressBar is still null.
        progressBar.setResult(true);
        messageView.setText(message == null ? "" : message);
    }

    public void setDialogCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Before the dialog exists, only the field is updated.
        if (getDialog() != null) {
            getDialog().setCancelable(cancelable);
            getDialog().setCanceledOnTouchOutside(cancelable);
        }
    }

    public void showFailure(String message) {
        progressBar.setResult(false);
        messageView.setText(message == null ? "" : message);
    }


    /**
     * 这里设置了dialogfragment的风格
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.loading_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.kbase_progress_dialog, container, false);
        progressBar = (NetProgressBar) view.findViewById(R.id.progress_bar);
        messageView = (TextView) view.findViewById(R.id.progress_text);
        resultView = (ImageView) view.findViewById(R.id.progress_result);

        progressBar.setFinishResultListener(new OnFinishResultListener() {
            @Override
            public void onFinishResult(boolean result, Object o) {

            }
        });
        if (getDialog() != null) {
            getDialog().setCancelable(cancelable);
            getDialog().setCanceledOnTouchOutside(cancelable);
        }
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Falls back to a default waiting text when no message was given, and this text is reset
        // on each resume.
        messageView.setText(message == null ? "   请等待..." : message);

        // Hides the result image each time the dialog resumes.
        resultView.setVisibility(View.GONE);

    }
}
