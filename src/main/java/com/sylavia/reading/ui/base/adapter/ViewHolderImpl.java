/*
 * Base row holder that inflates its layout in createItemView and keeps that view and its context
 * for findById and getContext.
 */
package com.sylavia.reading.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder that inflates getItemLayoutId() and finds its children in that view.
 */
public abstract class ViewHolderImpl<T> implements IViewHolder<T> {

    private View view;
    private Context context;

    protected abstract int getItemLayoutId();

    @Override
    public View createItemView(ViewGroup parent) {
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
        return view;
    }

    protected <V extends View> V findById(int id) {
        // Works only after createItemView has set view; earlier calls throw.
        return view.findViewById(id);
    }

    protected Context getContext() {
        return context;
    }
}
