/*
 * Callback through which list items report an action along with its position, flag and text.
 */
package com.sylavia.reading.utils;

/**
 * 列表项操作回调
 */
public interface ListViewItemListener {
    void doPassActionListener(Object obClass, int position, int flag, String str);
}
