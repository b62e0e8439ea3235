/*
 * Row holder that shows one chapter's name from a ChapterBean in the name_tv view cached by
 * initView.
 */
package com.sylavia.reading.ui.adapter.view;

import android.text.TextUtils;
import android.widget.TextView;

import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.ChapterBean;
import com.sylavia.reading.ui.base.adapter.ViewHolderImpl;

public class BookChapterListHolder extends ViewHolderImpl<ChapterBean> {

    private TextView nameTv;

    @Override
    public void initView() {
        nameTv = findById(R.id.name_tv);
    }

    @Override
    public void onBind(ChapterBean data, int position) {
        String name = data.getChaptername();
        // A null or empty chapter name leaves the view's existing text unchanged.
        if (!TextUtils.isEmpty(name)) nameTv.setText(name);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_book_chapter_list;
    }
}
