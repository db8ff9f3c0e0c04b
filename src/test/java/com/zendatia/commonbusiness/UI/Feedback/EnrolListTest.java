/*
 * Drives the enrolment list screen and its pay-tuition button against the harness backend. The
 * test signs in, opens the list for one student, waits for the first card and checks its text. It
 * then feeds the pay button's intent into the enrolment details screen and waits for that screen
 * to finish loading. A second list, for a fully paid student, has no pay button. After that
 * student's stored status is rewritten and the list refreshed, its status line falls back to the
 * bare label. Loads finish asynchronously, so card() polls the main looper until the adapter holds
 * enough rows.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.UI.Enrol.EnrolInfoShowActivity;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.testing.AppHarness;
import com.zendatia.testing.Screen;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zendatia.testing.ListViews.text;

public class EnrolListTest extends AppHarness {

    /** The student's enrolment cards; one with fees owing shows 缴费, which opens the pay-tuition screen for it. */
    @Test
    public void listShowsEnrolmentsAndOpensPayForOwingOne() throws Exception {
        signIn("teacher01");
        EnrolListActivity list = start(EnrolListActivity.class,
                new Intent().putExtra("studentid", 30005).putExtra("studentname", "杨梓萱"));
        View card = card(list, 0);
        Screen.layout(list); // the loaded cards are not covered by the (now empty) status frame
        // A zero height shows the status frame collapsed once data arrived; it is only meaningful
        // after Screen.layout, since an unlaid view always reports zero.
        assertEquals(0, list.findViewById(R.id.emptyLayout).getHeight());
        assertEquals("杨梓萱", text(list.getWindow().getDecorView(), R.id.txt_title));
        assertEquals("校区：北京中关村校区", text(card, R.id.txt_campusname));
        assertEquals("班级：2609期影视后期全能班", text(card, R.id.txt_classname));
        assertEquals("班级状态：虚报,交部分学费", text(card, R.id.txt_status));
        assertEquals("已缴学费：13000", text(card, R.id.txt_paid));
        assertEquals("欠缴学费：8800", text(card, R.id.txt_unpaid));
        card.findViewById(R.id.btn_pay_tuition).performClick();
        // startedBy returns the intent the list fired, so the screen is not actually opened here.
        Intent pay = startedBy(list);
        // The extra is the enrolment's own id, not the student id the list was opened with.
        assertEquals(70006, pay.getIntExtra("enrollmentid", 0));

        EnrolInfoShowActivity show = start(EnrolInfoShowActivity.class, pay);
        // The enrol button turning visible is the sign that the details request has returned;
        // laying out earlier would measure the loading state.
        waitFor(() -> show.findViewById(R.id.btn_enrol).getVisibility() == View.VISIBLE);
        Screen.layout(show);
        assertEquals(0, show.findViewById(R.id.emptyLayout).getHeight());
        assertEquals("杨梓萱", text(show.getWindow().getDecorView(), R.id.edit_customer_name));
        assertEquals("2609期影视后期全能班", text(show.getWindow().getDecorView(), R.id.edit_edit_school_term_classes));

        // fully paid: no pay button
        EnrolListActivity full = start(EnrolListActivity.class, new Intent().putExtra("studentid", 30001));
        assertEquals(View.GONE, card(full, 0).findViewById(R.id.btn_pay_tuition).getVisibility());
        // refreshed with a status it does not know, the card no longer shows the one it had
        backend.find("enrolments", "studentid", 30001).put("status", "null");
        // onRefresh is called directly with a null layout, so the reload does not depend on a pull
        // gesture.
        full.onRefresh(null);
        // card() is re-fetched on each poll because the refresh rebinds the row and may hand it a
        // different view.
        waitFor(() -> "班级状态：".equals(text(card(full, 0), R.id.txt_status)));
    }

    /** The card at the position once the list has loaded, laid out. */
    public static View card(EnrolListActivity list, int position) throws Exception {
        RecyclerView rows = (RecyclerView) ((PullToRefreshLayout) list.findViewById(R.id.refresh_view)).getPullableView();
        // Ten-second deadline; each pass runs the posted main-looper work, then sleeps 10 ms so
        // background requests can progress, and fails with "no rows" once time is up.
        long end = System.currentTimeMillis() + 10000;
        // "<= position" because position 0 needs at least one item.
        while (rows.getAdapter().getItemCount() <= position) {
            assertTrue("no rows", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A fixed 1080x1920 measure and layout makes the RecyclerView create view holders; without
        // it findViewHolderForAdapterPosition gives null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
