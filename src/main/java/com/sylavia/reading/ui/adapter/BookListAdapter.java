/*
 * Feeds BookListBean items through BaseListAdapter and creates a fresh BookListHolder for every
 * row, whatever the view type.
 */
package com.sylavia.reading.ui.adapter;

import com.sylavia.reading.model.newbean.BookListBean;
import com.sylavia.reading.ui.adapter.view.BookListHolder;
import com.sylavia.reading.ui.base.adapter.BaseListAdapter;
import com.sylavia.reading.ui.base.adapter.IViewHolder;

/**
 * 书单列表
 */
public class BookListAdapter extends BaseListAdapter<BookListBean> {
    @Override
    protected IViewHolder<BookListBean> createViewHolder(int viewType) {
        return new BookListHolder();
    }
}
