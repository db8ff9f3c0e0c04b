/*
 * Connects an EnrolAdapter.EnrolItemHolder to the views in its row layout and later disconnects
 * it. The constructor fills each of the holder's thirteen widget fields from the row view, and
 * unbind sets those same fields back to null. The two lists must therefore change together
 * whenever a widget is added to or removed from the holder.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;

public class EnrolAdapter$EnrolItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set in the constructor and cleared by the first unbind, which is how
   * a second unbind is detected.
   */
  private EnrolAdapter.EnrolItemHolder target;

  @UiThread
  public EnrolAdapter$EnrolItemHolder_ViewBinding(EnrolAdapter.EnrolItemHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from source or the view is not of
    // the given class. The quoted text names the field in that message.
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtCampusname = Utils.findRequiredViewAsType(source, R.id.txt_campusname, "field 'txtCampusname'", TextView.class);
    target.txtClassname = Utils.findRequiredViewAsType(source, R.id.txt_classname, "field 'txtClassname'", TextView.class);
    target.txtEnddate = Utils.findRequiredViewAsType(source, R.id.txt_enddate, "field 'txtEnddate'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtSeatnum = Utils.findRequiredViewAsType(source, R.id.txt_seatnum, "field 'txtSeatnum'", TextView.class);
    target.txtTaskrage = Utils.findRequiredViewAsType(source, R.id.txt_taskrage, "field 'txtTaskrage'", TextView.class);
    target.txtAvescore = Utils.findRequiredViewAsType(source, R.id.txt_avescore, "field 'txtAvescore'", TextView.class);
    target.txtAttendancescore = Utils.findRequiredViewAsType(source, R.id.txt_attendancescore, "field 'txtAttendancescore'", TextView.class);
    target.txtAttendancerate = Utils.findRequiredViewAsType(source, R.id.txt_attendancerate, "field 'txtAttendancerate'", TextView.class);
    target.txtPaid = Utils.findRequiredViewAsType(source, R.id.txt_paid, "field 'txtPaid'", TextView.class);
    target.btnPayTuition = Utils.findRequiredViewAsType(source, R.id.btn_pay_tuition, "field 'btnPayTuition'", Button.class);
    target.txtUnpaid = Utils.findRequiredViewAsType(source, R.id.txt_unpaid, "field 'txtUnpaid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and clears it before touching any fields, so a second call finds null and
    // throws instead of silently doing nothing.
    EnrolAdapter.EnrolItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every widget reference means the holder no longer points at the row's views once it
    // is unbound.
    target.txtPhone = null;
    target.txtCampusname = null;
    target.txtClassname = null;
    target.txtEnddate = null;
    target.txtStatus = null;
    target.txtSeatnum = null;
    target.txtTaskrage = null;
    target.txtAvescore = null;
    target.txtAttendancescore = null;
    target.txtAttendancerate = null;
    target.txtPaid = null;
    target.btnPayTuition = null;
    target.txtUnpaid = null;
  }
}
