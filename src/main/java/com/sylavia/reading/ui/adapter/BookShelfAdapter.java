/*
 * Shows CollBookBean shelf entries through BaseListAdapter, with a BookShelfHolder built for every
 * row whatever the view type.
 */
package com.sylavia.reading.ui.adapter;

import com.sylavia.reading.model.bean.CollBookBean;
import com.sylavia.reading.ui.adapter.view.BookShelfHolder;
import com.sylavia.reading.ui.base.adapter.BaseListAdapter;
import com.sylavia.reading.ui.base.adapter.IViewHolder;

/**
 * 书架页
 */

public class BookShelfAdapter extends BaseListAdapter<CollBookBean> {
    /**
     * Only calls the parent's no-argument constructor, with no setup of its own.
     */
    public BookShelfAdapter() {
        super();
    }

    @Override
    protected IViewHolder<CollBookBean> createViewHolder(int viewType) {
        return new BookShelfHolder();
    }
}
