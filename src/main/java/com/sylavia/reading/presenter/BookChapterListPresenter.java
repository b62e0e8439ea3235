/*
 * Requests one page of a novel's chapter list and hands it to the view, reporting failures through
 * showError and the log.
 */
package com.sylavia.reading.presenter;

import com.sylavia.reading.model.remote.Http;
import com.sylavia.reading.presenter.contract.BookChapterListContract;
import com.sylavia.reading.ui.base.RxPresenter;
import com.sylavia.reading.utils.LogUtils;
import com.sylavia.reading.utils.RxUtils;

public class BookChapterListPresenter extends RxPresenter<BookChapterListContract.View> implements BookChapterListContract.Presenter {


    /**
     * 获取章节目录
     */

    @Override
    public void getChapterListData(int novelid,int page, int perpage) {
        // Only the requested page is loaded, not the whole list; the subscription is registered
        // through addDisposable.
        addDisposable( Http.getInstance().getChapterList(novelid,page, perpage)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(chapterList ->  {
                    // getData unwraps the envelope, and complete follows only when the request
                    // succeeds.
                    mView.setChapterListData(chapterList.getData());
                    mView.complete();
                }, e -> {
                    mView.showError();
                    LogUtils.e(e);
                })
                );

    }

}
