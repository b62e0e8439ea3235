/*
 * Displays ChapterBean items in the chapter list through WholeAdapter, and each row, of any view
 * type, gets a new BookChapterListHolder.
 */
package com.sylavia.reading.ui.adapter;

import com.sylavia.reading.model.newbean.ChapterBean;
import com.sylavia.reading.ui.adapter.view.BookChapterListHolder;
import com.sylavia.reading.ui.base.adapter.IViewHolder;
import com.sylavia.reading.widget.adapter.WholeAdapter;

/**
 * 章节列表
 */
public class BookChapterListAdapter extends WholeAdapter<ChapterBean> {
    @Override
    protected IViewHolder<ChapterBean> createViewHolder(int viewType) {
        return new BookChapterListHolder();
    }


}
