/*
 * Shows TxtChapter entries as a table of contents on top of EasyAdapter and highlights the row
 * whose position equals currentSelected; setChapter moves that highlight and redraws the list.
 */
package com.sylavia.reading.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.sylavia.reading.ui.adapter.view.CategoryHolder;
import com.sylavia.reading.ui.base.EasyAdapter;
import com.sylavia.reading.ui.base.adapter.IViewHolder;
import com.sylavia.reading.widget.page.TxtChapter;

/**
 * 目录
 */
public class CategoryAdapter extends EasyAdapter<TxtChapter> {
    /**
     * Starts at 0, so the first row is highlighted until setChapter is called.
     */
    private int currentSelected = 0;

    @Override
    protected IViewHolder<TxtChapter> onCreateViewHolder(int viewType) {
        return new CategoryHolder();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Relies on EasyAdapter having stored the CategoryHolder in the view's tag.
        CategoryHolder holder = (CategoryHolder) view.getTag();
        if (position == currentSelected) {
            holder.setSelectedChapter();
        }
        return view;
    }

    /**
     * Takes a list position and redraws every row so the highlight moves.
     */
    public void setChapter(int chapter) {
        currentSelected = chapter;
        notifyDataSetChanged();
    }
}
