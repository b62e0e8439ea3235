/*
 * Connects CategoryFragment's tab rows, list, refresh layout and select icon to views found by id
 * in the inflated layout, and clears them on unbind.
 */
package com.sylavia.reading.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavia.reading.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or has another type, so
    // construction either sets all five fields or fails.
    target.categoryTabs = Utils.findRequiredViewAsType(source, R.id.fg_category_tabs, "field 'categoryTabs'", TabLayout.class);
    target.categoryTabsType = Utils.findRequiredViewAsType(source, R.id.fg_category_tabs_type, "field 'categoryTabsType'", TabLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.selectImg = Utils.findRequiredViewAsType(source, R.id.category_select_img, "field 'selectImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.categoryTabs = null;
    target.categoryTabsType = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.selectImg = null;
  }
}
