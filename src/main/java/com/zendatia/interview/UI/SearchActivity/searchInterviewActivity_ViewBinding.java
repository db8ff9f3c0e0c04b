/*
 * Binds searchInterviewActivity's view fields and its cancel click to views found under a root
 * view, and clears them again in unbind.
 */
package com.zendatia.interview.UI.SearchActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.interview.R;

public class searchInterviewActivity_ViewBinding implements Unbinder {
  private searchInterviewActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View btnCancelView;

  @UiThread
  public searchInterviewActivity_ViewBinding(searchInterviewActivity target) {
    // Uses the window's decor view as the root, so every bound id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public searchInterviewActivity_ViewBinding(final searchInterviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails here rather than later.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.rcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_Search, "field 'rcvSearch'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    btnCancelView = view;
    // The debouncing listener ignores rapid repeat clicks, so onCancel runs at most once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    searchInterviewActivity target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rcvSearch = null;
    target.refreshView = null;
    target.mSearchView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
