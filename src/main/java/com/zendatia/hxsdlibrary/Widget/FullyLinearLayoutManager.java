package com.zendatia.hxsdlibrary.Widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for lists whose RecyclerView wraps its content. The support library's
 * auto-measure already measures every item for a wrap_content RecyclerView, so nothing more is
 * needed here.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
