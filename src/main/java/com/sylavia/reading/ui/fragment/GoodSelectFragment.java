/*
 * Shows the featured-books screen: a rotating image banner above a list of book groups, fed by a
 * GoodSelectPresenter through the GoodSelectContract view callbacks. Both processLogic and every
 * pull-to-refresh ask the presenter for banner and index data. The presenter answers through
 * setBanner and setIndex, and showError or complete stops the refresh spinner.
 * GoodSelectFragment_ViewBinding assigns the view fields, and initClick reads mAdapter, which
 * initWidget creates, so initWidget has to run first.
 */
package com.sylavia.reading.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.BannerBean;
import com.sylavia.reading.model.newbean.GoodSelectBean;
import com.sylavia.reading.presenter.GoodSelectPresenter;
import com.sylavia.reading.presenter.contract.GoodSelectContract;
import com.sylavia.reading.ui.activity.BookDetailActivity;
import com.sylavia.reading.ui.activity.BookListActivity;
import com.sylavia.reading.ui.activity.BookRecommendActivity;
import com.sylavia.reading.ui.adapter.GoodSelectAdapter;
import com.sylavia.reading.ui.base.BaseMVPFragment;
import com.sylavia.reading.utils.image.BannerImageLoader;
import com.sylavia.reading.widget.itemdecoration.DividerItemDecoration;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class GoodSelectFragment extends BaseMVPFragment<GoodSelectContract.Presenter> implements GoodSelectContract.View {

    /**
     * Created in initRecycleView and given each new list by setIndex; it stays null until
     * initWidget runs, so initClick depends on that order.
     */
    private GoodSelectAdapter mAdapter;

    /**
     * Package-visible so GoodSelectFragment_ViewBinding can assign these views and null them again
     * on unbind.
     */
    Banner banner;
    LinearLayout llRecommend;
    LinearLayout llSave;
    LinearLayout llScore;
    LinearLayout llFinished;
    LinearLayout llHot;
    RecyclerView recyclerview;
    NestedScrollView scrollview;
    SmartRefreshLayout refreshlayout;

    /**
     * Rebuilt from bannerList in setBanner, so index i of both lists refers to the same banner
     * entry.
     */
    private List<String> bannerImages = new ArrayList<>();
    private List<BannerBean> bannerList = new ArrayList<>();
    private List<GoodSelectBean> mDatas = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.fg_good_select;
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        initRecycleView();

        // A pull repeats the two initial requests; the spinner stops only when the presenter calls
        // complete or showError.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getBanner();
                mPresenter.getIndex();
            }
        });
    }

    @Override
    protected GoodSelectContract.Presenter bindPresenter() {
        return new GoodSelectPresenter();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        mPresenter.getBanner();
        mPresenter.getIndex();
    }

    //初始化轮播图
    private void initBanner(final List<BannerBean> list) {
        // Reads the bannerImages field rather than the list argument, so setBanner must fill
        // bannerImages before calling this; each call restarts the banner, which pages every 5000
        // ms.
        banner.setBannerStyle(1)
                .setImages(bannerImages)
                .setDelayTime(5000)
                .setImageLoader(new BannerImageLoader())
                .setIndicatorGravity(1)
                .start();
        // only type 2 banners open a book; type 1 does nothing
        banner.setOnBannerListener(position -> {
            // position indexes the list passed in, which lines up with bannerImages because
            // setBanner builds both from the same list.
            if (list.get(position).getType() == 1) {

            } else if (list.get(position).getType() == 2) {
                BookDetailActivity.startActivity(getActivity(), String.valueOf(list.get(position).getNovelid()));
            }
        });
    }

    private void initRecycleView() {
        mAdapter = new GoodSelectAdapter();
        mAdapter.addItems(mDatas);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initClick() {
        super.initClick();

        // One listener serves every clickable child of a group row: the view id picks the action
        // and position picks the GoodSelectBean. tv_more opens the whole category by categoryid.
        // oneCl and twoCl open list entries 0 and 1, and the cover, name and author of slots 2, 3
        // and 4 open that slot's entry; tapping tv_author3 in row 5 opens
        // getItem(5).getList().get(3).
        mAdapter.setOnItemClickListener((view, position) -> {
            switch (view.getId()) {
                case R.id.tv_more:
                    BookListActivity.startActivity(getActivity(), mAdapter.getItem(position).getCategoryid());
                    break;
                case R.id.oneCl:
                    // get(n) throws IndexOutOfBoundsException when the group holds n or fewer
                    // books, so each slot assumes its row really shows that book.
                    BookDetailActivity.startActivity(getActivity(), String.valueOf(mAdapter.getItem(position).getList().get(0).getId()));
                    break;
                case R.id.twoCl:
                    BookDetailActivity.startActivity(getActivity(), String.valueOf(mAdapter.getItem(position).getList().get(1).getId()));
                    break;
                case R.id.img_cover2:
                    BookDetailActivity.startActivity(getActivity(), String.valueOf(mAdapter.getItem(position).getList().get(2).getId()));
                    break;
                case R.id.tv_name2:
                    BookDetailActivity.startActivity(getActivity(), String.valueOf(mAdapter.getItem(position).getList().get(2).getId()));
                    break;
                case R.id.tv_author2:
                    BookDetailActivity.startActivity(getActivity(), String.valueOf(mAdapter.getItem(position).getList().get(2).getId()));
                    break;
                case R.id.img_cover3:
                    BookDetailActivity.startActivity(getActivity(), String.valueOf(mAdapter.getItem(position).getList().get(3).getId()));
                    break;
                case R.id.tv_name3:
                    BookDetailActivity.startActivity(getActivity(), String.valueOf(mAdapter.getItem(position).getList().get(3).getId()));
                    break;
                case R.id.tv_author3:
                    BookDetailActivity.startActivity(getActivity(), String.valueOf(mAdapter.getItem(position).getList().get(3).getId()));
                    break;
                case R.id.img_cover4:
                    BookDetailActivity.startActivity(getActivity(), String.valueOf(mAdapter.getItem(position).getList().get(4).getId()));
                    break;
                case R.id.tv_name4:
                    BookDetailActivity.startActivity(getActivity(), String.valueOf(mAdapter.getItem(position).getList().get(4).getId()));
                    break;
                case R.id.tv_author4:
                    BookDetailActivity.startActivity(getActivity(), String.valueOf(mAdapter.getItem(position).getList().get(4).getId()));
                    break;
            }
        });
    }

    /**
     * Receives taps from the shortcut rows wired in GoodSelectFragment_ViewBinding; each handled
     * row passes its own fixed code, 1 to 4, to BookRecommendActivity, and an id with no case does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_recommend:
                BookRecommendActivity.startActivity(getActivity(), 1);
                break;
            case R.id.ll_save:
                BookRecommendActivity.startActivity(getActivity(), 2);
                break;
            case R.id.ll_finished:
                BookRecommendActivity.startActivity(getActivity(), 3);
                break;
            case R.id.ll_hot:
                BookRecommendActivity.startActivity(getActivity(), 4);
                break;
        }
    }

    /********************************* view ******************************************************/

    @Override
    public void setBanner(List<BannerBean> bannerList) {
        // An empty result is ignored, so the banner keeps its previous pages; a null list would
        // throw here.
        if (bannerList.size() > 0) {
            bannerImages.clear();
            this.bannerList.clear();
            // From here the field is the presenter's list; bannerImages is rebuilt from it in
            // order, so three banners yield three image URLs.
            this.bannerList = bannerList;
            for (int i = 0; i < bannerList.size(); i++) {
                bannerImages.add(bannerList.get(i).getImg());
            }
            initBanner(bannerList);
        }
    }

    @Override
    public void setIndex(List<GoodSelectBean> list) {
        mAdapter.refreshItems(list);
    }

    /**
     * Both outcomes only end the refresh and load-more animations, so after a failed request the
     * old banner and list stay on screen.
     */
    @Override
    public void showError() {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }

    @Override
    public void complete() {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }
}
