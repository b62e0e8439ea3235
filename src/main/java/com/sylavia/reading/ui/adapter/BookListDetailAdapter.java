/*
 * Shows the BookInfoBean entries of a book list's detail view through BaseListAdapter, and each
 * row, of any view type, gets a new BookListDetailHolder.
 */
package com.sylavia.reading.ui.adapter;

import com.sylavia.reading.model.newbean.BookInfoBean;
import com.sylavia.reading.ui.adapter.view.BookListDetailHolder;
import com.sylavia.reading.ui.base.adapter.BaseListAdapter;
import com.sylavia.reading.ui.base.adapter.IViewHolder;

/**
 * 书单列表详细
 */
public class BookListDetailAdapter extends BaseListAdapter<BookInfoBean> {
    @Override
    protected IViewHolder<BookInfoBean> createViewHolder(int viewType) {
        return new BookListDetailHolder();
    }
}
