/*
 * Wires LoginActivity's annotated fields and click methods to views under a root view. With one
 * argument, the root is the window's decor view. Required lookups throw if the layout lacks a
 * view. Clicks go through DebouncingOnClickListener, which drops rapid repeats. unbind clears the
 * fields and listeners and may run only once.
 */
package com.zendatia.usercenter.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.usercenter.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Holds the login view so unbind can detach its listener.
   */
  private View view2131493158;

  /**
   * Holds the forget-password view for the same reason.
   */
  private View view2131493153;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editPhone'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    // One lookup serves both as the txtLogin field and as the click source for onLogin.
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'onLogin'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
    view2131493158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forget, "method 'onForgetpwd'");
    view2131493153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetpwd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editPwd = null;
    target.txtLogin = null;

    view2131493158.setOnClickListener(null);
    view2131493158 = null;
    view2131493153.setOnClickListener(null);
    view2131493153 = null;
  }
}
