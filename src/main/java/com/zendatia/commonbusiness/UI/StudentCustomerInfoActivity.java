/*
 * Shows one student's details. onCreate reads the student and face-order ids from the launching
 * intent, hides the content behind a loading view, and requests the model through cbNetworkData.
 * The Subscriber binds data into the text views, shows an empty state for a null model, and offers
 * tap-to-retry on error. A sticky StudentCustomerModel event can also replace the shown model. The
 * click handlers pass the current model or its ids on to related screens, so they rely on scModel
 * having been loaded.
 */
package com.zendatia.commonbusiness.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.UI.Enrol.EnrolInfoActivity;
import com.zendatia.commonbusiness.UI.Feedback.EnrolListActivity;
import com.zendatia.commonbusiness.UI.Feedback.FeedbackCCActivity;
import com.zendatia.commonbusiness.UI.Feedback.FeedbackTeacherActivity;
import com.zendatia.commonbusiness.UI.Feedback.InterviewHistoryActivity;
import com.zendatia.commonbusiness.base.BaseActivity;
import com.zendatia.commonbusiness.data.cbNetworkData;
import com.zendatia.commonbusiness.data.entity.StudentCustomerModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import rx.Subscriber;

public class StudentCustomerInfoActivity extends BaseActivity {
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    @BindView(R2.id.btn_to_enrol)
    Button btnToEnrol;

    @BindView(R2.id.myScrollView)
    ScrollView scrollView;

    @BindView(R2.id.txt_customer_name)
    TextView txtCustomerName;
    @BindView(R2.id.txt_location)
    TextView txtLocation;
    @BindView(R2.id.txt_phone)
    TextView txtPhone;
    @BindView(R2.id.txt_idCard)
    TextView txtIdCard;
    @BindView(R2.id.txt_emgperson)
    TextView txtEmgperson;
    @BindView(R2.id.txt_emgcall)
    TextView txtEmgcall;


    /**
     * Last model loaded or received by event. It stays null until the request returns data or a
     * sticky event arrives, and the click handlers read it.
     */
    private StudentCustomerModel scModel;
    /**
     * Both ids default to 0 and are sent as decimal strings in the request body.
     */
    private int FaceOrderid = 0;
    private int studentId = 0; // 学生id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields must already be bound when super.onCreate returns, because they are
        // used just below.
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Bundle.getInt gives 0 for a missing key, so extras without these ids still lead to a
            // request made with 0.
            studentId = bundle.getInt("studentid");
            FaceOrderid = bundle.getInt("faceorderid");
            // The content and the enrol button stay hidden until bindViewInfo makes them visible.
            scrollView.setVisibility(View.GONE);
            btnToEnrol.setVisibility(View.GONE);
            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
            getStudentCustomerModel();
        } else {
            // Without extras there are no ids to query, so the screen closes right away.
            Toast.makeText(getApplicationContext(), "非法进入", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void bindViewInfo() {
        scrollView.setVisibility(View.VISIBLE);
        btnToEnrol.setVisibility(View.VISIBLE);
        // Every field shown here is read from scModel, so it must be set before this runs.
        txtCustomerName.setText(scModel.getStudentname());
        txtLocation.setText(scModel.getCampusname());
        txtPhone.setText("联系方式：" + scModel.getMobile());
        txtIdCard.setText("身份证：" + scModel.getIdcard());
        txtEmgperson.setText("紧急联系人：" + scModel.getEmgperson());
        txtEmgcall.setText("紧急联系人手机：" + scModel.getEmgcall());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onModelUpdate(StudentCustomerModel model) {
        // The sticky event is removed once handled, so it is not delivered again to a subscriber
        // that registers later.
        scModel = model;
        bindViewInfo();
        EventBus.getDefault().removeStickyEvent(model);
    }

    private void getStudentCustomerModel() {
        ApiRequest apiRequest = new ApiRequest();
        // All three values go in as form fields, and the ids become strings such as "42".
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        apiRequest.addBody("studentid", studentId + "");
        apiRequest.addBody("faceorderid", FaceOrderid + "");
        cbNetworkData.getStudentCustomerModel(this, apiRequest, new Subscriber<StudentCustomerModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // 加载失败，点击后重新加载
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry shows the loading view again and repeats the whole request with
                        // the same ids.
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading,
                                null);
                        getStudentCustomerModel();
                    }
                };
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
            }

            @Override
            public void onNext(StudentCustomerModel model) {
                // The overlay is cleared first, so only the bound content or the empty view set
                // below remains.
                emptyLayout.setGone();
                if (model != null) {
                    scModel = model;
                    bindViewInfo();
                } else
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.interview_empty, "暂无数据", "", null);
            }
        });
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_student_customer_info;
    }

    @Override
    protected String getActivityTitle() {
        return "学生信息";
    }

    @Override
    protected void onBackButtonClick(View view) {
        finish();
    }

    // 编辑
    @OnClick(R2.id.btn_customer_edit)
    public void onCustomerEdit(View view) {
        Intent intent = new Intent(getApplicationContext(), StudentCustomerInfoEditActivity.class);
        Bundle bundle = new Bundle();
        // Passes the model itself as a parcelable under the key StudentCustomerModel.
        bundle.putParcelable("StudentCustomerModel", scModel);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // 回访记录
    @OnClick(R2.id.btn_feedback_history)
    public void onFeedbackHistory(View view) {
        Intent intent = new Intent(getApplicationContext(), InterviewHistoryActivity.class);
        Bundle bundle = new Bundle();
        // Calls getStudentid on scModel, so it needs a loaded model. The id comes from the model,
        // not from the studentId field.
        bundle.putInt("studentid", scModel.getStudentid());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // cc列表
    @OnClick(R2.id.btn_cc_history)
    public void onCCHistory(View view) {
        Intent intent = new Intent(getApplicationContext(), FeedbackCCActivity.class);
        Bundle bundle = new Bundle();
        // As in the history handler, the id comes from the loaded model.
        bundle.putInt("studentid", scModel.getStudentid());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // 老师列表
    @OnClick(R2.id.txt_teacher_feedback)
    public void onTeacherFeedBack(View view) {
        Intent intent = new Intent(getApplicationContext(), FeedbackTeacherActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("studentid", scModel.getStudentid());
        // Passes both ids under the same two keys this screen reads in onCreate.
        bundle.putInt("faceorderid", scModel.getFaceorderid());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // 报名列表
    @OnClick(R2.id.btn_enrol)
    public void onEnrolList(View view) {
        Intent intent = new Intent(getApplicationContext(), EnrolListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("studentid", scModel.getStudentid());
        // The student name is passed along with the id.
        bundle.putString("studentname", scModel.getStudentname());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R2.id.btn_to_enrol)
    public void onToEnrol(View view) {
        Intent intent = new Intent(getApplicationContext(), EnrolInfoActivity.class);
        Bundle bundle = new Bundle();
        // This button is only made visible by bindViewInfo, so scModel is set whenever it can be
        // tapped.
        bundle.putParcelable("StudentCustomerModel", scModel);
        intent.putExtras(bundle);
        startActivity(intent);
    }


}
