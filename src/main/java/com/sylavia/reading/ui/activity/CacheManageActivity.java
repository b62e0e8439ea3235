/*
 * Shows the cache management layout under a toolbar titled from str_cache_manage; all of its
 * behaviour beyond that comes from BaseActivity and the layout.
 */
package com.sylavia.reading.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.sylavia.reading.R;
import com.sylavia.reading.ui.base.BaseActivity;

/**
 * @func 缓存管理
 */
public class CacheManageActivity extends BaseActivity {

    /**
     * No extras are passed, so the screen always opens the same way.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CacheManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_cache_manage;
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        setTitle(getResources().getString(R.string.str_cache_manage));
    }
}
