/*
 * Book search screen that shows a hot-book grid, a tag cloud of past search terms and a paged
 * result list. processLogic asks the presenter for hot books, which arrive through
 * setHotSearchList or setHotSearchError. startSearch records the term in historyList, saves it to
 * Hawk under "history" and requests page 1 of results; pull-to-refresh and load-more request
 * further pages with the same term. The presenter delivers results to setSearchList and ends each
 * request with complete or showError, which close the loading dialog.
 */
package com.sylavia.reading.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.BookCategoryListBean;
import com.sylavia.reading.presenter.SearchPresenter;
import com.sylavia.reading.presenter.contract.SearchContract;
import com.sylavia.reading.ui.adapter.BookCategoryAdapter;
import com.sylavia.reading.ui.adapter.SearchHotAdapter;
import com.sylavia.reading.ui.base.BaseMVPActivity;
import com.sylavia.reading.utils.InputMethodUtil;
import com.sylavia.reading.utils.LoadingUtil;
import com.sylavia.reading.widget.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SearchActivity extends BaseMVPActivity<SearchContract.Presenter> implements SearchContract.View {
    @BindView(R.id.key_et)
    EditText keyEt;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.labelsView)
    LabelsView labelsView;
    @BindView(R.id.llEmpty)
    ImageView ivEmpty;
    @BindView(R.id.recyclerViewHot)
    RecyclerView recyclerViewHot;
    @BindView(R.id.tvRefreshHot)
    TextView tvRefreshHot;
    @BindView(R.id.llHot)
    LinearLayout llHot;
    private SearchHotAdapter hotAdapter;
    private BookCategoryAdapter mAdapter;
    /**
     * The last submitted search term; refresh and load-more reuse it rather than rereading the
     * text box.
     */
    private String keyWords;
    /**
     * Result page of the latest request; startSearch and refresh reset it to 1 and load-more adds
     * 1.
     */
    private int page;
    private LoadingUtil loadingUtil;
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Past search terms, newest first, holding at most 10 entries and no repeats; the label views
     * are built from it.
     */
    private List<String> historyList;
    /**
     * Hot-list page; each tap on the refresh text asks for the next page.
     */
    private int hotPage = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // When nothing is saved yet an empty list is used, so later code never
        // needs a null check on historyList.
        historyList = Hawk.get("history");
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        loadingUtil= new LoadingUtil();
        // Labels are built in historyList order, so a label's position is also its index in
        // historyList.
        labelsView.setLabels(historyList);
        initAdapter();
        initListener();
    }

    @Override
    protected void initClick() {
        super.initClick();
        keyEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // The dialog is closed by complete or showError.
        loadingUtil.showProgressDialog(this);
        mPresenter.requestHot(hotPage);
    }

    @Override
    public void setHotSearchList(BookCategoryListBean bookCategoryListBean) {
        hotAdapter.setData(bookCategoryListBean.getBookList());
    }

    @Override
    public void setHotSearchError() {
        // On error the hot grid is given null data.
        hotAdapter.setData(null);
    }

    @Override
    public void setSearchList(BookCategoryListBean bookCategoryListBean) {
        // Any delivered result swaps the hot list for the result list.
        refreshLayout.setVisibility(View.VISIBLE);
        llHot.setVisibility(View.GONE);
        // A page-1 response replaces earlier results; later pages append to them.
        if (bookCategoryListBean.getPage() == 1) {
            mAdapter.clear();
        }
        if (bookCategoryListBean != null && bookCategoryListBean.getBookList() != null) {
            if (bookCategoryListBean.getBookList().size() > 0) {
                mAdapter.addItems(bookCategoryListBean.getBookList());
            }
            // The empty image shows only when no results at all have built up, not when a single
            // later page comes back empty.
            if (mAdapter.getItemSize() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                ivEmpty.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                ivEmpty.setVisibility(View.VISIBLE);
            }

        }

    }

    private void initListener() {
        searchTv.setOnClickListener(searchView -> {
            startSearch();
        });
        tvRefreshHot.setOnClickListener(view -> {
            hotPage++;
            loadingUtil.showProgressDialog(this);
            mPresenter.requestHot(hotPage);
        });
        tvClear.setOnClickListener(view -> labelsView.removeAllViews());
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View label, Object data, int position) {
                // Copies the tapped history term into the box and searches it again, which moves
                // it to the front of the history.
                keyEt.setText(historyList.get(position));
                startSearch();
            }
        });
        // Pull-to-refresh restarts from page 1 with the last term, ten items per page.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.refreshBookList(keyWords, page, 10);
        });
        // Load-more asks for the page after the current one with the same term and page size.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            mPresenter.refreshBookList(keyWords, page, 10);
        });
    }

    /**
     * An empty or blank term starts no request; it only shows the hot list again. A non-empty term
     * is moved or added to the front of the history, saved, and searched from page 1.
     */
    private void startSearch() {
        if (InputMethodUtil.isShowInputMethod(this)) {
            InputMethodUtil.hideInputMethod(this);
        }
        page = 1;
        keyWords = keyEt.getText().toString().trim();
        if (!TextUtils.isEmpty(keyWords)) {
            if (historyList.contains(keyWords)) {
                historyList.remove(keyWords);
            }
            // Example: a new term with 10 entries stored drops index 9 and is inserted at 0, so
            // the size stays 10. An existing term was already removed above, so the list never
            // exceeds 10.
            if (historyList.size() == 10) {
                historyList.remove(9);
            }
            historyList.add(0, keyWords);
            Hawk.put("history",historyList);
            labelsView.setLabels(historyList);
            // Old results are cleared as soon as a new term is submitted, before any response
            // arrives.
            mAdapter.clear();
            loadingUtil.showProgressDialog(this);
            mPresenter.refreshBookList(keyWords, page, 10);
        } else {
            refreshLayout.setVisibility(View.GONE);
            llHot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected SearchContract.Presenter bindPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void showError() {
        loadingUtil.dismiss();
    }

    @Override
    public void complete() {
        // Ends the loading dialog and both refresh-layout animations, whichever of them was
        // running.
        loadingUtil.dismiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void initAdapter() {
        hotAdapter = new SearchHotAdapter(this);
        // Hot books are laid out in two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        recyclerViewHot.setLayoutManager(gridLayoutManager);
        recyclerViewHot.setAdapter(hotAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this));
        mAdapter = new BookCategoryAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, pos) -> {
            // Taps whose position is larger than the item count are ignored.
            if (mAdapter.getItemSize() < pos) return;
            BookDetailActivity.startActivity(this, String.valueOf(mAdapter.getItem(pos).getId()));
        });
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_search;
    }
}
