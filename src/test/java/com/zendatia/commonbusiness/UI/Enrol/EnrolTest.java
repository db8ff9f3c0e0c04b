/*
 * Robolectric tests of the enrolment flow against the harness backend. They cover filling the
 * enrol form, entering and checking an amount and pay type, showing and decoding the pay QR code,
 * polling for payment status, and sharing the saved QR image. Each test signs in as teacher01,
 * drives real activities through clicks and text edits, then checks toasts, started intents and
 * backend rows. Helpers at the end wrap clicking with idling, submitting with a toast check,
 * confirming pickers, typing into the amount field and counting status polls.
 */
package com.zendatia.commonbusiness.UI.Enrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.UI.Feedback.EnrolListActivity;
import com.zendatia.commonbusiness.UI.Feedback.EnrolListTest;
import com.zendatia.commonbusiness.data.entity.StudentCustomerModel;
import com.zendatia.testing.AppHarness;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zendatia.testing.ListViews.text;

/**
 * signIn, start, idle, waitFor, lastToast, startedBy and backend come from AppHarness. They are
 * not declared in this class.
 */
public class EnrolTest extends AppHarness {

    /** Each missing field has its message, the class picker needs a term, a valid submit enrols and opens the QR screen. */
    @Test
    public void enrolChecksFieldsThenCreatesEnrolment() throws Exception {
        signIn("teacher01");
        // Only the id and campus are set on the student passed in. The created row's studentid is
        // checked against 30023 below.
        StudentCustomerModel student = new StudentCustomerModel();
        student.setStudentid(30023);
        student.setCampusid(1);
        EnrolInfoActivity enrol = start(EnrolInfoActivity.class, new Intent().putExtra("StudentCustomerModel", student));

        // Submitting an empty form reports the first missing field, which is the term.
        submit(enrol, "请选择期数");
        // The class field will not open its picker before a term is chosen.
        tap(enrol, R.id.edit_edit_school_term_classes);
        assertEquals("请先选择期数", lastToast());
        pick(enrol, R.id.edit_school_term);          // preselected first term: 2603
        assertEquals("2603", text(enrol, R.id.edit_school_term));
        submit(enrol, "请选择班级");
        pick(enrol, R.id.edit_edit_school_term_classes);
        assertEquals("2603期UI设计就业班", text(enrol, R.id.edit_edit_school_term_classes));
        submit(enrol, "请输入金额");
        // type inserts at the cursor of edit_money, so the amount field reads 500.
        type(enrol, "500");
        tap(enrol, R.id.btn_enrol);

        // A successful submit finishes the form, and startedBy then returns the intent it
        // launched.
        waitFor(enrol::isFinishing);
        Intent qr = startedBy(enrol);
        // The enrolment id passed to the QR screen is the key of the new backend row.
        JSONObject created = backend.find("enrolments", "enrollmentid", qr.getIntExtra("enrollmentid", 0));
        assertEquals(30023, created.getIntValue("studentid"));
        assertEquals(2001, created.getIntValue("clazzid"));
        assertEquals(1001, created.getIntValue("teacherid"));
        assertEquals("19800", created.getString("unpaid"));
        assertEquals("500", qr.getStringExtra("pay_price"));
        assertEquals(EnrolQRCodeActivity.class.getName(), qr.getComponent().getClassName());
    }

    /** Typing keeps only an amount; a malformed one left in the field is refused on submit; the pay type goes on. */
    @Test
    public void amountCheckAndPayType() throws Exception {
        signIn("teacher01");
        EnrolInfoShowActivity pay = start(EnrolInfoShowActivity.class, new Intent().putExtra("enrollmentid", 70006));
        // The submit button becomes visible only after the enrolment loads, so the test waits
        // before typing.
        waitFor(() -> pay.findViewById(R.id.btn_enrol).getVisibility() == View.VISIBLE);
        RadioButton ali = pay.findViewById(R.id.radio_pay_ali);
        // With no amount entered, the Alipay option is not clickable.
        assertFalse(ali.isClickable());
        // Keystrokes trace as 1, a dropped, 10, 105, 105., 105.6, 105.67, 8 dropped. Only digits
        // and at most two decimals survive, and the pay label mirrors the amount with a ￥ sign.
        type(pay, "1a05.678");
        assertEquals("105.67", text(pay, R.id.edit_money));
        assertEquals("￥105.67", text(pay, R.id.edit_pay_money));
        assertTrue(ali.isClickable());

        EditText money = pay.findViewById(R.id.edit_money);
        money.setSelection(1);
        // Removing the leading 1 leaves 05.67. The field keeps it, but the submit check refuses
        // it.
        money.getText().delete(0, 1);               // the user deletes the leading 1
        submit(pay, "金额输入错误");
        // A refused amount starts nothing.
        assertNull(startedBy(pay));

        money.getText().clear();
        // Clearing the amount disables the Alipay option again.
        assertFalse(ali.isClickable());
        type(pay, "50");
        tap(pay, R.id.radio_pay_ali);
        tap(pay, R.id.btn_enrol);
        Intent qr = startedBy(pay);
        // Choosing Alipay sends pay_Type 2 to the QR screen, the same value payIntent(2) uses for
        // the Alipay-styled code.
        assertEquals(2, qr.getIntExtra("pay_Type", 0));
        assertEquals("50", qr.getStringExtra("pay_price"));
    }

    /** The QR carries the pay link and the pay-type logo; once paid, one poll shows 支付成功 and 确定 opens the list. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrCodeIsThePayLinkAndPaymentIsReported() throws Exception {
        signIn("teacher01");
        // Opens the Alipay variant with an amount of 800 for student 30005.
        EnrolQRCodeActivity qr = start(EnrolQRCodeActivity.class, payIntent(2));
        ImageView image = qr.findViewById(R.id.img_qrCode);
        waitFor(() -> image.getDrawable() != null);
        assertEquals("￥800", text(qr, R.id.edit_enrol_money));
        assertEquals("杨梓萱", text(qr, R.id.txt_customer_name));
        Bitmap code = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The centre pixel lies under the logo drawn over the code, so its colour shows which pay
        // type was rendered.
        assertEquals(0xFF1677FF, code.getPixel(code.getWidth() / 2, code.getHeight() / 2)); // Alipay logo
        // The code is decoded with ZXing from its ARGB pixels to read the encoded text back.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The link must point at the fake backend's /pay endpoint. On failure, the message shows
        // the actual link.
        assertTrue(link, link.startsWith(backend.address() + "/pay?"));

        // Requesting the link plays the payer's part, so the next status poll sees the payment.
        assertEquals(200, ((HttpURLConnection) new URL(link).openConnection()).getResponseCode());
        // Advancing five seconds of main-looper time lets the next status poll run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付成功", shadowOf(done).getMessage().toString());
        // Confirming the dialog finishes the QR screen and starts the list screen.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(qr.isFinishing());

        // The intent the QR screen started is replayed here to open the list and check its first
        // card.
        View card = EnrolListTest.card(start(EnrolListActivity.class, startedBy(qr)), 0);
        assertEquals("已缴学费：13800", text(card, R.id.txt_paid));
        assertEquals("欠缴学费：8000", text(card, R.id.txt_unpaid));
    }

    /** Polls every 5 s only while the screen is shown, and stops once paid. */
    @Test
    public void pollingFollowsTheScreenAndStopsWhenPaid() throws Exception {
        signIn("teacher01");
        // An ActivityController keeps control of the lifecycle so the screen can be paused and
        // resumed.
        ActivityController<EnrolQRCodeActivity> screen = Robolectric.buildActivity(EnrolQRCodeActivity.class, payIntent(1)).setup();
        // One payment row is created when the screen starts, before the timed polling is counted.
        waitFor(() -> backend.table("payments").size() == 1);
        waitFor(() -> ((ImageView) screen.get().findViewById(R.id.img_qrCode)).getDrawable() != null);
        // Each five-second step adds one poll. Fifteen seconds paused adds none, and resuming
        // starts polling again, reaching a third poll.
        polls(5, 1);
        polls(5, 2);
        screen.pause();
        polls(15, 2);
        screen.resume();
        polls(5, 3);
        // No success dialog appears while the payment is still open.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The payment is marked paid by calling the backend's /pay endpoint with the created row's
        // trade number.
        String tradeNo = backend.table("payments").getJSONObject(0).getString("out_trade_no");
        new URL(backend.address() + "/pay?out_trade_no=" + tradeNo).openStream().close();
        // The next poll sees the payment, shows the dialog, and then 15 more seconds add no polls,
        // which shows polling stopped.
        polls(5, 4);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        polls(15, 4);
    }

    /** Share opens the popup; its choice hands the saved QR image to the system share sheet. */
    @Test
    public void shareSendsTheSavedImage() throws Exception {
        signIn("teacher01");
        // Mounted external storage lets the screen save the QR image before sharing it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EnrolQRCodeActivity qr = start(EnrolQRCodeActivity.class, payIntent(1));
        waitFor(() -> ((ImageView) qr.findViewById(R.id.img_qrCode)).getDrawable() != null);
        shareChoice(qr).performClick();
        Intent chooser = startedBy(qr);
        // Share goes through a chooser that wraps ACTION_SEND, with the image passed as a content
        // URI of the app's file provider.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.zendatia.hxsdcrm.provider", image.getAuthority());
        // The PNG is written to the root of external storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "HXSD_QR_PAY.png").length() > 0);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);   // nothing saved: nothing to share
        shareChoice(qr).performClick();
        assertNull(startedBy(qr));
        assertEquals("图片保存失败，无法分享", lastToast());
    }

    /**
     * Opens the popup with btn_ok and returns its share button. Each call reopens it, so one test
     * can use it twice.
     */
    private View shareChoice(EnrolQRCodeActivity qr) {
        qr.findViewById(R.id.btn_ok).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.btn_share_image);
    }

    /** Advances the clock by the seconds and checks the number of status polls made so far. */
    private void polls(int seconds, int expected) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        // Waiting for at least the expected count, then sleeping briefly and idling, lets a late
        // extra poll arrive, so the equality check catches too many polls as well as too few.
        waitFor(() -> pollCount() >= expected);
        Thread.sleep(200);
        idle();
        assertEquals(expected, pollCount());
    }

    private long pollCount() {
        // Call log entries begin with the path and a space, so only status polls are counted.
        return backend.calls().stream().filter(c -> c.startsWith("/app/getpayrecordinfo ")).count();
    }

    /**
     * Builds the intent for enrolment 70006 with 800 to pay. payType selects the pay-type variant
     * of the QR screen.
     */
    private static Intent payIntent(int payType) {
        StudentCustomerModel student = new StudentCustomerModel();
        student.setStudentid(30005);
        student.setStudentname("杨梓萱");
        student.setSpecialtyname("2609期影视后期全能班");
        return new Intent().putExtra("enrollmentid", 70006).putExtra("pay_Type", payType)
                .putExtra("pay_price", "800").putExtra("StudentCustomerModel", student);
    }

    private void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /**
     * Taps submit and expects the given toast message.
     */
    private void submit(Activity screen, String message) {
        tap(screen, R.id.btn_enrol);
        assertEquals(message, lastToast());
    }

    /** Opens a picker and confirms its preselected row. */
    private void pick(Activity screen, int field) throws Exception {
        // The wait looks for a popup other than the one already showing, so it holds until this
        // tap's picker has opened.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(screen, field);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_ok).performClick();
    }

    /** Types the characters one by one at the cursor of the amount field. */
    private static void type(Activity screen, String chars) {
        EditText money = screen.findViewById(R.id.edit_money);
        for (char c : chars.toCharArray()) {
            // Inserting into the Editable at the selection start passes through the field's input
            // filters, as a user typing would.
            money.getText().insert(money.getSelectionStart(), String.valueOf(c));
        }
    }
}
