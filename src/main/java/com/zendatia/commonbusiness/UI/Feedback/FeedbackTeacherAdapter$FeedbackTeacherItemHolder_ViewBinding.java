/*
 * Fills the three text view fields of one teacher-feedback row holder from its item view by id.
 * unbind nulls them, so a released holder no longer refers to the views.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;

public class FeedbackTeacherAdapter$FeedbackTeacherItemHolder_ViewBinding implements Unbinder {
  private FeedbackTeacherAdapter.FeedbackTeacherItemHolder target;

  @UiThread
  public FeedbackTeacherAdapter$FeedbackTeacherItemHolder_ViewBinding(FeedbackTeacherAdapter.FeedbackTeacherItemHolder target,
      View source) {
    // The target is stored so unbind can find it later. unbind clears this reference first, so a
    // second call throws instead of passing silently.
    this.target = target;

    target.txtFeedbackTime = Utils.findRequiredViewAsType(source, R.id.txt_feedback_time, "field 'txtFeedbackTime'", TextView.class);
    target.txtFeedbackPeople = Utils.findRequiredViewAsType(source, R.id.txt_feedback_people, "field 'txtFeedbackPeople'", TextView.class);
    target.txtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.txt_feedback_content, "field 'txtFeedbackContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackTeacherAdapter.FeedbackTeacherItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFeedbackTime = null;
    target.txtFeedbackPeople = null;
    target.txtFeedbackContent = null;
  }
}
