/*
 * Hosts three tabs of book lists. Each tab is a BookListItemFragment created with an order value
 * of 1, 2 or 3, at the same index as its title. processLogic builds both lists, gives them to one
 * adapter on the child fragment manager, and links the tab strip to the pager.
 */
package com.sylavia.reading.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.sylavia.reading.R;
import com.sylavia.reading.ui.base.BaseFragment;
import com.sylavia.reading.ui.base.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 书单列表fragment
 */

public class BookListFragment extends BaseFragment {
    private List<String> titleList;
    private List<Fragment> fragments;
    TabLayout tabLayout;
    ViewPager viewPager;

    private int order = 1;//排序


    private FragmentTabAdapter adapter;

    @Override
    protected void processLogic() {
        super.processLogic();

        titleList = new ArrayList<>();
        titleList.add("最新发布");
        titleList.add("本周最热");
        titleList.add("最多收藏");

        fragments = new ArrayList<>();
        // The argument becomes that page's sort order for its list requests; index 0 gets 1, index
        // 1 gets 2 and index 2 gets 3.
        fragments.add(BookListItemFragment.getInstance(1));
        fragments.add(BookListItemFragment.getInstance(2));
        fragments.add(BookListItemFragment.getInstance(3));

        adapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titleList);
        // A limit of 3 covers all three pages, so no page's view is torn down when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected int getContentId() {
        return R.layout.fg_book_list;
    }

}
