/*
 * Exercises the feedback screens: visit history, CC feedback paging, teacher feedback, interview
 * feedback, and how every paged list behaves when a pull-up fails. Screens are started through the
 * harness and filled from its in-memory backend tables. The tests check rows through waitForRows
 * and rowText, and the requests sent through backend.calls(). Most lists live in a
 * PullToRefreshLayout with id refresh_view whose pullable view is a RecyclerView, and the helpers
 * rely on that. The teacher-feedback test keeps an ActivityController so it can pause and resume
 * the list and see it reload after an add.
 */
package com.zendatia.commonbusiness.UI.Feedback;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.UI.Entity.EventBus_EndInterview;
import com.zendatia.commonbusiness.UI.Message.MessageActivity;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.testing.AppHarness;
import com.zendatia.testing.ListViews;
import com.zendatia.testing.Screen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zendatia.testing.ListViews.text;

public class FeedbackScreensTest extends AppHarness {

    @Test
    public void visitHistoryListsTheStudentsVisitsNewestFirst() throws Exception {
        signIn("teacher01");
        // Waits for exactly three rows; the first row is the newest visit.
        RecyclerView list = waitForRows(start(InterviewHistoryActivity.class, student(30001)), 3);
        assertEquals("意向专业：影视后期", rowText(list, 0, R.id.txt_intention));
        assertEquals("接待人：王晓峰", rowText(list, 0, R.id.txt_receptionist));
        assertEquals("接待人：李静", rowText(list, 1, R.id.txt_receptionist));
        // The match stops before the closing brace, so further request parameters may follow
        // studentid.
        assertTrue(backend.calls().toString().contains("/app/student/visitlist {page=1, pageSize=25, studentid=30001"));
    }

    @Test
    public void ccFeedbackListsTwentyFiveAndPullingUpAppendsTheNextPage() throws Exception {
        signIn("teacher01");
        // Datelines are in seconds, and each seeded row is one minute older than the last, so row
        // i=0 is the newest.
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 30; i++) {
            backend.table("ccFeedback").add(new JSONObject().fluentPut("studentid", 30002)
                    .fluentPut("dateline", now - i * 60).fluentPut("username", "刘洋").fluentPut("content", "第" + i + "条"));
        }
        FeedbackCCActivity screen = start(FeedbackCCActivity.class, student(30002));
        // Only 25 of the seeded rows arrive, the page size the first request asks for.
        RecyclerView list = waitForRows(screen, 25);
        assertEquals("第0条", rowText(list, 0, R.id.txt_feedback_content));
        assertEquals("反馈人：刘洋", rowText(list, 0, R.id.txt_feedback_people));
        screen.onLoadMore((PullToRefreshLayout) screen.findViewById(R.id.refresh_view));
        // 32 is the whole set for this student, the 30 added here plus rows the backend already
        // holds, so the second page brings the last 7.
        waitFor(() -> list.getAdapter().getItemCount() == 32);
    }

    @Test
    public void teacherFeedbackNeedsTextAndWhatIsAddedIsListedOnReturn() throws Exception {
        signIn("teacher01");
        // the student's interview of today is still in reception (接待中)
        ActivityController<FeedbackTeacherActivity> controller =
                Robolectric.buildActivity(FeedbackTeacherActivity.class, student(30002).putExtra("faceorderid", 50034)).setup();
        RecyclerView list = waitForRows(controller.get(), 1);
        // click returns the intent the button started, which is then passed on by hand.
        Intent add = click(controller.get(), R.id.btn_add_feedback);
        assertEquals(50034, add.getIntExtra("faceorderid", 0));
        FeedbackTeacherAddContentActivity screen = start(FeedbackTeacherAddContentActivity.class, add);
        click(screen, R.id.btn_ok);
        assertEquals("内容必填", lastToast());
        // With empty content the toast appears and no save request reaches the backend.
        assertFalse(backend.calls().toString().contains("/app/face/facefeedbackinfo"));

        ((EditText) screen.findViewById(R.id.txt_feedback_content)).setText("作业按时完成 100% & 出勤良好");
        screen.findViewById(R.id.btn_ok).performClick();
        waitFor(screen::isFinishing);
        assertEquals("提交成功", lastToast());
        // Pausing and resuming makes the list reload, which is how the added row appears.
        controller.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("作业按时完成 100% & 出勤良好", rowText(list, 0, R.id.txt_feedback_content));
    }

    @Test
    public void teacherFeedbackCannotBeAddedBeforeAnInterview() throws Exception {
        signIn("teacher01");
        FeedbackTeacherActivity screen = start(FeedbackTeacherActivity.class, student(30001).putExtra("faceorderid", 0));
        // A faceorderid of 0 makes the add button refuse: no intent is started, only a toast.
        assertNull(click(screen, R.id.btn_add_feedback));
        assertEquals("学生还没有参加面访", lastToast());
    }

    @Test
    public void interviewFeedbackIsWrittenSubmittedAndEndsTheInterview() throws Exception {
        signIn("teacher01");
        AddFeedbackActivity screen = start(AddFeedbackActivity.class, interview(50029));
        waitFor(() -> "唐浩宇".equals(text(screen, R.id.txt_customer_name)));
        assertEquals("18575196458", text(screen, R.id.edit_phone));
        assertEquals("家长陪同到访，重点咨询就业率与合作企业。", text(screen, R.id.txt_feedback_content));
        // Finishing with no written feedback is refused with the required-field toast.
        click(screen, R.id.btn_finish_feedback);
        assertEquals("内容必填", lastToast());

        Intent editor = click(screen, R.id.btn_add_feedback);
        // A fresh interview passes empty content to the editor.
        assertEquals("", editor.getStringExtra("feedback_content"));
        EditFeedbackContentActivity edit = start(EditFeedbackContentActivity.class, editor);
        ((EditText) edit.findViewById(R.id.txt_feedback_content)).setText("学员确定报名 UI 设计 50%");
        click(edit, R.id.btn_ok);
        assertTrue(edit.isFinishing());
        LinearLayout content = screen.findViewById(R.id.ll_feedback_content);
        // The written text shows up as the last child of the add screen's feedback content layout.
        View written = content.getChildAt(content.getChildCount() - 1);
        assertEquals("学员确定报名 UI 设计 50%", ((TextView) written.findViewById(R.id.txt_feedback_content)).getText().toString());

        screen.findViewById(R.id.btn_finish_feedback).performClick();
        waitFor(screen::isFinishing);
        assertEquals("提交成功", lastToast());
        // Submitting stores facestatus 2 for the interview and leaves a sticky EventBus event
        // carrying its id.
        assertEquals(2, backend.find("interviews", "faceorderid", 50029).getIntValue("facestatus"));
        assertEquals(50029, EventBus.getDefault().getStickyEvent(EventBus_EndInterview.class).getFaceorderid());

        AddFeedbackActivity again = start(AddFeedbackActivity.class, interview(50029));
        // Reopening the finished interview turns the finish button into 关闭, and a second add is
        // refused.
        waitFor(() -> "关闭".equals(text(again, R.id.btn_finish_feedback)));
        assertEquals("学员确定报名 UI 设计 50%", text(again, R.id.txt_feedback_content));
        click(again, R.id.btn_add_feedback);
        assertEquals("你已经添加过反馈信息", lastToast());
    }

    /** A failed pull-up ends, so the next pull-up is taken, and that one asks again for the page that failed. */
    @Test
    public void failedLoadMoreEndsThePullAndKeepsThePage() throws Exception {
        signIn("teacher01");
        String[] paths = {"/app/student/enrollinfo", "/app/student/ccfeedback", "/app/student/instorfeedback",
                "/app/student/visitlist", "/app/face/messagelist"};
        Class<?>[] screens = {EnrolListActivity.class, FeedbackCCActivity.class, FeedbackTeacherActivity.class,
                InterviewHistoryActivity.class, MessageActivity.class};
        // Each pass pairs one screen with the list path it requests.
        for (int i = 0; i < paths.length; i++) {
            String path = paths[i];
            Activity screen = start(screens[i].asSubclass(Activity.class), student(30001));
            PullToRefreshLayout pull = screen.findViewById(R.id.refresh_view);
            waitFor(() -> ((RecyclerView) pull.getPullableView()).getAdapter().getItemCount() > 0);
            // Layout gives the pull layout real sizes, which Screen.drag needs.
            Screen.layout(screen);
            // From here every request to the path fails with status 500 and no body (length -1).
            backend.rawRoute(path, (exchange, params) -> exchange.sendResponseHeaders(500, -1));
            waitFor(() -> {
                // Keeps dragging up 300 pixels until the backend has counted three requests.
                if (ListViews.count(backend, path) >= 3) { // the first load and two pull-ups
                    return true;
                }
                Screen.drag(pull, -300);
                return false;
            });
            // The last pull-up still asks for page 2; the trailing comma keeps a longer number
            // such as 20 from matching.
            assertTrue(ListViews.lastCall(backend, path).contains("page=2,"));
        }
    }

    private static Intent student(int studentid) {
        return new Intent().putExtra("studentid", studentid);
    }

    private static Intent interview(int faceorderid) {
        return new Intent().putExtra("faceorderid", faceorderid);
    }

    private RecyclerView waitForRows(Activity screen, int rows) throws Exception {
        // Assumes the screen's list sits in a PullToRefreshLayout with id refresh_view.
        RecyclerView list = (RecyclerView) ((PullToRefreshLayout) screen.findViewById(R.id.refresh_view)).getPullableView();
        // Waits for an exact count, so an extra row would keep it waiting until waitFor gives up.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Measured and laid out before every lookup so the holder for the position exists;
        // off-screen positions still return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
