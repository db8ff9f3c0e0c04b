/*
 * Placeholder for the error state whose only wired part is the btnReset view; tip, icon and
 * button-text requests are ignored, so the layout's own text and image always show.
 */
package com.zendatia.hxsdlibrary.Widget.emptylayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.R;

public class ErrorView extends LinearLayout implements IDealView {

    private TextView mBtnReset;

    public ErrorView(Context context,@Nullable AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBtnReset = (TextView) findViewById(R.id.btnReset);
    }

    @Override
    public void setTipText(String tipText) {

    }

    /**
     * Null is ignored, so a listener set earlier stays on the button.
     */
    @Override
    public void setClickLister(View.OnClickListener onClickListener) {
        if(onClickListener != null){
            mBtnReset.setOnClickListener(onClickListener);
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
        // Resolves to View.setVisibility(int), not to itself.
        setVisibility(flag ? VISIBLE : GONE);
    }
}
