/*
 * Fills an interviewItemHolder's four text views (visit time, intended specialty, reception time,
 * receptionist) from an item view, each found by id and typed as TextView. unbind nulls them again
 * so the holder no longer refers to the item's views. The holder's constructor invokes this
 * through ButterKnife.bind.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;

public class InterviewHistoryAdapter$interviewItemHolder_ViewBinding implements Unbinder {
  private InterviewHistoryAdapter.interviewItemHolder target;

  @UiThread
  public InterviewHistoryAdapter$interviewItemHolder_ViewBinding(
      InterviewHistoryAdapter.interviewItemHolder target, View source) {
    this.target = target;

    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtIntention = Utils.findRequiredViewAsType(source, R.id.txt_intention, "field 'txtIntention'", TextView.class);
    target.txtInterviewTime = Utils.findRequiredViewAsType(source, R.id.txt_interview_time, "field 'txtInterviewTime'", TextView.class);
    target.txtReceptionist = Utils.findRequiredViewAsType(source, R.id.txt_receptionist, "field 'txtReceptionist'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewHistoryAdapter.interviewItemHolder target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTime = null;
    target.txtIntention = null;
    target.txtInterviewTime = null;
    target.txtReceptionist = null;
  }
}
