/*
 * Featured page contract: getBanner and getIndex are separate requests, and their results arrive
 * through setBanner and setIndex respectively.
 */
package com.sylavia.reading.presenter.contract;

import com.sylavia.reading.model.newbean.BannerBean;
import com.sylavia.reading.model.newbean.GoodSelectBean;
import com.sylavia.reading.ui.base.BaseContract;

import java.util.List;

public interface GoodSelectContract {

    interface View extends BaseContract.BaseView {
        void setBanner(List<BannerBean> bannerList);

        void setIndex(List<GoodSelectBean> list);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getBanner();

        void getIndex();
    }
}
