/*
 * Builds a four-page tabbed screen inside this fragment, with a toolbar title and a search icon
 * that opens the search activity. processLogic fills a list of tab titles and a parallel list of
 * child fragments, hands both to one adapter on the child fragment manager, and then links the tab
 * strip to the pager. initClick wires the search icon. The tab strip, pager and icon are assigned
 * by the matching view-binding class, so they must be bound before either method uses them.
 */
package com.sylavia.reading.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.sylavia.reading.R;
import com.sylavia.reading.ui.activity.SearchActivity;
import com.sylavia.reading.ui.base.BaseFragment;
import com.sylavia.reading.ui.base.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 书城页面(精选 分类 榜单 书单)
 */

public class BookCityFragment extends BaseFragment {

    /**
     * Runs parallel to fragments: the title at index i labels the page at index i, so both lists
     * must keep the same order and length.
     */
    private List<String> titleList;
    private List<Fragment> fragments;
    TabLayout tabLayout;
    ViewPager viewPager;
    ImageView imgSearch;

    private FragmentTabAdapter adapter;

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        toolbar.setTitle("书城");
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_book_city;
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        titleList = new ArrayList<>();
        titleList.add(getString(R.string.str_good_select));
        titleList.add(getString(R.string.str_category));
        titleList.add(getString(R.string.str_rank_list));
        titleList.add(getString(R.string.str_book_list));

        fragments = new ArrayList<>();
        fragments.add(new GoodSelectFragment());
        fragments.add(new CategoryFragment());
        fragments.add(new RankListFragment());
        fragments.add(new BookListFragment());

        adapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titleList);
        // With four pages, a limit of 4 keeps the views of all of them alive instead of recreating
        // a page each time the user moves away from it.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    protected void initClick() {
        super.initClick();
        imgSearch.setOnClickListener(v -> SearchActivity.startActivity(getActivity()));
    }
}
