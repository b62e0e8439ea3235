/*
 * Pairs a book-category screen with its presenter: refreshBookList takes filter and paging
 * arguments, and the view receives one BookCategoryListBean page via finishRefresh.
 */
package com.sylavia.reading.presenter.contract;

import com.sylavia.reading.model.newbean.BookCategoryListBean;
import com.sylavia.reading.ui.base.BaseContract;

public interface BookCategoryContract {

    interface View extends BaseContract.BaseView {
        void finishRefresh(BookCategoryListBean data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void refreshBookList(int category, int page, int perpage, int isOver, int order, int type);
    }
}
