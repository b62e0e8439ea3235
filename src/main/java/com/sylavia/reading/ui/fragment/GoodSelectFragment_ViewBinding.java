/*
 * Binds GoodSelectFragment's view fields to the inflated layout and routes taps on the five
 * shortcut rows to its onClick. The constructor looks up each view by id, assigns it into the
 * fragment and keeps its own reference to each clickable row. unbind reverses this by nulling the
 * fragment's fields and detaching the listeners, and it may run only once.
 */
package com.sylavia.reading.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavia.reading.R;
import com.youth.banner.Banner;

public class GoodSelectFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private GoodSelectFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these rows after the fragment's fields
   * are nulled.
   */
  private View llRecommendView;
  private View llSaveView;
  private View llScoreView;
  private View llFinishedView;
  private View llHotView;

  public GoodSelectFragment_ViewBinding(final GoodSelectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its variants throw IllegalStateException, naming the field, when the id
    // is absent from source, so the layout must contain every id used here; castView also throws
    // if the view is not the expected type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend' and method 'onClick'");
    target.llRecommend = Utils.castView(view, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    llRecommendView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, which
    // passes the tapped view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onClick'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_score gets the same forwarding listener as the other rows.
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'llScore' and method 'onClick'");
    target.llScore = Utils.castView(view, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    llScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finished, "field 'llFinished' and method 'onClick'");
    target.llFinished = Utils.castView(view, R.id.ll_finished, "field 'llFinished'", LinearLayout.class);
    llFinishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot, "field 'llHot' and method 'onClick'");
    target.llHot = Utils.castView(view, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    llHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodSelectFragment target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views that belong to a destroyed layout.
    target.banner = null;
    target.llRecommend = null;
    target.llSave = null;
    target.llScore = null;
    target.llFinished = null;
    target.llHot = null;
    target.recyclerview = null;
    target.scrollview = null;
    target.refreshlayout = null;

    // Detaching the listeners drops the views' references back to the fragment, which each
    // anonymous listener holds.
    llRecommendView.setOnClickListener(null);
    llRecommendView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    llScoreView.setOnClickListener(null);
    llScoreView = null;
    llFinishedView.setOnClickListener(null);
    llFinishedView = null;
    llHotView.setOnClickListener(null);
    llHotView = null;
  }
}
