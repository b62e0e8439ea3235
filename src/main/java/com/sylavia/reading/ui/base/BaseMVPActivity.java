/*
 * Adds a presenter to BaseActivity. Because processLogic runs last in onCreate, mPresenter is
 * still null in initData, initWidget and initClick, and subclasses that override processLogic must
 * call super before using it.
 */
package com.sylavia.reading.ui.base;

/**
 * Activity with a presenter, made and attached at the start of processLogic and detached in
 * onDestroy.
 */
public abstract class BaseMVPActivity<T extends BaseContract.BasePresenter> extends BaseActivity {

    protected T mPresenter;

    protected abstract T bindPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void processLogic() {
        mPresenter = bindPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // 先断开 view，未完成的请求不再回调已解绑的控件
        mPresenter.detachView();
        super.onDestroy();
    }
}
