/*
 * Asks the server for shelf chapter data for the given books and passes the resulting list of
 * BookShelfBean to the view, or shows an error.
 */
package com.sylavia.reading.presenter;

import com.sylavia.reading.model.remote.Http;
import com.sylavia.reading.presenter.contract.BookShelfContract;
import com.sylavia.reading.ui.base.RxPresenter;
import com.sylavia.reading.utils.LogUtils;
import com.sylavia.reading.utils.RxUtils;

public class BookShelfPresenter extends RxPresenter<BookShelfContract.View> implements BookShelfContract.Presenter {

    /**
     * 获取书架目录
     *
     */
    @Override
    public void getBookListIndex(String idx) {
        // idx goes unchanged to Http.getBookShelfIndex. Success delivers the unwrapped list and
        // then calls complete; failure only calls showError and logs.
        addDisposable( Http.getInstance().getBookShelfIndex(idx)
                .compose(RxUtils::toSimpleSingle )
                .subscribe(shelfBeans ->  {
                    mView.setBookListIndex(shelfBeans.getData());
                    mView.complete();
                }, e -> {
                    mView.showError();
                    LogUtils.e(e);
                })
                );
    }
}
