/*
 * Placeholder for the loading state: a spinner image animated from the progress_round drawable and
 * an optional text label; click, icon and button-text requests are ignored.
 */
package com.zendatia.hxsdlibrary.Widget.emptylayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.R;

public class LoadingView extends LinearLayout implements IDealView {

    private ImageView mImageViewLoading;
    private TextView tvLoadingText;

    public LoadingView(Context context,@Nullable AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mImageViewLoading = (ImageView) findViewById(R.id.loadingImageView);
        tvLoadingText = (TextView) findViewById(R.id.tvLoadingText);

        // The cast requires progress_round to be a frame animation (AnimationDrawable); it is
        // started once, at inflation, not each time the view is shown.
        mImageViewLoading.setImageResource(R.drawable.progress_round);
        AnimationDrawable animationDrawable = (AnimationDrawable) mImageViewLoading.getDrawable();
        animationDrawable.start();
    }

    /**
     * Runs when EmptyLayoutFrame detaches this view, for example when another placeholder is shown
     * or setGone is called.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mImageViewLoading != null){
            mImageViewLoading.clearAnimation();
        }
    }

    @Override
    public void setTipText(String tipText) {
        // Empty text keeps the label's current text, including text from an earlier show of this
        // cached instance.
        if(!TextUtils.isEmpty(tipText)){
            tvLoadingText.setText(tipText);
        }
    }

    @Override
    public void setClickLister(View.OnClickListener onClickListener) {

    }

    @Override
    public void setIconResource(int resourceId) {

    }

    @Override
    public void setBtnText(String btnTxt) {

    }

    @Override
    public void setVisibility(boolean flag) {
        // Resolves to View.setVisibility(int), so there is no recursion.
        setVisibility(flag ? VISIBLE : GONE);
    }
}
