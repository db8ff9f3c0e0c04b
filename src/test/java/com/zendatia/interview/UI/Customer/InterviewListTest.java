package com.zendatia.interview.UI.Customer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.UI.Feedback.AddFeedbackActivity;
import com.zendatia.commonbusiness.UI.StudentCustomerInfoActivity;
import com.zendatia.hxsdcrm.MainActivity;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.interview.R;
import com.zendatia.testing.AppHarness;
import com.zendatia.testing.Screen;

import org.junit.Test;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InterviewListTest extends AppHarness {
    private MainActivity home;

    @Test
    public void allTabShowsNewestFirstAndPagesByPulling() throws Exception {
        interviewListFragment all = openHome();
        RecyclerView list = showRows(all, 25);
        assertEquals("[]", calls("type=reception")); // the other tabs wait until they are shown
        assertEquals("[]", calls("type=today"));
        JSONObject newest = backend.find("interviews", "faceorderid", 50032);
        long millis = newest.getLongValue("invitetime") * 1000;
        View row = list.getChildAt(0);
        assertEquals("冯若曦", text(row, R.id.txt_customer_name));
        assertEquals("到访时间：" + DateTimeUtil.dateToString(new Date(millis), "FULL"), text(row, R.id.txt_interview_date));
        String time = DateTimeUtil.getDateToString(millis);
        assertEquals(time.substring(time.indexOf(' ')), text(row, R.id.txt_interview_time));
        assertEquals("意向专业：影视后期", text(row, R.id.txt_course_intention));
        assertEquals("未缴齐", text(row, R.id.txt_customer_status));

        pull(all, -600); // up at the end of a full page: the next page
        showRows(all, 32);
        assertTrue(Screen.texts(list, R.id.txt_customer_status).contains("缴齐"));
        assertTrue(calls("type=all").contains("{page=2, pageSize=25, token=" + token() + ", type=all}"));
        pull(all, -600); // 7 rows came: no more pages
        Thread.sleep(200);
        idle();
        assertEquals("[]", calls("page=3"));

        pull(all, 600); // down: page 1 again in place of the list
        waitFor(() -> calls("page=1").split("page=1").length == 3);
        showRows(all, 25);
    }

    @Test
    public void receptionAndTodayTabsListTheirInterviews() throws Exception {
        openHome();
        interviewListFragment reception = tab(1, interviewListReceptionFragment.class);
        RecyclerView list = showRows(reception, 7);
        assertEquals("[冯若曦, 韩子墨, 许文静, 唐浩宇, 陈浩然, 曹雪莹, 杨梓萱]",
                Screen.texts(list, R.id.txt_customer_name).toString());

        // today: the teacher's interviews invited today, every row saying so
        String today = "到访时间：" + DateTimeUtil.dateToString(new Date(), "FULL");
        int invitedToday = 0;
        for (JSONObject interview : backend.where("interviews", "teacherid", 1001)) {
            invitedToday += today.endsWith(DateTimeUtil.dateToString(new Date(interview.getLongValue("invitetime") * 1000), "FULL")) ? 1 : 0;
        }
        RecyclerView todayList = showRows(tab(2, interviewListTodayFragment.class), invitedToday);
        assertTrue(invitedToday > 0);
        for (String date : Screen.texts(todayList, R.id.txt_interview_date)) {
            assertEquals(today, date);
        }
    }

    @Test
    public void rowsOpenTheScreenTheirTabSays() throws Exception {
        interviewListFragment all = openHome();
        RecyclerView list = showRows(all, 25);
        Screen.tapRow(list, 0); // 50032 waits for feedback
        assertRoute(AddFeedbackActivity.class, 50032, -1);
        Screen.tapRow(list, 5); // 50033 has its feedback
        assertRoute(StudentCustomerInfoActivity.class, 50033, 30027);

        interviewListFragment reception = tab(1, interviewListReceptionFragment.class);
        Screen.tapRow(showRows(reception, 7), 4);
        assertRoute(AddFeedbackActivity.class, 50034, -1);

        interviewListFragment today = tab(2, interviewListTodayFragment.class);
        waitFor(() -> rows(today).getAdapter().getItemCount() > 0);
        Screen.layout(home);
        Screen.tapRow(rows(today), 0); // whatever its feedback state
        Intent details = startedByActivity();
        assertEquals(StudentCustomerInfoActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getIntExtra("studentid", 0) > 0 && details.getIntExtra("faceorderid", 0) > 0);
    }

    @Test
    public void emptyAndErrorViews() throws Exception {
        backend.table("interviews").clear();
        interviewListFragment all = openHome();
        waitFor(() -> shown(all, "暂无数据"));
        assertTrue(shown(all, "立即加载"));
        assertEquals(0, rows(all).getAdapter().getItemCount());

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

    private <T extends interviewListFragment> T tab(int index, Class<T> type) {
        ViewGroup tabs = Screen.fragment(home, com.zendatia.interview.MainFragmentInterview.class).getView()
                .findViewById(R.id.main_tab_tabBar);
        tabs.getChildAt(index).performClick();
        Screen.layout(home);
        idle();
        return Screen.fragment(home, type);
    }

    private RecyclerView showRows(interviewListFragment tab, int count) throws Exception {
        waitFor(() -> rows(tab).getAdapter().getItemCount() == count);
        Screen.layout(home);
        return rows(tab);
    }

    private static RecyclerView rows(interviewListFragment tab) {
        return (RecyclerView) ((PullToRefreshLayout) tab.getView().findViewById(R.id.refresh_view)).getPullableView();
    }

    /** Drags the list (up: from its last row; down: from its first) and lets go. */
    private void pull(interviewListFragment tab, float dy) {
        RecyclerView list = rows(tab);
        list.scrollToPosition(dy < 0 ? list.getAdapter().getItemCount() - 1 : 0);
        Screen.layout(home);
        Screen.drag(tab.getView().findViewById(R.id.refresh_view), dy);
    }

    private void assertRoute(Class<?> screen, int faceorderid, int studentid) {
        Intent intent = startedByActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(faceorderid, intent.getIntExtra("faceorderid", 0));
        assertEquals(studentid, intent.getIntExtra("studentid", -1));
    }

    private Intent startedByActivity() {
        return startedBy(home);
    }

    private String calls(String part) {
        StringBuilder found = new StringBuilder();
        for (String call : backend.calls()) {
            if (call.startsWith("/app/face/facelist") && call.contains(part)) {
                found.append(found.length() == 0 ? "" : ", ").append(call);
            }
        }
        return "[" + found + "]";
    }

    private String token() {
        return com.zendatia.commonbusiness.data.entity.UserInfoModel.getInstance().getToken();
    }

    private static boolean shown(interviewListFragment tab, String text) {
        List<View> found = new java.util.ArrayList<View>();
        tab.getView().findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && text.equals(((TextView) view).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
