package com.zendatia.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.zendatia.commonbusiness.ComBusApplication;
import com.zendatia.commonbusiness.base.BaseActivity;
import com.zendatia.commonbusiness.base.CheckActiveCustomer;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ACache;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.Backend;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh back-end stand-in per test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend();
        System.setProperty("apigateway.address", backend.start());
        BaseActivity.isLogin = true;
        // app-wide singletons outlive a test: screens left open stay subscribed to the default bus, the
        // active-customer check drops calls while a reply lost with an earlier test is pending, and FileProvider
        // keeps the roots of the first test's directories
        staticField(EventBus.class, "defaultInstance").set(null, null);
        staticField(CheckActiveCustomer.class, "instance").set(null, null);
        ((Map<?, ?>) staticField(FileProvider.class, "sCache").get(null)).clear();
    }

    private static Field staticField(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @After
    public void stopBackend() {
        idle(); // lets ButterKnife's debounced clicks enable again for the next test
        backend.stop();
        System.clearProperty("apigateway.address");
        UserInfoModel.InitInstance(null);
    }

    /** Starts the stopped stand-in again (at a new port) and points the app at it. */
    protected void restartBackend() throws Exception {
        System.setProperty("apigateway.address", backend.start());
    }

    /** Signs in as the user the way a finished login leaves the app: the cached, restored user. */
    protected UserInfoModel signIn(String loginName) {
        int userId = backend.find("users", "loginName", loginName).getIntValue("userId");
        UserInfoModel user = backend.issueToken(userId).toJavaObject(UserInfoModel.class);
        user.setUserId(userId);
        UserInfoModel.InitInstance(user);
        ACache.get(RuntimeEnvironment.getApplication()).put(ComBusApplication.USER_INFO_CACHE_KEY, user);
        return user;
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        idle();
        return controller.get();
    }

    /** Runs the main looper until the condition holds (answers from the stand-in arrive there), at most 10 s. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the given one started last. */
    protected Intent startedBy(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the view and returns the activity that click started. */
    protected Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return startedBy(activity);
    }

    /** The activity the application (router) started last. */
    protected Intent startedByApp() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
