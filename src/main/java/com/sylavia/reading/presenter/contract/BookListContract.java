/*
 * Paged book-list index: getBookListIndex takes a sort order and paging, and setBookListIndex
 * receives one BookListIndexBean page.
 */
package com.sylavia.reading.presenter.contract;

import com.sylavia.reading.model.newbean.BookListIndexBean;
import com.sylavia.reading.ui.base.BaseContract;

public interface BookListContract {

    interface View extends BaseContract.BaseView {
        void setBookListIndex(BookListIndexBean data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBookListIndex(int order, int page, int perpage);
    }
}
