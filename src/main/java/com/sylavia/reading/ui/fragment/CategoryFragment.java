/*
 * Lists books from the presenter by category and sort order, with pull-to-refresh and paged
 * load-more. initWidget loads or creates the channel list in Hawk, fills both tab rows and the
 * adapter and wires the listeners, and processLogic then sends the first request. Every request
 * passes the current category, page, perpage, is_over, order and type fields, and the presenter
 * answers through finishRefresh and then complete or showError. isRefresh decides whether a reply
 * replaces the list or is appended to it.
 */
package com.sylavia.reading.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sylavia.reading.App;
import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.BookCategoryListBean;
import com.sylavia.reading.model.newbean.ChannelBean;
import com.sylavia.reading.presenter.BookCategoryPresenter;
import com.sylavia.reading.presenter.contract.BookCategoryContract;
import com.sylavia.reading.ui.activity.BookDetailActivity;
import com.sylavia.reading.ui.activity.CategoryChannelActivity;
import com.sylavia.reading.ui.adapter.BookCategoryAdapter;
import com.sylavia.reading.ui.base.BaseMVPFragment;
import com.sylavia.reading.utils.TabLayoutUtils;
import com.sylavia.reading.widget.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Category browser. One tab row picks the category, the other the sort order. Books load in pages
 * of perpage (10) items.
 */
public class CategoryFragment extends BaseMVPFragment<BookCategoryContract.Presenter>
        implements BookCategoryContract.View {

    TabLayout categoryTabs;
    TabLayout categoryTabsType;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    ImageView selectImg;

    @Override
    protected int getContentId() {
        return R.layout.fg_category;
    }

    private BookCategoryAdapter mAdapter;
    /**
     * True for the first load and for pull-to-refresh, false for load-more; finishRefresh and
     * showError both read it.
     */
    private boolean isRefresh = true;
    /**
     * Holds a channel id, not a tab position.
     */
    private int category = 1;
    /**
     * is_over and type stay at 1 and are sent unchanged with every request.
     */
    private int is_over = 1;
    private int order = 1;
    private int type = 1;
    private int page = 1;
    private int perpage = 10;
    /**
     * Default channel titles, read through App's context when the field is initialised; on first
     * run, position i becomes channel id i + 1.
     */
    private String[] categoryTabsTitleList = {
            App.getContext()
                    .getString(R.string.str_xh),
            App.getContext()
                    .getString(R.string.str_qh),
            App.getContext()
                    .getString(R.string.str_wx),
            App.getContext()
                    .getString(R.string.str_xx),
            App.getContext()
                    .getString(R.string.str_ds),
            App.getContext()
                    .getString(R.string.str_ls),
            App.getContext()
                    .getString(R.string.str_js),
            App.getContext()
                    .getString(R.string.str_yx),
    };

    private List<ChannelBean> channelList = new ArrayList<>();
    /**
     * Hawk key under which the channel list is stored.
     */
    public static final String PROJECT_LIST = "PROJECT_LIST";
    /**
     * Sort-order tab titles; tab i sends order i + 1, e.g. the third title sends 3.
     */
    private String[] categoryTabsTypeTitleList = {
            App.getContext()
                    .getString(R.string.str_hot_num),
            App.getContext()
                    .getString(R.string.str_new_num),
            App.getContext()
                    .getString(R.string.str_new_collect),
    };


    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The channel list is kept in Hawk. On first run it is built from the default titles with
        // ids 1 to 8 and saved, and later runs reuse the saved list and its order. Either way the
        // first channel with a tab (typeView 0) is the starting category.
        channelList = Hawk.get(PROJECT_LIST);
        if (channelList == null) {
            channelList = new ArrayList<>();
            for (int i = 0; i < categoryTabsTitleList.length; i++) {
                ChannelBean channel = new ChannelBean(i + 1, categoryTabsTitleList[i]);
                channelList.add(channel);
            }
            category = channelList.get(0)
                    .getId();
            // Saved so that later runs take the else branch and reuse this list.
            Hawk.put(PROJECT_LIST, channelList);
        } else {
            for (ChannelBean channel : channelList) {
                if (channel.getTypeView() == 0) {
                    category = channel.getId();
                    break;
                }
            }
        }
        setCategoryTabsData();
        // Both tab rows are filled before initListener hooks clicks on them.
        setCategoryTabsTypeData();
        initAdapter();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and marks the reply to replace the list.
                page = 1;
                isRefresh = true;
                mPresenter.refreshBookList(category, page, perpage, is_over, order, type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request (showError takes it back on failure), and
                // isRefresh false makes finishRefresh append.
                page++;
                isRefresh = false;
                mPresenter.refreshBookList(category, page, perpage, is_over, order, type);
            }
        });

        TabLayoutUtils.tabOnClick(categoryTabs, new TabLayoutUtils.TabLayoutListener() {
            @Override
            public void tabItemOnClick(int position) {
                // The tab at position is the position'th channel of typeView 0; hidden channels
                // have no tab.
                int tab = -1;
                for (ChannelBean channel : channelList) {
                    // ++tab counts only visible channels, e.g. with A (typeView 0), B (hidden), C
                    // (typeView 0), position 1 picks C; if nothing matches, category keeps its old
                    // value.
                    if (channel.getTypeView() == 0 && ++tab == position) {
                        category = channel.getId();
                    }
                }
                // autoRefresh runs the refresh listener above, so the chosen category loads from
                // page 1.
                refreshLayout.autoRefresh();
            }
        });

        TabLayoutUtils.tabOnClick(categoryTabsType, new TabLayoutUtils.TabLayoutListener() {
            @Override
            public void tabItemOnClick(int position) {
                // Sort tabs map to 1-based order values.
                order = position + 1;
                refreshLayout.autoRefresh();
            }
        });

        selectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryChannelActivity.startActivity(getActivity());
            }
        });
    }

    private void setCategoryTabsData() {
        // Clearing first means a repeated call does not duplicate tabs.
        categoryTabs.removeAllTabs();

        for (int i = 0; i < channelList.size(); i++) {
            if (channelList.get(i)
                    .getTypeView() == 0) {
                categoryTabs.addTab(categoryTabs.newTab());
                // The tab just added is the last one; hidden channels have no tab.
                categoryTabs.getTabAt(categoryTabs.getTabCount() - 1)
                        .setText(channelList.get(i)
                                .getSrc());
            }
        }
    }

    private void setCategoryTabsTypeData() {
        // getTabAt(i) is the tab just added, since this row is filled only here and starts empty.
        for (int i = 0; i < categoryTabsTypeTitleList.length; i++) {
            categoryTabsType.addTab(categoryTabsType.newTab());
            categoryTabsType.getTabAt(i)
                    .setText(categoryTabsTypeTitleList[i]);
        }
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // The first load uses the field defaults, page 1 with isRefresh true, so the reply fills
        // the empty adapter.
        mPresenter.refreshBookList(category, page, perpage, is_over, order, type);
    }

    @Override
    public void finishRefresh(BookCategoryListBean bean) {
        if (isRefresh) {
            mAdapter.clear();
        }
        // A null bean or book list adds nothing; on a refresh the adapter has already been
        // cleared, so the list shows empty.
        if (bean != null && bean.getBookList() != null) {
            mAdapter.addItems(bean.getBookList());
        }
    }

    @Override
    public void showError() {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (!isRefresh) {
            page--;
        }
        // Both indicators are stopped because either kind of request may be the one that failed.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void complete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected BookCategoryContract.Presenter bindPresenter() {
        return new BookCategoryPresenter();
    }

    private void initAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext()));

        mAdapter = new BookCategoryAdapter();
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((view, pos) -> {
            // The book's numeric id is passed to the detail screen as a string.
            int bookId = mAdapter.getItem(pos)
                    .getId();
            BookDetailActivity.startActivity(getActivity(), String.valueOf(bookId));
        });
    }
}
