/*
 * Tests the student details screen and its edit form against the backend's students table.
 * openDetails starts the details screen and waits for its scroll view to become visible. The
 * buttons are checked only through the intents they start. The edit tests fill every field with
 * valid values, change one, press OK and compare the toast. The form finishes and stores data only
 * when all checks pass. Picking a campus goes through a popup wheel that turnWheelOneRow scrolls
 * by one row, then idles the looper so it settles.
 */
package com.zendatia.commonbusiness.UI;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.UI.Feedback.EnrolListActivity;
import com.zendatia.commonbusiness.UI.Feedback.FeedbackCCActivity;
import com.zendatia.commonbusiness.UI.Feedback.FeedbackTeacherActivity;
import com.zendatia.commonbusiness.UI.Feedback.InterviewHistoryActivity;
import com.zendatia.commonbusiness.data.entity.StudentCustomerModel;
import com.zendatia.testing.AppHarness;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zendatia.testing.ListViews.text;

public class StudentCustomerInfoTest extends AppHarness {

    @Test
    public void detailsShowTheStudentAndEachButtonOpensItsScreenWithHim() throws Exception {
        signIn("teacher01");
        StudentCustomerInfoActivity details = openDetails(30001, 50001);
        assertEquals("周子涵", text(details, R.id.txt_customer_name));
        assertEquals("北京中关村校区", text(details, R.id.txt_location));
        assertEquals("联系方式：13450542370", text(details, R.id.txt_phone));
        assertEquals("身份证：110108199710114030", text(details, R.id.txt_idCard));
        assertEquals("紧急联系人：周建国", text(details, R.id.txt_emgperson));
        assertEquals("紧急联系人手机：13505252917", text(details, R.id.txt_emgcall));

        Intent edit = click(details, R.id.btn_customer_edit);
        assertEquals(StudentCustomerInfoEditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the whole student model as a parcelable.
        assertEquals(30001, ((StudentCustomerModel) edit.getParcelableExtra("StudentCustomerModel")).getStudentid());
        assertEquals(InterviewHistoryActivity.class.getName(), click(details, R.id.btn_feedback_history).getComponent().getClassName());
        Intent cc = click(details, R.id.btn_cc_history);
        assertEquals(FeedbackCCActivity.class.getName(), cc.getComponent().getClassName());
        assertEquals(30001, cc.getIntExtra("studentid", 0));
        Intent teacher = click(details, R.id.txt_teacher_feedback);
        assertEquals(FeedbackTeacherActivity.class.getName(), teacher.getComponent().getClassName());
        // The teacher-feedback screen gets the faceorderid the details screen was opened with.
        assertEquals(50001, teacher.getIntExtra("faceorderid", 0));
        Intent enrolList = click(details, R.id.btn_enrol);
        assertEquals(EnrolListActivity.class.getName(), enrolList.getComponent().getClassName());
        // The enrolment list gets the student's name as well as the id.
        assertEquals("周子涵", enrolList.getStringExtra("studentname"));
    }

    @Test
    public void savingAnEditWithAnotherCampusStoresItAndTheDetailsShowIt() throws Exception {
        signIn("teacher01");
        StudentCustomerInfoActivity details = openDetails(30001, 50001);
        StudentCustomerInfoEditActivity edit = start(StudentCustomerInfoEditActivity.class, click(details, R.id.btn_customer_edit));
        assertEquals("周子涵", text(edit, R.id.edit_customer_name));
        ((EditText) edit.findViewById(R.id.edit_phone)).setText("13800138000");

        edit.findViewById(R.id.edit_campusname).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The wheel's first child holds its row views; the campus names start at child index 2.
        ViewGroup rows = (ViewGroup) ((ViewGroup) popup.findViewById(R.id.wv_job)).getChildAt(0);
        assertEquals("北京中关村校区", ((TextView) rows.getChildAt(2)).getText().toString());
        assertEquals("上海徐汇校区", ((TextView) rows.getChildAt(3)).getText().toString());
        assertEquals("广州天河校区", ((TextView) rows.getChildAt(4)).getText().toString());
        // One row down moves the selection from the first campus to the second.
        turnWheelOneRow(popup);
        popup.findViewById(R.id.btn_ok).performClick();
        assertEquals("上海徐汇校区", text(edit, R.id.edit_campusname));

        edit.findViewById(R.id.btn_ok).performClick();
        waitFor(edit::isFinishing);
        assertEquals("更新成功", lastToast());
        JSONObject stored = backend.find("students", "studentid", 30001);
        assertEquals("13800138000", stored.getString("mobile"));
        // The stored campusid changes together with the campus name.
        assertEquals(2, stored.getIntValue("campusid"));
        assertEquals("上海徐汇校区", stored.getString("campusname"));
        // Runs pending main-looper work so the details screen shows the saved values.
        idle();
        assertEquals("上海徐汇校区", text(details, R.id.txt_location));
        assertEquals("联系方式：13800138000", text(details, R.id.txt_phone));
    }

    @Test
    public void eachMissingOrMalformedFieldShowsItsOwnMessageAndNothingIsSent() throws Exception {
        signIn("teacher01");
        StudentCustomerInfoEditActivity edit = start(StudentCustomerInfoEditActivity.class, editIntent());
        // Each case gives a field, the value put in it and the expected toast. The phone cases are
        // one digit short, one digit long, a changed second digit, and a letter. The ID cases
        // change only the last digit, drop it, or change the middle digits. The emergency-phone
        // cases are too short, or a landline ending in a letter.
        Object[][] cases = {
                {R.id.edit_customer_name, "", "姓名必填"},
                {R.id.edit_phone, "", "手机号必填"},
                {R.id.edit_phone, "1345054237", "手机号码错误"},
                {R.id.edit_phone, "134505423701", "手机号码错误"},
                {R.id.edit_phone, "12450542370", "手机号码错误"},
                {R.id.edit_phone, "1345054237a", "手机号码错误"},
                {R.id.edit_idCard, "", "身份证号必填"},
                {R.id.edit_idCard, "110108199710114031", "身份证输入不合法"},
                {R.id.edit_idCard, "11010819971011403", "身份证输入不合法"},
                {R.id.edit_idCard, "110108199713114030", "身份证输入不合法"},
                {R.id.edit_emgperson, "", "紧急联系人必填"},
                {R.id.edit_emgcall, "", "紧急联系人电话必填"},
                {R.id.edit_emgcall, "12345", "紧急联系人电话错误"},
                {R.id.edit_emgcall, "010-6234567a", "紧急联系人电话错误"},
                {R.id.edit_campusname, "", "校区必填"},
        };
        for (Object[] c : cases) {
            // Every field is refilled with valid values first, so only the field under test is
            // wrong.
            fill(edit, "周子涵", "13450542370", "110108199710114030", "周建国", "13505252917");
            ((EditText) edit.findViewById((Integer) c[0])).setText((String) c[1]);
            // Clears earlier toasts so lastToast reflects only this click.
            ShadowToast.reset();
            edit.findViewById(R.id.btn_ok).performClick();
            idle();
            // The failing value is the assertion message, which shows which case broke.
            assertEquals("" + c[1], c[2], lastToast());
        }
        assertFalse(edit.isFinishing());
        // None of the invalid submits sent an edit request.
        assertFalse(backend.calls().toString().contains("/app/student/editstudentinfo"));
    }

    @Test
    public void validRulesAcceptALandlineAndAnIdCardEndingInLowerX() throws Exception {
        signIn("teacher01");
        StudentCustomerInfoEditActivity edit = start(StudentCustomerInfoEditActivity.class, editIntent());
        // A landline with an area-code dash and an ID card ending in lowercase x both pass the
        // checks.
        fill(edit, "吴俊杰", "19973960310", "11010119990902189x", "吴建军", "010-62345678");
        edit.findViewById(R.id.btn_ok).performClick();
        waitFor(edit::isFinishing);
        assertEquals("更新成功", lastToast());
        assertEquals("010-62345678", backend.find("students", "studentid", 30001).getString("emgcall"));
    }

    private StudentCustomerInfoActivity openDetails(int studentid, int faceorderid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentCustomerInfoActivity.class);
        intent.putExtra("studentid", studentid);
        intent.putExtra("faceorderid", faceorderid);
        StudentCustomerInfoActivity details = start(StudentCustomerInfoActivity.class, intent);
        waitFor(() -> details.findViewById(R.id.myScrollView).getVisibility() == View.VISIBLE);
        assertTrue(details.findViewById(R.id.btn_to_enrol).isShown());
        return details;
    }

    private Intent editIntent() {
        StudentCustomerModel model = backend.find("students", "studentid", 30001).toJavaObject(StudentCustomerModel.class);
        return new Intent(RuntimeEnvironment.getApplication(), StudentCustomerInfoEditActivity.class)
                .putExtra("StudentCustomerModel", model);
    }

    /** Drags the wheel down by one row and lets go, as a finger does; the wheel settles on the next campus. */
    private void turnWheelOneRow(View popup) {
        // An unspecified height lets the popup take its full content height before layout.
        popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        popup.layout(0, 0, 1080, popup.getMeasuredHeight());
        ViewGroup wheel = popup.findViewById(R.id.wv_job);
        // Scrolls by the height of one row; the ACTION_UP then makes the wheel settle.
        wheel.scrollTo(0, ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight());
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // 200 ms of looper time lets the settling finish before OK reads the selection.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private void fill(Activity edit, String name, String phone, String idCard, String emgPerson, String emgCall) {
        ((EditText) edit.findViewById(R.id.edit_customer_name)).setText(name);
        ((EditText) edit.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) edit.findViewById(R.id.edit_idCard)).setText(idCard);
        ((EditText) edit.findViewById(R.id.edit_emgperson)).setText(emgPerson);
        ((EditText) edit.findViewById(R.id.edit_emgcall)).setText(emgCall);
        ((EditText) edit.findViewById(R.id.edit_campusname)).setText("北京中关村校区");
    }
}
