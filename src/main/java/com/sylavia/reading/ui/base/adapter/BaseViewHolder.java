/*
 * RecyclerView holder that carries the IViewHolder built for its row, which BaseListAdapter reads
 * back in onBindViewHolder to bind each item.
 */
package com.sylavia.reading.ui.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView holder that carries the IViewHolder made for its row.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public IViewHolder<T> holder;

    public BaseViewHolder(View itemView, IViewHolder<T> holder) {
        super(itemView);
        this.holder = holder;
    }
}
