/*
 * Butter Knife view binding for BookListDetailActivity. The constructor looks up each view by id
 * in the given root and assigns it to the matching activity field, failing with the quoted field
 * name if a view is missing or of the wrong type. unbind clears the target first and then nulls
 * every field, so a second call throws instead of running again.
 */
package com.sylavia.reading.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.sylavia.reading.R;

public class BookListDetailActivity_ViewBinding implements Unbinder {
  private BookListDetailActivity target;

  @UiThread
  public BookListDetailActivity_ViewBinding(BookListDetailActivity target) {
    // Without an explicit root, the views are searched for in the whole window's decor view, so
    // the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookListDetailActivity_ViewBinding(BookListDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails at bind time, and the
    // error names the field, for example 'appBarLayout'.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.coverBgImg = Utils.findRequiredViewAsType(source, R.id.cover_bg_img, "field 'coverBgImg'", ImageView.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.introExpandTv = Utils.findRequiredViewAsType(source, R.id.intro_expand_tv, "field 'introExpandTv'", ExpandableTextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.also_wrote_recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookListDetailActivity target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind fails fast instead
    // of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolBar = null;
    target.collapsingToolbar = null;
    target.coverBgImg = null;
    target.coverImg = null;
    target.nameTv = null;
    target.countTv = null;
    target.timeTv = null;
    target.introExpandTv = null;
    target.mRecycleView = null;
  }
}
