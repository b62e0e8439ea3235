/*
 * Abstract base for list adapters that adds no behavior to BaseListAdapter. Both constructors
 * ignore their arguments, including the empty Options.
 */
package com.sylavia.reading.widget.adapter;

import android.content.Context;

import com.sylavia.reading.ui.base.adapter.BaseListAdapter;

/**
 * List adapter for whole-book lists; the (Context, Options) form takes display options.
 */
public abstract class WholeAdapter<T> extends BaseListAdapter<T> {

    public WholeAdapter() {
    }

    public WholeAdapter(Context context, Options options) {
    }

    /**
     * 列表的显示选项，目前没有需要设置的项
     */
    public static class Options {
    }
}
