/*
 * Pair of interfaces linking a presenter to the view it attaches to and reports back to.
 */
package com.sylavia.reading.ui.base;

/**
 * MVP 基础接口
 */
public interface BaseContract {

    interface BasePresenter<T> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {

        void showError();

        void complete();
    }
}
