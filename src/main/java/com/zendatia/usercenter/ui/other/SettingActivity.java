/*
 * Settings screen that shows the stored avatar, dials the displayed phone number, opens
 * AboutActivity, logs out, and replaces the avatar. Logging out sends token and userId through
 * UCNetworkData.logout. On completion it replaces the UserInfoModel singleton with a fresh
 * instance, blanks its token, drops the cached user info, posts "login_expire" on EventBus and
 * finishes. Changing the avatar runs through CropHelper: a popup picks camera or gallery,
 * onActivityResult passes the result to CropHelper.handleResult, and the cropped image arrives in
 * onPhotoCropped, which shows it and uploads it Base64-encoded. mCropParams is the crop state
 * shared by every step.
 */
package com.zendatia.usercenter.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.FileUtils;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Common.ImageUtil;
import com.zendatia.hxsdlibrary.Widget.imgCrop.CropHandler;
import com.zendatia.hxsdlibrary.Widget.imgCrop.CropHelper;
import com.zendatia.hxsdlibrary.Widget.imgCrop.CropParams;
import com.zendatia.usercenter.R;
import com.zendatia.usercenter.R2;
import com.zendatia.usercenter.base.UC_BaseActivity;
import com.zendatia.usercenter.data.UCNetworkData;
import com.zendatia.usercenter.view.OnPoPItemClickLinstener;
import com.zendatia.usercenter.view.PopupWindowUserIcon;

import de.greenrobot.event.EventBus;

import rx.Subscriber;

/**
 * 设置
 */

public class SettingActivity extends UC_BaseActivity implements CropHandler {

    @BindView(R2.id.txt_phone)
    TextView txtPhone;

    @BindView(R2.id.img_head_icon)
    ImageView imgHeadIcon;
    /**
     * Created once per activity and handed to CropHelper through getCropParams, so capture, crop
     * and cached-file cleanup all use the same uri.
     */
    private CropParams mCropParams = new CropParams();
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The avatar URL comes from the UserInfoModel singleton, and GildeOptions supplies the
        // load options.
        Glide.with(this).load(UserInfoModel.getInstance().getFace_img_url()).
                apply(GildeOptions.getIconOptions()).into(imgHeadIcon);
    }


    @Override
    protected String getActivityTitle() {
        return "设置";
    }

    @Override
    protected void onBackButtonClick(View backButton) {
        finish();
    }

    @OnClick(R2.id.txt_logout)
    public void onLogout(View view) {
        userLogOut();
    }

    @OnClick(R2.id.txt_phone)
    public void onPhone(View view) {
        String phone = txtPhone.getText().toString().trim();
        call(phone);
    }

    @OnClick(R2.id.txt_about)
    public void onAbout(View view) {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //退出登录
    public void userLogOut() {
        // The progress dialog is dismissed in each callback, so it closes on success and on
        // failure.
        showDialog();
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        apiRequest.addBody("userId", String.valueOf(UserInfoModel.getInstance().getUserId()));
        UCNetworkData.logout(this, apiRequest, new Subscriber<String>() {
            @Override
            public void onCompleted() {
                dismissDialog();
                // The session is reset only in onCompleted; onError leaves the user data and the
                // screen as they were.
                UserInfoModel model = new UserInfoModel();
                UserInfoModel.getInstance();
                // A new empty model becomes the singleton, and its token is then set to "".
                UserInfoModel.InitInstance(model);
                UserInfoModel.getInstance().setToken("");
                ACache.get(SettingActivity.this).remove("userInfoCacheKey");
                // The plain string "login_expire" is itself the event that EventBus subscribers
                // receive.
                EventBus.getDefault().post("login_expire");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(String s) {
                dismissDialog();
            }
        });
    }

    //更新头像
    @OnClick(R2.id.ll_head_icon)
    public void onHeadIcon(View view) {
        PopupWindowUserIcon pIcon = new PopupWindowUserIcon(this);
        pIcon.setOnPoPItemClickLinstener(new OnPoPItemClickLinstener() {
            @Override
            public void OnItemClick(String content) {

                // Any content other than "camera" takes the gallery path.
                if (content.equals("camera")) {
                    // Both branches first clear any earlier cropped file at the shared uri before
                    // a new image is written there.
                    CropHelper.clearCachedCropFile(mCropParams.uri);
                    // 使用系统默认相机
                    Intent intent = CropHelper.buildCaptureIntent(mCropParams.uri, true);
                    // The camera result comes back with REQUEST_CAMERA and the gallery result with
                    // REQUEST_CROP, and both are routed through onActivityResult to CropHelper.
                    startActivityForResult(intent, CropHelper.REQUEST_CAMERA);
                } else {
                    CropHelper.clearCachedCropFile(mCropParams.uri);
                    // 直接选择图片, 然后裁剪
                    startActivityForResult(CropHelper.buildCropFromGalleryIntent(SettingActivity.this, mCropParams), CropHelper.REQUEST_CROP);
                }
            }
        });
        pIcon.show(this);
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // The cropped uri is resolved to a file path so BitmapFactory can decode it; the same
        // bitmap is shown at once and then encoded for upload.
        String croppedFilePath = FileUtils.getRealFilePath(this, uri);
        Bitmap bmp = BitmapFactory.decodeFile(croppedFilePath);
        imgHeadIcon.setImageBitmap(bmp);
        // The whole image travels Base64-encoded in the request body under "img", alongside the
        // token.
        String avatarBase64 = ImageUtil.bitmapToBase64String(bmp);

        ApiRequest apiRequest=new ApiRequest();
        apiRequest.addBody("token",UserInfoModel.getInstance().getToken());
        apiRequest.addBody("img",avatarBase64);

        UCNetworkData.updateUserIcon(apiRequest, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String faceImgUrl) {
                Log.i("=========","================ddd"+faceImgUrl);
                // The returned URL replaces the singleton's face_img_url, which initView loads the
                // next time this screen opens.
                UserInfoModel.getInstance().setFace_img_url(faceImgUrl);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CropHelper uses requestCode and resultCode to choose which CropHandler callback it
        // invokes on this activity.
        CropHelper.handleResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onCropCancel() {
    }

    @Override
    public void onCropFailed(String message) {
    }

    @Override
    public CropParams getCropParams() {
        return mCropParams;
    }

    @Override
    public Activity getContext() {
        return this;
    }
}
