/*
 * Binds FeedbackCCActivity's pull-to-refresh layout and empty-state frame by id, after the base
 * binding has run. unbind clears the two fields and then undoes the base binding, and a second
 * unbind throws.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.base.BaseActivity_ViewBinding;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class FeedbackCCActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackCCActivity target;

  @UiThread
  public FeedbackCCActivity_ViewBinding(FeedbackCCActivity target) {
    // The search starts at the window's decor view, so the activity's content must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackCCActivity_ViewBinding(FeedbackCCActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
  }

  @Override
  public void unbind() {
    FeedbackCCActivity target = this.target;
    // The target is nulled before its fields are cleared, so a repeated unbind fails here and does
    // not run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.emptyLayout = null;

    super.unbind();
  }
}
