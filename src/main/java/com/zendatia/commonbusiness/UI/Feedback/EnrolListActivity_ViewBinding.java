/*
 * Binds EnrolListActivity's refresh layout and empty-state frame from its view tree, on top of the
 * bindings the base class makes, and clears them again on unbind.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.base.BaseActivity_ViewBinding;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class EnrolListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EnrolListActivity target;

  @UiThread
  public EnrolListActivity_ViewBinding(EnrolListActivity target) {
    // With no view given, lookups run against the window's decor view, which holds the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrolListActivity_ViewBinding(EnrolListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
  }

  @Override
  public void unbind() {
    EnrolListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.refreshView = null;
    target.emptyLayout = null;

    // This class's own fields are cleared before the base class unbinds, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
