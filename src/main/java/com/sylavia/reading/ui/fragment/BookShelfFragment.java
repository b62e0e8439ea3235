/*
 * Shows the user's saved books from BookRepository as a list, or an empty-state panel when there
 * are none, and checks the books for new chapters. initWidget builds the list and adapter, while
 * onResume and REFRESH_SAVE events reload them. Pull-to-refresh sends the book ids as one
 * comma-joined string to the presenter, and its reply comes back in setBookListIndex, which flags
 * each book as updated or not. mDatas is the shared snapshot that every one of these paths
 * replaces. The fragment registers with the default EventBus once its view exists and unregisters
 * in onDestroy.
 */
package com.sylavia.reading.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sylavia.reading.R;
import com.sylavia.reading.model.bean.BookChapterBean;
import com.sylavia.reading.model.bean.BookShelfBean;
import com.sylavia.reading.model.bean.CollBookBean;
import com.sylavia.reading.model.local.BookRepository;
import com.sylavia.reading.model.newbean.EventBean;
import com.sylavia.reading.presenter.BookShelfPresenter;
import com.sylavia.reading.presenter.contract.BookShelfContract;
import com.sylavia.reading.ui.activity.ReadActivity;
import com.sylavia.reading.ui.activity.SearchActivity;
import com.sylavia.reading.ui.adapter.BookShelfAdapter;
import com.sylavia.reading.ui.base.BaseMVPFragment;
import com.sylavia.reading.utils.SharedPreUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookShelfFragment extends BaseMVPFragment<BookShelfContract.Presenter>
        implements BookShelfContract.View {

    Toolbar toolbar;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerview;
    LinearLayout llEmpty;
    TextView tvGoBook;
    ImageView searchImg;

    /**
     * Holds the SP_UPDATE_BOOK_SHELF preference value; only whether it is empty is ever checked.
     */
    private String spUpdateBookShelf = "";
    private BookShelfAdapter mAdapter;
    /**
     * Latest snapshot of the repository's collected books; the adapter is filled from it, and
     * setBookListIndex matches server results to it by position.
     */
    private List<CollBookBean> mDatas;

    @Override
    protected int getContentId() {
        return R.layout.fragment_book_shelf;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The check avoids a second registration if the view is recreated for the same fragment
        // instance, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        getActivity().setTitle("书架");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume so books added or removed elsewhere appear; mAdapter must
        // already exist, so initWidget has to have run first.
        mDatas = BookRepository.getInstance().getCollBooks();
        if (mDatas.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            // Clearing before adding keeps the adapter from holding the previous snapshot plus the
            // new one.
            mAdapter.clear();
            mAdapter.addItems(mDatas);
        } else {
            recyclerview.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        spUpdateBookShelf = SharedPreUtils.getInstance().getString("SP_UPDATE_BOOK_SHELF");
        // 未设置书架更新标记时清空书架
        if (TextUtils.isEmpty(spUpdateBookShelf)) {
            BookRepository.getInstance()
                    .deleteAll();
        }
        // The list is built after the optional wipe, so it reflects the emptied repository.
        initRecyclerView();
    }

    /**
     * Loads the books, picks list or empty panel, creates the adapter and wires refresh, tap,
     * long-press and the empty-panel button.
     */
    private void initRecyclerView() {
        mDatas = BookRepository.getInstance().getCollBooks();

        if (mDatas.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }

        mAdapter = new BookShelfAdapter();
        mAdapter.addItems(mDatas);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-reads the repository so the ids sent match mDatas, which setBookListIndex
                // later walks by index; with no books there is nothing to check and the spinner
                // stops at once.
                mDatas = BookRepository.getInstance().getCollBooks();
                if (mDatas.size() == 0) {
                    refreshlayout.finishRefresh();
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                for (CollBookBean bean : mDatas) {
                    stringBuilder.append(bean.get_id())
                            .append(",");
                }
                // Drops the trailing comma, e.g. ids a and b build "a,b," and become "a,b"; the
                // builder is non-empty here because the empty case returned above.
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                mPresenter.getBookListIndex(stringBuilder.toString());
            }
        });

        mAdapter.setOnItemClickListener((view, pos) -> {

            ReadActivity.startActivity(getContext(), mAdapter.getItem(pos), true, -1);
        });

        mAdapter.setOnItemLongClickListener((view, pos) -> {
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("是否确认删除?")
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        // Removes the book from storage first, then from the adapter, both using
                        // the item found at pos when OK is pressed.
                        BookRepository.getInstance()
                                .deleteCollBook(mAdapter.getItem(pos));
                        mAdapter.removeItem(mAdapter.getItem(pos));
                        // Once the adapter runs empty, the list is reloaded from the repository
                        // and the empty panel is shown only if that also yields nothing.
                        if (mAdapter.getItemCount() == 0) {
                            mDatas = BookRepository.getInstance().getCollBooks();
                            mAdapter.clear();
                            mAdapter.addItems(mDatas);
                            if (mAdapter.getItemCount() == 0) {
                                llEmpty.setVisibility(View.VISIBLE);
                            } else {
                                llEmpty.setVisibility(View.GONE);
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
            return false;
        });

        tvGoBook.setOnClickListener(view -> {
            // Posts a REFRESH_TAB event with index 1 for other subscribers; this fragment's own
            // onEvent acts only on REFRESH_SAVE.
            EventBean eventBean = new EventBean(EventBean.REFRESH_TAB);
            eventBean.index = 1;
            EventBus.getDefault()
                    .post(eventBean);
        });
    }

    @Override
    protected void initClick() {
        super.initClick();
        searchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.startActivity(getActivity());
            }
        });
    }

    /**
     * Receives every EventBean posted on the default bus, on the posting thread since no thread
     * mode is given; only REFRESH_SAVE reloads the list and toggles visibility.
     */
    @Subscribe
    public void onEvent(EventBean eventBean) {
        if (eventBean.type == EventBean.REFRESH_SAVE) {
            mDatas = BookRepository.getInstance().getCollBooks();
            mAdapter.clear();
            mAdapter.addItems(mDatas);
            if (mAdapter.getItemCount() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            } else {
                llEmpty.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected BookShelfContract.Presenter bindPresenter() {
        return new BookShelfPresenter();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Starts the update check on open only when there are books; autoRefresh fires the
        // onRefresh listener set in initRecyclerView, so that listener must already be attached.
        if (mDatas.size() > 0) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault()
                .unregister(this);
    }

    /**
     * Results are matched to mDatas by position, so beans must come in the same order as the ids
     * that onRefresh sent.
     */
    @Override
    public void setBookListIndex(final List<BookShelfBean> beans) {
        for (int i = 0; i < beans.size(); i++) {    //判断书架中每本书本地的最后一章是否与接口返回的最新章节一致
            if (mDatas.get(i)
                    .getBookChapterList() == null || mDatas.get(i)
                    .getBookChapterList()
                    .size() == 0) {
                // A book with no local chapters is always flagged as updated.
                mDatas.get(i)
                        .setUpdate(true);
            } else {
                int size = mDatas.get(i)
                        .getBookChapterList()
                        .size();
                final BookChapterBean chapterBean = mDatas.get(i)
                        .getBookChapterList()
                        .get(size - 1);
                // Local chapter ids have the form bookId-chapterId, e.g. book 12 with latest
                // chapter 345 counts as current only if its last local chapter id is "12-345".
                if (chapterBean.getId()
                        .equals(beans.get(i).id + "-" + beans.get(i).lastchapterid)) {
                    mDatas.get(i)
                            .setUpdate(false);
                } else {
                    mDatas.get(i)
                            .setUpdate(true);
                }
            }
        }
        // The adapter is refilled from mDatas so the new update flags show, and the refresh
        // spinner is stopped in both branches.
        mAdapter.clear();
        if (mDatas.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            mAdapter.addItems(mDatas);
            mAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh();
        } else {
            recyclerview.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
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
        refreshLayout.finishLoadMore();
    }

}
