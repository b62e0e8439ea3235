/*
 * Row holder for RecyclerView lists that memoizes findViewById results per id.
 */
package com.sylavia.reading.ui.adapter.view;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * RecyclerView holder that looks child views up by id once and caches them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * null 表示该布局中没有这个 id
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id stores null, which get cannot tell apart from an absent entry, so that
            // id is searched again on each call.
            mViews.put(id, view);
        }
        return (T) view;
    }
}
