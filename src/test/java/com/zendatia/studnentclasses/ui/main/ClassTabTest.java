/*
 * Tests teacher01's classes tab and student list: rows grouped by status under sticky headers, and
 * taps that open StudentListActivity and EnrolListActivity with their ids. headers asks the list's
 * first item decoration for each laid-out child's offsets, and a positive top offset means room
 * for a header.
 */
package com.zendatia.studnentclasses.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.commonbusiness.UI.Feedback.EnrolListActivity;
import com.zendatia.hxsdcrm.MainActivity;
import com.zendatia.studnentclasses.R;
import com.zendatia.studnentclasses.ui.studentlist.StudentListActivity;
import com.zendatia.testing.AppHarness;
import com.zendatia.testing.Screen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ClassTabTest extends AppHarness {

    @Test
    public void classesUnderStatusHeadersOpenTheirStudents() throws Exception {
        signIn("teacher01");
        MainActivity home = start(MainActivity.class, null);
        Screen.layout(home);
        ((ViewGroup) home.findViewById(R.id.main_tab_tabBar)).getChildAt(1).performClick();
        StuClassMainFragment tab = Screen.fragment(home, StuClassMainFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.prv_list);
        // Five classes in all, in two status groups.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        Screen.layout(home);
        assertEquals("班级", ((TextView) tab.getView().findViewById(R.id.txt_title)).getText().toString());
        assertEquals("[2603期UI设计就业班, 2609期影视后期全能班, 2609期室内设计精品班, 2703期游戏美术班, 2709期Web前端班]",
                Screen.texts(list, R.id.txt_name).toString());
        // a header (已开课, then 未开课) above the first class of each status
        assertEquals("[true, false, false, true, false]", headers(list).toString());

        // The second row opens its class's students with the id and name as extras.
        Screen.tapRow(list, 1);
        Intent students = startedBy(home);
        assertEquals(StudentListActivity.class.getName(), students.getComponent().getClassName());
        assertEquals(2002, students.getIntExtra("classId", 0));
        assertEquals("2609期影视后期全能班", students.getStringExtra("className"));
    }

    @Test
    public void studentsOfAClassOpenTheirEnrolments() throws Exception {
        signIn("teacher01");
        StudentListActivity screen = start(StudentListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StudentListActivity.class).putExtra("classId", 2002).putExtra("className", "2609期影视后期全能班"));
        RecyclerView list = screen.findViewById(R.id.prv_list);
        // Nine rows: the class name row plus eight students.
        waitFor(() -> list.getAdapter().getItemCount() == 9);
        Screen.layout(screen);
        assertEquals("学员", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("2609期影视后期全能班", Screen.texts(list, R.id.txt_classname).get(0));
        // The first row has no name view, so its entry is null.
        assertEquals("[null, 周子涵, 陈浩然, 刘思雨, 张一鸣, 杨梓萱, 黄诗琪, 吴俊杰, 赵宇航]", Screen.texts(list, R.id.txt_name).toString());
        assertEquals(Color.parseColor("#333333"), ((TextView) list.getChildAt(1)).getCurrentTextColor());
        // Row 8 begins the second status group and is drawn in a different colour from row 1.
        assertEquals(Color.parseColor("#FF4362"), ((TextView) list.getChildAt(8)).getCurrentTextColor());
        // the class name row has no header (id -1); each status group has one
        assertEquals("[false, true, false, false, false, false, false, false, true]", headers(list).toString());

        Screen.tapRow(list, 8);
        Intent enrolments = startedBy(screen);
        assertEquals(EnrolListActivity.class.getName(), enrolments.getComponent().getClassName());
        // The enrolment screen gets the tapped student's id.
        assertEquals(30006, enrolments.getExtras().getInt("studentid"));
    }

    /** For each row laid out: whether the sticky-header decoration makes room for a header above it. */
    private static List<Boolean> headers(RecyclerView list) {
        List<Boolean> headers = new ArrayList<Boolean>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // A fresh Rect for each row, so one row's offset cannot carry over into the next.
            Rect room = new Rect();
            // The state argument is passed as null.
            list.getItemDecorationAt(0).getItemOffsets(room, list.getChildAt(i), list, null);
            headers.add(room.top > 0);
        }
        return headers;
    }
}
