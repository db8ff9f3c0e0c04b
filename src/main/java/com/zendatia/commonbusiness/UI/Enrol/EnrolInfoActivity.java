/*
 * Collects enrolment details for a student passed in through the launching Intent. The user picks
 * a term and then a class from server-loaded popups, types an amount, chooses a payment type and
 * submits the enrolment. Term and class choices are held in schoolTermId and schoolTermClassesId,
 * where 0 means not chosen. Picking a new term resets the class to 0, so the class must be chosen
 * after the term. The amount field's watcher keeps the displayed price and the payment radios in
 * step with what was typed, and a positive enrolment id from the server hands the id, payment
 * type, amount and student model to EnrolQRCodeActivity before this screen closes.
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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.UI.Widget.OnPoPItemMoreFiledClickListener;
import com.zendatia.commonbusiness.UI.Widget.PopupWindowSchoolTerm;
import com.zendatia.commonbusiness.UI.Widget.PopupWindowSchoolTermClasses;
import com.zendatia.commonbusiness.base.BaseActivity;
import com.zendatia.commonbusiness.data.cbNetworkData;
import com.zendatia.commonbusiness.data.entity.SchoolTerm;
import com.zendatia.commonbusiness.data.entity.ShoolTermClasses;
import com.zendatia.commonbusiness.data.entity.StudentCustomerModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Common.validateUtil;
import com.zendatia.hxsdlibrary.Widget.EditTextLeftTitle;

import java.util.List;

import rx.Subscriber;

//报名信息
public class EnrolInfoActivity extends BaseActivity {

    @BindView(R2.id.edit_customer_name)
    EditTextLeftTitle editCustomerName;

    @BindView(R2.id.edit_customer_phone)
    EditTextLeftTitle editCustomerPhone;

    @BindView(R2.id.edit_customer_idCard)
    EditTextLeftTitle editCustomerIdCard;

    @BindView(R2.id.edit_school_term)
    EditTextLeftTitle editSchoolTerm;

    @BindView(R2.id.edit_CampusName)
    EditTextLeftTitle editCampusName;

    @BindView(R2.id.edit_edit_school_term_classes)
    EditTextLeftTitle editEditSchoolTermClasses;

    @BindView(R2.id.edit_money)
    EditTextLeftTitle editMoney;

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
     * Student record received in the launch Bundle; its campus id, student id and face order id
     * feed the class and enrolment requests, and on success it is forwarded with the chosen class
     * name stored in it.
     */
    private StudentCustomerModel scModel;
    /**
     * Zero means no term chosen; it is set only from the term popup and checked before both the
     * class lookup and submission.
     */
    private int schoolTermId = 0;//学期id
    /**
     * Keeps its default until a payment radio is clicked; it is passed on to the next screen
     * rather than placed in the enrolment request body.
     */
    private int payType = 1;//支付类型 1微信 2支付宝
    /**
     * Zero means no class chosen; it is reset to 0 whenever a new term is picked, so a class from
     * an earlier term is never submitted.
     */
    private int schoolTermClassesId = 0;//班级id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras the student fields stay empty and scModel stays null.
        if (bundle != null) {
            scModel = bundle.getParcelable("StudentCustomerModel");
            editCustomerName.setText(scModel.getStudentname());
            editCustomerPhone.setText(scModel.getMobile());
            editCustomerIdCard.setText(scModel.getIdcard());
            editCampusName.setText(scModel.getCampusname());
        }
        editSchoolTerm.setOnKeyListener(null);
        editCampusName.setOnKeyListener(null);
        // The selectable payment radios start unclickable; the amount watcher enables them once
        // text is present and disables them again when the field empties.
        rbPayWx.setClickable(false);
        rbPayAli.setClickable(false);


        //金额提示
        SpannableString ssPayMoneyHint = new SpannableString("请输入金额");
        // A size of 16 with the dip flag set gives 16 density-independent pixels, and the span
        // covers the whole hint string from 0 to its length.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        ssPayMoneyHint.setSpan(ass, 0, ssPayMoneyHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editMoney.setHint(new SpannedString(ssPayMoneyHint));
        // Watches the amount field, strips a just-typed character that fails validation and
        // mirrors the amount into the pay display.
        editMoney.addTextChangedListener(new TextWatcher() {
            private CharSequence currentText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remembers the latest text so that afterTextChanged can validate it.
                currentText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = editMoney.getSelectionStart();
                selectionEnd = editMoney.getSelectionEnd();
                // When the text fails validateNumber, the character just before the cursor is
                // removed; for example, typing 'a' after '12' puts the cursor at 3, so range 2..3
                // is deleted and '12' remains, while selectionStart > 0 keeps the delete range
                // from starting at -1.
                if (!validateUtil.validateNumber(currentText.toString()) && s.length() > 0 && selectionStart > 0) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    editMoney.setText(s);
                    editMoney.setSelection(tempSelection);
                }
                // An empty amount clears the pay display, unchecks all four payment radios and
                // makes the selectable pair unclickable again.
                if (TextUtils.isEmpty(s) || s.length() == 0) {
                    editPayMoney.setText("");
                    rbPayWx.setChecked(false);
                    rbPayAli.setChecked(false);
                    rbPayWx.setClickable(false);
                    rbPayAli.setClickable(false);

                    rbCheckPayWx.setChecked(false);
                    rbCheckPayAli.setChecked(false);
                } else {
                    // A non-empty amount is shown with a currency sign in front, so '25' becomes
                    // '￥25', both check radios are ticked and the selectable radios become
                    // clickable.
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
    protected String getActivityTitle() {
        return "报名";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enrol_info;
    }


    @Override
    protected void onBackButtonClick(View view) {
        finish();
    }


    @OnClick(R2.id.edit_school_term)
    public void onSchoolTerm(View view) {
        getSchoolTerm();
    }

    @OnClick(R2.id.edit_edit_school_term_classes)
    public void onSchoolTermClasses(View view) {
        // The class lookup needs a term id, so while schoolTermId is still 0 a toast asks for a
        // term instead.
        if (schoolTermId > 0) {
            getSchoolTermClasses();
        } else
            Toast.makeText(getApplicationContext(), "请先选择期数", Toast.LENGTH_SHORT).show();
    }


    //微信支付
    @OnClick(R2.id.radio_pay_wx)
    public void onPayWX(View view) {
        payType = 1;
    }

    //支付宝
    @OnClick(R2.id.radio_pay_ali)
    public void onPayAli(View view) {
        payType = 2;
    }


    //提交
    @OnClick(R2.id.btn_enrol)
    public void onEnrol(View view) {
        AddEnrolInfo();
    }


    //获取学期
    private void getSchoolTerm() {
        // Every callback path (onNext, onError and onCompleted) calls dismissProgressDialog, so
        // the dialog closes whether the request succeeds or fails.
        showProgressDialog();

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());

        // The terms arrive as one list that onNext shows in a popup; onError only closes the
        // dialog and shows no message.
        cbNetworkData.getSchoolTerm(this, apiRequest, new Subscriber<List<SchoolTerm>>() {
            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
            }

            @Override
            public void onNext(List<SchoolTerm> models) {
                dismissProgressDialog();
                final PopupWindowSchoolTerm popup = new PopupWindowSchoolTerm(EnrolInfoActivity.this, models);
                popup.setOnPoPItemClickLinstener(new OnPoPItemMoreFiledClickListener() {
                    @Override
                    public void OnItemClick(String content, int termId) {
                        // Choosing a term clears both the class text and the class id, because
                        // classes are listed per term and must be picked again.
                        editSchoolTerm.setText(content);

                        schoolTermId = termId;
                        editEditSchoolTermClasses.setText("");
                        schoolTermClassesId = 0;
                    }
                });
                popup.show(EnrolInfoActivity.this);
            }
        });
    }

    //获取班级
    public void getSchoolTermClasses() {
        showProgressDialog();
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        // Ids are sent as strings by appending an empty string; the campus id comes from the
        // passed-in student, so scModel has to be set by this point.
        apiRequest.addBody("termid", schoolTermId + "");
        apiRequest.addBody("campusid", scModel.getCampusid() + "");

        cbNetworkData.getSchoolTermClasses(this, apiRequest, new Subscriber<List<ShoolTermClasses>>() {
            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
            }

            @Override
            public void onNext(List<ShoolTermClasses> models) {
                dismissProgressDialog();
                final PopupWindowSchoolTermClasses popup = new PopupWindowSchoolTermClasses(EnrolInfoActivity.this, models);
                popup.setOnPoPItemClickLinstener(new OnPoPItemMoreFiledClickListener() {
                    @Override
                    public void OnItemClick(String content, int classId) {
                        editEditSchoolTermClasses.setText(content);
                        schoolTermClassesId = classId;
                    }
                });
                popup.show(EnrolInfoActivity.this);
            }
        });
    }

    //提交报名
    public void AddEnrolInfo() {
        // The checks run in this order: term, class, amount present, then amount format. The first
        // failure shows a toast and returns before any request is sent.
        if (schoolTermId == 0) {
            ToastUtil.show(this, "请选择期数");
            return;
        }

        if (schoolTermClassesId == 0) {
            ToastUtil.show(this, "请选择班级");
            return;
        }

        // The amount is read once and captured as final, so the callback forwards exactly the
        // value that passed validation.
        final String pay_price = editMoney.getText().toString();
        if (TextUtils.isEmpty(pay_price)) {
            ToastUtil.show(this, "请输入金额");
            return;
        }

        if (!validateUtil.validateNumber(pay_price)) {
            ToastUtil.show(this, "金额输入错误");
            return;
        }


        showProgressDialog();

        // The request body carries the token, the student, class, campus and term ids, the current
        // user's id and the student's face order id.
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        apiRequest.addBody("studentid", scModel.getStudentid() + "");
        apiRequest.addBody("clazzid", schoolTermClassesId + "");
        apiRequest.addBody("campusid", scModel.getCampusid() + "");
        apiRequest.addBody("termid", schoolTermId + "");
        apiRequest.addBody("teaacherid", UserInfoModel.getInstance().getUserId() + "");
        apiRequest.addBody("faceorderid", scModel.getFaceorderid() + "");


        cbNetworkData.AddEnrolInfo(this, apiRequest, new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
            }

            @Override
            public void onNext(Integer enrollmentid) {
                dismissProgressDialog();
                // Only a positive enrolment id moves on; zero or a negative id leaves the screen
                // open with no message.
                if (enrollmentid > 0) {
                    // Stores the chosen class name in the model so the next screen receives it
                    // along with the student data.
                    scModel.setSpecialtyname(editEditSchoolTermClasses.getText().toString());

                    Intent intent = new Intent();
                    intent.setClass(EnrolInfoActivity.this, EnrolQRCodeActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putInt("enrollmentid", enrollmentid);
                    bundle.putInt("pay_Type", payType);
                    bundle.putString("pay_price", pay_price);
                    bundle.putParcelable("StudentCustomerModel", scModel);

                    intent.putExtras(bundle);
                    startActivity(intent);

                    // Finishing here removes the form from the back stack, so going back from the
                    // QR code screen does not return to it.
                    finish();
                }


            }
        });
    }

}
