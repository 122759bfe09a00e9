package com.example.ksbk.mybaseproject.Bean.Market;

import java.io.Serializable;
import java.util.List;

/**
 * Two-way checkbox tree. Checking a node checks all its children, and a father is checked only
 * when every child is.
 */
public abstract class StackModel implements Serializable {
    public abstract List<? extends StackModel> getStackChild();

    public abstract StackModel getStackFather();

    boolean isChecked = false;

    public void setStackStatus(boolean status) {
        setStackStatus(status, 0);
    }

    public boolean getStackStatus() {
        return isChecked;
    }

    // source: 1 when set by the father, 2 when set from a child; the change is not passed back to its source
    public void setStackStatus(boolean status, int source) {
        // An unchanged status does nothing. The source flag then keeps each change from travelling
        // back to where it came from.
        if (status != isChecked) {
            isChecked = status;
            if (getStackChild() != null && source != 2) {
                for (StackModel model : getStackChild()) {
                    model.setStackStatus(status, 1);
                }
            }
            if (getStackFather() != null && source != 1) {
                getStackFather().updateStatus(isChecked);
            }
        }
    }

    public void updateStatus(boolean status) {
        if (isChecked != status) {
            // Example: a father with three checked children is checked. Unchecking one child makes
            // check false, so the father unchecks with source 2 and leaves its other children
            // checked.
            boolean check = checkChildStatus();
            if (check != isChecked) {
                setStackStatus(check, 2);
            }
        }
    }

    public boolean checkChildStatus() {
        if(getStackChild()!=null){
            for (StackModel model : getStackChild()) {
                if (!model.getStackStatus()) {
                    return false;
                }
            }
            return true;
        }else {
            // A leaf reports its own state.
            return isChecked;
        }
    }
}
