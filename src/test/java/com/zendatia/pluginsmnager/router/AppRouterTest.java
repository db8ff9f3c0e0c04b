package com.zendatia.pluginsmnager.router;

import android.content.Intent;

import com.zendatia.testing.AppHarness;

import org.junit.Test;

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
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void unknownActionStartsNothing() {
        AppRouter.RouterGo("NoSuchAction", "{}");
        assertNull(startedByApp());
    }
}
