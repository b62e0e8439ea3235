/*
 * Uses ButterKnife to attach the list, refresh layout and floating button fields of
 * BookListActivity to views by id, and unbind sets them back to null.
 */
package com.sylavia.reading.ui.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavia.reading.R;

public class BookListActivity_ViewBinding implements Unbinder {
  private BookListActivity target;

  public BookListActivity_ViewBinding(BookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes the lookup fail, and the error names the quoted
   * field.
   */
  public BookListActivity_ViewBinding(BookListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.floatButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'floatButton'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    BookListActivity target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.floatButton = null;
  }
}
