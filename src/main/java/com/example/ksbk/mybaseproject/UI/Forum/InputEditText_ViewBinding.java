/*
 * ButterKnife binding for InputEditText. The constructor finds the three annotated views under the
 * source view by id and stores them in the target's fields. unbind sets those fields back to null
 * and lets go of the target.
 */
package com.example.ksbk.mybaseproject.UI.Forum;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartarex.ksbk.baseprojectlib.UI.EditTextPlus;
import com.gartarex.taotao.R;

public class InputEditText_ViewBinding<T extends InputEditText> implements Unbinder {
  protected T target;

  public InputEditText_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not of
    // the given type.
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", EditTextPlus.class);
    target.inputIconIm = Utils.findRequiredViewAsType(source, R.id.input_icon_im, "field 'inputIconIm'", ImageView.class);
    target.sendBt = Utils.findRequiredViewAsType(source, R.id.send_bt, "field 'sendBt'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentEt = null;
    target.inputIconIm = null;
    target.sendBt = null;

    this.target = null;
  }
}
