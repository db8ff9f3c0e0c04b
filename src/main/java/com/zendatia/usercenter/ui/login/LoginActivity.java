/*
 * Runs the login screen. The button is enabled only while both fields hold text. A tap reads the
 * push client id from ACache, shows a dialog and hands the name, password and id to the presenter.
 * The presenter answers through loginSuc or loginErr, and both dismiss the dialog. On success the
 * user data becomes the shared UserInfoModel, is cached under "userInfoCacheKey", the main
 * activity is opened through LiteRouter and this screen finishes. A single Back press only shows a
 * hint, and a second press within 800 ms is passed on.
 */
package com.zendatia.usercenter.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.PushInfoModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceCB;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.SpUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.pluginsmnager.router.LiteRouter;
import com.zendatia.usercenter.R;
import com.zendatia.usercenter.base.UC_BaseActivity;
import com.zendatia.usercenter.ui.other.ForgetActivity;

/**
 * Views are injected through the bindings class in this package. mPresenter comes from the base
 * class's type parameters.
 */
public class LoginActivity extends UC_BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    @BindView(R.id.edit_username)
    EditText editPhone;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.txt_login)
    TextView txtLogin;




    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected String getActivityTitle() {
        return "";
    }

    @Override
    protected void onBackButtonClick(View view) {

    }


    @Override
    public void initView(Bundle bundle) {

        //设置登陆按钮为不可点击状态
        txtLogin.setEnabled(false);

        // Each watcher tests its own text through s and the other field through getText. So the
        // button is enabled only when both are non-empty, whichever field changed last.
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && editPwd.getText().length() != 0)
                    txtLogin.setEnabled(true);
                else
                    txtLogin.setEnabled(false);
            }
        });
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && editPhone.getText().length() > 0)
                    txtLogin.setEnabled(true);
                else


                    txtLogin.setEnabled(false);
            }
        });

        // The prefill runs after both watchers are attached, so each setText fires
        // afterTextChanged. The button starts enabled only if both stored values are non-empty.
        editPhone.setText(SpUtil.getUserName());
        editPwd.setText(SpUtil.getPassword());



    }

    @Override
    public void loginSuc(UserInfoModel data) {

        //记录为已经是登录状态
        isLogin = true;

        dismissDialog();

        // only the user name is kept; the password is stored empty, so it is never filled in again
        SpUtil.saveLoginInfo(this, editPhone.getText().toString(), "");
        UserInfoModel.getInstance();
        // InitInstance gets the server data before the cache write, so the object cached next is
        // the one getInstance returns after this call.
        UserInfoModel.InitInstance(data);
        ACache mCache = ACache.get(this);
        mCache.put("userInfoCacheKey", UserInfoModel.getInstance());

        // The router builds an IntentServiceCB bound to this activity, and its call opens the main
        // screen. finish() then drops this screen, so Back from the main screen does not return
        // here.
        LiteRouter router = new LiteRouter.Builder().build();
        IntentServiceCB service = router.create(IntentServiceCB.class,this);
        service.Intent2MainActivity();

        ToastUtil.show(getApplicationContext(), "登录成功！");
        finish();

    }

    @Override
    public void loginErr(String msg) {
        // The dialog goes away on every error. A null msg means no toast, which LoginModel sends
        // when the failure is a RuntimeException.
        dismissDialog();
        if (msg != null)
            ToastUtil.show(this, msg);
    }

    /**
     * Time of the last Back press that showed the hint. Its start value of 0 means the first press
     * is always more than 800 ms later.
     */
    private long firstTime = 0;

    @OnClick(R.id.txt_login)
    public void onLogin(View view) {


        // The push client id is sent as the device id. If it has not been cached yet, no request
        // is made and the user must tap again later.
        PushInfoModel pushInfo = (PushInfoModel) ACache.get(this).getAsObject("pushSettingCacheKey");


        if (pushInfo == null || TextUtils.isEmpty(pushInfo.getClientId()))
            ToastUtil.show(this, "正在获取设备信息！");
        else {
            // The dialog is shown before the request starts, because both loginSuc and loginErr
            // dismiss it.
            showDialog();
            mPresenter.login(editPhone.getText().toString(), editPwd.getText().toString(), pushInfo.getClientId());
        }

    }

    @OnClick(R.id.txt_forget)
    public void onForgetpwd(View view) {
        Intent intent = new Intent(this, ForgetActivity.class);
        startActivity(intent);


    }

    /**
     * Example: a press at t=10000 with firstTime 0 gives a gap over 800, so the hint shows,
     * firstTime becomes 10000 and the key is consumed. A press at 10500 gives a gap of 500 and
     * falls through to super. Other keys always go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 800) {
                    ToastUtil.show(this, "双击退出");
                    firstTime = secondTime;
                    return handled;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


}
