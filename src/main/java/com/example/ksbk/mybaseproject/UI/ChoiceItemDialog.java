/*
 * Dialog that lists string choices as stacked buttons built from the constructor's varargs.
 * onCreate inflates the layout, binds contentView through ButterKnife, and then adds one TextView
 * per item; a click reports the item's index and text to the listener. setChoiceListener has to be
 * called before the dialog is first created, because click handlers are attached only if a
 * listener exists when the items are built. showAtBottom shows the dialog, then stretches it to
 * the display width and anchors it to the bottom.
 */
package com.example.ksbk.mybaseproject.UI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.ksbk.mybaseproject.listener.IndexedListener;
import com.gartarex.taotao.R;

public class ChoiceItemDialog extends Dialog {

    IndexedListener<String> listener; //点击某项回调接口
    String[] items;

    @BindView(R.id.content_view)
    LinearLayout contentView;

    public ChoiceItemDialog(Context context, String... items) {
        super(context, R.style.loading_dialog);
        // Kept until onCreate builds the views; an empty array leaves the content empty.
        this.items = items;
    }

    /**
     * 创建某项
     */
    private View createItemView(final int idx, final String text) {
        TextView textView = new TextView(getContext());
        textView.setBackgroundResource(R.drawable.button_normal);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // Padding and top margin are raw pixels, not dp, so their on-screen size varies with
        // density.
        textView.setPadding(0, 30, 0, 30);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 60, 0, 0);
        textView.setLayoutParams(params);
        // The listener is read once, here; a listener set after the items are built gets no
        // clicks.
        if (listener != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onValue(idx, text);
                }
            });
        }
        return textView;
    }

    /**
     * 添加各项
     */
    private void setItems(String... texts) {
        // Clearing first means rebuilding never duplicates items.
        contentView.removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            contentView.addView(createItemView(i, texts[i]));
        }

    }

    /**
     * 在屏幕底部显示
     */
    public void showAtBottom(Activity context) {
        // show runs first, which triggers onCreate on the first call; the width and gravity are
        // then applied to the shown window.
        super.show();
        Display display = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes(); // 获取对话框当前的参数值
        params.width = display.getWidth();
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM); //底部弹出
    }

    public void setChoiceListener(IndexedListener<String> listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choiceitem_dialog);
        // Binding must follow setContentView, since content_view is looked up in that layout, and
        // precede setItems, which uses contentView.
        ButterKnife.bind(this);
        setItems(items);
    }
}
