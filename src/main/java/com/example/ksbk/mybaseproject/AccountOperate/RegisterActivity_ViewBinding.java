/*
 * Assigns RegisterActivity's view fields from a source view and forwards register-button clicks to
 * the activity's onClick(View). Every view is looked up as required, so a layout missing any id
 * fails when binding happens. unbind reverses this: it nulls the same fields and detaches the
 * click listener, and it may succeed only once per binding.
 */
package com.example.ksbk.mybaseproject.AccountOperate;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.taotao.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    private View registerView;

    public RegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.loginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'loginUsername'", EditTextPlus.class);
        target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditTextPlus.class);
        target.loginSecurity = Utils.findRequiredViewAsType(source, R.id.login_security, "field 'loginSecurity'", EditTextPlus.class);
        target.sendSecurity = Utils.findRequiredViewAsType(source, R.id.send_security, "field 'sendSecurity'", Button.class);
        target.securityLayout = Utils.findRequiredViewAsType(source, R.id.security_layout, "field 'securityLayout'", LinearLayout.class);
        View view;
        // Looked up once and used both for the register field and as the click target.
        view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
        target.register = Utils.castView(view, R.id.register, "field 'register'", Button.class);
        registerView = view;
        // The debouncing listener passes the clicked view through, which lets the activity's
        // switch on view id pick the register case.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.loginPassword1 = Utils.findRequiredViewAsType(source, R.id.login_password1, "field 'loginPassword1'", EditTextPlus.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws. The target is cleared before the fields, so any later call fails
        // at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginUsername = null;
        target.loginPassword = null;
        target.loginSecurity = null;
        target.sendSecurity = null;
        target.securityLayout = null;
        target.register = null;
        target.loginPassword1 = null;

        registerView.setOnClickListener(null);
        registerView = null;

    }
}
