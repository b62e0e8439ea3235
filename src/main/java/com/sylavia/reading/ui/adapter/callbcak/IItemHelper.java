/*
 * Callback reporting a list item moved between positions or dismissed.
 */
package com.sylavia.reading.ui.adapter.callbcak;

public interface IItemHelper {

    /**
     * Item移动了
     */
    void itemMoved(int fromPosition, int toPosition);

    /**
     * Item删除了
     */
    void itemDismiss(int pos);
}
