/*
 * Bottom sheet with two buttons: one closes it and hands the saved image file to the system
 * chooser, and the other only closes it. The sheet carries no data, so the base is given null.
 * Sharing checks that the path names an existing regular file, wraps it in a content URI from the
 * provider with the given authority, and grants read access to the app the user picks.
 * getUriForFile throws IllegalArgumentException if the authority or the file location does not
 * match the declared provider.
 */
package com.zendatia.commonbusiness.UI.Widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.zendatia.commonbusiness.R;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;

import java.io.File;

/**
 * PopupWindow 分享：把保存好的二维码图片交给系统分享面板
 */
public class PopupWindowShare extends BottomPushPopupWindow<Void> {

    /**
     * The PNG saved by the QR screen; "" when it could not be saved.
     */
    private String imageFilePath;

    public PopupWindowShare(Context context, String imageFilePath) {
        super(context, null);
        this.imageFilePath = imageFilePath;
    }

    @Override
    protected View generateCustomView(Void data) {
        View root = View.inflate(context, R.layout.popwindow_share_layout, null);
        root.findViewById(R.id.btn_share_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the sheet is gone when the chooser appears.
                dismiss();
                shareImage();
            }
        });
        root.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    private void shareImage() {
        File file = new File(imageFilePath);
        // Missing files and directories stop here with a toast instead of a share.
        if (!file.isFile()) {
            ToastUtil.show(context, "图片保存失败，无法分享");
            return;
        }
        // Other apps read the image through the app's FileProvider (res/xml/provider_paths.xml).
        Uri uri = FileProvider.getUriForFile(context, "com.zendatia.hxsdcrm.provider", file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant, the receiving app could not open the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // createChooser shows the picker every time instead of using a saved default app.
        context.startActivity(Intent.createChooser(share, "分享到"));
    }
}
