/*
 * Butter Knife view binding for BookRecommendActivity. The constructor finds the tab layout and
 * the view pager by id in the root view and assigns them to the activity's fields. unbind clears
 * the target and nulls both fields, so a repeated call throws.
 */
package com.sylavia.reading.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavia.reading.R;

public class BookRecommendActivity_ViewBinding implements Unbinder {
  private BookRecommendActivity target;

  @UiThread
  public BookRecommendActivity_ViewBinding(BookRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookRecommendActivity_ViewBinding(BookRecommendActivity target, View source) {
    this.target = target;

    // A missing view or one of another class fails at bind time, with the field named in the
    // error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.book_city_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.book_city_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
