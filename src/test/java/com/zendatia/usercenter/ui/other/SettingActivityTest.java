/*
 * Drives the settings screen. choose opens the avatar popup and presses camera or gallery; picture
 * writes a small PNG whose width marks it; assertUploaded checks the shown avatar, the URL saved
 * on the user and the file the back end serves. Other tests check the dial intent, the about
 * screen, and that logout clears the token, reports to the back end and sends a fresh launch to
 * login.
 */
package com.zendatia.usercenter.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdcrm.LaunchActivity;
import com.zendatia.commonbusiness.ComBusApplication;
import com.zendatia.testing.AppHarness;
import com.zendatia.usercenter.R;
import com.zendatia.usercenter.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppHarness {

    @Test
    public void cameraPictureUploadsAndShowsNewAvatar() throws Exception {
        signIn("teacher01");
        SettingActivity setting = start(SettingActivity.class, null);
        Intent capture = choose(setting, R.id.btn_camera);
        // The camera is asked for a result with request code 128.
        assertEquals(128, shadowOf(setting).getNextStartedActivityForResult().requestCode);
        // the camera writes its picture to the output file it was given
        picture(new File(setting.getCropParams().uri.getPath()), 7);
        shadowOf(setting).receiveResult(capture, Activity.RESULT_OK, null);
        assertUploaded(setting, 7);
    }

    @Test
    public void galleryPictureUploadsAndShowsNewAvatar() throws Exception {
        signIn("teacher01");
        SettingActivity setting = start(SettingActivity.class, null);
        Intent pick = choose(setting, R.id.btn_photo);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = picture(new File(setting.getCacheDir(), "album.png"), 9);
        // The gallery result carries the picked file's uri as its data.
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertUploaded(setting, 9);
    }

    @Test
    public void phoneDialsAndAboutShowsVersion() {
        signIn("teacher01");
        SettingActivity setting = start(SettingActivity.class, null);
        setting.findViewById(R.id.txt_phone).performClick();
        Intent dial = startedBy(setting);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-810-0000"), dial.getData());
        // Idling between clicks lets the debounced listeners take the next click.
        idle();
        setting.findViewById(R.id.txt_about).performClick();
        AboutActivity about = start(AboutActivity.class, startedBy(setting));
        assertEquals("关于", ((TextView) about.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("version 1.2.3", ((TextView) about.findViewById(R.id.txt_app_version)).getText().toString());
    }

    @Test
    public void logoutEndsSessionAndReturnsToLogin() throws Exception {
        String token = signIn("teacher01").getToken();
        SettingActivity setting = start(SettingActivity.class, null);
        setting.findViewById(R.id.txt_logout).performClick();
        waitFor(setting::isFinishing);
        // The log entry is the path followed by the parameter map: the signed-in token and the
        // seeded user id 1001.
        assertTrue(backend.calls().contains("/app/login/logout {token=" + token + ", userId=1001}"));
        assertEquals(LoginActivity.class.getName(), startedBy(setting).getComponent().getClassName());
        // The token is cleared to an empty string, not to null.
        assertEquals("", UserInfoModel.getInstance().getToken());
        // a new start of the app lands on login
        ComBusApplication.Init(RuntimeEnvironment.getApplication());
        start(LaunchActivity.class, null);
        assertEquals(LoginActivity.class.getName(), startedByApp().getComponent().getClassName());
    }

    private Intent choose(SettingActivity setting, int button) {
        setting.findViewById(R.id.ll_head_icon).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(button).performClick();
        return startedBy(setting);
    }

    private static File picture(File file, int width) throws Exception {
        // The camera's output folder may not exist yet, so it is created first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A width × 5 bitmap, saved as lossless PNG, so the decoded avatar keeps that width as
            // its marker.
            Bitmap.createBitmap(width, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void assertUploaded(SettingActivity setting, int width) throws Exception {
        ImageView icon = setting.findViewById(R.id.img_head_icon);
        // The picked picture is shown straight away, before the upload's reply.
        assertEquals(width, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
        // String.valueOf turns a null URL into "null", so the wait keeps polling instead of
        // throwing.
        waitFor(() -> String.valueOf(UserInfoModel.getInstance().getFace_img_url()).startsWith("http"));
        String url = UserInfoModel.getInstance().getFace_img_url();
        assertEquals(backend.find("users", "userId", 1001).getString("face_img_url"), url);
        // the stand-in serves the uploaded picture at the new address
        try (InputStream in = new URL(url).openStream()) {
            // read returns -1 on an empty body, so this proves at least one byte was served.
            assertTrue(in.read() >= 0);
        }
    }
}
