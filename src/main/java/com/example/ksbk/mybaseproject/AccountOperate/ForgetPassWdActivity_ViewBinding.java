/*
 * Connects ForgetPassWdActivity's annotated fields to views in the inflated layout and later
 * releases them. The constructor looks up each id in source, casts it to the declared widget type
 * and puts a debounced click listener on the register button that calls target.onClick(). unbind
 * reverses this: it nulls every field, detaches that listener and clears target, so a second
 * unbind throws.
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

public class ForgetPassWdActivity_ViewBinding<T extends ForgetPassWdActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so that unbind can still detach the listener after target.register has been nulled.
     */
    private View registerView;

    public ForgetPassWdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted string names the field in that error.
        target.loginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'loginUsername'", EditTextPlus.class);
        target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditTextPlus.class);
        target.loginPassword1 = Utils.findRequiredViewAsType(source, R.id.login_password1, "field 'loginPassword1'", EditTextPlus.class);
        target.loginSecurity = Utils.findRequiredViewAsType(source, R.id.login_security, "field 'loginSecurity'", EditTextPlus.class);
        target.sendSecurity = Utils.findRequiredViewAsType(source, R.id.send_security, "field 'sendSecurity'", Button.class);
        target.securityLayout = Utils.findRequiredViewAsType(source, R.id.security_layout, "field 'securityLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
        target.register = Utils.castView(view, R.id.register, "field 'register'", Button.class);
        registerView = view;
        // Debouncing filters rapid repeat clicks, so a quick double tap on register does not run
        // the match check and reset request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.loginUsername = null;
        target.loginPassword = null;
        target.loginPassword1 = null;
        target.loginSecurity = null;
        target.sendSecurity = null;
        target.securityLayout = null;
        target.register = null;

        // The anonymous listener captures target, so removing it stops the button from keeping the
        // activity reachable.
        registerView.setOnClickListener(null);
        registerView = null;

        this.target = null;
    }
}
