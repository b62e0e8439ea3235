/*
 * Asks the server about an app update for the given os code and version string, then passes the
 * answer to the view or shows an error.
 */
package com.sylavia.reading.presenter;

import com.sylavia.reading.model.remote.Http;
import com.sylavia.reading.presenter.contract.MainContract;
import com.sylavia.reading.ui.base.RxPresenter;
import com.sylavia.reading.utils.LogUtils;
import com.sylavia.reading.utils.RxUtils;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * 更新版本
     */
    @Override
    public void getVersion(int os, String version) {

       // Success gives the view the unwrapped VersionBean and then calls complete; failure calls
       // showError and logs, without calling complete.
       addDisposable( Http.getInstance().getVersion(os,version)
                .compose(RxUtils::toSimpleSingle )
                .subscribe(versionBean ->  {
                    mView.setVersion(versionBean.getData());
                    mView.complete();
                }, e -> {
                    mView.showError();
                    LogUtils.e(e);
                }));

    }
}
