/*
 * Row holder for a book list summary: initView caches the cover, title, description and count
 * views, and onBind fills them from a BookListBean's cover, title, desc and bookcount.
 */
package com.sylavia.reading.ui.adapter.view;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavia.reading.App;
import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.BookListBean;
import com.sylavia.reading.ui.base.adapter.ViewHolderImpl;
import com.sylavia.reading.utils.image.GlideUtil;

public class BookListHolder extends ViewHolderImpl<BookListBean> {

    private ImageView coverImg;
    private TextView  nameTv;
    private TextView  introTv;
    private TextView  countTv;


    @Override
    public void initView() {
        coverImg = findById(R.id.coverImg);
        nameTv = findById(R.id.nameTv);
        introTv = findById(R.id.introTv);
        countTv = findById(R.id.countTv);
    }

    @Override
    public void onBind(BookListBean data, int position) {
        String cover = data.getCover();
        String name = data.getTitle();
        String intro = data.getDesc();
        int count = data.getBookcount();
        GlideUtil.loadUrl(App.getContext(), coverImg, String.valueOf(cover));
        // Title and description are guarded by isEmpty and keep old text when missing.
        if (!TextUtils.isEmpty(name)) nameTv.setText(name);
        if (!TextUtils.isEmpty(intro)) introTv.setText(intro);
        // The count is a primitive int, so it is written every time; a bookcount of 12 shows
        // 共12本书, and 0 shows 共0本书.
        countTv.setText("共" + count + "本书");
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_book_list;
    }
}
