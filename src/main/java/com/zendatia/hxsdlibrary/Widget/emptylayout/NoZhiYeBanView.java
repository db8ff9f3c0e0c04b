/*
 * Placeholder for the NoZhiYeBan state with a single button that carries both the tip text and the
 * click listener; icon and button-text requests are ignored.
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

public class NoZhiYeBanView extends LinearLayout implements IDealView {

    private Button btnZiYeBan;


    public NoZhiYeBanView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only set once the layout has been inflated, so the setters below need this view to come
        // from DealViewFactory or other XML inflation.
        btnZiYeBan = (Button) findViewById(R.id.btnZiYeBan);
    }

    @Override
    public void setTipText(String tipText) {
        if(!TextUtils.isEmpty(tipText)){
            btnZiYeBan.setText(tipText);
        }
    }

    @Override
    public void setClickLister(View.OnClickListener onClickListener) {
        if(onClickListener != null){
            btnZiYeBan.setOnClickListener(onClickListener);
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
        // Calls the inherited int overload, not itself.
        setVisibility(flag ? VISIBLE : GONE);
    }
}
