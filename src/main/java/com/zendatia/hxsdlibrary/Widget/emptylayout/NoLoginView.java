/*
 * Placeholder for the not-logged-in state with one login button: the tip text replaces the button
 * label and the click listener is attached to it; icon and button-text requests are ignored.
 */
package com.zendatia.hxsdlibrary.Widget.emptylayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zendatia.hxsdlibrary.R;

public class NoLoginView extends LinearLayout implements IDealView {

    private Button btnLogin;

    public NoLoginView(Context context,@Nullable AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        btnLogin = (Button) findViewById(R.id.btn_to_login);
    }

    @Override
    public void setTipText(String tipText) {
        // Empty text keeps the button's current label, so a reused cached view shows its last
        // label.
        if(!TextUtils.isEmpty(tipText)){
            btnLogin.setText(tipText);
        }
    }

    @Override
    public void setClickLister(View.OnClickListener onClickListener) {
        // A null listener is ignored, so the listener from an earlier show stays attached.
        if(onClickListener != null){
            btnLogin.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void setIconResource(int resourceId) {

    }

    @Override
    public void setBtnText(String btnTxt) {

    }

    @Override
    public void setVisibility(boolean flag) {
        setVisibility(flag ? VISIBLE : GONE);
    }
}
