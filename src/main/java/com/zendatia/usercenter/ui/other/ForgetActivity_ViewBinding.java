/*
 * Binds ForgetActivity's phone view. The constructor looks up txt_phone in the given root view,
 * stores it in the activity's txtPhone field and attaches a click listener that calls onPhone.
 * unbind reverses both steps.
 */
package com.zendatia.usercenter.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.usercenter.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View txtPhoneView;

  @UiThread
  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone' and method 'onPhone'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    // The view is kept in a separate field so unbind can remove its listener after the activity's
    // field is cleared.
    txtPhoneView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap starts
    // one dial intent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetActivity target = this.target;
    // unbind can run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPhone = null;

    txtPhoneView.setOnClickListener(null);
    txtPhoneView = null;
  }
}
