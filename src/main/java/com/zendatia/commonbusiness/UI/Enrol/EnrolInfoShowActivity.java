/*
 * Loads an enrollment record by the id passed in the launching intent, fills read-only fields from
 * it, then collects an amount and a pay type and forwards them to EnrolQRCodeActivity. onCreate
 * hides the content and shows a loading view. getEnrolInfo then requests the record, and its
 * subscriber either stores it in esModel and calls bindViewInfo, or shows an empty view or an
 * error view with retry. A text watcher on editMoney filters the amount, mirrors it into
 * editPayMoney and enables the pay radio buttons, whose clicks set payType. onEnrol reads every
 * value it forwards from esModel, so it depends on a successful fetch having happened first.
 */
package com.zendatia.commonbusiness.UI.Enrol;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.base.BaseActivity;
import com.zendatia.commonbusiness.data.cbNetworkData;
import com.zendatia.commonbusiness.data.entity.EnrolShowModel;
import com.zendatia.commonbusiness.data.entity.StudentCustomerModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Common.validateUtil;
import com.zendatia.hxsdlibrary.Widget.EditTextLeftTitle;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

import rx.Subscriber;

public class EnrolInfoShowActivity extends BaseActivity {
    @BindView(R2.id.edit_customer_name)
    EditTextLeftTitle editCustomerName;
    @BindView(R2.id.edit_customer_phone)
    EditTextLeftTitle editCustomerPhone;
    @BindView(R2.id.edit_customer_idCard)
    EditTextLeftTitle editCustomerIdCard;
    @BindView(R2.id.edit_school_term)
    EditTextLeftTitle editSchoolTerm;
    @BindView(R2.id.edit_edit_school_term_classes)
    EditTextLeftTitle editEditSchoolTermClasses;
    @BindView(R2.id.edit_money)
    EditTextLeftTitle editMoney;
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R2.id.ll_content)
    LinearLayout LLContent;
    @BindView(R2.id.btn_enrol)
    Button btnEnrol;
    @BindView(R2.id.radio_check_pay_wx)
    RadioButton rbCheckPayWx;
    @BindView(R2.id.radio_check_pay_ali)
    RadioButton rbCheckPayAli;
    @BindView(R2.id.radio_pay_wx)
    RadioButton rbPayWx;
    @BindView(R2.id.radio_pay_ali)
    RadioButton rbPayAli;
    @BindView(R2.id.edit_pay_money)
    EditText editPayMoney;

    /**
     * Pay type code forwarded as "pay_Type": onPayWX sets 1 and onPayAli sets 2, and it stays 1 if
     * neither radio is clicked.
     */
    private int payType = 1;
    /**
     * Record from the last successful fetch; it is set only in onNext and read by bindViewInfo and
     * onEnrol.
     */
    private EnrolShowModel esModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enrol_info_show;
    }

    @Override
    protected String getActivityTitle() {
        return "报名";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so a missing id and an explicit 0
            // both end in the toast and finish.
            final int enrollmentid = bundle.getInt("enrollmentid");
            if (enrollmentid == 0) {
                ToastUtil.show(this, "错误进入");
                finish();
            } else {
                // In this path the content and the enrol button stay hidden behind the loading
                // view until bindViewInfo reveals them, so onEnrol can't be clicked before esModel
                // is set.
                LLContent.setVisibility(View.GONE);
                btnEnrol.setVisibility(View.GONE);
                emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                getEnrolInfo(enrollmentid);
            }
        }
        // The pay radios start disabled, and the watcher below enables them once editMoney has
        // text.
        rbPayWx.setClickable(false);
        rbPayAli.setClickable(false);
        SpannableString ssPayMoneyHint = new SpannableString("请输入金额");
        // A size of 16 with dip=true means 16 density-independent pixels, applied to the whole
        // hint from index 0 to its length.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        ssPayMoneyHint.setSpan(ass, 0, ssPayMoneyHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editMoney.setHint(new SpannedString(ssPayMoneyHint));

        editMoney.addTextChangedListener(new TextWatcher() {
            private CharSequence currentText;
            private int selectionStart;
            private int selectionEnd;

            // Keeps the latest full text so afterTextChanged can validate it.
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                currentText = s;
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = editMoney.getSelectionStart();
                selectionEnd = editMoney.getSelectionEnd();
                // When the whole text fails validateNumber, the character just before the cursor
                // is removed and the text and cursor are re-applied. The selectionStart > 0 guard
                // keeps the delete start from becoming -1, and setText runs this watcher again on
                // the shortened text.
                if (!validateUtil.validateNumber(currentText.toString()) && s.length() > 0 && selectionStart > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    editMoney.setText(s);
                    editMoney.setSelection(tempSelection);
                }
                // An empty amount clears the mirror, unchecks every pay radio and disables the
                // selectable pair. Any other text shows "￥" plus the amount (e.g. "25" becomes
                // "￥25"), checks both rbCheck radios and enables rbPayWx and rbPayAli.
                if (TextUtils.isEmpty(s) || s.length() == 0) {
                    editPayMoney.setText("");
                    rbPayWx.setChecked(false);
                    rbPayAli.setChecked(false);
                    rbPayWx.setClickable(false);
                    rbPayAli.setClickable(false);
                    rbCheckPayWx.setChecked(false);
                    rbCheckPayAli.setChecked(false);
                } else {
                    editPayMoney.setText("￥" + s);
                    rbCheckPayWx.setChecked(true);
                    rbCheckPayAli.setChecked(true);
                    rbPayWx.setClickable(true);
                    rbPayAli.setClickable(true);
                    rbPayWx.setClickable(true);
                    rbPayAli.setClickable(true);
                }
            }
        });
    }

    @Override
    protected void onBackButtonClick(View view) {
        finish();
    }

    /**
     * Wired by the generated binding, these handlers only record the choice, which onEnrol reads
     * later.
     */
    @OnClick(R2.id.radio_pay_wx)
    public void onPayWX(View view) {
        payType = 1;
    }

    @OnClick(R2.id.radio_pay_ali)
    public void onPayAli(View view) {
        payType = 2;
    }

    @OnClick(R2.id.btn_enrol)
    public void onEnrol(View view) {
        // The amount is validated again here because the watcher only trims the last typed
        // character. It is forwarded as the raw string, not as a parsed number.
        String pay_price = editMoney.getText().toString();
        if (TextUtils.isEmpty(pay_price)) {
            ToastUtil.show(this, "请输入金额");
        } else if (!validateUtil.validateNumber(pay_price)) {
            ToastUtil.show(this, "金额输入错误");
        } else {
            //生成报名码
            StudentCustomerModel scModel = new StudentCustomerModel();
            // Student fields are copied from esModel, and the class title is stored as the
            // specialty name.
            scModel.setStudentname(esModel.getStudentname());
            scModel.setMobile(esModel.getMobile());
            scModel.setSpecialtyname(esModel.getClasstitle());
            scModel.setStudentid(esModel.getStudentid());
            Intent intent = new Intent();
            intent.setClass(this, EnrolQRCodeActivity.class);
            Bundle bundle = new Bundle();
            // Extra keys are exact, case-sensitive strings (e.g. "pay_Type" with a capital T), so
            // any reader of this bundle has to use the same spelling.
            bundle.putInt("enrollmentid", esModel.getEnrollmentid());
            bundle.putInt("pay_Type", payType);
            bundle.putString("pay_price", pay_price);
            bundle.putParcelable("StudentCustomerModel", scModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Runs only after a non-null record arrives. It swaps the loading view for the content and
     * fills the read-only fields.
     */
    private void bindViewInfo() {
        emptyLayout.setGone();
        LLContent.setVisibility(View.VISIBLE);
        btnEnrol.setVisibility(View.VISIBLE);
        editCustomerName.setText(esModel.getStudentname());
        editCustomerPhone.setText(esModel.getMobile());
        editSchoolTerm.setText(esModel.getCampusname());
        editEditSchoolTermClasses.setText(esModel.getClasstitle());
    }

    /**
     * Sends the user's token and the id as a string (e.g. 42 becomes "42"). Results arrive in the
     * anonymous subscriber below.
     */
    public void getEnrolInfo(final int enrollmentid) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        apiRequest.addBody("enrollmentid", enrollmentid + "");
        cbNetworkData.getEnrolInfo(this, apiRequest, new Subscriber<EnrolShowModel>() {
            @Override
            public void onCompleted() {
                // Closes any progress dialog once the stream finishes.
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The retry listener captures the same id, so each tap shows the loading view
                // again and repeats the whole request.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                        getEnrolInfo(enrollmentid);
                    }
                };
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
            }

            @Override
            public void onNext(com.zendatia.commonbusiness.data.entity.EnrolShowModel enrolShowModel) {
                // A null record counts as no data rather than as an error, so no retry is offered.
                if (enrolShowModel != null) {
                    esModel = enrolShowModel;
                    bindViewInfo();
                } else {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.interview_empty, "暂无数据", "", null);
                }
            }
        });
    }
}
