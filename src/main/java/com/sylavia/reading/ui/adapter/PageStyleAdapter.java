/*
 * Lists page-style Drawables through BaseListAdapter and marks as checked the row whose position
 * equals currentChecked, which is set from a PageStyle ordinal or by a click.
 */
package com.sylavia.reading.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylavia.reading.ui.adapter.view.PageStyleHolder;
import com.sylavia.reading.ui.base.adapter.BaseListAdapter;
import com.sylavia.reading.ui.base.adapter.BaseViewHolder;
import com.sylavia.reading.ui.base.adapter.IViewHolder;
import com.sylavia.reading.widget.page.PageStyle;

/**
 * 菜单项pagerstyle
 */
public class PageStyleAdapter extends BaseListAdapter<Drawable> {

    /**
     * Matches PageStyle ordinals, so position 0 is the first declared style.
     */
    private int currentChecked;

    @Override
    protected IViewHolder<Drawable> createViewHolder(int viewType) {
        return new PageStyleHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast holds because createViewHolder only produces PageStyleHolder.
        PageStyleHolder styleHolder = (PageStyleHolder) ((BaseViewHolder) holder).holder;
        if (currentChecked == position) {
            styleHolder.setChecked();
        }
    }

    /**
     * Does not refresh the list, so the mark shows on the next bind.
     */
    public void setPageStyleChecked(PageStyle pageStyle) {
        currentChecked = pageStyle.ordinal();
    }

    @Override
    protected void onItemClick(View v, int pos) {
        super.onItemClick(v, pos);

        // The parent's click handling runs first, then the whole list is redrawn so the mark moves
        // to pos.
        currentChecked = pos;
        notifyDataSetChanged();
    }
}
