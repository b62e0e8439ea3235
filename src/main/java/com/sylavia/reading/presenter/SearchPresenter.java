/*
 * Fetches hot-search and keyword-search pages through Http and passes each response's data to
 * SearchContract.View, calling complete after success and showError after failure.
 */
package com.sylavia.reading.presenter;

import com.sylavia.reading.model.remote.Http;
import com.sylavia.reading.presenter.contract.SearchContract;
import com.sylavia.reading.ui.base.RxPresenter;
import com.sylavia.reading.utils.LogUtils;
import com.sylavia.reading.utils.RxUtils;

/**
 * 搜索
 */
public class SearchPresenter extends RxPresenter<SearchContract.View> implements SearchContract.Presenter {

    /**
     * 热搜
     */
    @Override
    public void requestHot(int page) {
        // A failure empties the hot list before showError ends the loading state.
        addDisposable( Http.getInstance().getHotSearch(page)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(books -> {
                    // getData unwraps the response payload before it reaches the view.
                    mView.setHotSearchList(books.getData());
                    mView.complete();
                }, e -> {
                    mView.setHotSearchError();
                    mView.showError();
                    LogUtils.e(e);
                })
        );
    }

    /**
     * 搜索小说
     */
    @Override
    public void refreshBookList(String keywords, int page, int perpage) {
        // Unlike requestHot, a failure here leaves the current search list untouched; keywords,
        // page and perpage go to Http unchanged.
        addDisposable( Http.getInstance().getSearch(keywords, page, perpage)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(books -> {
                    mView.setSearchList(books.getData());
                    mView.complete();
                }, e -> {
                    mView.showError();
                    LogUtils.e(e);
                })
        );
    }
}
