/*
 * Version check: getVersion sends an int os code and the current version string, and setVersion
 * receives a VersionBean.
 */
package com.sylavia.reading.presenter.contract;

import com.sylavia.reading.model.newbean.VersionBean;
import com.sylavia.reading.ui.base.BaseContract;

public interface MainContract {

    interface View extends BaseContract.BaseView {
        void setVersion(VersionBean versionBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getVersion(int os, String version);
    }
}
