/*
 * Shows a paged, pull-to-refresh list of books filtered by category, completion state, sort order
 * and ranking period, loaded through a presenter. getInstance stores the five filter values in the
 * arguments, and getDataIntent copies them into fields when the layout id is requested. The
 * refresh and load-more listeners send those values with the current page to the presenter, whose
 * replies arrive in finishRefresh and complete. Tapping a row opens that book's detail screen, and
 * the floating button scrolls back to the top.
 */
package com.sylavia.reading.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.BookCategoryListBean;
import com.sylavia.reading.presenter.BookCategoryPresenter;
import com.sylavia.reading.presenter.contract.BookCategoryContract;
import com.sylavia.reading.ui.activity.BookDetailActivity;
import com.sylavia.reading.ui.adapter.BookCategoryAdapter;
import com.sylavia.reading.ui.base.BaseMVPFragment;
import com.sylavia.reading.widget.itemdecoration.DividerItemDecoration;

public class BookListCommentFragment extends BaseMVPFragment<BookCategoryContract.Presenter> implements BookCategoryContract.View {


    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    FloatingActionButton floatButton;


    private static final String CATEGORY = "CATEGORY";
    private static final String IS_OVER = "IS_OVER";
    private static final String ORDER = "ORDER";
    private static final String TYPE = "TYPE";
    private static final String JUMP_TYPE = "JUMP_TYPE";


    private BookCategoryAdapter mAdapter;

    /**
     * These defaults hold only when the fragment has no arguments bundle at all: jumpType 1 and
     * the other filters 0. page starts at 1, and perpage fixes 10 items per request.
     */
    private int jumpType = 1;
    private int category = 0;
    private int is_over = 0;
    private int order = 0;
    private int type = 0;

    private int page = 1;
    private int perpage = 10;

    /**
     * Puts all five keys into the arguments, so for instances made here getDataIntent always finds
     * every value and its fallback of 1 never applies.
     */
    public static BookListCommentFragment getInstance(int category, int is_over, int order, int type, int jumpType) {
        BookListCommentFragment fragment = new BookListCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CATEGORY, category);
        bundle.putInt(IS_OVER, is_over);
        bundle.putInt(ORDER, order);
        bundle.putInt(TYPE, type);
        bundle.putInt(JUMP_TYPE, jumpType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getDataIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to 1, unlike the field default of 0 that is kept when there
            // is no bundle at all.
            category = bundle.getInt(CATEGORY, 1);
            is_over = bundle.getInt(IS_OVER, 1);
            order = bundle.getInt(ORDER, 1);//1.最热2.最新3.收藏数
            type = bundle.getInt(TYPE, 1);// 1.周2.月 3.总
            jumpType = bundle.getInt(JUMP_TYPE, 1);
        }
    }


    @Override
    protected int getContentId() {
        // Reading the arguments here means the filter fields hold the passed values from the
        // moment the layout is chosen.
        getDataIntent();
        return R.layout.fg_recyclerview;
    }

    @Override
    protected BookCategoryContract.Presenter bindPresenter() {
        return new BookCategoryPresenter();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Writes all five filter values as one multi-line message under a fixed tag.
        Log.d("--------", "\n\n分类---" + category +
                "\n是否完结: 1.完结 2.连载---" + is_over +
                "\n排序方式:1.最热2.最新3.收藏数---" + order +
                "\n榜单方式:1.周榜2.月榜 3.总榜---" + type +
                "\n类型---" + jumpType);
        initAdapter();
        initListener();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // autoRefresh fires the refresh listener set in initListener, so this is where the first
        // page is requested.
        refreshLayout.autoRefresh();
    }

    @Override
    public void finishRefresh(BookCategoryListBean data) {
        // The list is cleared only when the response reports page 1, the first; any other page is appended to
        // what is shown.
        if (data != null && data.getPage() == 1) {
            mAdapter.clear();
        }
        if (data != null && data.getBookList() != null)
            mAdapter.addItems(data.getBookList());
    }

    @Override
    public void complete() {
        // Both indicators are stopped because this one callback serves refresh and load-more
        // requests alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void initAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext()));
        mAdapter = new BookCategoryAdapter();
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, position) -> {
            // The row's numeric id is turned into a String because the detail activity takes the
            // id as text.
            int id = mAdapter.getItem(position).getId();
            BookDetailActivity.startActivity(getContext(), String.valueOf(id));
        });
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(layout -> {
            // Resetting to page 1 makes the reply clear the list in finishRefresh instead of
            // appending to it.
            page = 1;
            mPresenter.refreshBookList( category, page, perpage, is_over, order, type);
        });

        refreshLayout.setOnLoadMoreListener(layout -> {
            // The page advances before the request. For example, after a refresh at page 1, two
            // load-mores ask for pages 2 and 3, and both replies are appended.
            page ++;
            mPresenter.refreshBookList( category, page, perpage, is_over, order, type);
        });

        // Scrolls the list back to its first row.
        floatButton.setOnClickListener(v -> recyclerview.smoothScrollToPosition(0));
    }

    @Override
    public void showError() {

    }
}
