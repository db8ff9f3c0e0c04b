/*
 * Checks the notice list: the envelope button on the main screen opens it, and it lists the
 * signed-in user's notices in order. An empty result shows the empty view. Rows are read through
 * the ListViews helpers once the adapter has items.
 */
package com.zendatia.commonbusiness.UI.Message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.R;
import com.zendatia.hxsdcrm.MainActivity;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.testing.AppHarness;

import org.junit.Test;

import java.util.List;

import static com.zendatia.testing.ListViews.lastCall;
import static com.zendatia.testing.ListViews.rows;
import static com.zendatia.testing.ListViews.shows;
import static com.zendatia.testing.ListViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageActivityTest extends AppHarness {

    @Test
    public void envelopeOpensTheUsersNoticesNewestFirst() throws Exception {
        signIn("teacher01");
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.btn_message).performClick();
        // The click only records the started intent, so the screen is then started by hand from
        // it.
        Intent intent = startedBy(main);
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        MessageActivity screen = start(MessageActivity.class, intent);
        final RecyclerView list = list(screen);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<View> rows = rows(list);
        String[] titles = {"今日面访提醒", "缴费通知", "系统维护通知", "开课提醒"};
        // The four rows arrive in the order of the titles array.
        assertEquals(titles.length, rows.size());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(rows.get(i), R.id.txt_message_title));
        }
        assertEquals("系统将于本周六凌晨2:00至4:00进行维护升级，期间暂停使用。", text(rows.get(2), R.id.txt_message_content));
        // Times are shown as year-month-day hour:minute, checked by shape only.
        assertTrue(text(rows.get(0), R.id.txt_message_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        // The first load requests page 1.
        assertTrue(lastCall(backend, "/app/face/messagelist").contains("page=1"));
    }

    @Test
    public void noNoticesShowTheEmptyView() throws Exception {
        // Removes the messages stored for userid 1001 before signing in, so the screen's load
        // returns nothing.
        backend.table("messages").removeIf(m -> ((JSONObject) m).getIntValue("userid") == 1001);
        signIn("teacher01");
        // Opened with a null intent; the screen needs no extras.
        final MessageActivity screen = start(MessageActivity.class, null);
        waitFor(() -> shows(screen.findViewById(R.id.emptyLayout), "暂无消息"));
        // The adapter stays empty while the empty view shows its text.
        assertEquals(0, list(screen).getAdapter().getItemCount());
    }

    private RecyclerView list(MessageActivity screen) {
        return (RecyclerView) ((PullToRefreshLayout) screen.findViewById(R.id.refresh_view)).getPullableView();
    }
}
