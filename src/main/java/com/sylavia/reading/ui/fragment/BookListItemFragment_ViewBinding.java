/*
 * Assigns BookListItemFragment's list, refresh layout and floating button from views looked up by
 * id in the given root view, and construction fails if any is absent or is another type. unbind is
 * allowed once: it nulls target first and then the three fields, so a second call throws.
 */
package com.sylavia.reading.ui.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavia.reading.R;

public class BookListItemFragment_ViewBinding implements Unbinder {
    private BookListItemFragment target;

    public BookListItemFragment_ViewBinding(BookListItemFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.floatButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'floatButton'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        BookListItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
        target.floatButton = null;
    }
}
