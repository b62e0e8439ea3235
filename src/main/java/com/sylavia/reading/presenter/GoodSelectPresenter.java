/*
 * Feeds the featured-novels home screen with two independent requests: the banner list and the
 * per-category book sections. Each request delivers its unwrapped data to the view and then calls
 * complete, or calls showError and logs on failure.
 */
package com.sylavia.reading.presenter;

import com.sylavia.reading.model.remote.Http;
import com.sylavia.reading.presenter.contract.GoodSelectContract;
import com.sylavia.reading.ui.base.RxPresenter;
import com.sylavia.reading.utils.LogUtils;
import com.sylavia.reading.utils.RxUtils;

/**
 * 精品小说
 */
public class GoodSelectPresenter extends RxPresenter<GoodSelectContract.View> implements GoodSelectContract.Presenter {
    /**
     * 轮播图
     */
    @Override
    public void getBanner() {
        // The banner and index requests do not wait for each other, so the view may receive
        // complete twice, in either order.
        addDisposable( Http.getInstance().getBanner()
                .compose(RxUtils::toSimpleSingle )
                .subscribe(bannerBeans ->  {
                    mView.setBanner(bannerBeans.getData());
                    mView.complete();
                }, e -> {
                    mView.showError();
                    LogUtils.e(e);
                })
                );
    }


    /**
     * 首页--小说推荐
     */
    @Override
    public void getIndex() {
        // The view receives a list of GoodSelectBean, where each entry is one category with its
        // books.
        addDisposable( Http.getInstance().getIndex()
                .compose(RxUtils::toSimpleSingle )
                .subscribe(goodSelectBeans ->  {
                    mView.setIndex(goodSelectBeans.getData());
                    mView.complete();
                }, e -> {
                    mView.showError();
                    LogUtils.e(e);
                })
    );
    }
}
