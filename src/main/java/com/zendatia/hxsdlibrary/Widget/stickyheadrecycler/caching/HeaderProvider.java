/*
 * Supplies a header view for a RecyclerView position; invalidate resets it.
 */
package com.zendatia.hxsdlibrary.Widget.stickyheadrecycler.caching;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface HeaderProvider {

    View getHeader(RecyclerView parent, int position);

    void invalidate();
}
