/*
 * Binds a FeedbackTeacherAddContentActivity's OK button and feedback text field from a view tree,
 * and sends debounced clicks on the button to the activity's onOk. The one-argument constructor
 * searches the window's decor view. unbind clears both fields and removes the click listener, then
 * hands off to the base binding.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.base.BaseActivity_ViewBinding;

public class FeedbackTeacherAddContentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackTeacherAddContentActivity target;

  private View viewBtnOk;

  @UiThread
  public FeedbackTeacherAddContentActivity_ViewBinding(FeedbackTeacherAddContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackTeacherAddContentActivity_ViewBinding(final FeedbackTeacherAddContentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOk'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    // Keeps the button so that unbind can still remove its click listener after the activity's
    // btnOk field has been nulled.
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk(p0);
      }
    });
    target.txtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.txt_feedback_content, "field 'txtFeedbackContent'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackTeacherAddContentActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.txtFeedbackContent = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;

    super.unbind();
  }
}
