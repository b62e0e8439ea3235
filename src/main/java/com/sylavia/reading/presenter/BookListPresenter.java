/*
 * Loads one page of the book list index in a chosen order and passes it to the view; errors are
 * shown and logged.
 */
package com.sylavia.reading.presenter;

import com.sylavia.reading.model.remote.Http;
import com.sylavia.reading.presenter.contract.BookListContract;
import com.sylavia.reading.ui.base.RxPresenter;
import com.sylavia.reading.utils.LogUtils;
import com.sylavia.reading.utils.RxUtils;

public class BookListPresenter extends RxPresenter<BookListContract.View> implements BookListContract.Presenter {

    /**
     * 获取书单列表
     *
     */
    @Override
    public void getBookListIndex(int order, int page, int perpage) {
        // order, page and perpage go unchanged to Http.getBookListIndex. On failure only showError
        // runs and complete is not called.
        addDisposable( Http.getInstance().getBookListIndex(order,page,perpage)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(bookListIndexBean ->  {
                    mView.setBookListIndex(bookListIndexBean.getData());
                    mView.complete();
                }, e -> {
                    mView.showError();
                    LogUtils.e(e);
                })
                );
    }
}
