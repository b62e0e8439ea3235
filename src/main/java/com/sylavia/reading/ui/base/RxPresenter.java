/*
 * Base presenter that stores the attached view and gathers the presenter's Rx subscriptions in one
 * CompositeDisposable.
 */
package com.sylavia.reading.ui.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter that keeps its requests and cancels them when the view detaches.
 */
public class RxPresenter<T extends BaseContract.BaseView> implements BaseContract.BasePresenter<T> {

    protected T mView;
    protected CompositeDisposable mDisposable = new CompositeDisposable();

    protected void addDisposable(Disposable subscription) {
        mDisposable.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // 取消未完成的请求，之后不再回调 view
        mDisposable.dispose();
        this.mView = null;
    }
}
