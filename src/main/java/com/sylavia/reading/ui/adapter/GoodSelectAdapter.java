/*
 * Renders GoodSelectBean items through BaseListAdapter and hands each new GoodSelectHolder the
 * inherited mClickListener.
 */
package com.sylavia.reading.ui.adapter;

import com.sylavia.reading.model.newbean.GoodSelectBean;
import com.sylavia.reading.ui.adapter.view.GoodSelectHolder;
import com.sylavia.reading.ui.base.adapter.BaseListAdapter;
import com.sylavia.reading.ui.base.adapter.IViewHolder;

/**
 * 精选
 */

public class GoodSelectAdapter extends BaseListAdapter<GoodSelectBean> {

    @Override
    protected IViewHolder<GoodSelectBean> createViewHolder(int viewType) {
        // The listener is read when the holder is created, so reassigning mClickListener later
        // does not reach existing holders.
        return new GoodSelectHolder(mClickListener);
    }
}
