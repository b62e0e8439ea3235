/*
 * Fetches the books of a single book list by its int id and gives them to the view, or shows an
 * error and logs it.
 */
package com.sylavia.reading.presenter;

import com.sylavia.reading.model.remote.Http;
import com.sylavia.reading.presenter.contract.BookListDetailContract;
import com.sylavia.reading.ui.base.RxPresenter;
import com.sylavia.reading.utils.LogUtils;
import com.sylavia.reading.utils.RxUtils;

public class BookListDetailPresenter extends RxPresenter<BookListDetailContract.View> implements BookListDetailContract.Presenter {

    /**
     * 获取书单详情
     */
    @Override
    public void getBookListInfo(int id) {
        // The view gets the plain list of BookInfoBean unwrapped by getData; complete runs only
        // after a successful response.
        addDisposable( Http.getInstance().getBookListInfo(id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(books -> {
                    mView.setBookListInfo(books.getData());
                    mView.complete();
                }, e -> {
                    mView.showError();
                    LogUtils.e(e);
                })
        );
    }
}
