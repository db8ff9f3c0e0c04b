/*
 * Wires UCMainFragment's five annotated fields and five click methods to views under the root view
 * passed in. A fragment has no window of its own, so this is the only constructor. Each required
 * lookup throws if the layout lacks the id or the view has the wrong type, and the message names
 * the field or method. Every click goes through DebouncingOnClickListener, which drops rapid
 * repeats. unbind nulls the fields, detaches all five listeners and clears the target, so a second
 * call throws.
 */
package com.zendatia.usercenter.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.usercenter.R;

public class UCMainFragment_ViewBinding implements Unbinder {
  private UCMainFragment target;

  /**
   * Each of the five view fields keeps one clicked view so unbind can remove its listener. This
   * one holds the avatar.
   */
  private View view2131492998;

  /**
   * Holds the settings icon.
   */
  private View view2131493002;

  /**
   * Holds the signed-orders entry.
   */
  private View view2131493136;

  /**
   * Holds the unsigned-orders entry.
   */
  private View view2131493161;

  /**
   * Holds the classroom seat entry.
   */
  private View view2131493144;

  @UiThread
  public UCMainFragment_ViewBinding(final UCMainFragment target, View source) {
    this.target = target;

    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtStatusname = Utils.findRequiredViewAsType(source, R.id.txt_statusname, "field 'txtStatusname'", TextView.class);
    target.txtStatue = Utils.findRequiredViewAsType(source, R.id.txt_statue, "field 'txtStatue'", TextView.class);
    target.tbStatus = Utils.findRequiredViewAsType(source, R.id.tb_status, "field 'tbStatus'", ToggleButton.class);
    // The avatar view is looked up once and serves both as imgHeadIcon and as the click source for
    // onHeaderIcon.
    view = Utils.findRequiredView(source, R.id.img_header_icon, "field 'imgHeadIcon' and method 'onHeaderIcon'");
    target.imgHeadIcon = Utils.castView(view, R.id.img_header_icon, "field 'imgHeadIcon'", ImageView.class);
    view2131492998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderIcon(p0);
      }
    });
    // The settings icon has no field in the fragment. It is looked up only to attach onImgSetting.
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onImgSetting'");
    view2131493002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_account, "method 'onAccount'");
    view2131493136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_noaccount, "method 'onNoAccount'");
    view2131493161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoAccount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_classroom_seat, "method 'onClassroomSeat'");
    view2131493144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClassroomSeat(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UCMainFragment target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtStatusname = null;
    target.txtStatue = null;
    target.tbStatus = null;
    // Clearing the fields leaves the fragment holding no views after unbind.
    target.imgHeadIcon = null;

    view2131492998.setOnClickListener(null);
    view2131492998 = null;
    view2131493002.setOnClickListener(null);
    view2131493002 = null;
    view2131493136.setOnClickListener(null);
    view2131493136 = null;
    view2131493161.setOnClickListener(null);
    view2131493161 = null;
    view2131493144.setOnClickListener(null);
    view2131493144 = null;
  }
}
