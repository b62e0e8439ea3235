/*
 * Declares the exchange for the reading screen: the presenter loads a book's catalogue into
 * showCategory, downloads the given chapters to files, and reports each one with finishChapter or
 * errorChapter.
 */
package com.sylavia.reading.presenter.contract;

import com.sylavia.reading.model.bean.BookChapterBean;
import com.sylavia.reading.ui.base.BaseContract;
import com.sylavia.reading.widget.page.TxtChapter;

import java.util.List;

/**
 * 阅读页: 目录和章节正文
 */
public interface ReadContract {

    interface View extends BaseContract.BaseView {
        void showCategory(List<BookChapterBean> bookChapterList);

        //一章已缓存到文件
        void finishChapter();

        void errorChapter();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void loadCategory(String bookId);

        void loadChapter(String bookId, List<TxtChapter> bookChapterList);
    }
}
