/*
 * Lists BookMarkBean bookmarks through BaseListAdapter, creating one BookMarkHolder for each
 * holder request and ignoring the view type.
 */
package com.sylavia.reading.ui.adapter;

import com.sylavia.reading.model.bean.BookMarkBean;
import com.sylavia.reading.ui.adapter.view.BookMarkHolder;
import com.sylavia.reading.ui.base.adapter.BaseListAdapter;
import com.sylavia.reading.ui.base.adapter.IViewHolder;

/**
 * 书签页
 */
public class BookMarkAdapter extends BaseListAdapter<BookMarkBean> {
    @Override
    protected IViewHolder<BookMarkBean> createViewHolder(int viewType) {
        return new BookMarkHolder();
    }
}
