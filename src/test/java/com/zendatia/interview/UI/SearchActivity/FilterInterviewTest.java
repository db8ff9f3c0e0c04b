/*
 * Tests filterInterviewActivity, which reloads the facelist with enrol, pay and protected-days
 * filters whenever a radio button is clicked, and keeps the last choice in ACache under KEY. open
 * signs in, starts the screen and waits for rows. choose clicks a button and waits for a new
 * facelist request with the loading dialog closed. sent and notSent then inspect the parameter
 * text of the last recorded facelist call.
 */
package com.zendatia.interview.UI.SearchActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.zendatia.hxsdcrm.MainActivity;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.interview.MainFragmentInterview;
import com.zendatia.interview.R;
import com.zendatia.testing.AppHarness;
import com.zendatia.testing.Screen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.zendatia.testing.ListViews.count;
import static com.zendatia.testing.ListViews.lastCall;
import static com.zendatia.testing.ListViews.rows;
import static com.zendatia.testing.ListViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FilterInterviewTest extends AppHarness {
    /**
     * Path of the interview list request whose recorded calls are counted and inspected.
     */
    private static final String FACELIST = "/app/face/facelist";
    /**
     * ACache key under which the screen keeps its last filter choice as JSON.
     */
    private static final String KEY = "filterInterviewQuery";

    @Test
    public void filterTabOpensTheFilter() {
        signIn("teacher01");
        MainActivity main = start(MainActivity.class, null);
        // the interview tab's own tab bar (the home screen's bottom bar has the same id)
        CommonTabLayout tabs = Screen.fragment(main, MainFragmentInterview.class).getView().findViewById(R.id.main_tab_tabBar);
        // The fourth tab opens the filter screen, and the current tab stays at 0, so it starts an
        // activity rather than switching tabs.
        tabs.getChildAt(3).performClick();
        assertEquals(filterInterviewActivity.class.getName(), startedBy(main).getComponent().getClassName());
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void eachChoiceReloadsTheListWithItsFilter() throws Exception {
        filterInterviewActivity filter = open();
        sent("type=all", "status=2", "fee=2", "page=1"); // first visit: enrolled and paid up
        // The protected-days parameter is left out while enrolled is chosen.
        notSent("protected=");
        choose(filter, R.id.rg_pay_Status_no);
        sent("status=2", "fee=1");
        // Every row under the unpaid filter must show the unpaid status.
        List<View> rows = rows(list(filter));
        assertFalse(rows.isEmpty());
        for (View row : rows) {
            assertEquals("未缴齐", text(row, R.id.txt_customer_status));
        }
        // Not enrolled sends protected=1 at first, hides the pay group and shows the
        // protected-days group.
        choose(filter, R.id.radio_enroll_status_no);
        sent("status=1", "protected=1");
        notSent("fee=");
        assertEquals(View.GONE, filter.findViewById(R.id.ll_pay_Status).getVisibility());
        assertEquals(View.VISIBLE, filter.findViewById(R.id.ll_Protected_date).getVisibility());
        choose(filter, R.id.rg_Protected_date_three);
        sent("status=1", "protected=3");
        choose(filter, R.id.rg_Protected_date_two);
        sent("protected=2");
        // Going back to enrolled sends the unpaid fee=1 chosen earlier again, and drops protected.
        choose(filter, R.id.radio_enroll_status_yes);
        sent("status=2", "fee=1");
        notSent("protected=");
    }

    @Test
    public void lastChoiceIsRestoredOnTheNextVisit() throws Exception {
        signIn("teacher01");
        // Built through a controller so the activity can be paused, stopped and destroyed before
        // the saved choice is read.
        ActivityController<filterInterviewActivity> first = Robolectric.buildActivity(filterInterviewActivity.class).setup();
        waitLoaded(first.get());
        choose(first.get(), R.id.radio_enroll_status_no);
        choose(first.get(), R.id.rg_Protected_date_three);
        first.pause().stop().destroy();
        // The saved JSON holds the choices as strings such as "1" and "3".
        JSONObject saved = JSONObject.parseObject(ACache.get(RuntimeEnvironment.getApplication()).getAsString(KEY));
        assertEquals("1", saved.getString("enrollStatus"));
        assertEquals("3", saved.getString("protectedDays"));

        filterInterviewActivity again = open();
        assertEquals(R.id.radio_enroll_status_no, ((RadioGroup) again.findViewById(R.id.rg_enroll_status)).getCheckedRadioButtonId());
        assertEquals(R.id.rg_Protected_date_three, ((RadioGroup) again.findViewById(R.id.rg_Protected_date)).getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_Protected_date).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ll_pay_Status).getVisibility());
        sent("status=1", "protected=3");
        notSent("fee=");
    }

    @Test
    public void savedUnpaidChoiceIsRestoredAndSent() throws Exception {
        // Seeds a saved choice before the screen starts: enrolled, unpaid, protected days 2.
        ACache.get(RuntimeEnvironment.getApplication()).put(KEY, "{\"enrollStatus\":\"2\",\"payStatus\":\"1\",\"protectedDays\":\"2\"}");
        filterInterviewActivity filter = open();
        assertEquals(R.id.rg_pay_Status_no, ((RadioGroup) filter.findViewById(R.id.rg_pay_Status)).getCheckedRadioButtonId());
        assertEquals(R.id.rg_Protected_date_two, ((RadioGroup) filter.findViewById(R.id.rg_Protected_date)).getCheckedRadioButtonId());
        // Unlike the not-enrolled case, the pay group is visible because enrollStatus is 2.
        assertEquals(View.VISIBLE, filter.findViewById(R.id.ll_pay_Status).getVisibility());
        sent("status=2", "fee=1");
    }

    @Test
    public void failedLaterPageKeepsTheRowsAndSaysSo() throws Exception {
        filterInterviewActivity filter = open();
        int shown = list(filter).getAdapter().getItemCount();
        backend.stop();
        pullUp(filter);
        waitFor(() -> "加载失败，请检查网络".equals(lastToast()));
        // The row count is unchanged after the failed page.
        assertEquals(shown, list(filter).getAdapter().getItemCount());
        restartBackend();
        pullUp(filter); // the pull has ended, so another one asks again
        // Waits until the backend has recorded two facelist calls, the first load and this retry.
        waitFor(() -> count(backend, FACELIST) == 2);
    }

    private void pullUp(filterInterviewActivity filter) {
        Screen.pull(filter, (PullToRefreshLayout) filter.findViewById(R.id.refresh_view), -600);
    }

    private filterInterviewActivity open() throws Exception {
        signIn("teacher01");
        filterInterviewActivity filter = start(filterInterviewActivity.class, null);
        waitLoaded(filter);
        return filter;
    }

    private void waitLoaded(final filterInterviewActivity filter) throws Exception {
        waitFor(() -> list(filter).getAdapter().getItemCount() > 0);
    }

    /** Clicks a radio button and waits for the reload it starts. */
    private void choose(filterInterviewActivity filter, int id) throws Exception {
        // The count before the click, so the wait needs a request made after it.
        final int before = count(backend, FACELIST);
        filter.findViewById(id).performClick();
        // Also waits for the latest dialog to close, so the reload has finished before the checks
        // run.
        waitFor(() -> count(backend, FACELIST) > before && !ShadowDialog.getLatestDialog().isShowing());
    }

    private RecyclerView list(filterInterviewActivity filter) {
        return (RecyclerView) ((PullToRefreshLayout) filter.findViewById(R.id.refresh_view)).getPullableView();
    }

    private void sent(String... params) {
        String call = lastCall(backend, FACELIST);
        for (String param : params) {
            // The call text reads like a map such as {page=1, fee=2}, so requiring "," or "}"
            // after the value keeps page=1 from matching page=10.
            assertTrue(call, call.contains(param + ",") || call.contains(param + "}"));
        }
    }

    private void notSent(String name) {
        String call = lastCall(backend, FACELIST);
        // Requiring a space or "{" before the name matches only a whole key starting there, not
        // one ending in that name.
        assertFalse(call, call.contains(" " + name) || call.contains("{" + name));
    }
}
