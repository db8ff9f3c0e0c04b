/*
 * Drives MainActivity under Robolectric: tab switching with its icons, pages and status-bar
 * colours, the overlay-permission prompt, the two-press back exit, and the version check with its
 * update dialog. The update tests share updateDialog, which edits the backend's appVersion record,
 * resets the static check flag and starts home into the home field. RecordingNotifications,
 * installed through @Config, keeps every posted notification in a static list, so the download
 * test can read progress notifications after they have been replaced.
 */
package com.zendatia.hxsdcrm;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatia.pluginsmnager.updatemanager.UpdateService;
import com.zendatia.testing.AppHarness;
import com.zendatia.testing.Screen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = HomeScreenTest.RecordingNotifications.class)
public class HomeScreenTest extends AppHarness {
    /**
     * Assigned by each test or by updateDialog. forcedUpdateLaterClosesHome relies on updateDialog
     * having set it before it checks isFinishing.
     */
    private MainActivity home;

    /** Keeps every notification posted, also those cancelled afterwards. */
    @Implements(NotificationManager.class)
    public static class RecordingNotifications extends ShadowNotificationManager {
        /**
         * Static so tests can read it without the shadow instance. Nothing clears it between
         * tests, so a test that inspects it must clear it first, as the download test does just
         * before tapping download.
         */
        static final List<Notification> posted = new ArrayList<Notification>();

        @Implementation
        protected void notify(String tag, int id, Notification notification) {
            posted.add(notification);
            super.notify(tag, id, notification);
        }
    }

    @Test
    public void tabsShowTheirPageAndStatusBarColour() {
        signIn("teacher01");
        home = start(MainActivity.class, null);
        Screen.layout(home);
        ViewGroup tabs = home.findViewById(R.id.main_tab_tabBar);
        String titles = "";
        // Each tab is a group whose child 1 is the title and child 0 the icon, the layout icon()
        // also depends on. Titles are joined in tab order with no separator.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles += ((TextView) ((ViewGroup) tabs.getChildAt(i)).getChildAt(1)).getText();
        }
        assertEquals("面访班级我的", titles);
        assertEquals(R.mipmap.interview_choice, icon(tabs, 0));
        assertEquals(R.mipmap.class_unchoice, icon(tabs, 1));
        // Tab 0 starts selected, with the coloured status bar.
        assertEquals(Color.parseColor("#FF4362"), home.getWindow().getStatusBarColor());

        // Tapping tab 1 swaps both tabs' icons and turns the status bar white. Tab 2 later brings
        // the coloured bar back, so only tab 1 uses white.
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.main_tab_viewpager)).getCurrentItem());
        assertEquals(R.mipmap.class_choice, icon(tabs, 1));
        assertEquals(R.mipmap.interview_unchoice, icon(tabs, 0));
        assertEquals(Color.WHITE, home.getWindow().getStatusBarColor());

        // without the overlay permission each tab tap asks for it
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("开启权限", shadowOf(ask).getTitle().toString());
        // Confirming the prompt opens the overlay-permission settings for this app's package, as
        // the data URI of the started intent shows.
        ask.getButton(BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = startedBy(home);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:com.zendatia.hxsdcrm", settings.getDataString());

        tabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) home.findViewById(R.id.main_tab_viewpager)).getCurrentItem());
        assertEquals(Color.parseColor("#FF4362"), home.getWindow().getStatusBarColor());
    }

    @Test
    public void backTwiceWithinPointEightSecondsLeaves() throws Exception {
        signIn("teacher01");
        home = start(MainActivity.class, null);
        back();
        assertEquals("双击退出", lastToast());
        assertFalse(home.isFinishing());
        // Both the real clock and the main looper's clock advance 850 ms, just past the 0.8 s
        // window, so whichever one the activity reads, the next press counts as a fresh first
        // press. The press right after it then exits.
        Thread.sleep(850);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(850, TimeUnit.MILLISECONDS);
        back();
        assertFalse("a press after 0.8 s only hints again", home.isFinishing());
        back();
        assertTrue(home.isFinishing());
    }

    @Test
    public void newerVersionDownloadsWithProgressAndInstalls() throws Exception {
        AlertDialog dialog = updateDialog(12, 1);
        assertEquals("1.修复已知问题\n2.优化面访列表加载速度", shadowOf(dialog).getMessage().toString());
        // Cleared just before the download starts, so posted.get(0) is this download's first
        // notification and not one from an earlier test.
        RecordingNotifications.posted.clear();
        dialog.getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("正在下载，可以在通知栏中查看下载进度", lastToast());

        Application app = RuntimeEnvironment.getApplication();
        // The dialog only starts UpdateService. The test builds and runs the service itself from
        // the recorded intent, which carries the download URL under the backend's address.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(backend.address() + "/download/hxsdcrm.apk", service.getStringExtra(UpdateService.KEY_EXTRA_DOWNLOAD_URL));
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        // The download runs asynchronously; the install activity appearing marks its end.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = startedByApp();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.zendatia.hxsdcrm.provider", install.getData().getAuthority());
        // 48 * 1024 = 49152 bytes is the full size the written APK must have.
        assertEquals(48 * 1024, new File(app.getExternalCacheDir(), "apk/newVersion.apk").length());
        // the progress went into the notification step by step, the last one saying it is done
        List<Notification> posted = RecordingNotifications.posted;
        Notification first = posted.get(0), last = posted.get(posted.size() - 1);
        // At least three posts, with the first below 100 %, show that progress was reported in
        // steps rather than once at the end.
        assertTrue(posted.size() > 2 && first.extras.getInt(Notification.EXTRA_PROGRESS) < 100);
        assertEquals("正在下载", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("update", first.getChannelId());
        assertEquals("下载完成", last.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(100, last.extras.getInt(Notification.EXTRA_PROGRESS));
    }

    @Test
    public void forcedUpdateLaterClosesHome() throws Exception {
        // With isForceUpdate 2, the dialog's negative button is expected to finish home rather
        // than just close the dialog.
        updateDialog(12, 2).getButton(BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void noDialogWithoutNewerVersionOrWhenFlagIsZero() throws Exception {
        // Each call resets the check flag and starts a new home, so the two cases stay
        // independent. In both, the polling loop runs out and null comes back.
        assertNull(updateDialog(11, 1));
        assertNull(updateDialog(12, 0));
    }

    /** Starts home with the stand-in reporting that version; the update dialog, or null when none shows. */
    private AlertDialog updateDialog(int versionCode, int forceUpdate) throws Exception {
        // fluentPut returns the same JSON object, so both fields are set on one appVersion record.
        backend.data.getJSONObject("appVersion").fluentPut("appVersionCode", versionCode).put("isForceUpdate", forceUpdate);
        java.lang.reflect.Field check = MainActivity.class.getDeclaredField("isCheckUpdate"); // once per process
        check.setAccessible(true);
        // Setting the static flag to true before every start means each call begins from the same
        // state, whatever an earlier MainActivity left there. The receiver is null because the
        // field is static.
        check.set(null, true);
        // Clearing the recorded dialogs means a null from getLatestAlertDialog can only mean that
        // no dialog appeared in this run.
        ShadowAlertDialog.reset();
        signIn("teacher01");
        // Only calls made after this index are searched, so a newest request from an earlier start
        // cannot end the wait.
        int asked = backend.calls().size();
        home = start(MainActivity.class, null);
        waitFor(() -> backend.calls().subList(asked, backend.calls().size()).toString().contains("/app/index/newest"));
        // Polls up to 20 times, sleeping 20 ms and idling the main looper each time, which gives
        // the answer about 400 ms to arrive and post its dialog.
        for (int i = 0; i < 20 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(20); // lets the answer arrive
            idle();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Any dialog that did appear must be the update prompt, not some other alert.
        assertTrue(dialog == null || "提示升级".equals(shadowOf(dialog).getTitle().toString()));
        return dialog;
    }

    private static int icon(ViewGroup tabs, int tab) {
        ImageView icon = (ImageView) ((ViewGroup) tabs.getChildAt(tab)).getChildAt(0);
        // getCreatedFromResId gives the resource the drawable was loaded from, so icons compare
        // directly with R.mipmap ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private void back() {
        // Sends a complete press, down then up, through dispatchKeyEvent, so the activity's own
        // key handling sees it as a real back press.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
