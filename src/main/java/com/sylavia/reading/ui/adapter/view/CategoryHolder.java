/*
 * Table-of-contents row holder: onBind shows a TxtChapter's title with an icon chosen by link and
 * cache state and resets the row to unselected; setSelectedChapter highlights the current chapter,
 * so it must be called after onBind to stick.
 */
package com.sylavia.reading.ui.adapter.view;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.sylavia.reading.R;
import com.sylavia.reading.ui.base.adapter.ViewHolderImpl;
import com.sylavia.reading.utils.BookManager;
import com.sylavia.reading.widget.page.TxtChapter;

public class CategoryHolder extends ViewHolderImpl<TxtChapter> {
    private TextView mTvChapter;

    @Override
    public void initView() {
        mTvChapter = findById(R.id.category_tv_chapter);
    }

    @Override
    public void onBind(TxtChapter value, int pos) {
        Drawable drawable;
        // Three cases: no link uses the loaded icon; a link with a non-null book id and a chapter
        // BookManager reports cached also uses it; any other link uses the unloaded icon.
        if (value.getLink() == null) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.selector_category_load);
        }else {
            if (value.getBookId() != null &&BookManager.isChapterCached(value.getBookId(), value.getTitle())){
                //本地已缓存
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.selector_category_load);
            }else {
                //本地未缓存
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.selector_category_unload);
            }
        }
        // Selection and colour are reset on every bind so a reused row does not keep a previous
        // highlight.
        mTvChapter.setSelected(false);
        mTvChapter.setTextColor(ContextCompat.getColor(getContext(), R.color.nb_text_default));
        mTvChapter.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mTvChapter.setText(value.getTitle());
    }

    public void setSelectedChapter() {
        mTvChapter.setTextColor(ContextCompat.getColor(getContext(), R.color.light_red));
        mTvChapter.setSelected(true);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_category;
    }
}
