/*
 * Fragment counterpart of BaseMVPActivity: each new view gets a fresh presenter from bindPresenter
 * in processLogic. mPresenter is therefore null in the earlier hooks, and overrides of
 * processLogic must call super first.
 */
package com.sylavia.reading.ui.base;

/**
 * Fragment with a presenter, made and attached at the start of processLogic and detached with the
 * view.
 */
public abstract class BaseMVPFragment<T extends BaseContract.BasePresenter> extends BaseFragment {

    protected T mPresenter;

    protected abstract T bindPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void processLogic() {
        mPresenter = bindPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // 每次建 view 都会新建 presenter，所以随 view 一起断开
        mPresenter.detachView();
        super.onDestroyView();
    }
}
