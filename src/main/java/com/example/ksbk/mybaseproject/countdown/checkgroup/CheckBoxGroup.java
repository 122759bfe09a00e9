/*
 * Makes the CheckBoxes directly inside a ViewGroup act as a single choice. Checking one unchecks
 * the previous one, and unchecking the current one leaves none chosen. One shared handler on every
 * box unchecks the old box, records the new id in checkedId and informs the listener. The updating
 * flag marks changes made by this class, so the handler ignores the events they raise. Boxes added
 * later must go through this class's addView to be wired the same way.
 */
package com.example.ksbk.mybaseproject.countdown.checkgroup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class CheckBoxGroup {

    /**
     * Id of the currently checked box, or -1 when none is checked.
     */
    private int checkedId = -1;

    /**
     * True while this class itself changes a box, so the change events it triggers are ignored.
     */
    private boolean updating = false;

    ViewGroup group;
    CheckedChangeHandler changeHandler = new CheckedChangeHandler();

    private CheckBoxGroup.OnCheckedGroupListener listener;

    public CheckBoxGroup(ViewGroup viewGroup) {
        group = viewGroup;
        init();
    }

    /**
     * The listener gets the group and the new id; -1 means nothing is checked.
     */
    private void notifyChecked(int id) {
        checkedId = id;
        if (listener != null) {
            listener.onChecked(group, checkedId);
        }
    }

    private void setCheckBoxChecked(int id, boolean checked) {
        View view = group.findViewById(id);
        if (view != null && view instanceof CheckBox) {
            ((CheckBox) view).setChecked(checked);
        }
    }

    private void init() {
        if (checkedId != -1) {
            updating = true;
            setCheckBoxChecked(checkedId, true);
            updating = false;
            notifyChecked(checkedId);
        }

        // Only direct children are wired. CheckBoxes nested deeper are not tracked. A box already
        // checked in the layout becomes the checked one.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            setupCheckBox(group, child);
            // No listener is called here. If several boxes start checked, the last one in child
            // order becomes checkedId and the others stay checked.
            if (child instanceof CheckBox && ((CheckBox) child).isChecked()) {
                checkedId = child.getId();
            }
        }
    }

    public ViewGroup getGroup() {
        return group;
    }

    public void addView(View child) {
        // Index -1 makes ViewGroup append the child at the end.
        this.addView(child, -1);
    }

    public void addView(View child, int index) {
        if (child == null) {
            throw new IllegalArgumentException("Cannot add a null child view to a ViewGroup");
        }

        // A view with no layout params gets WRAP_CONTENT for both width and height.
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (params == null) {
                throw new IllegalArgumentException("generateDefaultLayoutParams() cannot return null");
            }
        }

        addView(child, index, params);
    }

    public void addView(View child, int index, ViewGroup.LayoutParams params) {

        // The id is assigned first, so a pre-checked box without one reports its real id.
        setupCheckBox(group, child);

        if (child instanceof CheckBox) {
            final CheckBox button = (CheckBox) child;
            // An added box that is already checked takes over: the current box is unchecked and
            // the listener fires before the child is in the group.
            if (button.isChecked()) {
                updating = true;
                if (checkedId != -1) {
                    // Done under updating, so the old box's change event does not report -1.
                    setCheckBoxChecked(checkedId, false);
                }
                updating = false;
                notifyChecked(button.getId());
            }
        }

        group.addView(child, index, params);
    }

    public void setupCheckBox(View vg, View child) {
        // Acts only when vg is this group's own ViewGroup, so callers must pass group.
        if (vg == group && child instanceof CheckBox) {
            // A box without an id gets its hashCode, so that findViewById can locate it through
            // checkedId.
            if (child.getId() == View.NO_ID) {
                child.setId(child.hashCode());
            }
            ((CheckBox) child).setOnCheckedChangeListener(changeHandler);
        }
    }

    public void setOnItemCheckedListener(CheckBoxGroup.OnCheckedGroupListener listener) {
        this.listener = listener;
    }

    public static interface OnCheckedGroupListener {
        public void onChecked(ViewGroup group, int checkedId);
    }

    private class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Example: A is checked and the user checks B. A is unchecked under updating, its
            // event is ignored, and the listener gets B's id. If the user instead unchecks A, A is
            // already off, so nothing changes and the listener gets -1.
            if (!updating) {
                updating = true;
                if (checkedId != -1) {
                    setCheckBoxChecked(checkedId, false);
                }
                updating = false;
                notifyChecked(isChecked ? buttonView.getId() : -1);
            }
        }
    }

}
