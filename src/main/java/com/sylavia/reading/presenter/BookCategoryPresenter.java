/*
 * Loads one page of a category's books through Http and passes the data to the view, or shows an
 * error and logs the exception.
 */
package com.sylavia.reading.presenter;

import com.sylavia.reading.model.remote.Http;
import com.sylavia.reading.presenter.contract.BookCategoryContract;
import com.sylavia.reading.ui.base.RxPresenter;
import com.sylavia.reading.utils.LogUtils;
import com.sylavia.reading.utils.RxUtils;

public class BookCategoryPresenter extends RxPresenter<BookCategoryContract.View> implements BookCategoryContract.Presenter {

    /**
     * 分类列表
     */
    @Override
    public void refreshBookList(int category, int page, int perpage, int isOver, int order, int type) {
       // All six filter and paging values go to Http.getCategoryBookList unchanged; addDisposable
       // keeps the subscription with the presenter.
       addDisposable( Http.getInstance().getCategoryBookList(category,page, perpage,isOver,order,type)
                .compose(RxUtils::toSimpleSingle )
                .subscribe(books ->  {
                    // The view gets the unwrapped data before complete is called; on failure only
                    // showError runs and complete is not called.
                    mView.finishRefresh(books.getData());
                    mView.complete();
                }, e -> {
                    mView.showError();
                    LogUtils.e(e);
                })
                );
    }

}
