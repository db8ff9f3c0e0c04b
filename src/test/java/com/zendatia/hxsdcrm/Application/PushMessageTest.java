/*
 * Posts pass-through push messages through PushClient into the running application and checks how
 * it reacts. An interView action reloads the interview lists on the home screen. An
 * InterviewHistory action starts the history screen for the given studentid.
 */
package com.zendatia.hxsdcrm.Application;

import android.content.Intent;

import com.zendatia.hxsdcrm.MainActivity;
import com.zendatia.interview.UI.Customer.interviewListALLFragment;
import com.zendatia.testing.AppHarness;
import com.zendatia.testing.ListViews;
import com.zendatia.testing.Screen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import getui.PushClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PushMessageTest extends AppHarness {

    @Test
    public void interViewMessageReloadsTheInterviewLists() throws Exception {
        signIn("teacher01");
        MainActivity home = start(MainActivity.class, null);
        Screen.layout(home);
        waitFor(() -> ListViews.count(backend, "/app/face/facelist") > 0);
        Screen.fragment(home, interviewListALLFragment.class).onLoadMore(null); // the pull-up: page 2
        waitFor(() -> ListViews.lastCall(backend, "/app/face/facelist").contains("page=2,"));
        idle();
        // The count is taken only after page 2 has loaded and idle has run, so loads + 3 covers
        // just the reloads the push causes. Because exactly one call in the whole log asks for
        // page 2, the tab that had paged reloads from page 1.
        int loads = ListViews.count(backend, "/app/face/facelist");
        PushClient.sendPassThrough(RuntimeEnvironment.getApplication(), "{\"msgAction\":\"interView\"}");
        waitFor(() -> ListViews.count(backend, "/app/face/facelist") == loads + 3); // all three tabs reload
        assertEquals(1, backend.calls().stream().filter(call -> call.contains("page=2,")).count()); // from page 1
    }

    @Test
    public void interviewHistoryMessageOpensThatStudentsHistory() {
        PushClient.sendPassThrough(RuntimeEnvironment.getApplication(), "{\"msgAction\":\"InterviewHistory\",\"studentid\":30002}");
        Intent intent = startedByApp();
        assertEquals("com.zendatia.commonbusiness.UI.Feedback.InterviewHistoryActivity", intent.getComponent().getClassName());
        assertEquals(30002, intent.getIntExtra("studentid", 0));
        // FLAG_ACTIVITY_NEW_TASK is needed because the message arrives with the application
        // context, and Android only lets a non-activity context start an activity in a new task.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
