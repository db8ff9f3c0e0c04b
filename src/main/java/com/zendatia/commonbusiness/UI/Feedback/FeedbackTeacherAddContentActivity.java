/*
 * Lets the user write one feedback entry for a face order and submit it. The order id arrives as
 * an intent extra. Pressing the title-bar button checks that text was entered, hides the keyboard
 * and posts the token, the order id and the URL-encoded content. A positive returned id closes the
 * screen, and the list screen then reloads on resume. Any other id, or an error, shows a failure
 * toast and keeps the text for another try.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.base.BaseActivity;
import com.zendatia.commonbusiness.data.cbNetworkData;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.Subscriber;

public class FeedbackTeacherAddContentActivity extends BaseActivity {
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.txt_feedback_content)
    EditText txtFeedbackContent;


    /**
     * Stays 0 when the extras lack it, though the list screen only opens this page with a positive
     * id.
     */
    private int faceorderid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The button is made visible and relabelled as submit because onOk is bound to it.
        btnOk.setVisibility(View.VISIBLE);
        btnOk.setText("提交");

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            faceorderid = bundle.getInt("faceorderid", 0);
        }
        else {
            Toast.makeText(getApplicationContext(), "非法进入", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_teacher_add_content;
    }

    @Override
    protected String getActivityTitle() {
        return "添加反馈";
    }

    @Override
    protected void onBackButtonClick(View view) {
        this.finish();
    }

    @OnClick(R.id.btn_ok)
    public void onOk(View view) {
        String content = txtFeedbackContent.getText().toString();

        // isEmpty rejects only zero-length text, so content made only of spaces is still sent.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getApplicationContext(), "内容必填", Toast.LENGTH_SHORT).show();
        } else {

            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when a focused view with a window token exists, so
            // hideSoftInputFromWindow never receives a null token.
            if (imm.isActive()) {
                if(getCurrentFocus()!=null && getCurrentFocus().getWindowToken()!=null)
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            addFeedBack(content);
        }
    }


    /**
     * 添加反馈
     */
    private void addFeedBack(String content) {
        // onNext, onError and onCompleted each dismiss the dialog, so it closes whatever the
        // outcome.
        showProgressDialog();

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        apiRequest.addBody("faceorderid", "" + faceorderid);
        try {
            // Encoding turns spaces into + and non-ASCII characters into %XX escapes of their
            // UTF-8 bytes; for example, "a b" becomes "a+b".
            apiRequest.addBody("newcontent", URLEncoder.encode("" + content, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback to the default encoding is
            // not expected to run.
            apiRequest.addBody("newcontent", URLEncoder.encode("" + content));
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
                // A positive id counts as success and closes the page. Zero or less keeps the page
                // open with the typed text so the user can send it again.
                if (id > 0) {
                    Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "提交失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
