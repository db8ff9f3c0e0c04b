/*
 * Shows one placeholder at a time over a page's content. Each showDealView call detaches every
 * cached placeholder, takes the requested type's view from the cache or has DealViewFactory
 * inflate one, attaches it, records it and fills in text, icon and listener. Detached views stay
 * cached, so returning to a type reuses the same instance until setGone empties the cache;
 * setIdealView lets a caller place its own view in that cache beforehand.
 */
package com.zendatia.hxsdlibrary.Widget.emptylayout;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.HashMap;

public class EmptyLayoutFrame extends FrameLayout {

    /**
     * Placeholders by type; holds every view shown since the last setGone, attached or not, plus
     * any set through setIdealView.
     */
    private HashMap<DealViewFactory.DealViewType,IDealView> viewMaps = new HashMap<>();

    private Context mContext;
    private FrameLayout.LayoutParams params;

    public EmptyLayoutFrame(@NonNull Context context) {
        this(context,null);
    }

    public EmptyLayoutFrame(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public EmptyLayoutFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.params.gravity = Gravity.CENTER;
        // Applies the default light grey only when neither XML nor a style gave the frame a
        // background.
        if(getBackground() == null){
            setBackgroundColor(Color.parseColor("#f2f2f2"));
        }
    }

    /**
     * Example: showing Loading and then Empty leaves the loading view cached but detached; showing
     * Loading again re-adds that same instance, and a null or empty text keeps whatever tip it
     * showed before.
     */
    public EmptyLayoutFrame showDealView(DealViewFactory.DealViewType type,String text){
        setGoneNoClear();
        IDealView iDealView = getIdealViewByType(type);
        if(iDealView == null)
            return this;
        // The cast requires every IDealView placed here, custom ones included, to be a
        // LinearLayout; anything else throws ClassCastException.
        addView((LinearLayout)iDealView);
        viewMaps.put(type,iDealView);
        iDealView.setVisibility(true);
        if(!TextUtils.isEmpty(text)){
            iDealView.setTipText(text);
        }
        return this;
    }

    public EmptyLayoutFrame showDealView(DealViewFactory.DealViewType type,String text, View.OnClickListener onClickListener){
        setGoneNoClear();
        IDealView iDealView = getIdealViewByType(type);
        if(iDealView == null)
            return this;
        addView((LinearLayout)iDealView);
        viewMaps.put(type,iDealView);
        iDealView.setVisibility(true);
        if(!TextUtils.isEmpty(text)){
            iDealView.setTipText(text);
        }
        // Passed through even when null; each view in this package ignores a null listener, so
        // null leaves any earlier listener in place.
        iDealView.setClickLister(onClickListener);
        return this;
    }

    public EmptyLayoutFrame showDealView(DealViewFactory.DealViewType type,int iconResourceId,String tip,String btnText, View.OnClickListener onClickListener){
        setGoneNoClear();
        IDealView iDealView = getIdealViewByType(type);
        if(iDealView == null)
            return this;
        addView((LinearLayout)iDealView);
        viewMaps.put(type,iDealView);
        iDealView.setVisibility(true);
        iDealView.setIconResource(iconResourceId);
        if(!TextUtils.isEmpty(tip)){
            iDealView.setTipText(tip);
        }
        if(!TextUtils.isEmpty(btnText)){
            iDealView.setBtnText(btnText);
        }
        if(onClickListener != null){
            iDealView.setClickLister(onClickListener);
        }
        return this;
    }

    /**
     * Unlike setGoneNoClear, also empties the cache, so custom views from setIdealView are dropped
     * and the next show inflates a fresh default view.
     */
    public void setGone() {
        for (IDealView linearLayout : viewMaps.values()) {
            if(linearLayout != null)
                removeView((View)linearLayout);
        }
        viewMaps.clear();
    }

    /**
     * Detaches all cached views but keeps them cached so the next show can reuse them.
     */
    private void setGoneNoClear() {
        for (IDealView linearLayout : viewMaps.values()) {
            if(linearLayout != null)
                removeView((View)linearLayout);
        }
    }

    private IDealView getIdealViewByType(DealViewFactory.DealViewType dealViewType){
        IDealView iDealView = viewMaps.get(dealViewType);
        if(iDealView == null){
            iDealView = DealViewFactory.createIDealView(dealViewType, mContext);
        }
        return iDealView;
    }

    /**设置自定义IdealView
     */
    public void setIdealView(DealViewFactory.DealViewType dealViewType, IDealView iDealView){
        if (iDealView != null) {
            IDealView idealView = viewMaps.get(dealViewType);//获取默认的view
            if (idealView != null) {//已经有了就移除
                viewMaps.remove(dealViewType);
            }
            viewMaps.put(dealViewType, iDealView);//放进去，以后getIdealViewByType() 就返回了自定义的IdealView了
        }
    }
}
