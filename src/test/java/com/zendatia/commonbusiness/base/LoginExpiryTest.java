/*
 * Checks how the app reacts when a session ends on the backend after sign-in. The @Before step
 * signs teacher01 in and then ends that user's sessions, so the first request any screen makes
 * meets an expired session. On an ordinary screen the test expects several effects: the screen
 * finishes, LoginActivity starts, and the token, the cached user and BaseActivity.isLogin are
 * cleared. On the login screen itself only the expiry toast is expected.
 */
package com.zendatia.commonbusiness.base;

import com.zendatia.commonbusiness.ComBusApplication;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.testing.AppHarness;
import com.zendatia.usercenter.ui.login.LoginActivity;
import com.zendatia.usercenter.ui.other.ForgetActivity;

import org.junit.Before;
import org.junit.Test;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginExpiryTest extends AppHarness {

    @Before
    public void endedSession() throws Exception {
        signIn("teacher01");
        backend.endSessions();
    }

    @Test
    public void nextRequestReturnsToLoginWithToast() throws Exception {
        ForgetActivity open = start(ForgetActivity.class, null);
        waitFor(open::isFinishing);
        assertEquals("登录过期,重新登录", lastToast());
        assertEquals(LoginActivity.class.getName(), startedBy(open).getComponent().getClassName());
        assertEquals("", UserInfoModel.getInstance().getToken());
        assertNull(ACache.get(open).getAsObject(ComBusApplication.USER_INFO_CACHE_KEY));
        assertFalse(BaseActivity.isLogin);
    }

    @Test
    public void loginScreenStaysOnExpiry() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        // LoginActivity stays open here, so the toast is the only sign that the expiry was
        // handled; isFinishing cannot be used as in the test above.
        waitFor(() -> "登录过期,重新登录".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertNull(startedBy(login));
        assertTrue(BaseActivity.isLogin);
    }
}
