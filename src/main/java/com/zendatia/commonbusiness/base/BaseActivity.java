/*
 * Base for activities that share a title bar, a back button, a loading dialog, analytics hooks and
 * session expiry handling. onCreate inflates the subclass layout, binds the views and registers on
 * the default EventBus, then fills the title and back button from the subclass hooks. onDestroy
 * closes the dialog and unregisters. Each resume reports to StatService and, outside
 * LaunchActivity, runs the shared active-customer check. A "login_expire" string event clears the
 * session and opens the login screen.
 */
package com.zendatia.commonbusiness.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.baidu.mobstat.StatService;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceCB;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.statusbar.StatusBarFontHelper;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.pluginsmnager.router.LiteRouter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Base Activity
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every activity. The first handled "login_expire" sets it false,
     * so later events are ignored, and no code here sets it back to true.
     */
    public static boolean isLogin = true;
    /**
     * 请不要修改这个ID 配置的BtnBack ID
     */
    @Nullable
    @BindView(R2.id.btn_back)
    public Button btnBack;
    @Nullable
    @BindView(R2.id.txt_title)
    public TextView txtTitle;

    private ProgressDialog mProgressDialog;
    public abstract int getLayoutId();

    protected abstract String getActivityTitle();

    protected abstract void onBackButtonClick(View view);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the views inside it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        StatusBarFontHelper.setStatusBarMode(this, true);

        EventBus.getDefault().register(this);
        //1.初始化标题
        if (txtTitle != null) {
            txtTitle.setText(getActivityTitle());
        } else {

            // Used when ButterKnife left the title unbound. Layouts without txt_title simply show
            // no title.
            txtTitle = (TextView) findViewById(R.id.txt_title);
            if (txtTitle != null) {
                txtTitle.setText(getActivityTitle());
            }
        }
        //2.初始化 返回按钮
        if (btnBack == null) {
            btnBack = (Button) findViewById(R.id.btn_back);
            if (btnBack != null) {
                btnBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackButtonClick(v);
                    }
                });
            }
        }
    }

    @OnClick(R2.id.btn_back)
    @Optional
    public void onBack(View view) {
        onBackButtonClick(view);
    }

    protected void showProgressDialog() {
        // Closes any dialog already showing, so only the newest one stays visible.
        dismissProgressDialog();
        new ProgressDialog(this);
        mProgressDialog = ProgressDialog.createDialog(this);
        mProgressDialog.setMessage("正在获取数据");
        mProgressDialog.show();
    }

    protected void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        // Compared by simple name, so a class named LaunchActivity in any package skips the check.
        if (!this.getClass().getSimpleName().equals("LaunchActivity")) {
            CheckActiveCustomer.getInstance().Check();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onStart() {
        super.onStart();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(String event) {
        if ("login_expire".equals(event)) {
            String currentClassName = this.getClass().getName();
            // Compared by full class name. The login screen itself and any event after the first
            // are skipped.
            if (!(currentClassName.equals("com.zendatia.usercenter.ui.login.LoginActivity")) && isLogin) {
                isLogin = false;
                UserInfoModel userInfoModel = new UserInfoModel();
                userInfoModel.getInstance().InitInstance(userInfoModel);
                // An empty token makes CheckActiveCustomer.Check send no further requests.
                userInfoModel.getInstance().setToken("");
                ACache mCache = ACache.get(this);
                // Drops the cached user info so the old session is not restored from the cache.
                mCache.remove("userInfoCacheKey");//清理一下之前的Cache;
                LiteRouter liteRouter = new LiteRouter.Builder().build();
                IntentServiceCB _IntentServiceCB = liteRouter.create(IntentServiceCB.class, this);
                _IntentServiceCB.Intent2LoginActivity();
                // Removes a sticky copy of the event so activities that register later do not
                // receive it again.
                EventBus.getDefault().removeStickyEvent("login_expire");
                this.finish();
            }
        }
    }

}
