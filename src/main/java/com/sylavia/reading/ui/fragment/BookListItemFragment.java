/*
 * Shows one paged, pull-to-refresh list of book lists for a single sort order taken from the
 * arguments. getInstance stores the order, and getDataIntent reads it back when the layout id is
 * requested. The refresh and load-more listeners request a page through the presenter, whose
 * replies arrive in setBookListIndex and then in complete or showError. Tapping a row opens the
 * detail screen with the tapped item, and the floating button scrolls back to the top.
 */
package com.sylavia.reading.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.BookListBean;
import com.sylavia.reading.model.newbean.BookListIndexBean;
import com.sylavia.reading.presenter.BookListPresenter;
import com.sylavia.reading.presenter.contract.BookListContract;
import com.sylavia.reading.ui.activity.BookListDetailActivity;
import com.sylavia.reading.ui.adapter.BookListAdapter;
import com.sylavia.reading.ui.base.BaseMVPFragment;
import com.sylavia.reading.widget.itemdecoration.DividerItemDecoration;

/**
 * 书单列表项
 */

public class BookListItemFragment extends BaseMVPFragment<BookListContract.Presenter> implements BookListContract.View {

    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    FloatingActionButton floatButton;


    private BookListAdapter mAdapter;
    /**
     * Order 1 is used when there is no arguments bundle or no ORDER key. page and perpage describe
     * the next request, at 10 items each.
     */
    private int order = 1;
    private int page = 1;
    private int perpage = 10;

    private static final String ORDER = "ORDER";

    public static BookListItemFragment getInstance(int order) {
        BookListItemFragment fragment = new BookListItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ORDER, order);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentId() {
        getDataIntent();
        return R.layout.fragment_book_list_item;
    }

    private void getDataIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            order = bundle.getInt(ORDER, 1);
        }
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        initAdapter();
        initListener();
    }


    @Override
    protected BookListContract.Presenter bindPresenter() {
        return new BookListPresenter();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // autoRefresh triggers the refresh listener, which requests page 1 for this fragment's
        // order.
        refreshLayout.autoRefresh();
    }

    @Override
    public void setBookListIndex(BookListIndexBean data) {
        // Only a response reporting page 1, the first, clears the list; other pages are appended.
        if (data != null && data.getPage() == 1) {
            mAdapter.clear();
        }
        if (data != null && data.getBookList() != null)
            mAdapter.addItems(data.getBookList());
    }

    @Override
    public void showError() {
        refreshLayout.finishRefresh();
        // Stops both indicators just as complete does, so no spinner stays visible after a failed
        // request.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void complete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void initAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext()));
        mAdapter = new BookListAdapter();
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, position) -> {
            // Passes the whole tapped item to the detail screen, not only its id.
            BookListBean listBean = mAdapter.getItems().get(position);
            BookListDetailActivity.startActivity(getActivity(), listBean);
        });
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(layout -> {
            // Page 1 makes the reply replace the current list in setBookListIndex.
            page = 1;
            mPresenter.getBookListIndex(order, page, perpage);
        });

        refreshLayout.setOnLoadMoreListener(layout -> {
            // For example, after a refresh at page 1, each load-more asks for page 2, then 3 and
            // so on, and those replies are appended because only page 1 clears the list.
            page++;
            mPresenter.getBookListIndex(order, page, perpage);
        });

        floatButton.setOnClickListener(v -> recyclerview.smoothScrollToPosition(0));
    }



}
