/*
 * Connects BookShelfFragment's view fields to views found by id in the inflated layout and clears
 * them again on unbind.
 */
package com.sylavia.reading.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavia.reading.R;

public class BookShelfFragment_ViewBinding implements Unbinder {
  private BookShelfFragment target;

  /**
   * Each lookup throws, naming the field, if the view is missing or of another type, so either all
   * six fields are set or construction fails.
   */
  public BookShelfFragment_ViewBinding(BookShelfFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvGoBook = Utils.findRequiredViewAsType(source, R.id.tv_go_book, "field 'tvGoBook'", TextView.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.searchImg, "field 'searchImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookShelfFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.toolbar = null;
    target.refreshLayout = null;
    target.recyclerview = null;
    target.llEmpty = null;
    target.tvGoBook = null;
    target.searchImg = null;
  }
}
