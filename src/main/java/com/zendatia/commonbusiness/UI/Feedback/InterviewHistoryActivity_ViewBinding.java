/*
 * Binds InterviewHistoryActivity's pull-to-refresh layout and empty-state frame from a view tree,
 * looking them up by id with a required type. The one-argument constructor uses the window's decor
 * view. unbind nulls both fields, then hands off to the base binding.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.base.BaseActivity_ViewBinding;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class InterviewHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InterviewHistoryActivity target;

  @UiThread
  public InterviewHistoryActivity_ViewBinding(InterviewHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewHistoryActivity_ViewBinding(InterviewHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
  }

  @Override
  public void unbind() {
    InterviewHistoryActivity target = this.target;
    // Allowed only once; a repeat call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.emptyLayout = null;

    super.unbind();
  }
}
