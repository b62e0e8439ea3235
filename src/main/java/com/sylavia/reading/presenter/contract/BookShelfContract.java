/*
 * Shelf update check: getBookListIndex sends one idx string, and the view receives a list of
 * BookShelfBean pairs of book id and newest chapter id.
 */
package com.sylavia.reading.presenter.contract;

import com.sylavia.reading.model.bean.BookShelfBean;
import com.sylavia.reading.ui.base.BaseContract;

import java.util.List;

public interface BookShelfContract {

    interface View extends BaseContract.BaseView {
        void setBookListIndex(List<BookShelfBean> beans);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBookListIndex(String idx);
    }
}
