/*
 * Book-list detail: getBookListInfo asks for one list's books by its int id, and the view gets
 * them as a plain List of BookInfoBean.
 */
package com.sylavia.reading.presenter.contract;

import com.sylavia.reading.model.newbean.BookInfoBean;
import com.sylavia.reading.ui.base.BaseContract;

import java.util.List;

public interface BookListDetailContract {

    interface View extends BaseContract.BaseView {
        void setBookListInfo(List<BookInfoBean> list);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBookListInfo(int id);
    }
}
