/*
 * Wires the lock screen's two TextViews into the activity's fields and its two buttons to onAccept
 * and onSendBack, and keeps the button views so unbind can detach their listeners. Binding throws
 * if any of the four ids is missing from the layout. unbind clears the activity's fields and this
 * object's references, and a second call throws.
 */
package com.zendatia.commonbusiness.UI.LockScreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;

/**
 * ButterKnife binder for the lock screen: student name, time out, and the accept / send-back buttons.
 */
public class LockScreenActivity_ViewBinding implements Unbinder {
  private LockScreenActivity target;

  private View viewBtnLockAccept;

  private View viewBtnLockSendBack;

  @UiThread
  public LockScreenActivity_ViewBinding(LockScreenActivity target) {
    // With no explicit root, the window's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockScreenActivity_ViewBinding(final LockScreenActivity target, View source) {
    this.target = target;

    View view;
    target.txtLockStudentname = Utils.findRequiredViewAsType(source, R.id.txt_lock_studentname, "field 'txtLockStudentname'", TextView.class);
    target.txtLockTimeout = Utils.findRequiredViewAsType(source, R.id.txt_lock_timeout, "field 'txtLockTimeout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_lock_accept, "method 'onAccept'");
    viewBtnLockAccept = view;
    // Debounced, so taps in quick succession run the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccept(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lock_send_back, "method 'onSendBack'");
    viewBtnLockSendBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before its fields, so any later call fails the null check.
    LockScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLockStudentname = null;
    target.txtLockTimeout = null;

    viewBtnLockAccept.setOnClickListener(null);
    viewBtnLockAccept = null;
    viewBtnLockSendBack.setOnClickListener(null);
    viewBtnLockSendBack = null;
  }
}
