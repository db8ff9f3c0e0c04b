package com.zendatia.hxsdcrm.Application;

import android.content.Intent;

import com.zendatia.commonbusiness.data.entity.Event_CMDMessage;
import com.zendatia.testing.AppHarness;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import getui.PushClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PushMessageTest extends AppHarness {

    /** Subscribes the way the interview lists do. */
    public static class Lists {
        String action;

        @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
        public void onMessageEvent(Event_CMDMessage event) {
            action = event.getMsgAction();
        }
    }

    @After
    public void dropSticky() {
        EventBus.getDefault().removeStickyEvent(Event_CMDMessage.class);
    }

    @Test
    public void interViewMessageReachesTheInterviewLists() {
        Lists open = new Lists();
        EventBus.getDefault().register(open);
        PushClient.sendPassThrough(RuntimeEnvironment.getApplication(), "{\"msgAction\":\"interView\"}");
        idle();
        EventBus.getDefault().unregister(open);
        assertEquals("interView", open.action);
        // kept for lists created later
        Lists later = new Lists();
        EventBus.getDefault().register(later);
        EventBus.getDefault().unregister(later);
        assertEquals("interView", later.action);
    }

    @Test
    public void interviewHistoryMessageOpensThatStudentsHistory() {
        PushClient.sendPassThrough(RuntimeEnvironment.getApplication(), "{\"msgAction\":\"InterviewHistory\",\"studentid\":30002}");
        Intent intent = startedByApp();
        assertEquals("com.zendatia.commonbusiness.UI.Feedback.InterviewHistoryActivity", intent.getComponent().getClassName());
        assertEquals(30002, intent.getIntExtra("studentid", 0));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
