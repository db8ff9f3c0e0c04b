/*
 * Screen that loads one interview's details by order id, shows the earlier feedback, and lets the
 * user draft and submit a new feedback entry. The order id arrives in the launching Intent;
 * onCreate hides the content area and requests details, and the success callback stores the model
 * and fills the views. Drafting happens in EditFeedbackContentActivity, whose text comes back as a
 * sticky EventBus event handled by onContentEdit, which keeps it in currentFeedbacContent. When
 * the interview status is 1 the finish button submits that text, and a successful submission posts
 * a sticky EventBus_EndInterview and closes the screen. Status 2 hides the add button and turns
 * the finish button into a plain close.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.UI.Entity.EventBus_EndInterview;
import com.zendatia.commonbusiness.UI.Entity.EventBus_FeedbacContent;
import com.zendatia.commonbusiness.base.BaseActivity;
import com.zendatia.commonbusiness.data.cbNetworkData;
import com.zendatia.commonbusiness.data.entity.StudentInterviewDetailModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.Subscriber;

public class AddFeedbackActivity extends BaseActivity {

    @BindView(R2.id.btn_back)
    Button btnBack;
    @BindView(R2.id.btn_ok)
    Button btnOk;
    @BindView(R2.id.edit_phone)
    EditText editPhone;
    @BindView(R2.id.btn_add_feedback)
    Button btnAddFeedback;
    @BindView(R2.id.rl_add_feedback)
    RelativeLayout btnAddFeedbackBg;
    @BindView(R2.id.ll_feedback_content)
    LinearLayout llFeedbackContent;
    @BindView(R2.id.btn_finish_feedback)
    Button btnFinishFeedback;
    @BindView(R2.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    @BindView(R2.id.txt_customer_name)
    TextView txtCustomerName;
    @BindView(R2.id.txt_interview_time)
    TextView txtInterviewTime;
    @BindView(R2.id.txt_intention)
    TextView txtIntention;
    @BindView(R2.id.txt_feedback_time)
    TextView txtFeedbackTime;
    @BindView(R2.id.txt_feedback_people)
    TextView txtFeedbackPeople;
    @BindView(R2.id.txt_feedback_content)
    TextView txtFeedbackContent;

    /**
     * Interview order id from the launching Intent; it stays 0 when the extras lack the key, and
     * it is sent with both the detail request and the submission.
     */
    private int faceorderid = 0;
    /**
     * Detail model from the last successful load; it is null until then, and its facestatus
     * decides whether adding and submitting are allowed.
     */
    private StudentInterviewDetailModel currentSIDModel;
    /**
     * Latest draft text received from the editor; it stays empty until an edit arrives, and
     * submission refuses empty text.
     */
    private String currentFeedbacContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle bundle= intent.getExtras();

        // The screen loads only when an extras bundle is present; the content list and finish
        // button stay hidden behind the loading view until bindViewInfo reveals them.
        if (bundle != null) {
            faceorderid = bundle.getInt("faceorderid");
            llFeedbackContent.setVisibility(View.GONE);
            btnFinishFeedback.setVisibility(View.GONE);
            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
            getStudentInterviewDetail();
        } else {
            Toast.makeText(getApplicationContext(), "非法进入", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_feedback;
    }

    @Override
    protected String getActivityTitle() {
        return "面访反馈";
    }

    @Override
    protected void onBackButtonClick(View view) {
        finish();
    }

    @OnClick(R2.id.btn_add_feedback)
    public void onAddFeedback(View view){
        // Only status 1 opens the editor, starting from empty text; any other status just shows a
        // toast.
        if(currentSIDModel.getFacestatus() == 1){
            Intent intent = new Intent(this, EditFeedbackContentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("feedback_content", "");
            intent.putExtras(bundle);
            startActivity(intent);
        }else{
            ToastUtil.show(this, "你已经添加过反馈信息");
        }
    }

    @OnClick(R2.id.btn_finish_feedback)
    public void onFinishFeedback(View view) {
        // Under status 1 the button submits the draft; under any other status, such as 2 where it
        // is relabelled as a close button, it just finishes.
        if(currentSIDModel.getFacestatus() == 1) {
            addFeedbackContent();
        }else{
            finish();
        }
    }

    @OnClick(R2.id.edit_phone)
    public void onPhone(View view){
        // The phone field doubles as a dial trigger: its text goes into a tel: URI, and
        // ACTION_DIAL opens the dialer prefilled with the number without placing the call.
        String phoneNumber = editPhone.getText().toString();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Requests the interview detail for faceorderid with the user's token. The Subscriber routes a
     * model to bindViewInfo, a null result to an empty view, and an error to an error view with
     * retry.
     */
    private void getStudentInterviewDetail() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        apiRequest.addBody("faceorderid", "" + faceorderid);

        cbNetworkData.getStudentInterviewDetail(this, apiRequest, new Subscriber<StudentInterviewDetailModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The retry listener shows the loading view again and reissues the same request,
                // so a failure can be retried any number of times.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                        getStudentInterviewDetail();
                    }
                };
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
            }

            @Override
            public void onNext(StudentInterviewDetailModel model) {
                if (model != null) {
                    // The model must be stored before bindViewInfo runs, because bindViewInfo
                    // reads facestatus from currentSIDModel rather than from its argument.
                    currentSIDModel = model;
                    bindViewInfo(model);
                } else {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, R.mipmap.interview_empty, "暂无数据", "", null);
                }
            }
        });
    }

    private void bindViewInfo(StudentInterviewDetailModel model) {
        // Swaps the loading view for the real content, fills the header fields and shows the
        // previous feedback entry.
        emptyLayout.setGone();
        llFeedbackContent.setVisibility(View.VISIBLE);
        btnFinishFeedback.setVisibility(View.VISIBLE);

        txtCustomerName.setText(model.getStudentname());
        editPhone.setText(model.getStudentmobile());
        // Timestamps are multiplied by 1000L, so the product is a long; a value of 1500000000
        // becomes 1500000000000 before it is formatted.
        txtInterviewTime.setText("到访时间：" + DateTimeUtil.getDateToString(model.getInvitetime() * 1000L));
        txtIntention.setText("意向专业：" + model.getSpecialtyname());

        txtFeedbackTime.setText("反馈时间：" + DateTimeUtil.getDateToString(model.getOlddateline() * 1000L));
        txtFeedbackPeople.setText("反馈人：" + model.getOldusername());
        txtFeedbackContent.setText(model.getOldcontent());

        // Status 2 relabels the finish button and hides the add button together with its
        // background, leaving the screen for viewing and closing.
        if (currentSIDModel.getFacestatus() == 2) {
            btnFinishFeedback.setText("关闭");
            btnAddFeedback.setVisibility(View.GONE);
            btnAddFeedbackBg.setVisibility(View.GONE);
        }
    }

    private void addFeedbackContent() {

        // The draft is trimmed only for this check, so whitespace-only text is refused, while the
        // untrimmed text is what gets sent.
        if(TextUtils.isEmpty(currentFeedbacContent.trim())){
            Toast.makeText(getApplicationContext(), "内容必填", Toast.LENGTH_SHORT).show();
        }else {
            showProgressDialog();
            ApiRequest apiRequest = new ApiRequest();
            apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
            apiRequest.addBody("faceorderid", "" + faceorderid);
            try {
                // The text is URL-encoded as UTF-8 before it is added, so a space becomes +. Java
                // requires every platform to support UTF-8, so the fallback to the default-charset
                // encoder below is not expected to run.
                apiRequest.addBody("newcontent", URLEncoder.encode("" + currentFeedbacContent, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                apiRequest.addBody("newcontent", URLEncoder.encode("" + currentFeedbacContent));
                e.printStackTrace();
            }

            cbNetworkData.addFeedbackContent(this, apiRequest, new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                    dismissProgressDialog();
                }

                @Override
                public void onError(Throwable e) {
                    dismissProgressDialog();
                    Toast.makeText(getApplicationContext(), "提交失败,请检查网络", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(Integer id) {
                    dismissProgressDialog();
                    // A positive id counts as success: a sticky EventBus_EndInterview with this
                    // order id is posted, so a subscriber that registers later still receives it,
                    // and then the screen closes. An id of 0 or below keeps the screen open with a
                    // failure toast.
                    if (id > 0) {
                        EventBus.getDefault().postSticky(new EventBus_EndInterview(faceorderid));
                        Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "提交失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Receives the draft posted by EditFeedbackContentActivity on the main thread; sticky delivery
     * also hands over an event that was posted before this subscriber registered.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void onContentEdit(EventBus_FeedbacContent model) {
        if (model != null) {
            // Builds a new row showing the current time, the name from UserInfoModel and the draft
            // text.
            LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = mInflater.inflate(R.layout.activity_add_feedback_item,null);

            TextView txt_feedback_time = (TextView) view.findViewById(R.id.txt_feedback_time);
            txt_feedback_time.setText("反馈时间：" + DateTimeUtil.getCurTime());

            TextView txt_feedback_people = (TextView) view.findViewById(R.id.txt_feedback_people);
            txt_feedback_people.setText("反馈人：" + UserInfoModel.getInstance().getName());

            TextView txt_feedback_content = (TextView) view.findViewById(R.id.txt_feedback_content);
            txt_feedback_content.setText(model.getInfo());

            // The last child of the list is removed before the new row is added, so each further
            // edit replaces the previous draft row instead of stacking another one.
            llFeedbackContent.removeViewAt(llFeedbackContent.getChildCount() -1 );
            llFeedbackContent.addView(view);
            currentFeedbacContent = model.getInfo();

            // Tapping the draft row reopens the editor with the current draft, and its result
            // comes back through this same method.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(AddFeedbackActivity.this, EditFeedbackContentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("feedback_content", currentFeedbacContent);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            // Removing the sticky event stops the same draft from being delivered again to a later
            // registration.
            EventBus.getDefault().removeStickyEvent(model);
        }
    }
}
