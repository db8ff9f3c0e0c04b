/*
 * Checks the lock screen that appears when a waiting customer is assigned to the signed-in
 * teacher. freshCheck seeds one waiting customer, message 501 with timeout 15, in the backend
 * before each test. The first test resumes an ordinary screen, catches the lock-screen intent the
 * app starts and opens it. It then accepts and confirms that a later check starts nothing. The
 * other tests open the lock screen straight from lockIntent and check the send-back answer and a
 * message id the backend does not know. checks() counts affirm-info requests, so the tests can
 * tell when a check has completed.
 */
package com.zendatia.commonbusiness.UI.LockScreen;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.base.CheckActiveCustomer;
import com.zendatia.testing.AppHarness;
import com.zendatia.usercenter.ui.other.ForgetActivity;

import org.junit.Before;
import org.junit.Test;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LockScreenTest extends AppHarness {

    @Before
    public void freshCheck() throws Exception {
        signIn("teacher01");
        JSONObject waiting = new JSONObject();
        waiting.put("messageid", 501);
        waiting.put("teacherid", 1001);
        waiting.put("studentid", 30001);
        waiting.put("timeOut", 15);
        backend.table("waitingCustomers").add(waiting);
    }

    @Test
    public void resumedScreenShowsWaitingCustomerAcceptClosesAndItIsNotShownAgain() throws Exception {
        // Resuming any screen makes the app ask the backend for waiting customers; the reply leads
        // it to start the lock screen.
        start(ForgetActivity.class, null);
        Intent lock = nextLockScreen();
        // The intent key is messageId, with a capital I, unlike the lower-case messageid used in
        // backend requests.
        assertEquals(501, lock.getIntExtra("messageId", 0));
        LockScreenActivity screen = start(LockScreenActivity.class, lock);
        assertEquals("周子涵", ((TextView) screen.findViewById(R.id.txt_lock_studentname)).getText().toString());
        // Only checks that the timeout text contains 15, not its exact wording.
        assertTrue(((TextView) screen.findViewById(R.id.txt_lock_timeout)).getText().toString().contains("15"));
        screen.onBackPressed();
        // Back does not close the lock screen; only an answer does.
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.btn_lock_accept).performClick();
        waitFor(screen::isFinishing);
        assertTrue(backend.calls().stream().anyMatch(c -> c.startsWith("/feedback/receiveapp {messageid=501, token=")));
        // The backend records the accept as answer "receive" on the stored row.
        assertEquals("receive", backend.find("waitingCustomers", "messageid", 501).getString("answer"));
        assertEquals(1, checks()); // the lock screen itself does not ask (the answer would route here again)

        start(ForgetActivity.class, null);
        // Counted before forcing checks, so the wait below ends only once a new reply has arrived.
        int before = checks();
        waitFor(() -> { CheckActiveCustomer.getInstance().Check(); return checks() > before; }); // the resume's reply is in
        // No screen is started after the reply, because message 501 is already answered.
        assertNull(startedByApp());
    }

    @Test
    public void sendBackReachesTheStandInAndCloses() throws Exception {
        LockScreenActivity screen = start(LockScreenActivity.class, lockIntent(501));
        screen.findViewById(R.id.btn_lock_send_back).performClick();
        waitFor(screen::isFinishing);
        assertTrue(backend.calls().stream().anyMatch(c -> c.startsWith("/feedback/receiveappback {messageid=501, token=")));
        // Sending back stores answer "back" on the same row.
        assertEquals("back", backend.find("waitingCustomers", "messageid", 501).getString("answer"));
    }

    @Test
    public void unknownMessageKeepsTheLockScreenOpen() throws Exception {
        LockScreenActivity screen = start(LockScreenActivity.class, lockIntent(999));
        screen.findViewById(R.id.btn_lock_accept).performClick();
        // Message 999 is unknown, so the request fails and the screen stays open with the
        // network-error toast.
        waitFor(() -> "提交失败,请检查网络".equals(lastToast()));
        assertFalse(screen.isFinishing());
        // The seeded message 501 is left unanswered.
        assertFalse(backend.find("waitingCustomers", "messageid", 501).getBooleanValue("answered"));
    }

    private Intent nextLockScreen() throws Exception {
        // A one-slot array lets the waitFor lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = startedByApp()) != null);
        assertEquals(LockScreenActivity.class.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    private int checks() {
        // Counts every affirm-info request the app has made, whatever its parameters.
        return (int) backend.calls().stream().filter(c -> c.startsWith("/feedback/rebackappaffirminfo")).count();
    }

    private static Intent lockIntent(int messageId) {
        // Supplies the extras the lock screen reads: message id, student id and name, and timeout.
        return new Intent().putExtra("messageId", messageId).putExtra("studentId", 30001)
                .putExtra("studentname", "周子涵").putExtra("timeOut", 15);
    }
}
