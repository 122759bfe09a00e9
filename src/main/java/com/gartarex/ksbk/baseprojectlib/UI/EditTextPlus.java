/*
 * Provides an EditText that, when the canClear attribute is set, shows a clear icon at the right
 * end while it holds text other than whitespace. A text watcher adds or removes the icon, and a
 * tap released over the icon's area clears the text. The one-argument constructor reads no
 * attributes, so that form is never clearable.
 */
package com.gartarex.ksbk.baseprojectlib.UI;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.gartarex.ksbk.baseprojectlib.R;

public class EditTextPlus extends EditText {
    private Context context;
    private Drawable clearIcon;
    /**
     * Stays false unless it is set from the canClear XML attribute.
     */
    private Boolean clearable=false;

    public EditTextPlus(Context context) {
        super(context);
        this.context = context;
        initClearIcon();
    }

    public EditTextPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextPlus);
        clearable = typedArray.getBoolean(R.styleable.EditTextPlus_canClear, false);
        typedArray.recycle();
        initClearIcon();
    }

    private void initClearIcon () {
        if (clearable) {
            clearIcon = (getResources().getDrawable(R.drawable.ic_cancel));
            // Sizes the icon as a square with sides equal to the text size.
            clearIcon.setBounds(0, 0, (int) this.getTextSize(), (int) this.getTextSize());
        }

        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                    if (clearable) {
                        // Whitespace-only text counts as empty, so the icon is hidden.
                        if (s.toString().trim().length() == 0) {
                            setCompoundDrawables(null, null, null, null);
                        } else {
                            setCompoundDrawables(null, null, clearIcon, null);
                        }
                    }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getText().toString().trim().length() != 0) {
            if (event.getAction() == MotionEvent.ACTION_UP && clearable) {
                // The hit zone is measured from the right edge; for example, a width of 600, an
                // icon minimum width of 48 and a right padding of 20 give x > 532.
                if (event.getX() > getWidth() - clearIcon.getMinimumWidth() - getPaddingRight()) {
                    setText("");
                    // The base class then handles the gesture as cancelled and not as a finished
                    // tap on the field.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
