/*
 * Connects filterInterviewActivity to its layout. The constructor looks up seven views into the
 * activity's fields and attaches a click listener to seven buttons, each calling the matching
 * handler; unbind undoes both. Every lookup is required, so a missing id fails at bind time with
 * the field or method name in the message. The seven view fields keep the clicked buttons so that
 * unbind can detach their listeners.
 */
package com.zendatia.interview.UI.SearchActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.interview.R;

public class filterInterviewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, so a second unbind throws.
   */
  private filterInterviewActivity target;

  /**
   * Each of these holds one of the clicked buttons, so that unbind can remove its listener.
   */
  private View view2131493050;
  private View view2131493049;
  private View view2131493065;
  private View view2131493066;
  private View view2131493060;
  private View view2131493062;
  private View view2131493061;

  @UiThread
  public filterInterviewActivity_ViewBinding(filterInterviewActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public filterInterviewActivity_ViewBinding(final filterInterviewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // string names the field in that error.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.rgEnrollStatus = Utils.findRequiredViewAsType(source, R.id.rg_enroll_status, "field 'rgEnrollStatus'", RadioGroup.class);
    target.rgPayStatus = Utils.findRequiredViewAsType(source, R.id.rg_pay_Status, "field 'rgPayStatus'", RadioGroup.class);
    target.rgProtectedDays = Utils.findRequiredViewAsType(source, R.id.rg_Protected_date, "field 'rgProtectedDays'", RadioGroup.class);
    target.llPayStatus = Utils.findRequiredViewAsType(source, R.id.ll_pay_Status, "field 'llPayStatus'", LinearLayout.class);
    target.llProtectedDays = Utils.findRequiredViewAsType(source, R.id.ll_Protected_date, "field 'llProtectedDays'", LinearLayout.class);
    // The shared local view is reassigned for each button, so each one is copied into its own
    // field before the next lookup.
    view = Utils.findRequiredView(source, R.id.radio_enroll_status_yes, "method 'onStatusYesCheck'");
    view2131493050 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession across these buttons,
    // so a double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusYesCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_enroll_status_no, "method 'onStatusNoCheck'");
    view2131493049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusNoCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_pay_Status_no, "method 'onPayStatusNoCheck'");
    view2131493065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayStatusNoCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_pay_Status_yes, "method 'onPayStatusYesCheck'");
    view2131493066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayStatusYesCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_Protected_date_one, "method 'onProtectedDateOneCheck'");
    view2131493060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtectedDateOneCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_Protected_date_two, "method 'onProtectedDateTwoCheck'");
    view2131493062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtectedDateTwoCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rg_Protected_date_three, "method 'onProtectedDateThreeCheck'");
    view2131493061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtectedDateThreeCheck(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    filterInterviewActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.refreshView = null;
    target.emptyLayout = null;
    target.rgEnrollStatus = null;
    target.rgPayStatus = null;
    target.rgProtectedDays = null;
    target.llPayStatus = null;
    target.llProtectedDays = null;

    // Listeners are removed from the stored views because each anonymous listener captures target
    // and would otherwise keep the activity reachable.
    view2131493050.setOnClickListener(null);
    view2131493050 = null;
    view2131493049.setOnClickListener(null);
    view2131493049 = null;
    view2131493065.setOnClickListener(null);
    view2131493065 = null;
    view2131493066.setOnClickListener(null);
    view2131493066 = null;
    view2131493060.setOnClickListener(null);
    view2131493060 = null;
    view2131493062.setOnClickListener(null);
    view2131493062 = null;
    view2131493061.setOnClickListener(null);
    view2131493061 = null;
  }
}
