/*
 * Book detail contract with three independent requests, each answered by its own view setter: the
 * detail, books by the same author, and recommendations.
 */
package com.sylavia.reading.presenter.contract;

import com.sylavia.reading.model.newbean.BookCategoryListBean;
import com.sylavia.reading.model.newbean.BookDetailBean;
import com.sylavia.reading.ui.base.BaseContract;

public interface BookDetailContract {

    interface View extends BaseContract.BaseView {
        void setBookDetail(BookDetailBean bookDetailBean);

        void setSameAuthorNovel(BookCategoryListBean data);

        void setRecommendNovel(BookCategoryListBean data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBookDetail(String id);

        void getSameAuthorNovel(String authorid);

        /**
         * Both ids are strings here, though BookDetailBean holds them as ints.
         */
        void getRecommendNovel(String id, String categoryid);
    }
}
