/*
 * Placeholder for the empty state with a tip label, an icon and an action button; the icon and
 * button are made visible only when a non-zero icon id or a non-null listener is given.
 */
package com.zendatia.hxsdlibrary.Widget.emptylayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.R;

public class EmptyView extends LinearLayout implements IDealView {

    private TextView mEmptyText;
    private ImageView imgIcon;
    private TextView txtBtn;

    public EmptyView(Context context,@Nullable AttributeSet attrs) {
        super(context,attrs);
    }

    /**
     * Children exist only after inflation, so an EmptyView built without inflating its layout
     * would throw NullPointerException in the setters.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mEmptyText = (TextView) findViewById(R.id.tvEmptyText);
        imgIcon = (ImageView) findViewById(R.id.img_icon);
        txtBtn = (TextView) findViewById(R.id.btnReset);
    }

    @Override
    public void setTipText(String tipText) {
        if(!TextUtils.isEmpty(tipText)){
            mEmptyText.setText(tipText);
        }
    }

    @Override
    public void setClickLister(View.OnClickListener onClickListener) {
        // A null listener leaves the button's visibility and current listener unchanged.
        if(onClickListener != null){
            txtBtn.setVisibility(VISIBLE);
            txtBtn.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void setIconResource(int resourceId) {
        if(resourceId != 0){
            imgIcon.setVisibility(VISIBLE);
            // Sets the resource as the image view's background, not its image source.
            imgIcon.setBackgroundResource(resourceId);
        }
    }

    @Override
    public void setBtnText(String btnTxt) {
        if(!TextUtils.isEmpty(btnTxt)){
            txtBtn.setText(btnTxt);
        }
    }

    @Override
    public void setVisibility(boolean flag) {
        // Calls the inherited View.setVisibility(int) overload, so this does not recurse.
        setVisibility(flag ? VISIBLE : GONE);
    }
}
