/*
 * Shows a phone number and opens the dialer with it when the number is tapped. Leaving the screen,
 * by either the hardware back key or the title back button, starts LoginActivity and finishes this
 * screen.
 */
package com.zendatia.usercenter.ui.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.usercenter.R;
import com.zendatia.usercenter.R2;
import com.zendatia.usercenter.base.UC_BaseActivity;
import com.zendatia.usercenter.ui.login.LoginActivity;

/**
 * 忘记密码
 */

public class ForgetActivity extends UC_BaseActivity {
    @BindView(R2.id.txt_phone)
    TextView txtPhone;

    @Override
    public int getLayoutId(){
        return R.layout.activity_forget;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @OnClick(R2.id.txt_phone)
    public void onPhone(){
        // Surrounding whitespace is trimmed so the tel: URI holds only the displayed number.
        String phone= txtPhone.getText().toString().trim();
        call(phone);
    }

    private void call(String phone) {
        // ACTION_DIAL only fills in the dialer, so the user still places the call and no call
        // permission is used.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key is handled here; LoginActivity is started and this screen finished
        // before super.onKeyDown applies its default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String getActivityTitle() {
        return "忘记密码";
    }

    @Override
    protected void onBackButtonClick(View backButton) {
        // The title back button follows the same path as the hardware back key, going to login
        // rather than to the previous screen.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
