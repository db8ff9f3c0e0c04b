package com.zendatia.hxsdlibrary.Widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off; pages then change only through setCurrentItem.
 */
public class CustomViewPager extends ViewPager {

    /** true: swiping does nothing and touches go to the pages only. */
    private boolean isDisable = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true disables swiping between pages.
     */
    public void SetDISABLE(boolean disable) {
        this.isDisable = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !isDisable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !isDisable && super.onTouchEvent(ev);
    }
}
