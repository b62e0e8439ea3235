/*
 * Declares the exchange for a ranked book list: the view asks for a page filtered by sex, time and
 * order, and the presenter returns it through finishRefresh.
 */
package com.sylavia.reading.presenter.contract;

import com.sylavia.reading.model.newbean.BookCategoryListBean;
import com.sylavia.reading.ui.base.BaseContract;

public interface RankListContract {

    interface View extends BaseContract.BaseView {
        void finishRefresh(BookCategoryListBean data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void refreshBookList(String sex, String time, String order, int page, int perpage);
    }
}
