/*
 * Binds StudentCustomerInfoEditActivity's seven view fields and its two click handlers to the
 * layout with ButterKnife helpers, and releases them again in unbind. The campus field and the
 * save button are each both a field and a click target. Each is found once, cast, stored on the
 * activity, and also kept here so its listener can be removed later. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.zendatia.commonbusiness.UI;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.base.BaseActivity_ViewBinding;

public class StudentCustomerInfoEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StudentCustomerInfoEditActivity target;

  private View viewEditCampusname;

  private View viewBtnOk;

  @UiThread
  public StudentCustomerInfoEditActivity_ViewBinding(StudentCustomerInfoEditActivity target) {
    // Searches the whole window through the decor view, so every id must be present in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentCustomerInfoEditActivity_ViewBinding(final StudentCustomerInfoEditActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.editCustomerName = Utils.findRequiredViewAsType(source, R.id.edit_customer_name, "field 'editCustomerName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_idCard, "field 'editIdCard'", EditText.class);
    target.editEmgperson = Utils.findRequiredViewAsType(source, R.id.edit_emgperson, "field 'editEmgperson'", EditText.class);
    target.editEmgcall = Utils.findRequiredViewAsType(source, R.id.edit_emgcall, "field 'editEmgcall'", EditText.class);
    View view;
    // Throws if edit_campusname is missing, and the cast below throws if it is not an EditText.
    view = Utils.findRequiredView(source, R.id.edit_campusname, "field 'editCampusname' and method 'onCampusname'");
    target.editCampusname = Utils.castView(view, R.id.edit_campusname, "field 'editCampusname'", EditText.class);
    viewEditCampusname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampusname(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOk'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    // Debounced, so a rapid second tap on save is dropped instead of calling onOk again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentCustomerInfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCustomerName = null;
    target.editPhone = null;
    target.editIdCard = null;
    target.editEmgperson = null;
    target.editEmgcall = null;
    target.editCampusname = null;
    target.btnOk = null;

    // Listeners are detached before their references are dropped, so the views stop calling into
    // the activity.
    viewEditCampusname.setOnClickListener(null);
    viewEditCampusname = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;

    super.unbind();
  }
}
