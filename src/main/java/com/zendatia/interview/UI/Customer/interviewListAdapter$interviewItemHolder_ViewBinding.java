/*
 * Connects an interview row holder to its views. The constructor looks up the five text views by
 * id inside the row view and stores them in the holder's fields; unbind clears those fields again.
 * ButterKnife.bind in the holder's constructor creates this binding, so the fields are filled
 * before any bind call from the adapter.
 */
package com.zendatia.interview.UI.Customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.interview.R;

public class interviewListAdapter$interviewItemHolder_ViewBinding implements Unbinder {
  private interviewListAdapter.interviewItemHolder target;

  @UiThread
  public interviewListAdapter$interviewItemHolder_ViewBinding(
      interviewListAdapter.interviewItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type. The quoted field name is used in that exception's message.
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'txtCustomerName'", TextView.class);
    target.txtCustomerStatus = Utils.findRequiredViewAsType(source, R.id.txt_customer_status, "field 'txtCustomerStatus'", TextView.class);
    target.txtInterviewDate = Utils.findRequiredViewAsType(source, R.id.txt_interview_date, "field 'txtInterviewDate'", TextView.class);
    target.txtInterviewTime = Utils.findRequiredViewAsType(source, R.id.txt_interview_time, "field 'txtInterviewTime'", TextView.class);
    target.txtCourseIntention = Utils.findRequiredViewAsType(source, R.id.txt_course_intention, "field 'txtCourseIntention'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    interviewListAdapter.interviewItemHolder target = this.target;
    // A second unbind throws. The target is nulled before the fields are cleared, so the binding
    // no longer holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCustomerName = null;
    target.txtCustomerStatus = null;
    target.txtInterviewDate = null;
    target.txtInterviewTime = null;
    target.txtCourseIntention = null;
  }
}
