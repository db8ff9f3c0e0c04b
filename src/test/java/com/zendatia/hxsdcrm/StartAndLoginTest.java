/*
 * Walks the start and sign-in flow. With no session, LaunchActivity hands over to LoginActivity,
 * and the login button is enabled only when both fields are filled. A wrong password or an
 * unreachable backend each shows its own message. A good login caches the user, sends the push
 * client id as deviceId and opens MainActivity, and the forgot-password screen dials its number.
 * typeLogin only fills the fields and taps login, so each test does its own waiting.
 */
package com.zendatia.hxsdcrm;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.zendatia.commonbusiness.ComBusApplication;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.testing.AppHarness;
import com.zendatia.usercenter.R;
import com.zendatia.usercenter.ui.login.LoginActivity;
import com.zendatia.usercenter.ui.other.ForgetActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.zendatia.testing.ListViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartAndLoginTest extends AppHarness {

    @Test
    public void startWithoutSessionOpensLogin() {
        LaunchActivity launch = start(LaunchActivity.class, null);
        assertEquals(LoginActivity.class.getName(), startedByApp().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void loginButtonNeedsBothFields() {
        LoginActivity login = start(LoginActivity.class, null);
        TextView button = login.findViewById(R.id.txt_login);
        ((EditText) login.findViewById(R.id.edit_username)).setText("teacher01");
        // A name alone leaves the button disabled. Clearing the name after the password was set
        // disables it again, so the check runs on every change to either field.
        assertFalse(button.isEnabled());
        ((EditText) login.findViewById(R.id.edit_pwd)).setText("x");
        assertTrue(button.isEnabled());
        ((EditText) login.findViewById(R.id.edit_username)).setText("");
        assertFalse(button.isEnabled());
    }

    @Test
    public void failedLoginShowsWhy() throws Exception {
        LoginActivity login = typeLogin("teacher01", "wrong");
        waitFor(() -> "用户名或密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        // A rejected login must leave no user in the cache.
        assertNull(ACache.get(login).getAsObject(ComBusApplication.USER_INFO_CACHE_KEY));
        // With the backend stopped, the same tap fails at the transport level and a different
        // toast is expected instead of the server's message.
        backend.stop();
        login.findViewById(R.id.txt_login).performClick();
        waitFor(() -> "登录失败,请检查网络".equals(lastToast()));
    }

    @Test
    public void loginCachesUserAndOpensHome() throws Exception {
        final LoginActivity login = typeLogin("teacher01", "hxsd1234");
        waitFor(login::isFinishing);
        assertEquals("com.zendatia.hxsdcrm.MainActivity", startedByApp().getComponent().getClassName());
        UserInfoModel cached = (UserInfoModel) ACache.get(login).getAsObject(ComBusApplication.USER_INFO_CACHE_KEY);
        assertEquals(1001, cached.getUserId());
        assertTrue(cached.isLogin());
        // the push client id that the push stand-in gave this install went to the server as deviceId
        String clientId = ((com.zendatia.commonbusiness.data.entity.PushInfoModel) ACache.get(login)
                .getAsObject(ComBusApplication.PUSH_SETTING_CACHE_KEY)).getClientId();
        assertEquals(clientId, backend.find("users", "loginName", "teacher01").getString("deviceId"));
        // the next sign-in screen offers the name but not the password
        LoginActivity again = start(LoginActivity.class, null);
        // Joining the two fields with a bar makes an empty password show as nothing after it.
        assertEquals("teacher01|", text(again, R.id.edit_username) + "|" + text(again, R.id.edit_pwd));

        // a second start with that session goes straight home
        UserInfoModel.InitInstance(null);
        // Clearing the in-memory user and re-running ComBusApplication.Init imitates a new process
        // start. LaunchActivity must therefore find the session that init reads back, not the one
        // left in memory.
        ComBusApplication.Init(RuntimeEnvironment.getApplication());
        start(LaunchActivity.class, null);
        assertEquals("com.zendatia.hxsdcrm.MainActivity", startedByApp().getComponent().getClassName());
    }

    @Test
    public void forgetPasswordDialsTheNumber() {
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.txt_forget).performClick();
        Intent forget = startedBy(login);
        assertEquals(ForgetActivity.class.getName(), forget.getComponent().getClassName());
        ForgetActivity screen = start(ForgetActivity.class, forget);
        TextView phone = screen.findViewById(R.id.txt_phone);
        phone.performClick();
        Intent dial = startedBy(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The expected URI is built from the displayed number with surrounding spaces trimmed, so
        // the test follows whatever number the layout shows.
        assertEquals(Uri.parse("tel:" + phone.getText().toString().trim()), dial.getData());
    }

    /**
     * Returns right after the tap without waiting. Callers wait for a toast or for the activity to
     * finish.
     */
    private LoginActivity typeLogin(String name, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.edit_username)).setText(name);
        ((EditText) login.findViewById(R.id.edit_pwd)).setText(password);
        login.findViewById(R.id.txt_login).performClick();
        return login;
    }
}
