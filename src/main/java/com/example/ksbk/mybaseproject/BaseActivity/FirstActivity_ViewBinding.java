/*
 * ButterKnife binding for FirstActivity. The constructor looks up the three bound views in source
 * and throws if any is missing or has the wrong type. It sends login clicks through a debouncing
 * listener to target.onClick. unbind clears those fields and the listener.
 */
package com.example.ksbk.mybaseproject.BaseActivity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

public class FirstActivity_ViewBinding<T extends FirstActivity> implements Unbinder {
  protected T target;

  private View loginView;

  public FirstActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    // Kept so that unbind can detach the click listener from the same view.
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }

      ;
    });
    target.pointLayout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'pointLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.login = null;
    target.pointLayout = null;

    loginView.setOnClickListener(null);
    loginView = null;


    this.target = null;
  }
}
