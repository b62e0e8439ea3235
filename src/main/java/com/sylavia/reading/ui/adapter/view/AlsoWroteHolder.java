/*
 * Row holder for a book entry: initView caches the cover, name, author and latest-chapter views
 * from item_also_wrote, and onBind fills them from a BookInfoBean, so initView has to have run
 * before onBind or the fields are still null.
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

public class AlsoWroteHolder extends ViewHolderImpl<BookInfoBean> {

    private ImageView coverImg;
    private TextView  nameTv;
    private TextView  authorTv;
    private TextView  lastChapterNameTv;


    @Override
    public void initView() {
        coverImg = findById(R.id.coverImg);
        nameTv = findById(R.id.nameTv);
        authorTv = findById(R.id.authorTv);
        lastChapterNameTv = findById(R.id.lastChapterNameTv);
    }

    @Override
    public void onBind(BookInfoBean data, int position) {
        String cover = data.getCover();
        String name = data.getName();
        String author = data.getAuthor();
        String lastChapterName = data.getLastchaptername();
        // String.valueOf turns a null cover into the text "null", so the loader always gets a
        // non-null string.
        GlideUtil.loadUrl(App.getContext(), coverImg, String.valueOf(cover));
        if (!TextUtils.isEmpty(name)) nameTv.setText(name);
        // Author gets a 作者： prefix; empty fields skip setText and keep the view's current text.
        if (!TextUtils.isEmpty(author)) authorTv.setText("作者：" + author);
        if (!TextUtils.isEmpty(lastChapterName)) lastChapterNameTv.setText(lastChapterName);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_also_wrote;
    }
}
