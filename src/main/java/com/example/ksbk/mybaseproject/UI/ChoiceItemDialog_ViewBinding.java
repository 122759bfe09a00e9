package com.example.ksbk.mybaseproject.UI;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.taotao.R;

/**
 * Generated-style binding for ChoiceItemDialog: the constructor looks up content_view in source
 * and assigns it to the target's contentView, throwing if it is absent or not a LinearLayout.
 */
public class ChoiceItemDialog_ViewBinding<T extends ChoiceItemDialog> implements Unbinder {
  protected T target;

  public ChoiceItemDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.contentView = null;
    this.target = null;
  }
}
