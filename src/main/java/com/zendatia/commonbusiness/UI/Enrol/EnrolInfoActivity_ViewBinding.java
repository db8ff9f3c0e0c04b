/*
 * Connects EnrolInfoActivity's annotated fields to views found under a source view and routes
 * clicks to the activity's handler methods, then undoes both on unbind. The one-argument
 * constructor uses the activity window's decor view as the source. The two-argument constructor
 * looks up each view by id and fails if a view is missing or has the wrong type. Five clickable
 * views are kept in fields so unbind can detach their listeners, and unbind may run only once
 * because a second call finds target null and throws.
 */
package com.zendatia.commonbusiness.UI.Enrol;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.base.BaseActivity_ViewBinding;
import com.zendatia.hxsdlibrary.Widget.EditTextLeftTitle;

public class EnrolInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private EnrolInfoActivity target;

  /**
   * These stored view references let unbind remove the click listeners set in the constructor.
   */
  private View view2131492960;

  private View view2131492950;

  private View view2131493038;

  private View view2131493037;

  private View view2131492911;

  @UiThread
  public EnrolInfoActivity_ViewBinding(EnrolInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrolInfoActivity_ViewBinding(final EnrolInfoActivity target, View source) {
    // The parent binding is set up before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.editCustomerName = Utils.findRequiredViewAsType(source, R.id.edit_customer_name, "field 'editCustomerName'", EditTextLeftTitle.class);
    target.editCustomerPhone = Utils.findRequiredViewAsType(source, R.id.edit_customer_phone, "field 'editCustomerPhone'", EditTextLeftTitle.class);
    target.editCustomerIdCard = Utils.findRequiredViewAsType(source, R.id.edit_customer_idCard, "field 'editCustomerIdCard'", EditTextLeftTitle.class);
    // A view that also takes a click handler is found once, cast to the field type, stored for
    // unbind and given a listener that calls the activity method.
    view = Utils.findRequiredView(source, R.id.edit_school_term, "field 'editSchoolTerm' and method 'onSchoolTerm'");
    target.editSchoolTerm = Utils.castView(view, R.id.edit_school_term, "field 'editSchoolTerm'", EditTextLeftTitle.class);
    view2131492960 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the first one has been
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchoolTerm(p0);
      }
    });
    target.editCampusName = Utils.findRequiredViewAsType(source, R.id.edit_CampusName, "field 'editCampusName'", EditTextLeftTitle.class);
    view = Utils.findRequiredView(source, R.id.edit_edit_school_term_classes, "field 'editEditSchoolTermClasses' and method 'onSchoolTermClasses'");
    target.editEditSchoolTermClasses = Utils.castView(view, R.id.edit_edit_school_term_classes, "field 'editEditSchoolTermClasses'", EditTextLeftTitle.class);
    view2131492950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchoolTermClasses(p0);
      }
    });
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditTextLeftTitle.class);
    target.rbCheckPayWx = Utils.findRequiredViewAsType(source, R.id.radio_check_pay_wx, "field 'rbCheckPayWx'", RadioButton.class);
    target.rbCheckPayAli = Utils.findRequiredViewAsType(source, R.id.radio_check_pay_ali, "field 'rbCheckPayAli'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.radio_pay_wx, "field 'rbPayWx' and method 'onPayWX'");
    target.rbPayWx = Utils.castView(view, R.id.radio_pay_wx, "field 'rbPayWx'", RadioButton.class);
    view2131493038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayWX(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_pay_ali, "field 'rbPayAli' and method 'onPayAli'");
    target.rbPayAli = Utils.castView(view, R.id.radio_pay_ali, "field 'rbPayAli'", RadioButton.class);
    view2131493037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayAli(p0);
      }
    });
    target.editPayMoney = Utils.findRequiredViewAsType(source, R.id.edit_pay_money, "field 'editPayMoney'", EditText.class);
    // The submit button is not stored in any activity field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_enrol, "method 'onEnrol'");
    view2131492911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnrol(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnrolInfoActivity target = this.target;
    // A second call to unbind throws instead of clearing the view fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity release its views, and any later use of these
    // fields in the activity fails with a null reference.
    target.editCustomerName = null;
    target.editCustomerPhone = null;
    target.editCustomerIdCard = null;
    target.editSchoolTerm = null;
    target.editCampusName = null;
    target.editEditSchoolTermClasses = null;
    target.editMoney = null;
    target.rbCheckPayWx = null;
    target.rbCheckPayAli = null;
    target.rbPayWx = null;
    target.rbPayAli = null;
    target.editPayMoney = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    view2131492960.setOnClickListener(null);
    view2131492960 = null;
    view2131492950.setOnClickListener(null);
    view2131492950 = null;
    view2131493038.setOnClickListener(null);
    view2131493038 = null;
    view2131493037.setOnClickListener(null);
    view2131493037 = null;
    view2131492911.setOnClickListener(null);
    view2131492911 = null;

    // The parent unbinds last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
