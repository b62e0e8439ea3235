/*
 * Row holder for a bookmark: initView caches three views from adapter_book_mark, and onBind copies
 * the bean's title, content and strTime fields into them.
 */
package com.sylavia.reading.ui.adapter.view;

import android.widget.TextView;

import com.sylavia.reading.R;
import com.sylavia.reading.model.bean.BookMarkBean;
import com.sylavia.reading.ui.base.adapter.ViewHolderImpl;

public class BookMarkHolder extends ViewHolderImpl<BookMarkBean> {
    TextView tvTitle;
    TextView tvContent;
    TextView tvTime;
    @Override
    public void initView() {
        tvTitle = findById(R.id.tv_title);
        tvContent = findById(R.id.tv_content);
        tvTime = findById(R.id.tv_time);

    }

    @Override
    public void onBind(BookMarkBean value, int position) {
        // Unlike the other holders, every field is set without an emptiness check, so a reused row
        // never keeps the previous bookmark's text.
        tvTitle.setText(value.title);
        tvContent.setText(value.content);
        tvTime.setText(value.strTime);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_book_mark;
    }
}
