/*
 * Lists a book's chapters one page of 20 at a time, with pull-to-refresh and load-more on a
 * SmartRefreshLayout. A refresh resets the page counter to 1, and load-more increments it before
 * asking the presenter for the next page. setChapterListData replaces the list on page 1 and
 * appends on later pages. It also records whether the page had items, and complete() uses that to
 * stop load-more. Tapping a row opens ReadActivity at that chapter.
 */
package com.sylavia.reading.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavia.reading.R;
import com.sylavia.reading.model.bean.CollBookBean;
import com.sylavia.reading.model.local.BookRepository;
import com.sylavia.reading.model.newbean.ChapterListBean;
import com.sylavia.reading.presenter.BookChapterListPresenter;
import com.sylavia.reading.presenter.contract.BookChapterListContract;
import com.sylavia.reading.ui.adapter.BookChapterListAdapter;
import com.sylavia.reading.ui.base.BaseMVPActivity;
import com.sylavia.reading.widget.itemdecoration.DividerItemDecoration;

/**
 * 章节目录, 分页加载, 点击章节从该章开始阅读
 */
public class BookChapterListActivity extends BaseMVPActivity<BookChapterListContract.Presenter> implements BookChapterListContract.View {
    private static final String COLL_BOOK = "COLL_BOOK";
    private static final String BOOK_ID = "BOOK_ID";
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    private CollBookBean collBookBean;
    /**
     * The numeric id sent to the presenter. It is kept apart from collBookBean's string id, which
     * is used to look the book up on the shelf. It defaults to 0 when the extra is missing.
     */
    private int bookId;
    /**
     * The 1-based page last requested. Both the refresh and load-more handlers change it before
     * their request.
     */
    private int page = 1;
    private int perpage = 20;
    /**
     * False once a page comes back null or empty. complete() then marks the layout as having no
     * more data.
     */
    private boolean hasMore = true;
    private BookChapterListAdapter mAdapter;

    public static void startActivity(Context context, CollBookBean collBookBean, int bookId) {
        Intent intent = new Intent(context, BookChapterListActivity.class);
        intent.putExtra(COLL_BOOK, collBookBean);
        intent.putExtra(BOOK_ID, bookId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_book_chapter_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        collBookBean = (CollBookBean) getIntent().getSerializableExtra(COLL_BOOK);
        bookId = getIntent().getIntExtra(BOOK_ID, 0);
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        // collBookBean must already have been read from the intent in initData, or this call
        // fails.
        setTitle(collBookBean.getTitle());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        recyclerview = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new DividerItemDecoration(this));
        mAdapter = new BookChapterListAdapter();
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initClick() {
        super.initClick();
        // Pages are appended in order, so the adapter position is the chapter's index in the book.
        mAdapter.setOnItemClickListener((view, position) -> {
            // The shelf is checked at tap time, so a book added to the shelf while this screen is
            // open counts as collected.
            boolean isCollected = BookRepository.getInstance().getCollBook(collBookBean.get_id()) != null;
            // The position is passed as an explicit chapter, so ReadActivity opens that chapter at
            // its first page instead of the saved reading position.
            ReadActivity.startActivity(BookChapterListActivity.this, collBookBean, isCollected, position);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            // This clears the no-more state left by an earlier empty page, so load-more works
            // again after a refresh.
            refreshLayout.setNoMoreData(false);
            mPresenter.getChapterListData(bookId, page, perpage);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The counter is incremented before the request. With perpage 20, the second load-more
            // asks for page 3, which covers items 41 to 60.
            page++;
            mPresenter.getChapterListData(bookId, page, perpage);
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        mPresenter.getChapterListData(bookId, page, perpage);
    }

    @Override
    public void setChapterListData(ChapterListBean data) {
        // Page 1 replaces the list, later pages are appended. An empty page ends the load-more.
        if (page == 1) {
            mAdapter.clear();
        }
        // A short page still counts as having more. With 45 chapters, pages 1 to 3 return 20, 20
        // and 5 items. Only page 4, which comes back empty, sets hasMore to false.
        hasMore = data != null && data.getList() != null && data.getList().size() > 0;
        if (hasMore) {
            mAdapter.addItems(data.getList());
        }
    }

    @Override
    public void showError() {
        // Both indicators are stopped, because the failed request may have been either a refresh
        // or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void complete() {
        refreshLayout.finishRefresh();
        if (hasMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected BookChapterListContract.Presenter bindPresenter() {
        return new BookChapterListPresenter();
    }
}
