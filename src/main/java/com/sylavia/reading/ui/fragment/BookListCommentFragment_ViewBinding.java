/*
 * Assigns BookListCommentFragment's list, refresh layout and floating button from views found by
 * id in the given root view. Construction fails if any of the three is missing or is of another
 * type. unbind nulls the target reference before the three fields, so a second call hits the null
 * check and throws, and after the first call the fragment holds none of these views.
 */
package com.sylavia.reading.ui.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavia.reading.R;

public class BookListCommentFragment_ViewBinding implements Unbinder {
    private BookListCommentFragment target;

    public BookListCommentFragment_ViewBinding(BookListCommentFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.floatButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'floatButton'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        BookListCommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
        target.floatButton = null;
    }
}
