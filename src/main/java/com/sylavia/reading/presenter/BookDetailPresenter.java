/*
 * Drives the book detail screen with three separate requests: the book's details, other books by
 * the same author, and recommended books. Each one passes its unwrapped data to the view and then
 * calls complete. On failure each calls showError and logs the exception.
 */
package com.sylavia.reading.presenter;

import com.sylavia.reading.model.remote.Http;
import com.sylavia.reading.presenter.contract.BookDetailContract;
import com.sylavia.reading.ui.base.RxPresenter;
import com.sylavia.reading.utils.LogUtils;
import com.sylavia.reading.utils.RxUtils;

public class BookDetailPresenter extends RxPresenter<BookDetailContract.View> implements BookDetailContract.Presenter {

    @Override
    public void getBookDetail(String id) {
       // Every request here ends with its own complete or showError call, so a view that starts
       // all three gets up to three complete calls, in the order the responses finish.
       addDisposable(Http.getInstance().getGetBookInfo(id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(book ->  {
                    mView.setBookDetail(book.getData());
                    mView.complete();
                }, e -> {
                    mView.showError();
                    LogUtils.e(e);
                })
                );
    }

    @Override
    public void getSameAuthorNovel(String authorid) {
        // The reply has the category list shape but is requested without paging.
        addDisposable( Http.getInstance().getSameAuthorNovel(authorid)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(books -> {
                    mView.setSameAuthorNovel(books.getData());
                    mView.complete();
                }, e -> {
                    mView.showError();
                    LogUtils.e(e);
                })
        );

    }

    @Override
    public void getRecommendNovel(String id,String categoryid) {
        // id and categoryid are both strings and go straight to Http.getRecommendNovel.
        addDisposable( Http.getInstance().getRecommendNovel(id,categoryid)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(books -> {
                    mView.setRecommendNovel(books.getData());
                    mView.complete();
                }, e -> {
                    mView.showError();
                    LogUtils.e(e);
                })
        );
    }
}
