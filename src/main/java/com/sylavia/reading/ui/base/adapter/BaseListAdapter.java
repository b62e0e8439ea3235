/*
 * Base RecyclerView adapter: subclasses give an IViewHolder per view type, and this class makes
 * the row view, wraps it in a BaseViewHolder and binds items by position from its private list.
 * Every list change calls notifyDataSetChanged, so all visible rows are rebound.
 */
package com.sylavia.reading.ui.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, one IViewHolder per row, with item click and long
 * click listeners.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> mList = new ArrayList<>();

    protected OnItemClickListener mClickListener;
    protected OnItemLongClickListener mLongClickListener;

    protected abstract IViewHolder<T> createViewHolder(int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder<T> holder = createViewHolder(viewType);
        View view = holder.createItemView(parent);
        // The IViewHolder is made once per RecyclerView holder and reused for every item later
        // bound to it.
        holder.initView();
        return new BaseViewHolder<>(view, holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IViewHolder<T> iHolder = ((BaseViewHolder<T>) holder).holder;
        iHolder.onBind(getItem(position), position);

        // The listener keeps the position from this bind; each list change here rebinds the rows,
        // so the captured position stays in step with mList.
        holder.itemView.setOnClickListener(v -> onItemClick(v, position));
        // 没设长按监听时不消费事件
        holder.itemView.setOnLongClickListener(v ->
                mLongClickListener != null && mLongClickListener.onItemLongClick(v, position));
    }

    protected void onItemClick(View v, int pos) {
        if (mClickListener != null) {
            mClickListener.onItemClick(v, pos);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mLongClickListener = listener;
    }

    public void addItems(List<T> values) {
        // Appends to the end, as load-more pages do; a null list throws.
        mList.addAll(values);
        notifyDataSetChanged();
    }

    public void refreshItems(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItem(T value) {
        // Removes the first element equal to value; if there is none, the list stays as it is but
        // the rows are still rebound.
        mList.remove(value);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public List<T> getItems() {
        // Returns the backing list itself, so changes made through it are not announced until the
        // next notify call.
        return mList;
    }

    public int getItemSize() {
        return mList.size();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int pos);
    }
}
