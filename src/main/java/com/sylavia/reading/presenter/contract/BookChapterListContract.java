/*
 * Paged chapter catalogue: getChapterListData asks for one page of a novel's chapters by int id,
 * and setChapterListData receives it as a ChapterListBean.
 */
package com.sylavia.reading.presenter.contract;

import com.sylavia.reading.model.newbean.ChapterListBean;
import com.sylavia.reading.ui.base.BaseContract;

public interface BookChapterListContract {

    interface View extends BaseContract.BaseView {
        void setChapterListData(ChapterListBean data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getChapterListData(int novelid, int page, int perpage);
    }
}
