/*
 * Wraps each row view in one ViewHolder, built together with the row, so its cached lookups live
 * as long as the recycled row does.
 */
package com.nortetix.jinll.basic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 的 ViewHolder，内部持有一个通用的 ViewHolder
 */
public class RVHolder extends RecyclerView.ViewHolder {

    private final ViewHolder viewHolder;

    public RVHolder(View itemView) {
        super(itemView);
        viewHolder = new ViewHolder(itemView);
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }
}
