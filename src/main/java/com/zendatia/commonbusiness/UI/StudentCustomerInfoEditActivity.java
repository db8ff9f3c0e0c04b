/*
 * Lets the user edit a student customer record that arrives in the launching intent, and save it
 * to the server. onCreate reads the StudentCustomerModel extra and copies its values into the edit
 * fields; if the extra is missing, the screen closes at once. Tapping the campus field fetches the
 * campus list and shows a popup, and the chosen entry sets both the campus name text and campusid.
 * Tapping save validates the fields in a fixed order, writes them back into the model and sends an
 * update request. On a non-empty reply, the edited model is posted as a sticky EventBus event and
 * the screen closes.
 */
package com.zendatia.commonbusiness.UI;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.UI.Widget.OnPoPItemMoreFiledClickListener;
import com.zendatia.commonbusiness.UI.Widget.PopupWindowCampus;
import com.zendatia.commonbusiness.base.BaseActivity;
import com.zendatia.commonbusiness.data.cbNetworkData;
import com.zendatia.commonbusiness.data.entity.CampsnameModel;
import com.zendatia.commonbusiness.data.entity.StudentCustomerModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Common.validateUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import rx.Subscriber;

public class StudentCustomerInfoEditActivity extends BaseActivity {
    @BindView(R2.id.edit_customer_name)
    EditText editCustomerName;
    @BindView(R2.id.edit_phone)
    EditText editPhone;
    @BindView(R2.id.edit_idCard)
    EditText editIdCard;
    @BindView(R2.id.edit_emgperson)
    EditText editEmgperson;
    @BindView(R2.id.edit_emgcall)
    EditText editEmgcall;
    @BindView(R2.id.edit_campusname)
    EditText editCampusname;
    @BindView(R2.id.btn_ok)
    Button btnOk;

    /**
     * Set in onCreate from the intent; the other methods assume it is non-null, which holds
     * because the activity finishes when the extra is missing.
     */
    private StudentCustomerModel scModel;
    /**
     * Campus id sent on save: 0 until it is copied from the model or replaced by a popup choice,
     * and kept in step with the campus name text.
     */
    private int campusid=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // btnOk is used right after super.onCreate, so the views must already be bound when that
        // call returns.
        btnOk.setVisibility(View.VISIBLE);
        btnOk.setText("保存");

        scModel = getIntent().getParcelableExtra("StudentCustomerModel");
        if (scModel == null) {
            // With no extra, shows a short toast and finishes, skipping the binding step that
            // would dereference the null model.
            Toast.makeText(getApplicationContext(), "非法进入", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            bindStudentCustomerModelInfo();
        }
    }
    private void bindStudentCustomerModelInfo() {
        editCustomerName.setText(scModel.getStudentname());
        editPhone.setText(scModel.getMobile());
        editIdCard.setText(scModel.getIdcard());
        editEmgperson.setText(scModel.getEmgperson());
        editEmgcall.setText(scModel.getEmgcall());
        editCampusname.setText(scModel.getCampusname());
        // The id is kept apart because the campus field shows only the name; the update request
        // sends only the id.
        campusid = scModel.getCampusid();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_student_customer_info_edit;
    }

    @Override
    protected String getActivityTitle() {
        return "编辑学生信息";
    }

    @Override
    protected void onBackButtonClick(View view) {
        finish();
    }


    @OnClick(R2.id.btn_ok)
    public void onOk(View view) {
        UpdateStudentInfo();
    }

    @OnClick(R2.id.edit_campusname)
    public void onCampusname(View view) {
        // The list is fetched from the server again on every tap; nothing is cached between taps.
        getCampsnameList();
    }
    private void UpdateStudentInfo() {
        String  customerName = editCustomerName.getText().toString();
        String  phone = editPhone.getText()
                .toString();
        String  idcard = editIdCard.getText()
                .toString();
        String  emgperson = editEmgperson.getText().toString();
        String  emgcall = editEmgcall.getText().toString();
        String campusname = editCampusname.getText().toString();

        // Checks run in order and stop at the first failure, showing a single toast. For example,
        // an empty name together with a malformed phone reports only the name. Phone must pass
        // validateMoblie, idcard validateIdCard and emgcall validatePhone.
        if(TextUtils.isEmpty(customerName))
            ToastUtil.show(StudentCustomerInfoEditActivity.this,"姓名必填");
        else if(TextUtils.isEmpty(phone))
            ToastUtil.show(StudentCustomerInfoEditActivity.this,"手机号必填");
        else if(!validateUtil.validateMoblie(phone))
            ToastUtil.show(StudentCustomerInfoEditActivity.this,"手机号码错误");
        else if (TextUtils.isEmpty(idcard))
            ToastUtil.show(StudentCustomerInfoEditActivity.this,"身份证号必填");
        else if(!validateUtil.validateIdCard(idcard))
            ToastUtil.show(StudentCustomerInfoEditActivity.this,"身份证输入不合法");
        else if(TextUtils.isEmpty(emgperson))
            ToastUtil.show(StudentCustomerInfoEditActivity.this,"紧急联系人必填");
        else if(TextUtils.isEmpty(emgcall))
            ToastUtil.show(StudentCustomerInfoEditActivity.this,"紧急联系人电话必填");
        else if(!validateUtil.validatePhone(emgcall))
            ToastUtil.show(StudentCustomerInfoEditActivity.this,"紧急联系人电话错误");
        else if (TextUtils.isEmpty(campusname))
            ToastUtil.show(StudentCustomerInfoEditActivity.this,"校区必填");
        else {
            // The dialog is dismissed in onNext or onError; onCompleted does not touch it.
            showProgressDialog();

            // The model is updated before the request is sent, so the instance posted on success
            // already carries the edited values.
            scModel.setStudentname(customerName);
            scModel.setMobile(phone);
            scModel.setIdcard(idcard);
            scModel.setEmgperson(emgperson);
            scModel.setEmgcall(emgcall);
            scModel.setCampusname(campusname);
            scModel.setCampusid(campusid);

            ApiRequest apiRequest = new ApiRequest();
            apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
            // Numeric ids are sent as strings by appending an empty string; for example, studentid
            // 42 becomes "42".
            apiRequest.addBody("studentid", scModel.getStudentid()+"");
            apiRequest.addBody("studentname", customerName);
            apiRequest.addBody("campusid", campusid+"");
            apiRequest.addBody("mobile", phone);
            apiRequest.addBody("idcard", idcard);
            apiRequest.addBody("emgperson", emgperson);
            apiRequest.addBody("emgcall", emgcall);
            cbNetworkData.updateStudentCustomerModel(StudentCustomerInfoEditActivity.this, apiRequest, new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    dismissProgressDialog();
                }

                @Override
                public void onNext(String s) {
                    dismissProgressDialog();
                    // A null or empty reply leaves the screen open with no message; only a
                    // non-empty reply counts as success.
                    if (!TextUtils.isEmpty(s)) {
                            Toast.makeText(getApplicationContext(), "更新成功", Toast.LENGTH_SHORT).show();
                            // Posted as sticky, so a subscriber that registers later still
                            // receives the updated model.
                            EventBus.getDefault().postSticky(scModel);
                            finish();
                        }

                    }

            });
        }

    }
    private void getCampsnameList() {
        showProgressDialog();

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        // The campus list is requested with the logged-in user's id sent as teacherid.
        apiRequest.addBody("teacherid", UserInfoModel.getInstance().getUserId()+"");

        cbNetworkData.getCampsnameList(StudentCustomerInfoEditActivity.this, apiRequest, new Subscriber<List<CampsnameModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
            }

            @Override
            public void onNext(List<CampsnameModel> campsnameList) {
                dismissProgressDialog();
                PopupWindowCampus popup = new PopupWindowCampus(StudentCustomerInfoEditActivity.this, campsnameList);
                popup.setOnPoPItemClickLinstener(new OnPoPItemMoreFiledClickListener() {
                    @Override
                    public void OnItemClick(String campusName,int id) {//校区，校区ID
                        // Name and id are set together, so the text shown matches the id sent on
                        // save.
                        editCampusname.setText(campusName);
                        campusid = id;
                    }
                });
                popup.show(StudentCustomerInfoEditActivity.this);
            }
        });
    }
    /**
     * The handler body is empty, so a sticky StudentCustomerModel delivered here has no effect.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void onModelUpdate(StudentCustomerModel studentCustomerModel) {

    }
}
