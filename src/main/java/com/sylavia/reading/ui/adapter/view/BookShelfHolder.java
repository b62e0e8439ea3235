/*
 * Bookshelf row holder: initView caches the cover, update badge, title, latest-chapter and
 * update-time views, and onBind fills them from a CollBookBean, marking books whose isUpdate flag
 * is set with a visible badge and red latest-chapter text.
 */
package com.sylavia.reading.ui.adapter.view;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavia.reading.App;
import com.sylavia.reading.R;
import com.sylavia.reading.model.bean.CollBookBean;
import com.sylavia.reading.ui.base.adapter.ViewHolderImpl;
import com.sylavia.reading.utils.image.GlideUtil;

public class BookShelfHolder extends ViewHolderImpl<CollBookBean> {

    private ImageView coverImg;            // 封面
    private ImageView isUpdateImg;         // 是否有更新
    private TextView  tvName;        // 书名
    private TextView  tvLastName;    // 最新一章
    private TextView  tvLastTime;    // 更新时间


    @Override
    public void initView() {
        coverImg = findById(R.id.coverImg);
        isUpdateImg = findById(R.id.isUpdateImg);
        tvName = findById(R.id.tv_name);
        tvLastName = findById(R.id.tv_last_name);
        tvLastTime = findById(R.id.tv_last_time);
    }

    @Override
    public void onBind(CollBookBean data, int position) {

        // The cover is passed straight from the bean, without the String.valueOf wrapping the
        // other holders use.
        GlideUtil.loadUrl(App.getContext(), coverImg, data.getCover());
        if (data.isUpdate()){
            // 有更新
            isUpdateImg.setVisibility(View.VISIBLE);
            tvLastName.setTextColor(ContextCompat.getColor(getContext(),R.color.red));
        } else {
            // Both branches set the badge and the colour, so a reused row never carries the
            // previous book's update state; INVISIBLE keeps the badge's space in the layout,
            // unlike GONE.
            isUpdateImg.setVisibility(View.INVISIBLE);
            tvLastName.setTextColor(ContextCompat.getColor(getContext(),R.color.color_585858));
        }
        tvName.setText(data.getTitle());
        // String concatenation turns a null latest chapter into 最新：null.
        tvLastName.setText("最新："+data.getLastChapter());
        tvLastTime.setText(data.getUpdated());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.adapter_book_shelf;
    }
}
