/*
 * Shows a paged list of books for one category id, using a SmartRefreshLayout. A pull to refresh
 * loads page 1, and each load-more asks for the next page. The presenter replies with
 * finishRefresh, or with showError, which gives back the requested page. It also calls complete,
 * which stops both spinners. Tapping a row opens BookDetailActivity for that book.
 */
package com.sylavia.reading.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.BookCategoryListBean;
import com.sylavia.reading.presenter.BookCategoryPresenter;
import com.sylavia.reading.presenter.contract.BookCategoryContract;
import com.sylavia.reading.ui.adapter.BookCategoryAdapter;
import com.sylavia.reading.ui.base.BaseMVPActivity;
import com.sylavia.reading.widget.itemdecoration.DividerItemDecoration;

public class BookListActivity extends BaseMVPActivity<BookCategoryContract.Presenter> implements BookCategoryContract.View {
    /**
     * Intent extra key that startActivity and initData share.
     */
    private static final String CATE_ID = "CATE_ID";
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    FloatingActionButton floatButton;
    /**
     * The last page requested. The refresh listener resets it to 1, load-more raises it before the
     * request, and showError lowers it again when a later page fails.
     */
    private int page;
    private int category;
    private BookCategoryAdapter mAdapter;

    public static void startActivity(Context context, int categoryId) {
        Intent intent = new Intent(context, BookListActivity.class);
        intent.putExtra(CATE_ID, categoryId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.act_recyclerview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAdapter();
        initListener();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing extra gives category 0.
        category = getIntent().getIntExtra(CATE_ID, 0);
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        setTitle("热门连载");
    }

    @Override
    protected BookCategoryContract.Presenter bindPresenter() {
        return new BookCategoryPresenter();
    }


    @Override
    protected void processLogic() {
        super.processLogic();
        // autoRefresh runs the refresh listener set in initListener, so the first load always asks
        // for page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showError() {
        // A failed load-more gives its page back (a refresh is always page 1), and the spinners stop.
        if (page > 1) {
            page--;
        }
        complete();
    }

    @Override
    public void complete() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void finishRefresh(BookCategoryListBean data) {
        // The adapter is cleared only when the response reports page 1, the first. Any other page is
        // appended.
        if (data != null && data.getPage() == 1) {
            mAdapter.clear();
        }
        if (data != null && data.getBookList() != null) {
            mAdapter.addItems(data.getBookList());
        }

    }

    private void initAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new DividerItemDecoration(this));
        mAdapter = new BookCategoryAdapter();
        recyclerview.setAdapter(mAdapter);
        // The tapped book's numeric id is passed to the detail screen as a decimal string.
        mAdapter.setOnItemClickListener((view, position) -> BookDetailActivity.startActivity(BookListActivity.this, String.valueOf(mAdapter.getItem(position).getId())));
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.refreshBookList(category, page, 10, 1, 1, 1);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The increment happens before the request. For example, if page 3 fails, showError
            // takes page back to 2 and the next load-more asks for 3 again.
            page++;
            mPresenter.refreshBookList(category, page, 10, 1, 1, 1);
        });

        floatButton.setOnClickListener(v->{
            // Smoothly scrolls the list back to its first row.
            recyclerview.smoothScrollToPosition(0);
        });
    }
}
