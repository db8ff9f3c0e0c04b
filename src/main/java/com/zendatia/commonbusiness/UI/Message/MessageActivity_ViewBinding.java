/*
 * Extends the base binding: super binds the title bar first, then this class sets the messages
 * screen's refresh layout and empty frame. Both views are required, so a missing id throws. unbind
 * clears these two fields, then lets the base clear its own, and throws if called twice.
 */
package com.zendatia.commonbusiness.UI.Message;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.base.BaseActivity_ViewBinding;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

/**
 * Binds the refresh layout and empty-state frame of MessageActivity on top of the base
 * activity's own bindings.
 */
public class MessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    // Runs first and binds the title bar against the same root view.
    super(target, source);

    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.emptyLayout = null;

    // Called after this class's fields are cleared, so the base also releases the title bar and
    // its click listener.
    super.unbind();
  }
}
