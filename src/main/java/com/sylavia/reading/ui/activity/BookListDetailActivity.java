/*
 * Shows the books of one book list. The BookListBean arrives serialized in the launching intent
 * and is read in getContentId, so the header views (cover, title, count, update time, description)
 * can be filled in initWidget. The id is then used in processLogic to ask the presenter for the
 * list's books. The presenter answers through setBookListInfo, which fills the adapter, and
 * through complete or showError, which dismiss the progress dialog shown before the request. The
 * code needs getContentId to run before initWidget, and initWidget before processLogic:
 * bookListBean and loadingUtil are only set in those earlier steps.
 */
package com.sylavia.reading.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.BookInfoBean;
import com.sylavia.reading.model.newbean.BookListBean;
import com.sylavia.reading.presenter.BookListDetailPresenter;
import com.sylavia.reading.presenter.contract.BookListDetailContract;
import com.sylavia.reading.ui.adapter.BookListDetailAdapter;
import com.sylavia.reading.ui.base.BaseMVPActivity;
import com.sylavia.reading.utils.LoadingUtil;
import com.sylavia.reading.utils.image.GlideUtil;
import com.sylavia.reading.widget.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @func 书单列表
 */
public class BookListDetailActivity extends BaseMVPActivity<BookListDetailContract.Presenter> implements BookListDetailContract.View {

    /**
     * Intent extra key shared by startActivity, which writes the bean, and getIntentData, which
     * reads it back.
     */
    private static final String BOOK_LIST_BEAN = "BOOK_LIST_BEAN";

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.cover_bg_img)
    ImageView coverBgImg;
    @BindView(R.id.cover_img)
    ImageView coverImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.intro_expand_tv)
    ExpandableTextView introExpandTv;
    @BindView(R.id.also_wrote_recycle_view)
    RecyclerView mRecycleView;

    private List<BookInfoBean> bookList = new ArrayList<>();
    private BookListDetailAdapter mAdapter;

    /**
     * Set from the intent in getContentId; setViewInfo and processLogic both dereference it, so a
     * launch without the extra throws a NullPointerException.
     */
    private BookListBean bookListBean;
    private LoadingUtil loadingUtil;

    /**
     * The bean is read back with getSerializableExtra, so it travels in the intent as a
     * Serializable.
     */
    public static void startActivity(Context context, BookListBean bean) {
        Intent intent = new Intent(context, BookListDetailActivity.class);
        intent.putExtra(BOOK_LIST_BEAN, bean);
        context.startActivity(intent);
    }

    private void getIntentData() {
        bookListBean = (BookListBean) getIntent().getSerializableExtra(BOOK_LIST_BEAN);
    }

    @Override
    protected int getContentId() {
        // Reading the extra here makes bookListBean available before initWidget and processLogic
        // use it.
        getIntentData();
        return R.layout.activity_book_list_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setSupportActionBar(toolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.drawable.ic_white_back);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The expanded title is hidden because nameTv already shows the title in the expanded
        // header; the white title appears only once the toolbar collapses.
        collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
        collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        setViewInfo(bookListBean);
        initAdapter();
        loadingUtil = new LoadingUtil();
    }

    private void setViewInfo(BookListBean bookListBean){
        String cover = bookListBean.getCover();
        String title = bookListBean.getTitle();
        int bookcount = bookListBean.getBookcount();
        String updatetime = bookListBean.getUpdatetime();
        String desc = bookListBean.getDesc();

        // String.valueOf turns a null cover into the text "null" before it reaches GlideUtil; both
        // image views load the same URL.
        GlideUtil.loadUrl(this,coverBgImg,String.valueOf(cover));
        GlideUtil.loadUrl(this,coverImg,String.valueOf(cover));

        // An empty or null title, update time or description leaves that view with its layout
        // default instead of clearing it.
        if(!TextUtils.isEmpty(title)){
            nameTv.setText(title);
            collapsingToolbar.setTitle(title);
        }
        // The count is shown even when it is zero; for example, a bookcount of 12 gives "共12本书".
        countTv.setText("共"+bookcount+"本书");
        if(!TextUtils.isEmpty(updatetime)){
            timeTv.setText(updatetime);
        }
        if(!TextUtils.isEmpty(desc)){
            introExpandTv.setText(desc);
        }

    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // The dialog stays up until the presenter calls complete or showError, which both dismiss
        // it.
        loadingUtil.showProgressDialog(this);
        mPresenter.getBookListInfo(bookListBean.getId());
    }

    @Override
    protected BookListDetailContract.Presenter bindPresenter() {
        return new BookListDetailPresenter();
    }

    @Override
    public void setBookListInfo(List<BookInfoBean> list) {
        // An empty result leaves the adapter as it is, and a null list would throw here.
        if(list.size() > 0){
            mAdapter.refreshItems(list);
        }
    }

    @Override
    public void showError() {
        loadingUtil.dismiss();
    }

    @Override
    public void complete() {
        loadingUtil.dismiss();
    }

    private void initAdapter() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.addItemDecoration(new DividerItemDecoration(this));
        mAdapter = new BookListDetailAdapter();
        mRecycleView.setAdapter(mAdapter);
        // Ids of zero or below are ignored; any other id is passed on as text, so 42 opens the
        // detail page for "42".
        mAdapter.setOnItemClickListener((view,position)->{
            int id = mAdapter.getItem(position).getId();
            if (id > 0) {
                BookDetailActivity.startActivity(this, String.valueOf(id));
            }
        });
    }
}
