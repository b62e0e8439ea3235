/*
 * Shows the recently read books kept in Hawk under the key "browse". The list is read once in
 * initData and given to a BookCategoryAdapter. Tapping a row opens BookDetailActivity with that
 * book's id as text.
 */
package com.sylavia.reading.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.sylavia.reading.R;
import com.sylavia.reading.model.newbean.BookInfoBean;
import com.sylavia.reading.ui.adapter.BookCategoryAdapter;
import com.sylavia.reading.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @func 最近阅读
 */
public class BrowseActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private List<BookInfoBean> browseList;
    private BookCategoryAdapter mAdapter;

    public static void startActivity(Context context){
        Intent intent = new Intent(context,BrowseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_browse;
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        setTitle(getResources().getString(R.string.str_recently_browse));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        browseList = Hawk.get("browse");
        // When nothing has been stored yet, Hawk returns null, and an empty list shows an empty
        // screen instead of failing.
        if(browseList == null){
            browseList = new ArrayList<>();
        }
        mAdapter = new BookCategoryAdapter();
        mAdapter.addItems(browseList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view,position)->{
            // The id comes from browseList, the same list handed to the adapter, so positions
            // match as long as neither is changed later.
            BookDetailActivity.startActivity(this,String.valueOf(browseList.get(position).getId()));
        });
    }
}
