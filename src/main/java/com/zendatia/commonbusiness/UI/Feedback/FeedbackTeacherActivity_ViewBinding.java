/*
 * Binds the refresh layout and the empty-state frame into FeedbackTeacherActivity by id and wires
 * the add-feedback button to onAddFeedBack, on top of the base activity binding. unbind clears the
 * fields, detaches the click listener and then undoes the base binding. Calling unbind twice
 * throws.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.base.BaseActivity_ViewBinding;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class FeedbackTeacherActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackTeacherActivity target;

  /**
   * The button is kept here only so that unbind can remove its click listener.
   */
  private View btnAddFeedback;

  @UiThread
  public FeedbackTeacherActivity_ViewBinding(FeedbackTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackTeacherActivity_ViewBinding(final FeedbackTeacherActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_feedback, "method 'onAddFeedBack'");
    btnAddFeedback = view;
    // Clicks that arrive in quick succession are ignored, so a double tap does not open two add
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFeedBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.emptyLayout = null;

    btnAddFeedback.setOnClickListener(null);
    btnAddFeedback = null;

    super.unbind();
  }
}
