/*
 * Binds EnrolQRCodeActivity's fields to views in its layout and routes clicks on the share button
 * to onOK. The one-argument constructor searches the window's decor view; the two-argument one
 * searches the given view. unbind clears every bound field and the click listener, and refuses to
 * run a second time.
 */
package com.zendatia.commonbusiness.UI.Enrol;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.base.BaseActivity_ViewBinding;
import com.zendatia.hxsdlibrary.Widget.EditTextLeftTitle;

public class EnrolQRCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EnrolQRCodeActivity target;

  private View btnOkView;

  @UiThread
  public EnrolQRCodeActivity_ViewBinding(EnrolQRCodeActivity target) {
    // Searches the whole window, so every required id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrolQRCodeActivity_ViewBinding(final EnrolQRCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'txtCustomerName'", TextView.class);
    target.editEnrolMoney = Utils.findRequiredViewAsType(source, R.id.edit_enrol_money, "field 'editEnrolMoney'", EditTextLeftTitle.class);
    target.txtCampusName = Utils.findRequiredViewAsType(source, R.id.txt_campusName, "field 'txtCampusName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    // A single lookup serves both the btnOK field and the click handler; the view is kept so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOK' and method 'onOK'");
    target.btnOK = Utils.castView(view, R.id.btn_ok, "field 'btnOK'", Button.class);
    btnOkView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so one burst of taps does not start
    // several snapshots.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOK(p0);
      }
    });
    target.txtSchoolTermClasses = Utils.findRequiredViewAsType(source, R.id.txt_school_term_classes, "field 'txtSchoolTermClasses'", TextView.class);
    target.imgQRCode = Utils.findRequiredViewAsType(source, R.id.img_qrCode, "field 'imgQRCode'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnrolQRCodeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCustomerName = null;
    target.editEnrolMoney = null;
    target.txtCampusName = null;
    target.txtPhone = null;
    target.btnOK = null;
    target.txtSchoolTermClasses = null;
    target.imgQRCode = null;
    target.llContent = null;

    // Removes the listener that still refers to the target, so the button no longer calls into the
    // activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    super.unbind();
  }
}
