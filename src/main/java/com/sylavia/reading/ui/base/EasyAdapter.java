/*
 * Base adapter for ListView and similar widgets that keeps its items in a private list and lets
 * subclasses supply only the row holder. A new row view gets a holder stored in its tag, and a
 * recycled view gets its holder back from that tag, so each row is built once and bound many
 * times.
 */
package com.sylavia.reading.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sylavia.reading.ui.base.adapter.IViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter whose rows are IViewHolders. Each row view keeps its holder in its tag.
 */
public abstract class EasyAdapter<T> extends BaseAdapter {

    private final List<T> mList = new ArrayList<>();

    protected abstract IViewHolder<T> onCreateViewHolder(int viewType);

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IViewHolder<T> holder;
        if (convertView == null) {
            holder = onCreateViewHolder(getItemViewType(position));
            convertView = holder.createItemView(parent);
            convertView.setTag(holder);
            // initView runs after createItemView so the holder can find the children of the view
            // it just made.
            holder.initView();
        } else {
            holder = (IViewHolder<T>) convertView.getTag();
        }
        holder.onBind(getItem(position), position);
        return convertView;
    }

    public void refreshItems(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
