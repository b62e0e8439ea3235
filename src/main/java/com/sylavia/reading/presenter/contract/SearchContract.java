/*
 * Declares the exchange for search: hot searches are requested by page and end in setHotSearchList
 * or setHotSearchError, while keyword searches by page and size end in setSearchList.
 */
package com.sylavia.reading.presenter.contract;

import com.sylavia.reading.model.newbean.BookCategoryListBean;
import com.sylavia.reading.ui.base.BaseContract;

public interface SearchContract {

    interface View extends BaseContract.BaseView {
        void setHotSearchList(BookCategoryListBean bookCategoryListBean);

        void setHotSearchError();

        void setSearchList(BookCategoryListBean bookCategoryListBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void requestHot(int page);

        void refreshBookList(String keywords, int page, int perpage);
    }
}
