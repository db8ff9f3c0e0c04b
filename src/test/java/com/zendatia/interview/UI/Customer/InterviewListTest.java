/*
 * Drives the interview home screen as teacher01 against the harness backend, reading the All,
 * Reception and Today tabs' RecyclerViews inside their PullToRefreshLayouts. openHome signs in,
 * starts MainActivity and sets the home field, which tab, showRows, pull and assertRoute all use,
 * so it must run first. calls counts recorded facelist requests whose parameter text contains a
 * substring, which is how the tests check paging and that hidden tabs do not load. Pulls are
 * simulated with a negative dy for loading more and a positive dy for refreshing.
 */
package com.zendatia.interview.UI.Customer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.UI.Feedback.AddFeedbackActivity;
import com.zendatia.commonbusiness.UI.StudentCustomerInfoActivity;
import com.zendatia.hxsdcrm.MainActivity;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.interview.MainFragmentInterview;
import com.zendatia.interview.R;
import com.zendatia.testing.AppHarness;
import com.zendatia.testing.Screen;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zendatia.testing.ListViews.text;

public class InterviewListTest extends AppHarness {
    /**
     * Set by openHome; the helpers lay it out, pull on it and read the intents it started.
     */
    private MainActivity home;

    @Test
    public void allTabShowsNewestFirstAndPagesByPulling() throws Exception {
        interviewListFragment all = openHome();
        RecyclerView list = showRows(all, 25);
        // Only the All tab has asked for its list so far.
        assertEquals(0, calls("type=reception") + calls("type=today")); // the other tabs wait until shown
        // invitetime is stored in seconds, so it is multiplied by 1000 to get the milliseconds
        // Date expects.
        long millis = backend.find("interviews", "faceorderid", 50032).getLongValue("invitetime") * 1000;
        View row = list.getChildAt(0);
        assertEquals("冯若曦", text(row, R.id.txt_customer_name));
        assertEquals("到访时间：" + DateTimeUtil.dateToString(new Date(millis), "FULL"), text(row, R.id.txt_interview_date));
        String time = DateTimeUtil.getDateToString(millis);
        // Cutting at the first space keeps the time part of the formatted date-time, leading space
        // included, which is what the row shows.
        assertEquals(time.substring(time.indexOf(' ')), text(row, R.id.txt_interview_time));
        assertEquals("意向专业：影视后期", text(row, R.id.txt_course_intention));
        assertEquals("未缴齐", text(row, R.id.txt_customer_status));

        // With the backend stopped, the pull-up fails, and the test waits for the loading text to
        // disappear before restarting.
        backend.stop(); // a failed pull-up gives its page back
        pull(all, -600);
        waitFor(() -> !shown(all, "正在加载..."));
        restartBackend();
        // Page 1 gave 25 rows, a full page, so a pull-up asks for page 2.
        pull(all, -600); // up at the end of a full page: the next page
        // 25 rows from page 1 plus 7 from page 2 give 32.
        showRows(all, 32);
        assertTrue(Screen.texts(list, R.id.txt_customer_status).contains("缴齐"));
        // Page 2 is asked for once more after the failure, not page 3.
        assertEquals(1, calls("page=2, pageSize=25"));
        // 7 is fewer than the page size of 25, so the list counts as finished.
        pull(all, -600); // 7 rows came: no more pages
        // The sleep and idle give any wrongly started request time to be recorded before asserting
        // that none was.
        Thread.sleep(200);
        idle();
        assertEquals(0, calls("page=3"));

        pull(all, 600); // down: page 1 again in place of the list
        // A second page=1 request, and the count settles back at 25, so the refresh replaces the
        // rows instead of appending.
        waitFor(() -> calls("page=1") == 2);
        showRows(all, 25);
    }

    @Test
    public void receptionAndTodayTabsListTheirInterviews() throws Exception {
        openHome();
        RecyclerView list = showRows(tab(1, interviewListReceptionFragment.class), 7);
        assertEquals("[冯若曦, 韩子墨, 许文静, 唐浩宇, 陈浩然, 曹雪莹, 杨梓萱]", Screen.texts(list, R.id.txt_customer_name).toString());

        // today: the teacher's interviews invited today, every row saying so
        String today = "到访时间：" + DateTimeUtil.dateToString(new Date(), "FULL");
        // Counts teacher 1001's interviews whose invite date formats the same as today; endsWith
        // compares the date after the label.
        int invitedToday = 0;
        for (JSONObject interview : backend.where("interviews", "teacherid", 1001)) {
            invitedToday += today.endsWith(DateTimeUtil.dateToString(new Date(interview.getLongValue("invitetime") * 1000), "FULL")) ? 1 : 0;
        }
        // Must be positive, or the wait below would pass on an empty tab.
        assertTrue(invitedToday > 0);
        // Waits for exactly that many rows in the Today tab, then checks every row's date.
        for (String date : Screen.texts(showRows(tab(2, interviewListTodayFragment.class), invitedToday), R.id.txt_interview_date)) {
            assertEquals(today, date);
        }
    }

    @Test
    public void rowsOpenTheScreenTheirTabSays() throws Exception {
        RecyclerView list = showRows(openHome(), 25);
        Screen.tapRow(list, 0); // 50032 waits for feedback
        // Expecting -1, assertRoute's default, means the feedback screen gets no studentid extra.
        assertRoute(AddFeedbackActivity.class, 50032, -1);
        Screen.tapRow(list, 5); // 50033 has its feedback
        assertRoute(StudentCustomerInfoActivity.class, 50033, 30027);

        Screen.tapRow(showRows(tab(1, interviewListReceptionFragment.class), 7), 4);
        assertRoute(AddFeedbackActivity.class, 50034, -1);

        interviewListFragment today = tab(2, interviewListTodayFragment.class);
        // Today's rows depend on the current date, so the test waits for any rows rather than a
        // fixed count.
        waitFor(() -> rows(today).getAdapter().getItemCount() > 0);
        Screen.layout(home);
        Screen.tapRow(rows(today), 0); // whatever its feedback state
        Intent details = startedBy(home);
        assertEquals(StudentCustomerInfoActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getIntExtra("studentid", 0) > 0 && details.getIntExtra("faceorderid", 0) > 0);
    }

    @Test
    public void recreatedViewKeepsFourTabsAndShowsItsPages() throws Exception {
        showRows(openHome(), 25);
        MainFragmentInterview main = Screen.fragment(home, MainFragmentInterview.class);
        // Detaching and attaching the same fragment rebuilds its view; the next line checks the
        // tab bar still has four tabs, not duplicated ones.
        home.getSupportFragmentManager().beginTransaction().detach(main).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(main).commitNow();
        assertEquals(4, ((ViewGroup) main.getView().findViewById(R.id.main_tab_tabBar)).getChildCount());
        assertTrue(showRows(tab(1, interviewListReceptionFragment.class), 7).isShown());
    }

    @Test
    public void emptyAndErrorViews() throws Exception {
        // An empty table makes the first load return no rows.
        backend.table("interviews").clear();
        interviewListFragment all = openHome();
        waitFor(() -> shown(all, "暂无数据") && shown(all, "立即加载"));
        assertEquals(0, rows(all).getAdapter().getItemCount());

        // The Reception tab first loads when shown, so opening it with the backend stopped makes
        // that first load fail.
        backend.stop();
        interviewListFragment reception = tab(1, interviewListReceptionFragment.class);
        waitFor(() -> shown(reception, "点击重试"));
    }

    private interviewListFragment openHome() {
        signIn("teacher01");
        home = start(MainActivity.class, null);
        Screen.layout(home);
        idle();
        return Screen.fragment(home, interviewListALLFragment.class);
    }

    /**
     * Clicks the tab at that index of the interview tab bar, then lays out and idles so the chosen
     * fragment is attached before it is looked up.
     */
    private <T extends interviewListFragment> T tab(int index, Class<T> type) {
        View tabs = Screen.fragment(home, MainFragmentInterview.class).getView().findViewById(R.id.main_tab_tabBar);
        ((ViewGroup) tabs).getChildAt(index).performClick();
        Screen.layout(home);
        idle();
        return Screen.fragment(home, type);
    }

    private RecyclerView showRows(interviewListFragment tab, int count) throws Exception {
        // Waits for exactly count rows, so a page too many or too few keeps waiting.
        waitFor(() -> rows(tab).getAdapter().getItemCount() == count);
        Screen.layout(home);
        return rows(tab);
    }

    private static RecyclerView rows(interviewListFragment tab) {
        // The pullable view inside the refresh layout is the list itself.
        return (RecyclerView) ((PullToRefreshLayout) tab.getView().findViewById(R.id.refresh_view)).getPullableView();
    }

    private void pull(interviewListFragment tab, float dy) {
        Screen.pull(home, (PullToRefreshLayout) tab.getView().findViewById(R.id.refresh_view), dy);
    }

    private void assertRoute(Class<?> screen, int faceorderid, int studentid) {
        Intent intent = startedBy(home);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(faceorderid, intent.getIntExtra("faceorderid", 0));
        assertEquals(studentid, intent.getIntExtra("studentid", -1));
    }

    /** How many interview-list requests the stand-in got with that text in their parameters. */
    private int calls(String part) {
        int found = 0;
        for (String call : backend.calls()) {
            // The path prefix keeps other endpoints out of the count, e.g. "page=1" on another
            // request.
            found += call.startsWith("/app/face/facelist") && call.contains(part) ? 1 : 0;
        }
        return found;
    }

    private static boolean shown(interviewListFragment tab, String text) {
        ArrayList<View> found = new ArrayList<View>();
        tab.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first view with that text is checked for visibility.
        return !found.isEmpty() && found.get(0).isShown();
    }
}
