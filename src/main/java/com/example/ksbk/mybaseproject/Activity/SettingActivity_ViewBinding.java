/*
 * Connects SettingActivity's annotated fields to views inside the given source view, routes each
 * view's clicks to SettingActivity.onClick, and undoes all of this in unbind. The constructor
 * treats all eleven ids the same way: it looks up the view as required, casts it into the matching
 * target field, keeps the raw view in a private field and attaches a debouncing click listener.
 * The private view fields exist so that unbind can still detach the listeners after it has nulled
 * the target's fields.
 */
package com.example.ksbk.mybaseproject.Activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.ksbk.mybaseproject.UI.TextViewLay;
import com.gartarex.taotao.R;

/**
 * The type parameter lets the same binding serve subclasses of SettingActivity while it writes
 * that class's package-level fields directly.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View viewAddressBook;

  private View viewAccountBind;

  private View viewChangePasswd;

  private View viewLanguage;

  private View viewHelp;

  private View viewFeedback;

  private View viewAbout;

  private View viewCheckVersion;

  private View viewExit;

  private View viewChangeNickname;

  private View viewChangeHead;

  /**
   * findRequiredView throws when source lacks an id, so a layout missing any of these rows fails
   * here rather than on first use; each description string names the field and method for that
   * error message.
   */
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.address_book, "field 'addressBook' and method 'onClick'");
    target.addressBook = Utils.castView(view, R.id.address_book, "field 'addressBook'", TextViewLay.class);
    viewAddressBook = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a rapid double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_bind, "field 'accountBind' and method 'onClick'");
    target.accountBind = Utils.castView(view, R.id.account_bind, "field 'accountBind'", TextViewLay.class);
    viewAccountBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_passwd, "field 'changePasswd' and method 'onClick'");
    target.changePasswd = Utils.castView(view, R.id.change_passwd, "field 'changePasswd'", TextViewLay.class);
    viewChangePasswd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.language, "field 'language' and method 'onClick'");
    target.language = Utils.castView(view, R.id.language, "field 'language'", TextViewLay.class);
    viewLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onClick'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", TextViewLay.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onClick'");
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", TextViewLay.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onClick'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", TextViewLay.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_version, "field 'checkVersion' and method 'onClick'");
    target.checkVersion = Utils.castView(view, R.id.check_version, "field 'checkVersion'", TextViewLay.class);
    viewCheckVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
    // exit is cast to Button while the other ten are cast to TextViewLay, so changing a row's
    // widget type in the layout also needs the matching class here.
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", Button.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_nickname, "field 'settingChangeNickname' and method 'onClick'");
    target.settingChangeNickname = Utils.castView(view, R.id.setting_change_nickname, "field 'settingChangeNickname'", TextViewLay.class);
    viewChangeNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_head, "field 'settingChangeHead' and method 'onClick'");
    target.settingChangeHead = Utils.castView(view, R.id.setting_change_head, "field 'settingChangeHead'", TextViewLay.class);
    viewChangeHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws, because the first call sets target to null at the end.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields lets the activity release the views, and the listener
    // removal below releases the activity from the views.
    target.addressBook = null;
    target.accountBind = null;
    target.changePasswd = null;
    target.language = null;
    target.help = null;
    target.feedback = null;
    target.about = null;
    target.checkVersion = null;
    target.exit = null;
    target.settingChangeNickname = null;
    target.settingChangeHead = null;

    // Each listener is an inner class that holds target; detaching it stops a late click from
    // reaching an unbound activity.
    viewAddressBook.setOnClickListener(null);
    viewAddressBook = null;
    viewAccountBind.setOnClickListener(null);
    viewAccountBind = null;
    viewChangePasswd.setOnClickListener(null);
    viewChangePasswd = null;
    viewLanguage.setOnClickListener(null);
    viewLanguage = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewCheckVersion.setOnClickListener(null);
    viewCheckVersion = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewChangeNickname.setOnClickListener(null);
    viewChangeNickname = null;
    viewChangeHead.setOnClickListener(null);
    viewChangeHead = null;

    this.target = null;
  }
}
