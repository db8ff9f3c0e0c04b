/*
 * Binds EditFeedbackContentActivity's confirm button and text field from the layout and wires the
 * button's debouncing click listener to onOk. On unbind it clears both fields, detaches the
 * listener and drops the target, throwing if it is called twice.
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

public class EditFeedbackContentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditFeedbackContentActivity target;

  /**
   * View bound to btnOk, kept so unbind can remove its click listener.
   */
  private View view2131492914;

  @UiThread
  public EditFeedbackContentActivity_ViewBinding(EditFeedbackContentActivity target) {
    // When no explicit root is given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFeedbackContentActivity_ViewBinding(final EditFeedbackContentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The plain View is looked up first so the same instance can be cast for btnOk and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onOk'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131492914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk(p0);
      }
    });
    // A missing view, or one with this id that is not an EditText, fails with an error naming
    // txtFeedbackContent.
    target.txtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.txt_feedback_content, "field 'txtFeedbackContent'", EditText.class);
  }

  @Override
  public void unbind() {
    EditFeedbackContentActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.txtFeedbackContent = null;

    view2131492914.setOnClickListener(null);
    view2131492914 = null;

    super.unbind();
  }
}
