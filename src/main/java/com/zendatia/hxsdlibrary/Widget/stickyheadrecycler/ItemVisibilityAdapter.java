/*
 * Lets callers ask whether an adapter position is visible.
 */
package com.zendatia.hxsdlibrary.Widget.stickyheadrecycler;

public interface ItemVisibilityAdapter {

    boolean isPositionVisible(int position);
}
