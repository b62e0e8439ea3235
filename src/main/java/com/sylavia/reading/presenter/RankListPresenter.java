/*
 * Loads one page of a single ranking list and passes it to the view, showing and logging any
 * error.
 */
package com.sylavia.reading.presenter;

import com.sylavia.reading.model.remote.Http;
import com.sylavia.reading.presenter.contract.RankListContract;
import com.sylavia.reading.ui.base.RxPresenter;
import com.sylavia.reading.utils.LogUtils;
import com.sylavia.reading.utils.RxUtils;

/**
 * 排行榜单个页面
 */
public class RankListPresenter extends RxPresenter<RankListContract.View> implements RankListContract.Presenter {

    /**
     * 排行列表
     */
    @Override
    public void refreshBookList(String sex, String time , String order , int page, int perpage) {

       // sex, time and order are strings passed straight to Http.getRankList with page and
       // perpage. The view gets finishRefresh and then complete, or only showError on failure.
       addDisposable( Http.getInstance().getRankList(sex,time,order, page, perpage)
                .compose(RxUtils::toSimpleSingle )
                .subscribe(books ->  {
                    mView.finishRefresh(books.getData());
                    mView.complete();
                }, e -> {
                    mView.showError();
                    LogUtils.e(e);
                }));
    }
}
