/*
 * Wires four view fields of StuClassMainFragment from a given root view and clears them again in
 * unbind. The binding keeps a reference to the fragment until unbind runs.
 */
package com.zendatia.studnentclasses.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.studnentclasses.R;

/**
 * Fills the class tab's title, list, pull layout and status frame from the fragment's layout. A
 * missing id or a wrong view type throws at bind time.
 */
public class StuClassMainFragment_ViewBinding implements Unbinder {
  private StuClassMainFragment target;

  @UiThread
  public StuClassMainFragment_ViewBinding(StuClassMainFragment target, View source) {
    // The target is stored first so unbind can reach it later.
    this.target = target;

    // Fields are assigned in this order, so if a later lookup throws, the earlier fields stay set.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.prvList = Utils.findRequiredViewAsType(source, R.id.prv_list, "field 'prvList'", PullableRecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StuClassMainFragment target = this.target;
    // Each binding unbinds once. A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer references these views.
    target.txtTitle = null;
    target.prvList = null;
    target.refreshView = null;
    target.emptyLayout = null;
  }
}
