/*
 * Shows three ranking tabs for week, month and overall. Each tab is a BookListCommentFragment
 * built from category, is_over, order, the ranking type 1–3 and the jumpType taken from the
 * intent. setUpToolbar reads jumpType and picks the title. processLogic runs afterwards and sets
 * the filter values, overwriting the ones set in setUpToolbar. It then builds the fragments and
 * links the ViewPager to the tabs.
 */
package com.sylavia.reading.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.sylavia.reading.R;
import com.sylavia.reading.ui.base.BaseActivity;
import com.sylavia.reading.ui.base.adapter.FragmentTabAdapter;
import com.sylavia.reading.ui.fragment.BookListCommentFragment;

import java.util.ArrayList;
import java.util.List;

public class BookRecommendActivity extends BaseActivity {

    @BindView(R.id.book_city_tabs)
    TabLayout tabLayout;
    @BindView(R.id.book_city_viewpager)
    ViewPager viewPager;
    private FragmentTabAdapter adapter;
    private List<String> titleList;
    private List<Fragment> fragments;
    private int category = 1;   //总分类 type
    private int is_over = 1;    //1是完结，0是连载
    private int order =1;
    private int type =1;        //1周排行，2月排行，3总排行
    private int jumpType = 1;   //1:推荐，2：收藏，3：完结，4：热更新

    private static final String JUMP_TYPE = "JUMP_TYPE";

    public static void startActivity(Context context, int jumpType) {
        Intent intent = new Intent(context, BookRecommendActivity.class);
        intent.putExtra(JUMP_TYPE, jumpType);
        context.startActivity(intent);
    }

    private void getDataIntent(){
        // A missing extra falls back to 1, the recommend screen.
        jumpType = getIntent().getIntExtra(JUMP_TYPE,1);
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_book_city;
    }

    /**
     * The intent is read here because processLogic depends on jumpType; the field changes made
     * below are replaced in processLogic.
     */
    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        getDataIntent();
        if(jumpType == 1){
            setTitle(getResources().getString(R.string.str_recommend));
            category = 0;
            is_over = 0;
            order = 0;
        }else if(jumpType == 2){
            setTitle(getResources().getString(R.string.str_collect));
            order = 3;
        }else if(jumpType == 3){
            setTitle(getResources().getString(R.string.str_over));
        }else if(jumpType == 4){
            setTitle(getResources().getString(R.string.str_hot_update));
        }
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        titleList = new ArrayList<>();
        titleList.add(getString(R.string.str_week_rank));
        titleList.add(getString(R.string.str_mouth_rank));
        titleList.add(getString(R.string.str_all_rank));
        fragments = new ArrayList<>();

        // Only order and is_over vary with jumpType. Type 1 uses order 1, type 2 order 3, type 3
        // is_over 1 with order 0, and type 4 order 2. For example, jumpType 2 builds (0, 0, 3, t,
        // 2) for t = 1, 2, 3. Any other jumpType adds no fragments, while the three titles remain.
        if (jumpType == 1) {
            category = 0;
            is_over = 0;
            order = 1;
            fragments.add(BookListCommentFragment.getInstance(0, 0, 1,1, jumpType));
            fragments.add(BookListCommentFragment.getInstance(category, is_over, order, 2, jumpType));
            fragments.add(BookListCommentFragment.getInstance(category, is_over, order, 3, jumpType));
        }else if(jumpType == 2){
            category = 0;
            is_over = 0;
            order = 3;
            fragments.add(BookListCommentFragment.getInstance(0, 0, 3, 1, jumpType));
            fragments.add(BookListCommentFragment.getInstance(category, is_over, order, 2, jumpType));
            fragments.add(BookListCommentFragment.getInstance(category, is_over, order, 3, jumpType));
        }else if(jumpType == 3){
            category = 0;
            is_over = 1;
            order = 0;
            fragments.add(BookListCommentFragment.getInstance(0, 1, 0, 1, jumpType));
            fragments.add(BookListCommentFragment.getInstance(category, is_over, order, 2, jumpType));
            fragments.add(BookListCommentFragment.getInstance(category, is_over, order, 3, jumpType));
        }else if(jumpType == 4){
            category = 0;
            is_over = 0;
            order = 2;
            fragments.add(BookListCommentFragment.getInstance(0, 0, 2, 1, jumpType));
            fragments.add(BookListCommentFragment.getInstance(category, is_over, order, 2, jumpType));
            fragments.add(BookListCommentFragment.getInstance(category, is_over, order, 3, jumpType));
        }
        adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, titleList);
        // A limit of 3 exceeds the two neighbours any page can have, so all three ranking
        // fragments stay alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
