/*
 * Binds classRoomQueryActivity to its layout. It finds each required view by id, casts it into the
 * matching activity field, and attaches a click listener that calls the matching handler. The view
 * references are kept so that unbind can detach the listeners and clear both the activity fields
 * and its own references. Binding happens once, at construction, and unbind may be called only
 * once.
 */
package com.zendatia.usercenter.ui.classRoomQuery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.usercenter.R;

public class classRoomQueryActivity_ViewBinding implements Unbinder {
  private classRoomQueryActivity target;

  private View etCampsnameView;
  private View etSchoolTermView;
  private View etClassesView;
  private View btnCheckSeatView;

  @UiThread
  public classRoomQueryActivity_ViewBinding(classRoomQueryActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public classRoomQueryActivity_ViewBinding(final classRoomQueryActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used in the error raised if the view is absent or is not an
    // EditText.
    view = Utils.findRequiredView(source, R.id.et_Campsname, "field 'etCampusName' and method 'onCampsname'");
    target.etCampusName = Utils.castView(view, R.id.et_Campsname, "field 'etCampusName'", EditText.class);
    etCampsnameView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCampsname(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_SchoolTerm, "field 'etSchoolTerm' and method 'onSchoolTerm'");
    target.etSchoolTerm = Utils.castView(view, R.id.et_SchoolTerm, "field 'etSchoolTerm'", EditText.class);
    etSchoolTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchoolTerm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_classes, "field 'etClasses' and method 'onClasses'");
    target.etClasses = Utils.castView(view, R.id.et_classes, "field 'etClasses'", EditText.class);
    etClassesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClasses(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_seat, "field 'btnCheckSeat' and method 'onCheckSeat'");
    target.btnCheckSeat = Utils.castView(view, R.id.btn_check_seat, "field 'btnCheckSeat'", Button.class);
    btnCheckSeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckSeat(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    classRoomQueryActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCampusName = null;
    target.etSchoolTerm = null;
    target.etClasses = null;
    target.btnCheckSeat = null;

    // Listeners are removed so the views no longer call into the released activity.
    etCampsnameView.setOnClickListener(null);
    etCampsnameView = null;
    etSchoolTermView.setOnClickListener(null);
    etSchoolTermView = null;
    etClassesView.setOnClickListener(null);
    etClassesView = null;
    btnCheckSeatView.setOnClickListener(null);
    btnCheckSeatView = null;
  }
}
