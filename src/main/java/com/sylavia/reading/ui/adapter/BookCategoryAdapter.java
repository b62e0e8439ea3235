/*
 * Binds BookInfoBean rows through WholeAdapter and creates a BookCategoryHolder for every row,
 * whatever the view type.
 */
package com.sylavia.reading.ui.adapter;

import android.content.Context;

import com.sylavia.reading.model.newbean.BookInfoBean;
import com.sylavia.reading.ui.adapter.view.BookCategoryHolder;
import com.sylavia.reading.ui.base.adapter.IViewHolder;
import com.sylavia.reading.widget.adapter.WholeAdapter;

/**
 * 书籍header类型
 */

public class BookCategoryAdapter extends WholeAdapter<BookInfoBean> {

    public BookCategoryAdapter() {
        super();
    }

    /**
     * Passes the context and Options straight to WholeAdapter, and this class adds no state of its
     * own.
     */
    public BookCategoryAdapter(Context context, Options options) {
        super(context, options);
    }

    @Override
    protected IViewHolder<BookInfoBean> createViewHolder(int viewType) {
        return new BookCategoryHolder();
    }
}
