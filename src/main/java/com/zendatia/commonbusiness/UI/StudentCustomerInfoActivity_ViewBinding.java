/*
 * Connects StudentCustomerInfoActivity's fields and click handlers to the views of its layout,
 * using ButterKnife's runtime helpers. The constructor looks up each required view under source
 * and stores nine of them in the activity's fields. It also attaches debouncing click listeners to
 * six views, and each listener forwards to a handler method on the activity. unbind reverses this:
 * it nulls the activity's fields, removes every listener and then lets the base binding clear its
 * part, and it may run only once per binding.
 */
package com.zendatia.commonbusiness.UI;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.base.BaseActivity_ViewBinding;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class StudentCustomerInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses the null state to detect a second call.
   */
  private StudentCustomerInfoActivity target;

  /**
   * The six view fields hold the views that receive listeners, so unbind can detach them after the
   * activity's own fields are nulled; only btn_to_enrol is also stored on the activity.
   */
  private View viewBtnToEnrol;

  private View viewBtnCustomerEdit;

  private View viewBtnFeedbackHistory;

  private View viewBtnCcHistory;

  private View viewTxtTeacherFeedback;

  private View viewBtnEnrol;

  @UiThread
  public StudentCustomerInfoActivity_ViewBinding(StudentCustomerInfoActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentCustomerInfoActivity_ViewBinding(final StudentCustomerInfoActivity target,
      View source) {
    // The base binding runs first, so its views are bound before this class binds the rest.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class; the quoted
    // text names the field in that error.
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'txtCustomerName'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtIdCard = Utils.findRequiredViewAsType(source, R.id.txt_idCard, "field 'txtIdCard'", TextView.class);
    target.txtEmgperson = Utils.findRequiredViewAsType(source, R.id.txt_emgperson, "field 'txtEmgperson'", TextView.class);
    target.txtEmgcall = Utils.findRequiredViewAsType(source, R.id.txt_emgcall, "field 'txtEmgcall'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'scrollView'", ScrollView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    View view;
    // btn_to_enrol is both a field and a click target, so it is looked up once as a plain View and
    // then cast, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_to_enrol, "field 'btnToEnrol' and method 'onToEnrol'");
    target.btnToEnrol = Utils.castView(view, R.id.btn_to_enrol, "field 'btnToEnrol'", Button.class);
    viewBtnToEnrol = view;
    // DebouncingOnClickListener drops a rapid repeat click that arrives before the previous one
    // has been handled, so a double tap calls onToEnrol once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToEnrol(p0);
      }
    });
    // The next five views are only click targets: the activity holds no field for them, so this
    // binding's view field is its only handle for removing the listener.
    view = Utils.findRequiredView(source, R.id.btn_customer_edit, "method 'onCustomerEdit'");
    viewBtnCustomerEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomerEdit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback_history, "method 'onFeedbackHistory'");
    viewBtnFeedbackHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackHistory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cc_history, "method 'onCCHistory'");
    viewBtnCcHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCCHistory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_teacher_feedback, "method 'onTeacherFeedBack'");
    viewTxtTeacherFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeacherFeedBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enrol, "method 'onEnrolList'");
    viewBtnEnrol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnrolList(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentCustomerInfoActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCustomerName = null;
    target.txtLocation = null;
    target.txtPhone = null;
    target.txtIdCard = null;
    target.txtEmgperson = null;
    target.txtEmgcall = null;
    target.scrollView = null;
    target.emptyLayout = null;
    target.btnToEnrol = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity after unbinding.
    viewBtnToEnrol.setOnClickListener(null);
    viewBtnToEnrol = null;
    viewBtnCustomerEdit.setOnClickListener(null);
    viewBtnCustomerEdit = null;
    viewBtnFeedbackHistory.setOnClickListener(null);
    viewBtnFeedbackHistory = null;
    viewBtnCcHistory.setOnClickListener(null);
    viewBtnCcHistory = null;
    viewTxtTeacherFeedback.setOnClickListener(null);
    viewTxtTeacherFeedback = null;
    viewBtnEnrol.setOnClickListener(null);
    viewBtnEnrol = null;

    // The base class is unbound last, after this class has released its own fields.
    super.unbind();
  }
}
