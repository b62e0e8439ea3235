/*
 * Grid cell holder showing a BookInfoBean's cover and name in the cover_img and name_tv views that
 * initView caches; onBind overwrites both on every bind.
 */
package com.sylavia.reading.ui.adapter.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.sylavia.reading.App;
import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.BookInfoBean;
import com.sylavia.reading.ui.base.adapter.ViewHolderImpl;
import com.sylavia.reading.utils.image.GlideUtil;

public class SimilarHolder extends ViewHolderImpl<BookInfoBean> {

    private ImageView coverImg;
    private TextView  nameTv;


    @Override
    public void initView() {
        coverImg = findById(R.id.cover_img);
        nameTv = findById(R.id.name_tv);
    }

    @Override
    public void onBind(BookInfoBean data, int position) {
        String cover = data.getCover();
        String name = data.getName();
        // A null cover becomes the string "null" via String.valueOf before it reaches the loader.
        GlideUtil.loadUrl(App.getContext(), coverImg, String.valueOf(cover));
        // An empty name empties the view, so a reused cell drops the previous book's name.
        nameTv.setText(name);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_similar;
    }
}
