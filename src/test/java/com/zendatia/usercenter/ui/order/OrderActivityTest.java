/*
 * Tests the order list in its two modes, chosen by the "flag" extra (2 for settled, 1 for
 * unsettled), and the filter popup that leads to the filtered result screen. open starts a screen
 * and waits for rows or a toast. rows lays the list out tall and rebuilds each row's sticky-header
 * text from the adapter. spin settles a wheel on an index. The assertions also read the back end's
 * request log for the status and termId parameters that were sent.
 */
package com.zendatia.usercenter.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.Widget.WheelView;
import com.zendatia.testing.AppHarness;
import com.zendatia.usercenter.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderActivityTest extends AppHarness {

    @Test
    public void settledOrdersGroupedUnderTermHeadersNewestFirst() throws Exception {
        signIn("teacher01");
        // open calls setClass on the intent, so a bare Intent with only the extra is enough.
        OrderActivity orders = open(OrderActivity.class, new Intent().putExtra("flag", 2));
        assertEquals("已结算工单", title(orders));
        List<String> rows = rows(orders);
        // teacher01's 13 settled orders: 2609 (7) before 2603 (6), each term's rows together under one header
        assertEquals(13, rows.size());
        assertEquals("2609 周子涵 2609期影视后期全能班", rows.get(0));
        for (int i = 0; i < rows.size(); i++) {
            // The message names the failing row; its first four characters are the header term, so
            // rows 0 to 6 must be 2609 and the rest 2603.
            assertEquals(rows.get(i), i < 7 ? "2609" : "2603", rows.get(i).substring(0, 4));
        }
        // The unfiltered request carries status=2 and no termId at all.
        assertTrue(backend.calls().stream().anyMatch(c -> c.startsWith("/app/my/orders") && c.contains("status=2") && !c.contains("termId")));
    }

    @Test
    public void filterWithoutTermsSaysSo() throws Exception {
        signIn("teacher01");
        OrderActivity orders = open(OrderActivity.class, new Intent().putExtra("flag", 2));
        // Clearing the terms after the list has loaded leaves the rows alone but makes the
        // filter's term request come back empty.
        backend.table("terms").clear();
        orders.findViewById(R.id.img_filter).performClick();
        waitFor(() -> "暂无期数！".equals(lastToast()));
    }

    @Test
    public void yearAndTermWheelsFilterToThatTerm() throws Exception {
        signIn("teacher01");
        OrderActivity orders = open(OrderActivity.class, new Intent().putExtra("flag", 1));
        assertEquals("未结算工单", title(orders));
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        orders.findViewById(R.id.img_filter).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // With an unspecified height the popup sizes itself, and layout then uses that height, so
        // the wheels have real bounds before they scroll.
        popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        popup.layout(0, 0, 1080, popup.getMeasuredHeight());
        // years newest first: 2027年, 2026年; then 2026's terms: 2603期, 2609期
        spin(popup.findViewById(R.id.wv_year), 1);
        spin(popup.findViewById(R.id.wv_terim), 1);
        popup.findViewById(R.id.btn_ok).performClick();
        Intent filter = startedBy(orders);
        // The default of 0 would show that the extra is missing.
        assertEquals(102, filter.getIntExtra("termId", 0));
        OrderFilterActivity filtered = open(OrderFilterActivity.class, filter);
        assertEquals("筛选结果", title(filtered));
        assertEquals(View.GONE, filtered.findViewById(R.id.img_filter).getVisibility());
        List<String> rows = rows(filtered);
        assertEquals(4, rows.size());
        assertTrue(rows.stream().allMatch(r -> r.startsWith("2609 ")));
        // The filtered request keeps the unsettled mode's status=1 alongside the chosen termId.
        assertTrue(backend.calls().stream().anyMatch(c -> c.contains("status=1") && c.contains("termId=102")));
    }

    private static void spin(WheelView wheel, int index) {
        // Assumes wheel rows 40 dp tall, rounded the way dp2px does it: index 1 is 40 px at
        // density 1 and 60 px at density 1.5.
        wheel.scrollTo(0, index * (int) (40 * wheel.getResources().getDisplayMetrics().density + 0.5f));
        // The release lets the wheel settle on the row under the offset; 300 ms of looper time
        // runs the delayed work that follows.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        T activity = start(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen));
        RecyclerView list = activity.findViewById(R.id.prv_list);
        // Waits until the list has rows or any toast has been shown; a load that does neither
        // fails with the harness timeout after 10 s.
        waitFor(() -> list.getAdapter().getItemCount() > 0 || lastToast() != null);
        return activity;
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txt_title)).getText().toString();
    }

    /** Each row as "header-term name class"; the header text comes from the sticky header the row sits under. */
    private static List<String> rows(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A 19200 px tall window lays out every row, so each position has a view holder.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(19200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 19200);
        RecyclerView list = activity.findViewById(R.id.prv_list);
        OrderAdapter adapter = (OrderAdapter) list.getAdapter();
        List<String> rows = new ArrayList<>();
        String header = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A header starts at position 0 and wherever getHeaderId differs from the previous
            // row; ids A, A, B give headers at 0 and 2.
            if (i == 0 || adapter.getHeaderId(i) != adapter.getHeaderId(i - 1)) {
                // The header text is not read from the list's children; instead, a header holder
                // is created and bound directly through the adapter.
                RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(list);
                adapter.onBindHeaderViewHolder(holder, i);
                header = ((TextView) holder.itemView.findViewById(R.id.txt_tip)).getText().toString();
            }
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(header + " " + ((TextView) row.findViewById(R.id.txt_name)).getText()
                    + " " + ((TextView) row.findViewById(R.id.txt_classname)).getText());
        }
        return rows;
    }
}
