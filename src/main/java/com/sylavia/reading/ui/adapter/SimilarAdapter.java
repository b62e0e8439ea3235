/*
 * Builds a SimilarHolder for every BookInfoBean row BaseListAdapter asks for, ignoring the view
 * type.
 */
package com.sylavia.reading.ui.adapter;

import com.sylavia.reading.model.newbean.BookInfoBean;
import com.sylavia.reading.ui.adapter.view.SimilarHolder;
import com.sylavia.reading.ui.base.adapter.BaseListAdapter;
import com.sylavia.reading.ui.base.adapter.IViewHolder;

public class SimilarAdapter extends BaseListAdapter<BookInfoBean> {
    /**
     * A new holder is returned on each call, and none is cached here.
     */
    @Override
    protected IViewHolder<BookInfoBean> createViewHolder(int viewType) {
        return new SimilarHolder();
    }
}
