/*
 * Inflates a label and an edit field into this horizontal row and fills them from the standard
 * text, hint and inputType XML attributes; the setText and getText methods act only on the edit
 * field.
 */
package com.example.ksbk.mybaseproject.UI;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartarex.taotao.R;

/**
 * 一行输入：左边标签(android:text)，右边输入框(android:hint, android:inputType)
 */
public class ItemEditLay extends LinearLayout {
    TextView label;
    EditText editText;

    public ItemEditLay(Context context) {
        this(context, null);
    }

    public ItemEditLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The layout is attached to this view, so the findViewById calls below search this row's
        // own children.
        LayoutInflater.from(context).inflate(R.layout.view_item_edit_lay, this, true);
        label = (TextView) findViewById(R.id.item_label);
        editText = (EditText) findViewById(R.id.item_edit);
        // TypedArray indices follow this array's order, so index 0 is text, 1 is hint and 2 is
        // inputType; the entries stay in ascending id order, as obtainStyledAttributes expects.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint, android.R.attr.inputType});
        label.setText(typedArray.getText(0));
        editText.setHint(typedArray.getText(1));
        // Without android:inputType the field falls back to plain text input.
        editText.setInputType(typedArray.getInt(2, InputType.TYPE_CLASS_TEXT));
        // The attributes are read before recycle, because the TypedArray must not be used after it
        // is recycled.
        typedArray.recycle();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public String getText() {
        return editText.getText().toString();
    }
}
