/*
 * Shows the app's version name, read through AppUtils, in a text label, and closes the screen when
 * the back button is pressed.
 */
package com.zendatia.usercenter.ui.other;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zendatia.hxsdlibrary.Common.AppUtils;
import com.zendatia.usercenter.R;
import com.zendatia.usercenter.R2;
import com.zendatia.usercenter.base.UC_BaseActivity;

/**
 * 关于
 */

public class AboutActivity extends UC_BaseActivity {
    @BindView(R2.id.txt_app_version)
    TextView txtAppVersion;

    @Override
    public int getLayoutId(){
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String vesrionName =  AppUtils.getVersionName(this);
        // For a version name of 1.2.0 the label reads "version 1.2.0".
        txtAppVersion.setText("version " + vesrionName);
    }

    @Override
    protected String getActivityTitle() {
        return "关于";
    }

    @Override
    protected void onBackButtonClick(View backButton) {
        // The screen just finishes and returns to whatever activity opened it.
        finish();
    }
}
