/*
 * Row for the background picker: it builds a square TextView in code, shows one background
 * drawable per row and draws a red check mark when setChecked is called.
 */
package com.sylavia.reading.ui.adapter.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavia.reading.ui.base.adapter.IViewHolder;

/**
 * 阅读设置里的一个背景色块, 选中的打勾
 */
public class PageStyleHolder implements IViewHolder<Drawable> {
    private TextView mTvStyle;

    @Override
    public View createItemView(ViewGroup parent) {
        // This is 40 dp in pixels, with a quarter of that as the margin on each side; at density
        // 2.0 it gives an 80 px square with 20 px margins.
        int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
        mTvStyle = new TextView(parent.getContext());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(size, size);
        params.setMargins(size / 4, size / 4, size / 4, size / 4);
        mTvStyle.setLayoutParams(params);
        mTvStyle.setGravity(Gravity.CENTER);
        mTvStyle.setTextColor(Color.RED);
        return mTvStyle;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onBind(Drawable data, int pos) {
        mTvStyle.setBackground(data);
        // Clearing the text drops a check mark left over from a row this view showed before, so
        // setChecked must come after onBind.
        mTvStyle.setText("");
    }

    public void setChecked() {
        mTvStyle.setText("✓");
    }
}
