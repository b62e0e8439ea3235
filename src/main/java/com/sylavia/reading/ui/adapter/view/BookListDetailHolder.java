/*
 * Row holder for a book in a book-list detail screen: initView looks up the cover, name, category,
 * author and intro views in item_book_list_detail once, and onBind fills them from a BookInfoBean
 * each time a row is shown.
 */
package com.sylavia.reading.ui.adapter.view;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavia.reading.App;
import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.BookInfoBean;
import com.sylavia.reading.ui.base.adapter.ViewHolderImpl;
import com.sylavia.reading.utils.image.GlideUtil;

public class BookListDetailHolder extends ViewHolderImpl<BookInfoBean> {

    private ImageView coverImg;
    private TextView  nameTv;
    private TextView  catNameTv;
    private TextView  authorTv;
    private TextView  introTv;


    @Override
    public void initView() {
        coverImg = findById(R.id.coverImg);
        nameTv = findById(R.id.nameTv);
        catNameTv = findById(R.id.catNameTv);
        authorTv = findById(R.id.authorTv);
        introTv = findById(R.id.introTv);
    }

    @Override
    public void onBind(BookInfoBean data, int position) {
        String cover = data.getCover();
        String name = data.getName();
        String catName = data.getCateName();
        String author = data.getAuthor();
        String intro = data.getIntro();
        // String.valueOf hands the loader "null" rather than null when the bean has no cover.
        GlideUtil.loadUrl(App.getContext(), coverImg, String.valueOf(cover));
        // The isEmpty guards skip null or empty values, so those views keep their previous text
        // instead of being cleared.
        if (!TextUtils.isEmpty(name)) nameTv.setText(name);
        if (!TextUtils.isEmpty(catName)) catNameTv.setText(catName);
        if (!TextUtils.isEmpty(author)) authorTv.setText(author);
        if (!TextUtils.isEmpty(intro)) introTv.setText(intro);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_book_list_detail;
    }
}
