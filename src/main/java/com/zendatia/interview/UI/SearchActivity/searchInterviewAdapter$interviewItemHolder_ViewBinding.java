/*
 * Fills the five TextView fields of a search-result row holder from its item view, and sets them
 * to null again in unbind.
 */
package com.zendatia.interview.UI.SearchActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.interview.R;

public class searchInterviewAdapter$interviewItemHolder_ViewBinding implements Unbinder {
  private searchInterviewAdapter.interviewItemHolder target;

  @UiThread
  public searchInterviewAdapter$interviewItemHolder_ViewBinding(searchInterviewAdapter.interviewItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or has a view of another type there.
    target.txtCustomerName = Utils.findRequiredViewAsType(source, R.id.txt_customer_name, "field 'txtCustomerName'", TextView.class);
    target.txtCustomerStatus = Utils.findRequiredViewAsType(source, R.id.txt_customer_status, "field 'txtCustomerStatus'", TextView.class);
    target.txtInterviewDate = Utils.findRequiredViewAsType(source, R.id.txt_interview_date, "field 'txtInterviewDate'", TextView.class);
    target.txtInterviewTime = Utils.findRequiredViewAsType(source, R.id.txt_interview_time, "field 'txtInterviewTime'", TextView.class);
    target.txtCourseIntention = Utils.findRequiredViewAsType(source, R.id.txt_course_intention, "field 'txtCourseIntention'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    searchInterviewAdapter.interviewItemHolder target = this.target;
    // Calling unbind twice throws, since target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCustomerName = null;
    target.txtCustomerStatus = null;
    target.txtInterviewDate = null;
    target.txtInterviewTime = null;
    target.txtCourseIntention = null;
  }
}
