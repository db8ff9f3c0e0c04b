/*
 * Tests AppRouter.RouterGo: an action name plus a JSON string starts the activity mapped to that
 * action from the application, with NEW_TASK set and JSON values as typed extras. Routes come from
 * an interface passed to initAppRouter. The mapping test installs MappedRoutes and restores
 * IntentServiceCB in a finally block, so the tests after it still see the app's routes.
 */
package com.zendatia.pluginsmnager.router;

import android.content.Intent;

import com.zendatia.commonbusiness.router.IntentServiceCB;
import com.zendatia.pluginsmnager.router.annotations.ClassName;
import com.zendatia.pluginsmnager.router.annotations.Key;
import com.zendatia.pluginsmnager.router.annotations.msgAction;
import com.zendatia.testing.AppHarness;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AppRouterTest extends AppHarness {

    @Test
    public void actionOpensItsScreenWithKeyedExtrasFromTheApplication() {
        AppRouter.RouterGo("LockScreen", "{\"messageId\":7,\"studentId\":30001,\"studentname\":\"张三\",\"timeOut\":90}");
        Intent intent = startedByApp();
        assertEquals("com.zendatia.commonbusiness.UI.LockScreen.LockScreenActivity", intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("messageId", 0));
        assertEquals(30001, intent.getIntExtra("studentId", 0));
        assertEquals("张三", intent.getStringExtra("studentname"));
        assertEquals(90, intent.getIntExtra("timeOut", 0));
        // Set because the start comes from the application rather than an activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void unknownActionStartsNothing() {
        AppRouter.RouterGo("NoSuchAction", "{}");
        // No activity is started for an action that has no route.
        assertNull(startedByApp());
    }

    /**
     * For each parameter, Key's value names the extra, ReceiveKey names the JSON key read instead,
     * and defaultValue gives a fixed value.
     */
    interface MappedRoutes {
        @msgAction("Mapped")
        @ClassName("com.zendatia.usercenter.ui.other.ForgetActivity")
        void go(@Key(value = "name", ReceiveKey = "nick") String name, @Key(value = "count", ReceiveKey = "n") int count,
                @Key(value = "kind", defaultValue = "fixed") String kind, @Key(value = "size", defaultValue = "3") int size);
    }

    @Test
    public void receiveKeyNamesTheJsonKeyAndDefaultValueIsTakenAsIs() {
        AppRouter.initAppRouter(RuntimeEnvironment.getApplication(), MappedRoutes.class);
        try {
            AppRouter.RouterGo("Mapped", "{\"name\":\"x\",\"nick\":\"阿明\",\"count\":1,\"n\":8,\"kind\":\"y\",\"size\":9}");
        } finally {
            // Puts the app's own routes back even if routing throws.
            AppRouter.initAppRouter(RuntimeEnvironment.getApplication(), IntentServiceCB.class);
        }
        Intent intent = startedByApp();
        // The extra name takes "nick"'s value, not "name"'s x; count takes n's 8, not 1.
        assertEquals("阿明", intent.getStringExtra("name"));
        assertEquals(8, intent.getIntExtra("count", 0));
        // The defaults win over the JSON: kind is fixed rather than y, and size is 3 rather than
        // 9.
        assertEquals("fixed", intent.getStringExtra("kind"));
        assertEquals(3, intent.getIntExtra("size", 0));
    }

    @Test
    public void flagOverloadAddsTheFlagAndActionsWithoutParametersRoute() {
        // The flag overload adds CLEAR_TOP and keeps NEW_TASK.
        AppRouter.RouterGo("InterviewHistory", "{\"studentid\":30005}", Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intent intent = startedByApp();
        assertEquals(30005, intent.getIntExtra("studentid", 0));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // An empty JSON string is accepted for an action without parameters.
        AppRouter.RouterGo("LOGIN", "");
        assertEquals("com.zendatia.usercenter.ui.login.LoginActivity", startedByApp().getComponent().getClassName());
    }
}
