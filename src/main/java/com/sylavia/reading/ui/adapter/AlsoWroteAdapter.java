/*
 * Plugs AlsoWroteHolder into BaseListAdapter so that each BookInfoBean row listing the author's
 * other books is drawn by that holder.
 */
package com.sylavia.reading.ui.adapter;

import com.sylavia.reading.model.newbean.BookInfoBean;
import com.sylavia.reading.ui.adapter.view.AlsoWroteHolder;
import com.sylavia.reading.ui.base.adapter.BaseListAdapter;
import com.sylavia.reading.ui.base.adapter.IViewHolder;

/**
 * 作者也写了
 */

public class AlsoWroteAdapter extends BaseListAdapter<BookInfoBean> {
    /**
     * The view type is ignored, so every row gets a fresh holder.
     */
    @Override
    protected IViewHolder<BookInfoBean> createViewHolder(int type) {
        return new AlsoWroteHolder();
    }
}
