/*
 * Bottom popup offering camera, photo and cancel buttons for the user's icon. Camera and photo
 * dismiss the popup and pass the tag "camera" or "photo" to the listener set by
 * setOnPoPItemClickLinstener. Cancel only dismisses.
 */
package com.zendatia.usercenter.view;

import android.content.Context;
import android.view.View;

import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.usercenter.R;

public class PopupWindowUserIcon extends BottomPushPopupWindow<Void> {

    private OnPoPItemClickLinstener m_onItemClickLinstener;

    public PopupWindowUserIcon(Context context) {
       super(context,null);
    }

    @Override
    protected View generateCustomView(Void data) {
        View root = View.inflate(context, R.layout.userinfo_usericon_popwindow, null);
        View cameraView = root.findViewById(R.id.btn_camera);
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The popup is dismissed before the listener runs, so the listener acts after the
                // popup closes.
                m_onItemClickLinstener.OnItemClick("camera");
            }
        });
        View photoView = root.findViewById(R.id.btn_photo);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                m_onItemClickLinstener.OnItemClick("photo");
            }
        });
        View cancelView = root.findViewById(R.id.btn_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not call the listener, so the caller is never told of it.
                dismiss();
            }
        });
        return root;
    }

    public void setOnPoPItemClickLinstener(OnPoPItemClickLinstener clickLinstener) {
        m_onItemClickLinstener = clickLinstener;
    }
}
