package com.zendatia.hxsdlibrary.Widget.Pulltorefresh;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The list that screens take from {@link PullToRefreshLayout#getPullableView()}; a
 * {@link PullableRecyclerView} under the name those screens cast to.
 */
public class WrapRecyclerView extends PullableRecyclerView {

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
