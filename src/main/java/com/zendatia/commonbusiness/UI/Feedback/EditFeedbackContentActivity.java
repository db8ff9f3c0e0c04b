/*
 * Editor screen for one piece of feedback text that hands its result back through EventBus rather
 * than through an activity result. onCreate shows the confirm button and fills the text from the
 * feedback_content extra, closing with a toast when extras are missing. onOk checks the text,
 * hides the soft keyboard, posts a sticky EventBus_FeedbacContent and finishes, and
 * AddFeedbackActivity.onContentEdit then receives that event.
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

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.UI.Entity.EventBus_FeedbacContent;
import com.zendatia.commonbusiness.base.BaseActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class EditFeedbackContentActivity extends BaseActivity {

    @BindView(R2.id.btn_ok)
    Button btnOk;
    @BindView(R2.id.txt_feedback_content)
    EditText txtFeedbackContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle bundle= intent.getExtras();

        // The confirm button is made visible and relabelled, because onOk is the only way this
        // screen returns text.
        btnOk.setVisibility(View.VISIBLE);
        btnOk.setText("完成");
        if (bundle != null) {
            // A missing feedback_content key yields null, and setText then leaves the field empty.
            String fd_content = bundle.getString("feedback_content");
            txtFeedbackContent.setText(fd_content);
        } else {
            Toast.makeText(getApplicationContext(), "非法进入", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_feedback_content;
    }

    @Override
    protected String getActivityTitle() {
        return "添加反馈";
    }

    @Override
    protected void onBackButtonClick(View view) {
        finish();
    }

    @OnClick(R2.id.btn_ok)
    public void onOk(View view) {

        String content = txtFeedbackContent.getText().toString();

        // Only an empty string is refused here; whitespace-only text passes and is rejected later
        // by AddFeedbackActivity's trimmed check.
        if(TextUtils.isEmpty(content)){
            Toast.makeText(getApplicationContext(), "内容必填", Toast.LENGTH_SHORT).show();
        }else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when the input method is active and a focused view with
            // a window token exists, so no call is made with a null token.
            if (imm.isActive() && getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // The event is posted sticky before finishing so it is kept for AddFeedbackActivity,
            // which removes it after use.
            EventBus.getDefault().postSticky(new EventBus_FeedbacContent(content));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onModelUpdate(String model) {

    }
}
