/*
 * Binds the fields of EnrolInfoShowActivity to views looked up by id and attaches click handlers,
 * then undoes all of it on unbind. The constructor resolves each required view from source and
 * casts it to the field's type. For the enrol button and the two pay radio buttons it also keeps
 * the view and sets a debounced listener that calls onEnrol, onPayWX or onPayAli. unbind must run
 * once, after construction: it clears every field, removes the three listeners and then lets the
 * base binding clean up.
 */
package com.zendatia.commonbusiness.UI.Enrol;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.base.BaseActivity_ViewBinding;
import com.zendatia.hxsdlibrary.Widget.EditTextLeftTitle;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class EnrolInfoShowActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared in unbind; null marks the binding as already released.
     */
    private EnrolInfoShowActivity target;

    /**
     * These views are kept only so unbind can remove the listeners set on them.
     */
    private View btnEnrolView;
    private View rbPayWxView;
    private View rbPayAliView;

    @UiThread
    public EnrolInfoShowActivity_ViewBinding(EnrolInfoShowActivity target) {
        // Searches the activity's whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnrolInfoShowActivity_ViewBinding(final EnrolInfoShowActivity target, View source) {
        // The base binding handles BaseActivity's own fields before this constructor fills the
        // subclass fields.
        super(target, source);

        this.target = target;

        // Each lookup fails with the quoted field description if the id is absent or the view has
        // another type.
        target.editCustomerName = Utils.findRequiredViewAsType(source, R.id.edit_customer_name, "field 'editCustomerName'", EditTextLeftTitle.class);
        target.editCustomerPhone = Utils.findRequiredViewAsType(source, R.id.edit_customer_phone, "field 'editCustomerPhone'", EditTextLeftTitle.class);
        target.editCustomerIdCard = Utils.findRequiredViewAsType(source, R.id.edit_customer_idCard, "field 'editCustomerIdCard'", EditTextLeftTitle.class);
        target.editSchoolTerm = Utils.findRequiredViewAsType(source, R.id.edit_school_term, "field 'editSchoolTerm'", EditTextLeftTitle.class);
        target.editEditSchoolTermClasses = Utils.findRequiredViewAsType(source, R.id.edit_edit_school_term_classes, "field 'editEditSchoolTermClasses'", EditTextLeftTitle.class);
        target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditTextLeftTitle.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
        target.LLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'LLContent'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_enrol, "field 'btnEnrol' and method 'onEnrol'");
        target.btnEnrol = Utils.castView(view, R.id.btn_enrol, "field 'btnEnrol'", Button.class);
        btnEnrolView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so one tap forwards one call to onEnrol.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEnrol(clickedView);
            }
        });
        target.rbCheckPayWx = Utils.findRequiredViewAsType(source, R.id.radio_check_pay_wx, "field 'rbCheckPayWx'", RadioButton.class);
        target.rbCheckPayAli = Utils.findRequiredViewAsType(source, R.id.radio_check_pay_ali, "field 'rbCheckPayAli'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.radio_pay_wx, "field 'rbPayWx' and method 'onPayWX'");
        target.rbPayWx = Utils.castView(view, R.id.radio_pay_wx, "field 'rbPayWx'", RadioButton.class);
        rbPayWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPayWX(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_pay_ali, "field 'rbPayAli' and method 'onPayAli'");
        target.rbPayAli = Utils.castView(view, R.id.radio_pay_ali, "field 'rbPayAli'", RadioButton.class);
        rbPayAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPayAli(clickedView);
            }
        });
        target.editPayMoney = Utils.findRequiredViewAsType(source, R.id.edit_pay_money, "field 'editPayMoney'", EditText.class);
    }

    @Override
    public void unbind() {
        EnrolInfoShowActivity target = this.target;
        // A second unbind throws here instead of reaching the null views below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editCustomerName = null;
        target.editCustomerPhone = null;
        target.editCustomerIdCard = null;
        target.editSchoolTerm = null;
        target.editEditSchoolTermClasses = null;
        target.editMoney = null;
        target.emptyLayout = null;
        target.LLContent = null;
        target.btnEnrol = null;
        target.rbCheckPayWx = null;
        target.rbCheckPayAli = null;
        target.rbPayWx = null;
        target.rbPayAli = null;
        target.editPayMoney = null;

        // The listeners reference the activity through target, so removing them stops the views
        // from keeping it reachable.
        btnEnrolView.setOnClickListener(null);
        btnEnrolView = null;
        rbPayWxView.setOnClickListener(null);
        rbPayWxView = null;
        rbPayAliView.setOnClickListener(null);
        rbPayAliView = null;

        // Base cleanup runs last, after the subclass state is gone.
        super.unbind();
    }
}
