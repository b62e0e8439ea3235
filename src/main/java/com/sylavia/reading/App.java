/*
 * Sets up app-wide services once when the process starts. onCreate stores the application in a
 * static field, which getContext then returns, and calls init. init installs LeakCanary outside
 * its analyzer process, starts Umeng analytics with automatic page collection, and builds Hawk
 * over SQLite storage. It then assigns every Beta upgrade setting before calling Bugly.init, so
 * those settings are in place when Bugly starts.
 */
package com.sylavia.reading;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.orhanobut.hawk.Hawk;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.sylavia.reading.ui.MainActivity;
import com.sylavia.reading.utils.hawk.SqliteStorage;

public class App extends Application {

    /**
     * Application-wide context, null until onCreate runs; getContext returns null if called
     * earlier.
     */
    private static Context sInstance;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before init so any code reached from init can already use getContext.
        sInstance = this;
        init();
    }

    public static Context getContext() {
        return sInstance;
    }

    /**
     * Hawk stores in a SQLite database named after the package with its dots removed, e.g.
     * "com.sylavia.reading" becomes "comsylaviareading".
     */
    private void init() {
        //检测内存泄漏
        if (!LeakCanary.isInAnalyzerProcess(this)) {
            // Skipped inside LeakCanary's own heap-analysis process so that process does not
            // install it again.
            LeakCanary.install(this);
        }
        //初始化友盟统计
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        //设置页面采集模式为AUTO
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //初始化 Hawk
        Hawk.init(this).setStorage(new SqliteStorage(this, getPackageName().replace(".", ""))).build();
        //初始化Bugly
        initBugly();
    }

    /**
     * 初始化Bugly
     */
    private void initBugly() {
        // 自定义参数
        //设置启动时自动初始化升级模块:true,false
        Beta.autoInit = true;
        //设置是否自动检查应用更新,true,false
        Beta.autoCheckUpgrade = true;
        //设置检查间隔,毫秒
        Beta.upgradeCheckPeriod = 60 * 1000;
        //设置初始延迟,毫秒
        Beta.initDelay = 1 * 1000;
        //设置通知栏大图标,资源id
        Beta.largeIconId = R.drawable.ic_logo;
        //设置状态栏小图标,资源id
        Beta.smallIconId = R.drawable.ic_logo;
        //设置更新弹窗标题图片,资源id
        Beta.defaultBannerId = R.drawable.ic_logo;
        //设置升级弹窗是否显示apk信息,true,false
        Beta.canShowApkInfo = true;
        //设置是否显示下载通知,true,false
        Beta.enableNotification = true;
        //自定义更新弹窗的布局
        Beta.upgradeDialogLayoutId = R.layout.layout_update_version_dialog;
        //设置自定义的保存下载文件目录
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        //设置是否检查更新被打断后自动继续下载
        Beta.showInterruptedStrategy = true;
        //设置自定义升级界面显示的activity设置
        Beta.canShowUpgradeActs.add(MainActivity.class);
        //初始化
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

}
