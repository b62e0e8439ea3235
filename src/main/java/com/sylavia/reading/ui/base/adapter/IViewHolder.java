/*
 * Contract that both list adapters drive: createItemView and initView once per row view, then
 * onBind for each item the row shows.
 */
package com.sylavia.reading.ui.base.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * One list row: makes its view, finds its children once, then binds each item shown.
 */
public interface IViewHolder<T> {

    View createItemView(ViewGroup parent);

    void initView();

    void onBind(T data, int pos);
}
