/*
 * Inflates a title and a content text into this horizontal row and fills them from the text and
 * hint XML attributes; the setters change each side on its own.
 */
package com.example.ksbk.mybaseproject.UI;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.taotao.R;

/**
 * 一行：左边标题(android:text)，右边内容(android:hint)
 */
public class TextViewLay extends LinearLayout {
    TextView leftText;
    TextView rightText;

    public TextViewLay(Context context) {
        this(context, null);
    }

    public TextViewLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_text_lay, this, true);
        leftText = (TextView) findViewById(R.id.left_text);
        rightText = (TextView) findViewById(R.id.right_text);
        // Indices follow this array's order: 0 is text, which becomes the left title, and 1 is
        // hint, which becomes the right content.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        leftText.setText(typedArray.getText(0));
        // The hint attribute is set as real text on the right side, so getRightText returns it
        // until it is replaced.
        rightText.setText(typedArray.getText(1));
        typedArray.recycle();
    }

    /**
     * This sets the left title only; the right content is changed through setRightText.
     */
    public void setText(String text) {
        leftText.setText(text);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public String getRightText() {
        return rightText.getText().toString();
    }
}
