/*
 * Wires SettingActivity's views. The constructor finds each required view in the root, fills the
 * txtPhone and imgHeadIcon fields, and attaches debounced click listeners to the phone, logout,
 * about and head-icon views. These listeners call onPhone, onLogout, onAbout and onHeadIcon with
 * the clicked view. unbind nulls the activity's fields, removes all four listeners and drops the
 * view references, and it may be called only once.
 */
package com.zendatia.usercenter.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.usercenter.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the other three view fields exist for the
   * same reason.
   */
  private View txtPhoneView;

  private View txtLogoutView;

  private View txtAboutView;

  private View llHeadIconView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit root, the search runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field or method when the id is absent from
    // the layout, so each of these ids must exist in activity_setting.
    view = Utils.findRequiredView(source, R.id.txt_phone, "field 'txtPhone' and method 'onPhone'");
    target.txtPhone = Utils.castView(view, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    txtPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhone(p0);
      }
    });
    // The head icon image only fills a field and gets no listener; taps reach onHeadIcon through
    // ll_head_icon.
    target.imgHeadIcon = Utils.findRequiredViewAsType(source, R.id.img_head_icon, "field 'imgHeadIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_logout, "method 'onLogout'");
    txtLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_about, "method 'onAbout'");
    txtAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAbout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head_icon, "method 'onHeadIcon'");
    llHeadIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadIcon(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPhone = null;
    target.imgHeadIcon = null;

    txtPhoneView.setOnClickListener(null);
    txtPhoneView = null;
    txtLogoutView.setOnClickListener(null);
    txtLogoutView = null;
    txtAboutView.setOnClickListener(null);
    txtAboutView = null;
    llHeadIconView.setOnClickListener(null);
    llHeadIconView = null;
  }
}
