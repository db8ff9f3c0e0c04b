/*
 * Attaches the seat CheckBox of a classRoomSeatAdapter.ClassSeatItemHolder to its item view and
 * detaches it in unbind. The lookup requires a view with id cbx_seat of type CheckBox under the
 * given source. unbind clears the reference and may be called only once; a second call throws
 * IllegalStateException.
 */
package com.zendatia.usercenter.ui.classRoomSeat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.usercenter.R;

public class classRoomSeatAdapter$ClassSeatItemHolder_ViewBinding implements Unbinder {
  private classRoomSeatAdapter.ClassSeatItemHolder target;

  @UiThread
  public classRoomSeatAdapter$ClassSeatItemHolder_ViewBinding(classRoomSeatAdapter.ClassSeatItemHolder target,
      View source) {
    this.target = target;

    target.cbxSeat = Utils.findRequiredViewAsType(source, R.id.cbx_seat, "field 'cbxSeat'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    classRoomSeatAdapter.ClassSeatItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbxSeat = null;
  }
}
