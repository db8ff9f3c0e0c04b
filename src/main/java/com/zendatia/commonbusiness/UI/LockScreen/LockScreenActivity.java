/*
 * Full-screen prompt that shows one waiting customer and stays open until the teacher answers.
 * Each launch or relaunch copies the name, the timeout and the message id from the intent into the
 * screen. Both buttons send that id with the user's token to one of two cbNetworkData calls. Only
 * a successful reply closes the screen; an error keeps it open so the teacher can try again.
 */
package com.zendatia.commonbusiness.UI.LockScreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.cbNetworkData;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;

import rx.Subscriber;

/**
 * 锁屏页：客户等待确认超时后由 CheckActiveCustomer 经路由打开（extra messageId、studentId、studentname、timeOut），
 * 在锁屏之上显示学员名和超时时间；老师接待或退回该客户（带消息 id）后关闭。
 * 不继承 BaseActivity：它的 onResume 会再查一次超时客户，查到的仍是这位客户，路由回到本页（onNewIntent 前后又暂停、恢复），
 * 于是不停地请求。
 */
public class LockScreenActivity extends AppCompatActivity {
    @BindView(R.id.txt_lock_studentname)
    TextView txtLockStudentname;
    @BindView(R.id.txt_lock_timeout)
    TextView txtLockTimeout;

    /**
     * Id of the message being answered; it is 0 when the intent carries none and is replaced on
     * every new intent.
     */
    private int messageId = 0;
    /**
     * Replaced by each answer call, so the subscriber dismisses the latest dialog.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_screen);
        ButterKnife.bind(this);
        // 锁屏时也显示并点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come after ButterKnife.bind, because showCustomer writes into the bound TextViews.
        showCustomer(getIntent());
    }

    /**
     * singleInstance: a check of another screen that routes here again brings its extras through this.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return these newest extras instead of the first
        // launch's.
        setIntent(intent);
        showCustomer(intent);
    }

    private void showCustomer(Intent intent) {
        messageId = intent.getIntExtra("messageId", 0);
        // A missing name leaves the field empty.
        txtLockStudentname.setText(intent.getStringExtra("studentname"));
        // A missing timeOut shows 0; for example, a value of 12 gives "已超时 12 分钟".
        txtLockTimeout.setText("已超时 " + intent.getIntExtra("timeOut", 0) + " 分钟");
    }

    /**
     * 锁屏：只有接待或退回才能关闭
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick(R.id.btn_lock_accept)
    public void onAccept(View view) {
        answer(true);
    }

    @OnClick(R.id.btn_lock_send_back)
    public void onSendBack(View view) {
        answer(false);
    }

    /**
     * 接待(/feedback/receiveapp) 或 退回(/feedback/receiveappback)：GET，参数放在 query 里
     */
    private void answer(boolean accept) {
        // Shown before the request is sent; each subscriber callback dismisses it.
        progressDialog = ProgressDialog.createDialog(this).setMessage("正在提交");
        progressDialog.show();
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        // Sent as text; a screen opened without messageId sends "0".
        apiRequest.addQuery("messageid", "" + messageId);
        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
                progressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                progressDialog.dismiss();
                // Uses the application context, so the toast does not hold a reference to this
                // activity.
                Toast.makeText(getApplicationContext(), "提交失败,请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(String data) {
                progressDialog.dismiss();
                // Only success closes the lock screen; onCompleted dismisses the dialog again
                // afterwards.
                finish();
            }
        };
        // true means receive and false means send back, and both share the same subscriber
        // handling.
        if (accept) {
            cbNetworkData.feedbackReceiveapp(apiRequest, subscriber);
        } else {
            cbNetworkData.feedbackReceiveappback(apiRequest, subscriber);
        }
    }
}
