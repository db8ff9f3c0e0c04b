/*
 * Reads two layout facts from a RecyclerView: its orientation as an int and whether its layout is
 * reversed.
 */
package com.zendatia.hxsdlibrary.Widget.stickyheadrecycler.util;

import android.support.v7.widget.RecyclerView;

public interface OrientationProvider {
    /**
     * 获取recyclerView 排版
     */
    int getOrientation(RecyclerView recyclerView);

    /**
     * recyclerView是否向右／向上滑动
     */
    boolean isReverseLayout(RecyclerView recyclerView);
}
