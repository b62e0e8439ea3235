/*
 * Bridges RecyclerView touch dragging to an IItemHelper, which receives each accepted move as a
 * pair of adapter positions and changes its data to match.
 */
package com.sylavia.reading.ui.adapter.callbcak;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * ItemTouchHelper callback passing drags and swipes on to an IItemHelper. Drags start only from
 * the adapter (startDrag), go in any direction, and land only on rows of the same view type;
 * swiping is off.
 */
public class ToucheCallBcak extends ItemTouchHelper.Callback {

    private IItemHelper mHelper;

    public ToucheCallBcak(IItemHelper helper) {
        mHelper = helper;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // 长按不拖拽，由 adapter 对可拖的频道调用 startDrag
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions are allowed, so rows can be dragged across a grid as well as a list;
        // the 0 swipe flags keep the helper from starting any swipe.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // 不能拖到标题或另一组的频道上
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        mHelper.itemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move happened, so it keeps tracking the drag
        // from the target's position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mHelper.itemDismiss(viewHolder.getAdapterPosition());
    }
}
