/*
 * Assigns ResetPassWdActivity's three password fields and its register button from a source view,
 * and sends button clicks to the activity's no-argument onClick. unbind nulls those fields,
 * detaches the listener, and throws if it has already run.
 */
package com.example.ksbk.mybaseproject.AccountOperate;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.taotao.R;

public class ResetPassWdActivity_ViewBinding<T extends ResetPassWdActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener from the view it was attached to.
     */
    private View registerView;

    public ResetPassWdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditTextPlus.class);
        target.loginNewPasswd = Utils.findRequiredViewAsType(source, R.id.login_new_passwd, "field 'loginNewPasswd'", EditTextPlus.class);
        target.loginPassword1 = Utils.findRequiredViewAsType(source, R.id.login_password1, "field 'loginPassword1'", EditTextPlus.class);
        View view;
        view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
        target.register = Utils.castView(view, R.id.register, "field 'register'", Button.class);
        registerView = view;
        // The clicked view is dropped because the target's onClick takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Clearing target before nulling the fields makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginPassword = null;
        target.loginNewPasswd = null;
        target.loginPassword1 = null;
        target.register = null;

        registerView.setOnClickListener(null);
        registerView = null;

    }
}
