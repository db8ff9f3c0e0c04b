/*
 * Connects classRoomSeatActivity's @BindView fields to the views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor searches any given root and requires each id to exist with the declared type. unbind
 * sets the fields to null and can run only once.
 */
package com.zendatia.usercenter.ui.classRoomSeat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.usercenter.R;

public class classRoomSeatActivity_ViewBinding implements Unbinder {
  private classRoomSeatActivity target;

  @UiThread
  public classRoomSeatActivity_ViewBinding(classRoomSeatActivity target) {
    // The decor view holds the whole window content, so all three ids can be found once the
    // activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public classRoomSeatActivity_ViewBinding(classRoomSeatActivity target, View source) {
    this.target = target;

    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txt_classname, "field 'txtClassName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    classRoomSeatActivity target = this.target;
    // A second unbind throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshView = null;
    target.emptyLayout = null;
    target.txtClassName = null;
  }
}
