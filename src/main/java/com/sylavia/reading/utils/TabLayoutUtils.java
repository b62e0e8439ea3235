/*
 * Puts click listeners directly on the tab views, so a tap reports its position even when that tab
 * is already selected.
 */
package com.sylavia.reading.utils;

import android.support.design.widget.TabLayout;
import android.view.ViewGroup;

/**
 * TabLayout 的 tab 点击 (选中的 tab 再点也会回调)
 */
public class TabLayoutUtils {

    public interface TabLayoutListener {
        void tabItemOnClick(int position);
    }

    //给已添加的每个 tab 的 view 设置点击事件; tab 自身的选中不受影响
    public static void tabOnClick(TabLayout tabLayout, TabLayoutListener listener) {
        // The TabLayout's first child is the strip that holds one view per tab; tabs added after
        // this call get no listener.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            final int position = i;
            strip.getChildAt(i).setOnClickListener(v -> listener.tabItemOnClick(position));
        }
    }
}
