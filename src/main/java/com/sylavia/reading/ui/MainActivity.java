/*
 * Hosts the three tab fragments in one container and shows one at a time by hiding and showing
 * them. It also asks the presenter for the latest version on startup and opens a dialog when the
 * server's version is newer. initWidget creates or recovers the fragments and adds the tabs
 * without selecting any. initClick then attaches the tab listener and selects tab 0, so the first
 * fragment is shown through the same showTab path as every later switch. Other screens can change
 * the tab through EventBus, and the activity stays registered from onCreate until onDestroy.
 */
package com.sylavia.reading.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.sylavia.BuildConfig;
import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.EventBean;
import com.sylavia.reading.model.newbean.VersionBean;
import com.sylavia.reading.presenter.MainPresenter;
import com.sylavia.reading.presenter.contract.MainContract;
import com.sylavia.reading.ui.base.BaseMVPActivity;
import com.sylavia.reading.ui.fragment.BookCityFragment;
import com.sylavia.reading.ui.fragment.BookShelfFragment;
import com.sylavia.reading.ui.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页: 书架 书城 我的 三个tab, 启动时检查新版本
 */
public class MainActivity extends BaseMVPActivity<MainContract.Presenter> implements MainContract.View {

    /**
     * Each title is both the tab label and the fragment tag used to find the fragment again after
     * the activity is recreated. The order must match the fragment chosen for each index in
     * initWidget.
     */
    private static final String[] TAB_TITLES = {"书架", "书城", "我的"};

    TabLayout tabLayout;
    /**
     * The index equals the tab position and the index passed to showTab.
     */
    private Fragment[] fragments = new Fragment[3];
    /**
     * -1 means nothing is shown yet, so the first showTab hides nothing.
     */
    private int current = -1;

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check stops a second register call for the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tabLayout = findViewById(R.id.main_tabs);
        // Fragments restored after a recreation are found by tag, so none is added twice.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = fm.findFragmentByTag(TAB_TITLES[i]);
            if (fragments[i] == null) {
                fragments[i] = i == 0 ? new BookShelfFragment() : i == 1 ? new BookCityFragment() : new MineFragment();
                ft.add(R.id.main_container, fragments[i], TAB_TITLES[i]);
            }
            // Every fragment starts hidden, including restored ones, so only showTab decides which
            // one is visible.
            ft.hide(fragments[i]);
        }
        // commitNow runs the transaction synchronously, so all three fragments are in the manager
        // before the tabs are built.
        ft.commitNow();
        for (String title : TAB_TITLES) {
            // Passing false means no tab is selected yet, so no selection event fires before
            // initClick attaches the listener.
            tabLayout.addTab(tabLayout.newTab().setText(title), false);
        }
    }

    @Override
    protected void initClick() {
        super.initClick();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tab 0 was never selected, so this is a real selection: it reaches onTabSelected and then
        // showTab(0).
        tabLayout.getTabAt(0).select();
    }

    private void showTab(int index) {
        // Selecting the tab that is already shown, for example from an EventBus event, does
        // nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
        }
        // commit is asynchronous, but current is updated at once, so a quick second call compares
        // against the new index.
        ft.show(fragments[index]).commit();
        current = index;
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        //检查新版本 os 1: android
        mPresenter.getVersion(1, BuildConfig.VERSION_NAME);
    }

    @Override
    public void setVersion(VersionBean bean) {
        // The dialog appears only for a strictly newer version. For example, a server "1.4"
        // against a local "1.3.9" compares 4 - 3 = 1 at the second part and is shown. A null bean,
        // an empty version or an equal version returns here.
        if (bean == null || TextUtils.isEmpty(bean.getVersion())
                || compareVersion(bean.getVersion(), BuildConfig.VERSION_NAME) <= 0) {
            return;
        }
        String message = "最新版本 " + bean.getVersion();
        if (!TextUtils.isEmpty(bean.getDesc())) {
            message += "\n" + bean.getDesc();
        }
        new AlertDialog.Builder(this)
                .setTitle("发现新版本")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Compares dotted versions part by part as numbers, e.g. 2.0.10 > 2.0.9; missing parts count as 0.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // The method returns the raw difference of the first unequal part, not -1 or 1. For
            // example, 2.1 against 2.3 gives -2, so callers only test the sign.
            int diff = versionPart(pa, i) - versionPart(pb, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        // Non-digit characters are removed from a part. "3-beta" counts as 3, and a part with no
        // digits, such as "rc", counts as 0.
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    @Subscribe
    public void onEvent(EventBean bean) {
        // Other event types are ignored. bean.index must be a valid tab position from 0 to 2, and
        // selecting it goes through onTabSelected to showTab.
        if (bean.type == EventBean.REFRESH_TAB) {
            tabLayout.getTabAt(bean.index).select();
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    protected MainContract.Presenter bindPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The registration made in onCreate ends here, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
