package com.zendatia.hxsdlibrary.Widget.stickyheadrecycler;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter contract for sticky headers: consecutive items returning the same header id are shown
 * under one header, which is created and bound separately from the items.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {

    /**
     * 返回当前position的header位于那个itemId下面
     *
     * @param position int. Position to query
     * @return header的Id.
     */
    long getHeaderId(int position);

    /**
     * Creates a new header ViewHolder.
     *
     * @param parent The header's view's parent.
     * @return A view holder for the created view.
     */
    VH onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * Updates the header view to reflect the header for the provided item position.
     *
     * @param vh       The header's view holder.
     * @param position The current position of the list item.
     */
    void onBindHeaderViewHolder(VH vh, int position);

    /**
     * 返回 class 里面 内容Adapter的 count.
     */
    int getItemCount();

}
