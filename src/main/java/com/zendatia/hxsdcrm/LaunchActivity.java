/*
 * Startup screen that shows nothing itself. onCreate sends the user to the home page or the login
 * page through AppRouter, depending on the stored login state, and then closes.
 */
package com.zendatia.hxsdcrm;

import android.os.Bundle;
import android.view.View;

import com.zendatia.commonbusiness.base.BaseActivity;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.pluginsmnager.router.AppRouter;

/**
 * 启动页：已登录且 token 有效时进入首页，否则进入登录页
 */
public class LaunchActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected String getActivityTitle() {
        return "";
    }

    @Override
    protected void onBackButtonClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (UserInfoModel.getInstance().isLogin()) {
            // "{}" is an empty JSON parameter object for the route.
            AppRouter.RouterGo("HomePage", "{}");
        } else {
            AppRouter.RouterGo("LOGIN", "{}");
        }
        // Finishing removes the launch screen from the back stack, so pressing back on the next
        // page does not return here.
        finish();
    }
}
