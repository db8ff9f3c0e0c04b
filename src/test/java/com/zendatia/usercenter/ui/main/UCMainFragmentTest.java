/*
 * Checks the profile page of the home screen. openMe signs in, starts the main activity, lays it
 * out so the fragment has a view, then waits until the profile loaded from the back end is shown.
 * Each test then flips the working/resting toggle and compares the two status labels, the toggle
 * state and the user row that the back end stores.
 */
package com.zendatia.usercenter.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdcrm.MainActivity;
import com.zendatia.testing.AppHarness;
import com.zendatia.testing.Screen;
import com.zendatia.usercenter.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zendatia.testing.ListViews.text;

public class UCMainFragmentTest extends AppHarness {

    @Test
    public void showsProfileAndSwitchesWorkingAndResting() throws Exception {
        View me = openMe();
        assertEquals("空闲中", text(me, R.id.txt_statue));
        assertTrue(((ToggleButton) me.findViewById(R.id.tb_status)).isChecked());
        assertNotNull(((ImageView) me.findViewById(R.id.img_header_icon)).getDrawable());

        // Switching to resting sets the stored working flag of user 1001 to 0, but only after the
        // reply; the wait watches the label that changes with it.
        me.findViewById(R.id.tb_status).performClick();
        waitFor(() -> "休息中".equals(text(me, R.id.txt_statusname)));
        assertEquals("休息中", text(me, R.id.txt_statue));
        assertEquals(0, backend.find("users", "userId", 1001).getIntValue("working"));

        // As in AppHarness.stopBackend, idling here lets the debounced click listener accept the
        // second click.
        idle();
        me.findViewById(R.id.tb_status).performClick();
        waitFor(() -> "工作中".equals(text(me, R.id.txt_statusname)));
        assertEquals("空闲中", text(me, R.id.txt_statue));
        assertEquals(1, backend.find("users", "userId", 1001).getIntValue("working"));
    }

    @Test
    public void failedSwitchPutsTheToggleBack() throws Exception {
        View me = openMe();
        ToggleButton toggle = me.findViewById(R.id.tb_status);
        backend.stop();
        // The toggle flips off at once; after the request to the stopped back end fails, it goes
        // back on and the cached user keeps working = 1.
        toggle.performClick();
        assertFalse(toggle.isChecked());
        waitFor(toggle::isChecked);
        assertEquals(1, UserInfoModel.getInstance().getWorking());
        assertEquals("工作中", text(me, R.id.txt_statusname));
    }

    /** Home after sign-in, with the 我的 page once the stand-in's profile is shown. */
    private View openMe() throws Exception {
        signIn("teacher01");
        MainActivity home = start(MainActivity.class, null);
        // Laying out makes the pager create its pages, so the profile fragment's getView is not
        // null.
        Screen.layout(home);
        View me = Screen.fragment(home, UCMainFragment.class).getView();
        waitFor(() -> "王晓峰".equals(text(me, R.id.txt_name)) && "工作中".equals(text(me, R.id.txt_statusname)));
        return me;
    }
}
