/*
 * Finds the time, person and content text views inside one feedback row by id and stores them on
 * the row holder, then nulls them on unbind. The target reference is cleared first, so a second
 * unbind throws.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;

public class FeedbackCCAdapter$FeedBackCCItemHolder_ViewBinding implements Unbinder {
  private FeedbackCCAdapter.FeedBackCCItemHolder target;

  @UiThread
  public FeedbackCCAdapter$FeedBackCCItemHolder_ViewBinding(FeedbackCCAdapter.FeedBackCCItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not a
    // TextView, so the row layout must contain all three.
    target.txtFeedbackTime = Utils.findRequiredViewAsType(source, R.id.txt_feedback_time, "field 'txtFeedbackTime'", TextView.class);
    target.txtFeedbackPeople = Utils.findRequiredViewAsType(source, R.id.txt_feedback_people, "field 'txtFeedbackPeople'", TextView.class);
    target.txtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.txt_feedback_content, "field 'txtFeedbackContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackCCAdapter.FeedBackCCItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFeedbackTime = null;
    target.txtFeedbackPeople = null;
    target.txtFeedbackContent = null;
  }
}
