/*
 * Connects AddFeedbackActivity's annotated fields to views in its layout and routes clicks on
 * three views to its handlers. The constructor looks up each view by id and casts it to the
 * field's type. For the phone field, the add button and the finish button it also installs a
 * debouncing click listener that calls onPhone, onAddFeedback or onFinishFeedback. Those three
 * views are kept in fields so that unbind can detach their listeners after it clears every bound
 * field and the target reference.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.base.BaseActivity_ViewBinding;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class AddFeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private AddFeedbackActivity target;

  /**
   * View bound to editPhone, kept so unbind can remove its click listener.
   */
  private View view2131492958;

  /**
   * View bound to btnAddFeedback, kept so unbind can remove its click listener.
   */
  private View view2131492906;

  /**
   * View bound to btnFinishFeedback, kept so unbind can remove its click listener.
   */
  private View view2131492913;

  @UiThread
  public AddFeedbackActivity_ViewBinding(AddFeedbackActivity target) {
    // When no explicit root is given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFeedbackActivity_ViewBinding(final AddFeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required; the description string names the field, and for clickable views
    // also the method, so a missing or wrongly typed view produces an error that names them.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'txtCustomerName'", TextView.class);
    // For clickable views the plain View is found first and then cast for the field, so the same
    // instance can also receive the listener.
    view = Utils.findRequiredView(source, R.id.edit_phone, "field 'editPhone' and method 'onPhone'");
    target.editPhone = Utils.castView(view, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view2131492958 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap does not open the dialer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhone(p0);
      }
    });
    target.txtInterviewTime = Utils.findRequiredViewAsType(source, R.id.txt_interview_time, "field 'txtInterviewTime'", TextView.class);
    target.txtIntention = Utils.findRequiredViewAsType(source, R.id.txt_intention, "field 'txtIntention'", TextView.class);
    target.txtFeedbackTime = Utils.findRequiredViewAsType(source, R.id.txt_feedback_time, "field 'txtFeedbackTime'", TextView.class);
    target.txtFeedbackPeople = Utils.findRequiredViewAsType(source, R.id.txt_feedback_people, "field 'txtFeedbackPeople'", TextView.class);
    target.txtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.txt_feedback_content, "field 'txtFeedbackContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_feedback, "field 'btnAddFeedback' and method 'onAddFeedback'");
    target.btnAddFeedback = Utils.castView(view, R.id.btn_add_feedback, "field 'btnAddFeedback'", Button.class);
    view2131492906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFeedback(p0);
      }
    });
    target.btnAddFeedbackBg = Utils.findRequiredViewAsType(source, R.id.rl_add_feedback, "field 'btnAddFeedbackBg'", RelativeLayout.class);
    target.llFeedbackContent = Utils.findRequiredViewAsType(source, R.id.ll_feedback_content, "field 'llFeedbackContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_finish_feedback, "field 'btnFinishFeedback' and method 'onFinishFeedback'");
    target.btnFinishFeedback = Utils.castView(view, R.id.btn_finish_feedback, "field 'btnFinishFeedback'", Button.class);
    view2131492913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishFeedback(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
  }

  @Override
  public void unbind() {
    AddFeedbackActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnOk = null;
    target.txtCustomerName = null;
    target.editPhone = null;
    target.txtInterviewTime = null;
    target.txtIntention = null;
    target.txtFeedbackTime = null;
    target.txtFeedbackPeople = null;
    target.txtFeedbackContent = null;
    target.btnAddFeedback = null;
    target.btnAddFeedbackBg = null;
    target.llFeedbackContent = null;
    target.btnFinishFeedback = null;
    target.emptyLayout = null;

    // After the fields are cleared, the listeners are detached, which releases the anonymous
    // listeners that capture the target.
    view2131492958.setOnClickListener(null);
    view2131492958 = null;
    view2131492906.setOnClickListener(null);
    view2131492906 = null;
    view2131492913.setOnClickListener(null);
    view2131492913 = null;

    super.unbind();
  }
}
