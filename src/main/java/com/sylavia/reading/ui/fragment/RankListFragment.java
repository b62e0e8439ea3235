/*
 * Ranking list with week, month and all-time tabs over a refreshable RecyclerView. Pull-to-refresh
 * and tab clicks reload page 1, and load-more asks for the next page. finishRefresh fills the
 * adapter with each page, while complete or showError close the refresh and load-more spinners.
 * The fields time, page, isRefresh and hasMore carry the request state between these callbacks.
 */
package com.sylavia.reading.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.BookCategoryListBean;
import com.sylavia.reading.presenter.RankListPresenter;
import com.sylavia.reading.presenter.contract.RankListContract;
import com.sylavia.reading.ui.activity.BookDetailActivity;
import com.sylavia.reading.ui.adapter.BookCategoryAdapter;
import com.sylavia.reading.ui.base.BaseMVPFragment;
import com.sylavia.reading.utils.TabLayoutUtils;
import com.sylavia.reading.widget.itemdecoration.DividerItemDecoration;

/**
 * 榜单: 周榜 月榜 总榜, 每页 perpage (10) 本
 */
public class RankListFragment extends BaseMVPFragment<RankListContract.Presenter>
        implements RankListContract.View {

    TabLayout rankTabs;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;

    private BookCategoryAdapter mAdapter;
    private boolean isRefresh = true;
    private boolean hasMore = true;
    private String sex = "";
    // 1.周 2.月 3.总
    private String time = "1";
    private String order = "1";
    private int page = 1;
    private int perpage = 10;

    @Override
    protected int getContentId() {
        return R.layout.fragment_rank_list;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        View root = getView();
        // These views are found by hand rather than bound; getView already returns the inflated
        // root because onViewCreated runs after onCreateView.
        rankTabs = root.findViewById(R.id.rank_tabs);
        recyclerview = root.findViewById(R.id.recyclerview);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        // Tab position p is sent as time p + 1.
        int[] titles = {R.string.str_week_rank, R.string.str_mouth_rank, R.string.str_all_rank};
        for (int title : titles) {
            rankTabs.addTab(rankTabs.newTab().setText(title));
        }
        initAdapter();
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            isRefresh = true;
            // Clears a no-more-data state left by an earlier empty page, so load-more works again
            // after a refresh.
            refreshlayout.setNoMoreData(false);
            mPresenter.refreshBookList(sex, time, order, page, perpage);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // page moves on before the request, so page 2 is asked for after page 1, and
            // finishRefresh appends its books.
            page++;
            isRefresh = false;
            mPresenter.refreshBookList(sex, time, order, page, perpage);
        });

        TabLayoutUtils.tabOnClick(rankTabs, new TabLayoutUtils.TabLayoutListener() {
            @Override
            public void tabItemOnClick(int position) {
                // Tab 0 sends time 1, tab 1 sends time 2 and tab 2 sends time 3; autoRefresh then
                // runs the refresh listener, which resets page and isRefresh.
                time = String.valueOf(position + 1);
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // The first load: page 1 of the week list.
        mPresenter.refreshBookList(sex, time, order, page, perpage);
    }

    @Override
    public void finishRefresh(BookCategoryListBean bean) {
        // A refresh clears first. An empty page ends the load-more.
        if (isRefresh) {
            mAdapter.clear();
        }
        // hasMore is false for a null bean, a null list or an empty list; for example, a page 3
        // with no books leaves the list as it is and makes complete show no more data.
        hasMore = bean != null && bean.getBookList() != null && bean.getBookList().size() > 0;
        if (hasMore) {
            mAdapter.addItems(bean.getBookList());
        }
    }

    @Override
    public void showError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void complete() {
        refreshLayout.finishRefresh();
        // Chooses the footer from hasMore as finishRefresh last set it, so complete should follow
        // the finishRefresh of the same page.
        if (hasMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected RankListContract.Presenter bindPresenter() {
        return new RankListPresenter();
    }

    private void initAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext()));

        mAdapter = new BookCategoryAdapter();
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((view, pos) -> {
            // pos indexes the adapter's own list, so the item is the book shown in the tapped row;
            // its int id is passed on as a string.
            int bookId = mAdapter.getItem(pos)
                    .getId();
            BookDetailActivity.startActivity(getActivity(), String.valueOf(bookId));
        });
    }
}
