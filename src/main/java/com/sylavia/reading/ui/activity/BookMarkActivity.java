/*
 * Lists the bookmarks saved for one book in Hawk, under the key that Constant.getBookMarkKey
 * builds from the book id passed in the intent. The list is loaded in initData and handed to the
 * adapter in initWidget, so mDatas must be loaded before initWidget runs. Tapping a bookmark
 * returns its chapterIndex and pageIndex to the caller with result code 2 and closes the screen. A
 * long press asks for confirmation, then removes the entry from both the adapter and mDatas and
 * writes the shortened list back under the same key.
 */
package com.sylavia.reading.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavia.reading.R;
import com.sylavia.reading.model.bean.BookMarkBean;
import com.sylavia.reading.ui.adapter.BookMarkAdapter;
import com.sylavia.reading.ui.base.BaseActivity;
import com.sylavia.reading.utils.Constant;
import com.sylavia.reading.widget.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BookMarkActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.float_button)
    FloatingActionButton floatButton;
    @BindView(R.id.allLl)
    LinearLayout allLl;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    private BookMarkAdapter mAdapter;
    private String mBookId;
    private List<BookMarkBean> mDatas;


    /**
     * Started for a result with request code 2; a tapped bookmark answers with result code 2 and
     * the position extras.
     */
    public static void startActivity(Activity context, String bookid) {
        Intent intent = new Intent(context, BookMarkActivity.class);
        intent.putExtra("mBookId", bookid);
        context.startActivityForResult(intent,2);
    }

    @Override
    protected int getContentId() {
        return R.layout.act_recyclerview;
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        setTitle("书签");
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new DividerItemDecoration(this));
        mAdapter = new BookMarkAdapter();
        mAdapter.addItems(mDatas);
        recyclerview.setAdapter(mAdapter);

        // The position is looked up in mDatas, so the adapter order and mDatas must stay the same;
        // the delete handler keeps both in step.
        mAdapter.setOnItemClickListener((v, position) -> {
            Intent intent = new Intent();
            intent.putExtra("chapterIndex",mDatas.get(position).chapterIndex);
            intent.putExtra("pageIndex",mDatas.get(position).pageIndex);
            setResult(2,intent);
            finish();
        });

        mAdapter.setOnItemLongClickListener((v, position) -> {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否确认删除书签?")
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        // The entry is removed from the adapter first by object, then from mDatas
                        // by index, and the whole remaining list is saved. This is why mDatas and
                        // the stored list stay the same.
                        mAdapter.removeItem(mDatas.get(position));
                        mDatas.remove(position);
                        Hawk.put(Constant.getBookMarkKey(mBookId), mDatas);
                    })
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss()).show();

            return false;
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mBookId = getIntent().getStringExtra("mBookId");
        // Nothing stored under the key yields null, which shows the empty view. A stored list that
        // has become empty after deletions is non-null, so the list container is still shown.
        mDatas = Hawk.get(Constant.getBookMarkKey(mBookId));
        if (mDatas==null){
            mDatas = new ArrayList<>();
            emptyRl.setVisibility(View.VISIBLE);
            allLl.setVisibility(View.GONE);
        }else {
            emptyRl.setVisibility(View.GONE);
            allLl.setVisibility(View.VISIBLE);
        }

    }
}
