/*
 * Image button that keeps a checked flag and adds the platform checked state to its drawable
 * state, so selectors can draw it. It also reports itself as checkable and checked to
 * accessibility services through a compat delegate. setChecked holds the only assignment to the
 * flag and toggle goes through it; both refresh the drawable state and send an event only when the
 * value changes.
 */
package com.example.ksbk.mybaseproject.UI;

import android.content.Context;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Checkable;

import com.gartarex.taotao.R;

public class CheckableImageButton extends AppCompatImageButton implements Checkable {

    /**
     * The single extra state merged into the drawable state while checked.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private boolean checked;

    public CheckableImageButton(Context context) {
        this(context, null);
    }

    public CheckableImageButton(Context context, AttributeSet attrs) {
        // Falls back to the app's imageButtonStyle attribute as the default style.
        this(context, attrs, R.attr.imageButtonStyle);
    }

    public CheckableImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The delegate reads isChecked each time it is asked, so node info and events always carry
        // the current flag.
        AccessibilityDelegateCompat accessibilityDelegate = new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setCheckable(true);
                info.setChecked(isChecked());
            }

            @Override
            public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                super.onInitializeAccessibilityEvent(host, event);
                event.setChecked(isChecked());
            }
        };

        ViewCompat.setAccessibilityDelegate(this, accessibilityDelegate);
    }


    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Requests one extra slot so mergeDrawableStates has room to append state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean b) {
        // Setting the same value is a no-op, so no redraw or accessibility event is sent.
        if (checked != b) {

            checked = b;

            refreshDrawableState();

            // Send an accessibility event to let the user know about the change.
            sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }


}
