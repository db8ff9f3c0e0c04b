/*
 * Shows a payment QR code for one student's enrolment and waits for the payment to complete.
 * onCreate reads the pay type, price, enrolment id and student from the intent extras, fills the
 * labels and requests a QR code. The response stores the trade number, draws the code with a
 * wallet icon in the middle, and starts a five-second polling runnable on payStatusHandler.
 * onPause removes the runnable, and onResume posts it again once a trade number exists. A paid
 * status stops polling and offers a jump to the enrolment list. The share button saves a snapshot
 * of llContent as a PNG and opens a share popup with its path.
 */
package com.zendatia.commonbusiness.UI.Enrol;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.google.zxing.WriterException;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.R2;
import com.zendatia.commonbusiness.UI.Entity.EventBus_Pay_Success;
import com.zendatia.commonbusiness.UI.Feedback.EnrolListActivity;
import com.zendatia.commonbusiness.UI.Widget.PopupWindowShare;
import com.zendatia.commonbusiness.base.BaseActivity;
import com.zendatia.commonbusiness.data.cbNetworkData;
import com.zendatia.commonbusiness.data.entity.PayResultModel;
import com.zendatia.commonbusiness.data.entity.QRCodeModel;
import com.zendatia.commonbusiness.data.entity.StudentCustomerModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Common.ZXingUtils;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdlibrary.Widget.EditTextLeftTitle;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class EnrolQRCodeActivity extends BaseActivity {
    @BindView(R2.id.txt_customer_name)
    TextView txtCustomerName;
    @BindView(R2.id.edit_enrol_money)
    EditTextLeftTitle editEnrolMoney;
    @BindView(R2.id.txt_campusName)
    TextView txtCampusName;
    @BindView(R2.id.txt_phone)
    TextView txtPhone;
    @BindView(R2.id.btn_ok)
    Button btnOK;
    @BindView(R2.id.txt_school_term_classes)
    TextView txtSchoolTermClasses;
    @BindView(R2.id.img_qrCode)
    ImageView imgQRCode;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    /**
     * Zero means no enrolment was passed; getQRCode refuses to request a code while it is zero.
     */
    private int enrollmentid = 0;
    /**
     * From the extras: 1 picks the WeChat icon, any other nonzero value the Alipay icon, and 0
     * blocks the request.
     */
    private int payType = 0;
    /**
     * The string "0" marks that no QR response has arrived yet; onResume uses it to avoid polling
     * without a trade number.
     */
    private String out_trade_no = "0";
    /**
     * Created during activity construction, so it runs the polling runnable on the main thread.
     */
    Handler payStatusHandler = new Handler();
    private StudentCustomerModel scModel;

    private String payPrice = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The share button is shown as an image only, with its text cleared and the share icon as
        // its background.
        btnOK.setVisibility(View.VISIBLE);
        btnOK.setText("");
        btnOK.setBackgroundResource(R.mipmap.bt_share);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();    //得到传过来的bundle
        // Without extras nothing is requested and the screen only shows a toast.
        if (bundle != null) {
            payType = bundle.getInt("pay_Type");
            payPrice = bundle.getString("pay_price");
            enrollmentid = bundle.getInt("enrollmentid");
            scModel = bundle.getParcelable("StudentCustomerModel");
            editEnrolMoney.setText("￥" + payPrice);
            txtCustomerName.setText(scModel.getStudentname());
            txtPhone.setText("手机：" + scModel.getMobile());
            txtSchoolTermClasses.setText("班级：" + scModel.getSpecialtyname());
            getQRCode();
        } else {
            Toast.makeText(getApplicationContext(), "进入方式错误", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enrol_qrcode;
    }

    @Override
    protected String getActivityTitle() {
        return "缴费二维码";
    }


    @Override
    protected void onBackButtonClick(View v) {
        finish();
    }

    private void getQRCode() {
        // Both checks run before any network call, so a missing id or pay type never shows the
        // progress dialog.
        if (enrollmentid == 0) {
            ToastUtil.show(this, "二维码生成失败，请重新生成");
            return;
        }
        if (payType == 0) {
            ToastUtil.show(this, "二维码生成失败，请重新生成.");
            return;
        }
        showProgressDialog();
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        apiRequest.addBody("enrollmentid", enrollmentid + "");
        apiRequest.addBody("pay_type", payType + "");
        // All values go in the body as strings; the price is sent exactly as it came in the
        // extras.
        apiRequest.addBody("price", payPrice + "");
        // Every callback dismisses the progress dialog, so it closes whether the request succeeds
        // or fails.
        cbNetworkData.getQRCode(EnrolQRCodeActivity.this, apiRequest, new Subscriber<QRCodeModel>() {
            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
            }

            @Override
            public void onNext(QRCodeModel models) {
                dismissProgressDialog();
                // Saved before drawing, because every later status poll sends this trade number.
                out_trade_no = models.getOut_trade_no();
                Bitmap bitmapIcon;
                //绘制二维码图片
                if (payType == 1) {
                    bitmapIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.wechat_qr_icon);
                } else {
                    bitmapIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.zhifubao_qr_icon);
                }
                try {
                    // The icon is recycled only after createCode has used it; on a WriterException
                    // the image stays empty.
                    Bitmap bitmap = ZXingUtils.createCode(models.getQrcode(), bitmapIcon);
                    imgQRCode.setImageBitmap(bitmap);
                    bitmapIcon.recycle();
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                // Sits outside the try, so polling starts even if drawing the code failed.
                payStatusHandler.postDelayed(payStatusrunnable, 5000);
            }
        });
    }
    @OnClick(R2.id.btn_ok)
    public void onOK(View view) {
            // With no subscribeOn, the snapshot is taken on the clicking thread; observeOn then
            // passes the path to the main thread for the popup, even when the path is empty.
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    String ImagePath = viewSaveToImage(llContent);
                    subscriber.onNext(ImagePath);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                @Override
                public void call(String dataStr) {
                    PopupWindowShare popup = new PopupWindowShare(EnrolQRCodeActivity.this,dataStr);
                    popup.show(EnrolQRCodeActivity.this);
                }
            });

    }


    /**
     * Returns an empty string when external storage is not mounted or the image cannot be written.
     * Otherwise it returns a fixed path that is overwritten on every share.
     */
    public String viewSaveToImage(View view) {
        String filePath = "";
        // These drawing-cache settings are cleared again at the end; the bitmap itself comes from
        // loadBitmapFromView drawing onto its own canvas.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap cachebmp = loadBitmapFromView(view);
        try {
            // Checked before writing; an unmounted state returns an empty path with a toast, and
            // nothing is written.
            boolean isHasSDCard = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (isHasSDCard == false) {
                ToastUtil.showCenter(this, "缺少SD卡");
                return "";
            } else {
                File sdRoot = Environment.getExternalStorageDirectory();
                filePath = sdRoot + "/HXSD_QR_PAY" + ".png";
                File file = new File(filePath);
                // Any earlier snapshot at the same path is removed first, so the file holds only
                // the latest share.
                if (file.exists()) {
                    file.delete();
                }
                FileOutputStream fos = new FileOutputStream(file);
                // The finally block closes the stream even if compress or flush throws; the outer
                // catch then returns an empty path.
                try {
                    cachebmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                // Reached only after a successful write; on the early return or an exception the
                // bitmap is not recycled here.
                cachebmp.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing complete was saved: the share popup then says so instead of sharing it.
            filePath = "";
        }
        view.destroyDrawingCache();
        return filePath;
    }
    /**
     * The size comes from the view's current layout, so the view must already be laid out, since
     * Bitmap.createBitmap rejects a width or height of zero.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // The white fill makes any transparent parts of the view appear white in the PNG.
        c.drawColor(Color.WHITE);
        v.draw(c);
        return bmp;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Polling resumes only after a QR response has set the trade number, and only while the
        // runnable has not been cleared by a paid result.
        if (!out_trade_no.equals("0") && payStatusrunnable != null) {
            payStatusHandler.postDelayed(payStatusrunnable, 5000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops polling while the screen is not in front, so no status requests are sent in the
        // background.
        payStatusHandler.removeCallbacks(payStatusrunnable);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Sticky, so a success event posted before this subscriber registered is still delivered; its
     * dialog simply closes the screen.
     */
    @Subscribe(sticky = true,
            threadMode = ThreadMode.MainThread)
    public void onContentEdit(EventBus_Pay_Success model) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("支付成功");
        builder.setTitle("");
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();

            }
        });
        builder.create().show();
    }

    /**
     * Each run sends one status request and then posts itself again 5000 ms later, so polling
     * continues until the runnable is removed.
     */
    Runnable payStatusrunnable = new Runnable() {
        @Override
        public void run() {
            getPayStatus();
            payStatusHandler.postDelayed(this, 5000);
        }
    };
    /**
     * No progress dialog is shown for these polls; the callbacks only dismiss whatever one may be
     * open.
     */
    private void getPayStatus() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        apiRequest.addBody("out_trade_no", out_trade_no);
        cbNetworkData.getPayStatus(EnrolQRCodeActivity.this, apiRequest, new Subscriber<PayResultModel>() {
            @Override
            public void onCompleted() {
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
            }

            @Override
            public void onNext(PayResultModel models) {
                // Only an is_pay of 1 counts as paid; any other value leaves polling running.
                if (models.getIs_pay() == 1) {
                    // run has already posted the next poll, so removing it here cancels that
                    // pending call; nulling the field also stops onResume from posting it again.
                    payStatusHandler.removeCallbacks(payStatusrunnable);
                    payStatusrunnable = null;
                    CustomDialog.Builder builder = new CustomDialog.Builder(EnrolQRCodeActivity.this);
                    builder.setMessage("支付成功");
                    builder.setTitle("");
                    builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setClass(EnrolQRCodeActivity.this, EnrolListActivity.class);
                            Bundle bundle = new Bundle();
                            // The enrolment list opens for the same student, identified by id and
                            // name from the StudentCustomerModel in the extras.
                            bundle.putInt("studentid", scModel.getStudentid());
                            bundle.putString("studentname", scModel.getStudentname());
                            intent.putExtras(bundle);
                            startActivity(intent);
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

}
