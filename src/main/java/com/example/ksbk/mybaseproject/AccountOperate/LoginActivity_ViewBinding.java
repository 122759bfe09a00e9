/*
 * Connects LoginActivity's annotated fields to the views in its layout and sends the five
 * clickable views into its single onClick(View). The constructor resolves each id, casts it to the
 * declared widget type, keeps a private reference to each clickable view and installs a debounced
 * listener. That listener passes the clicked view on, so the activity's switch on the view id
 * picks the action. unbind nulls every injected field, removes each listener through the private
 * references and then clears target, so a repeated unbind throws.
 */
package com.example.ksbk.mybaseproject.AccountOperate;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.taotao.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    protected T target;
    /**
     * These five private views mirror the clickable fields, so unbind can still reach them after
     * the target's fields are nulled.
     */
    private View loginView;
    private View loginRegisterView;
    private View findPasswordView;
    private View qqView;
    private View weixinView;

    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The two text fields get no listener, so they need no private copy.
        target.loginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'loginUsername'", EditTextPlus.class);
        target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditTextPlus.class);

        View view;
        // The lookup and the cast are separate steps, so the same view is kept untyped in
        // loginView for unbind while target.login gets the Button-typed reference.
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes v so that LoginActivity.onClick can switch on its id; for this button the
                // case is R.id.login.
                target.onClick(v);
            }
        });
        // The same pattern repeats for register, find-password, QQ and WeChat. Each listener
        // forwards v, so only the id changes what the activity does.
        view = Utils.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onClick'");
        target.loginRegister = Utils.castView(view, R.id.login_register, "field 'loginRegister'", TextView.class);
        loginRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_find_password, "field 'loginFindPassword' and method 'onClick'");
        target.loginFindPassword = Utils.castView(view, R.id.login_find_password, "field 'loginFindPassword'", TextView.class);
        findPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_qq, "field 'loginQq' and method 'onClick'");
        target.loginQq = Utils.castView(view, R.id.login_qq, "field 'loginQq'", TextView.class);
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_weixin, "field 'loginWeixin' and method 'onClick'");
        target.loginWeixin = Utils.castView(view, R.id.login_weixin, "field 'loginWeixin'", TextView.class);
        weixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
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
        target.login = null;
        target.loginRegister = null;
        target.loginFindPassword = null;
        target.loginQq = null;
        target.loginWeixin = null;

        // Every anonymous listener captures target, so all five are removed to stop the views from
        // keeping the activity reachable.
        loginView.setOnClickListener(null);
        loginView = null;
        loginRegisterView.setOnClickListener(null);
        loginRegisterView = null;
        findPasswordView.setOnClickListener(null);
        findPasswordView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        weixinView.setOnClickListener(null);
        weixinView = null;

        // target is cleared last, so the null guard above only trips after a full unbind.
        this.target = null;
    }
}
