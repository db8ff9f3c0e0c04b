/*
 * Drives the classroom query screen, and the seat screen it opens, through the harness: sign in,
 * start the activity, tap the pickers and confirm their popups, then read toasts, visible views
 * and the request log of the test back end. The pickers form a chain (campus, then term, then
 * class). Each test checks that chain, what a failed request does, or how the seat grid shows a
 * seeded class. pick waits for a new popup because the picker's entries reach the main looper only
 * after the back end answers.
 */
package com.zendatia.usercenter.ui.classRoomQuery;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.testing.AppHarness;
import com.zendatia.usercenter.R;
import com.zendatia.usercenter.ui.classRoomSeat.classRoomSeatActivity;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zendatia.testing.ListViews.shows;
import static com.zendatia.testing.ListViews.text;

public class ClassRoomQueryActivityTest extends AppHarness {

    @Test
    public void eachPickerNeedsTheOneBefore() throws Exception {
        signIn("teacher01");
        classRoomQueryActivity query = start(classRoomQueryActivity.class, null);
        View seatButton = query.findViewById(R.id.btn_check_seat);
        assertEquals(View.GONE, seatButton.getVisibility());
        // With no campus chosen, both later pickers give the same campus-first toast, so the class
        // picker tests the campus before the term.
        tap(query, R.id.et_SchoolTerm);
        assertEquals("请先选择校区", lastToast());
        tap(query, R.id.et_classes);
        assertEquals("请先选择校区", lastToast());
        // pick confirms whatever entry the wheel starts on, so the first seeded campus, term and
        // class get chosen; the request check below relies on that giving campus id 1 and term id
        // 101.
        pick(query, R.id.et_Campsname);
        tap(query, R.id.et_classes);
        assertEquals("请先选择学期", lastToast());
        pick(query, R.id.et_SchoolTerm);
        pick(query, R.id.et_classes);
        // The seat button becomes visible only after all three pickers hold a value.
        assertEquals(View.VISIBLE, seatButton.getVisibility());
        // the classes asked for are the picked campus's in the picked term
        assertTrue(backend.calls().stream().anyMatch(c -> c.startsWith("/app/getclasses") && c.contains("campusid=1") && c.contains("termid=101")));
        // a new campus clears the term and class picked under the old one
        pick(query, R.id.et_Campsname);
        // Joining both texts checks that both are empty in one assertion.
        assertEquals("", text(query, R.id.et_SchoolTerm) + text(query, R.id.et_classes));
        assertEquals(View.GONE, seatButton.getVisibility());
        // The campus is still set, so the class picker now complains about the missing term
        // instead.
        tap(query, R.id.et_classes);
        assertEquals("请先选择学期", lastToast());
    }

    @Test
    public void checkSeatShowsClassAndTakenSeats() throws Exception {
        signIn("teacher01");
        classRoomQueryActivity query = start(classRoomQueryActivity.class, null);
        pick(query, R.id.et_Campsname);
        pick(query, R.id.et_SchoolTerm);
        pick(query, R.id.et_classes);
        assertEquals("北京中关村校区 2603 2603期UI设计就业班",
                text(query, R.id.et_Campsname) + " " + text(query, R.id.et_SchoolTerm) + " " + text(query, R.id.et_classes));
        tap(query, R.id.btn_check_seat);
        // The click only records an intent and does not open anything, so the seat screen is
        // started from the intent the query screen sent.
        classRoomSeatActivity seats = start(classRoomSeatActivity.class, startedBy(query));
        // The class name is filled in from the back end's reply, which arrives later, so the test
        // waits for non-empty text.
        waitFor(() -> ((TextView) seats.findViewById(R.id.txt_classname)).getText().length() > 0);
        assertEquals("2603期UI设计就业班", text(seats, R.id.txt_classname));
        View root = seats.getWindow().getDecorView();
        // A phone-size layout makes the grid bind its rows, so findViewHolderForAdapterPosition
        // has a holder for each seat.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView grid = (RecyclerView) ((PullToRefreshLayout) seats.findViewById(R.id.refresh_view)).getPullableView();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            CheckBox seat = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cbx_seat);
            // Each seat becomes its number plus x when checked (taken) or _ when free; for
            // example, a free seat 3 gives "3_ ".
            shown.append(seat.getText()).append(seat.isChecked() ? "x " : "_ ");
        }
        // seeded class 2001: seats 1, 2, 4, 6 and 7 taken
        assertEquals("1x 2x 3_ 4x 5_ 6x 7x 8_ 9_ 10_ 11_ 12_", shown.toString().trim());
    }

    @Test
    public void failedListClosesItsProgressDialog() throws Exception {
        signIn("teacher01");
        classRoomQueryActivity query = start(classRoomQueryActivity.class, null);
        // Stopping the back end after the screen is up makes the campus request fail.
        backend.stop();
        tap(query, R.id.et_Campsname);
        // Taken right after the tap, the latest dialog is the one the request opened; waiting
        // until it hides proves that the failure path dismisses it.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals("暂无校区", lastToast());
    }

    @Test
    public void failedSeatsShowRetry() throws Exception {
        signIn("teacher01");
        // The back end is stopped before the screen starts, so the seat request for class 2001
        // fails at once.
        backend.stop();
        classRoomSeatActivity seats = start(classRoomSeatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), classRoomSeatActivity.class).putExtra("SchoolTermClassesId", 2001));
        // shows only matches visible views, so this waits until the empty layout and its retry
        // text are actually on screen.
        waitFor(() -> shows(seats.findViewById(R.id.emptyLayout), "点击重试"));
    }

    @Test
    public void seatScreenWithoutClassCloses() {
        signIn("teacher01");
        // A null intent carries no SchoolTermClassesId extra, so the screen shows its error toast
        // and finishes itself.
        classRoomSeatActivity seats = start(classRoomSeatActivity.class, null);
        assertEquals("进入姿势错误", lastToast());
        assertTrue(seats.isFinishing());
    }

    private void tap(classRoomQueryActivity query, int id) {
        // Unlike AppHarness.click, this reads no started intent; the idle runs the posted work,
        // such as toasts.
        query.findViewById(id).performClick();
        idle();
    }

    /** Opens a picker and confirms the entry the wheel starts on. */
    private void pick(classRoomQueryActivity query, int field) throws Exception {
        // The popup from before the tap is kept so the wait can tell, by identity, when a new one
        // has opened.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(query, field);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_ok).performClick();
        idle();
    }
}
