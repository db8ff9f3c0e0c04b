/*
 * Tests searchInterviewActivity: a keyboard search sends a facelist request with searchInfo and
 * paging, lists the matches, routes each row by its status, shows an empty view when nothing
 * matches, and asks again for a page that failed. openSearch signs in and starts the screen,
 * submitByKeyboard types and presses the search key, and results waits for rows and returns them.
 */
package com.zendatia.interview.UI.SearchActivity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zendatia.commonbusiness.UI.Feedback.AddFeedbackActivity;
import com.zendatia.commonbusiness.UI.StudentCustomerInfoActivity;
import com.zendatia.hxsdcrm.MainActivity;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.interview.R;
import com.zendatia.testing.AppHarness;
import com.zendatia.testing.Screen;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.zendatia.testing.ListViews.count;
import static com.zendatia.testing.ListViews.lastCall;
import static com.zendatia.testing.ListViews.rows;
import static com.zendatia.testing.ListViews.shows;
import static com.zendatia.testing.ListViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SearchInterviewTest extends AppHarness {
    private static final String FACELIST = "/app/face/facelist";

    @Test
    public void searchButtonOpensSearch() {
        signIn("teacher01");
        MainActivity main = start(MainActivity.class, null);
        // The search button on the home screen starts the search screen.
        main.findViewById(R.id.btn_to_search).performClick();
        assertEquals(searchInterviewActivity.class.getName(), startedBy(main).getComponent().getClassName());
    }

    @Test
    public void emptyQueryAsksForInput() {
        searchInterviewActivity search = openSearch();
        // A query of only spaces counts as empty.
        submitByKeyboard(search, "  ");
        assertEquals("输入框为空，请输入", lastToast());
        // No request is sent for an empty query.
        assertEquals(0, count(backend, FACELIST));
    }

    @Test
    public void nameListsItsInterviewsAndEachRowOpensTheScreenItsStatusSays() throws Exception {
        searchInterviewActivity search = openSearch();
        submitByKeyboard(search, "唐浩宇");
        List<View> rows = results(search);
        String call = lastCall(backend, FACELIST);
        assertTrue(call, call.contains("searchInfo=唐浩宇") && call.contains("page=1") && call.contains("pageSize=25"));
        // The search sends no type parameter.
        assertFalse(call, call.contains("type="));
        // Keyed by target screen, so two rows opening the same screen would leave one entry, and
        // the size check below would fail.
        Map<String, Integer> opened = new HashMap<String, Integer>();
        for (View row : rows) {
            assertEquals("唐浩宇", text(row, R.id.txt_customer_name));
            row.performClick();
            Intent intent = startedBy(search);
            opened.put(intent.getComponent().getClassName(), intent.getIntExtra("faceorderid", 0));
        }
        // 50029 waits for its feedback (facestatus 1), 50023 is done (facestatus 2)
        assertEquals(Integer.valueOf(50029), opened.get(AddFeedbackActivity.class.getName()));
        assertEquals(Integer.valueOf(50023), opened.get(StudentCustomerInfoActivity.class.getName()));
        // Exactly two target screens, one per status.
        assertEquals(2, opened.size());
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        final searchInterviewActivity search = openSearch();
        submitByKeyboard(search, "查无此人");
        waitFor(() -> shows(search.findViewById(R.id.emptyLayout), "没有你需要的数据"));
        // With no match, the list's refresh view is hidden and the empty layout is shown instead.
        assertEquals(View.GONE, search.findViewById(R.id.refresh_view).getVisibility());
    }

    @Test
    public void failedLoadMoreSaysSoAndAsksForThatPageAgain() throws Exception {
        searchInterviewActivity search = openSearch();
        submitByKeyboard(search, "唐浩宇");
        // Waits for page 1 before the failing pull-up.
        results(search);
        backend.stop();
        pullUp(search);
        waitFor(() -> "加载失败，请检查网络".equals(lastToast()));
        restartBackend();
        pullUp(search);
        waitFor(() -> count(backend, FACELIST) == 2);
        // The trailing comma keeps "page=2" from matching a larger page number; the retry asks for
        // page 2 again, not page 3.
        assertTrue(lastCall(backend, FACELIST).contains("page=2,"));
    }

    private void pullUp(searchInterviewActivity search) {
        Screen.pull(search, (PullToRefreshLayout) search.findViewById(R.id.refresh_view), -600);
    }

    private searchInterviewActivity openSearch() {
        signIn("teacher01");
        return start(searchInterviewActivity.class, null);
    }

    /** Types into the search box and presses the keyboard's search key. */
    private void submitByKeyboard(searchInterviewActivity search, String query) {
        TextView box = search.findViewById(R.id.search_src_text);
        box.setText(query);
        // Sends the search action to the box as the keyboard would, and idle runs the work it
        // posts.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private List<View> results(searchInterviewActivity search) throws Exception {
        // The results list has its own id here and is found directly.
        final RecyclerView list = search.findViewById(R.id.rcv_Search);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return rows(list);
    }
}
