/*
 * Looks up the fragment's pull-to-refresh layout and empty layout by id in the inflated root view
 * and assigns them to its fields; unbind sets them back to null. It must run before onCreateView
 * uses either field.
 */
package com.zendatia.interview.UI.Customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.interview.R;

public class interviewListFragment_ViewBinding implements Unbinder {
  private interviewListFragment target;

  @UiThread
  public interviewListFragment_ViewBinding(interviewListFragment target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or has another type.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    interviewListFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.emptyLayout = null;
  }
}
