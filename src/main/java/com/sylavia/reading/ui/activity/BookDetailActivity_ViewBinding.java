/*
 * Uses ButterKnife to attach BookDetailActivity's package-private view fields to the views with
 * the matching layout ids. unbind sets them back to null. One constructor uses the activity's
 * whole window as the search root, and the other searches a given view.
 */
package com.sylavia.reading.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.sylavia.reading.R;

public class BookDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that marks the binding as
   * cleared.
   */
  private BookDetailActivity target;

  /**
   * The search starts at the window's decor view. So the layout must already be set as content, or
   * the required lookups below fail.
   */
  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view is found by its id and cast to the field's type. The quoted text names the field in
   * the error raised when an id is missing or has another type.
   */
  public BookDetailActivity_ViewBinding(BookDetailActivity target, View source) {
    this.target = target;

    // The R.id.app_bar view backs appBarLayout, so the field name and the id name differ here.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.coverBgImg = Utils.findRequiredViewAsType(source, R.id.cover_bg_img, "field 'coverBgImg'", ImageView.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.authorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'authorTv'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.lastTimeTv = Utils.findRequiredViewAsType(source, R.id.last_time_tv, "field 'lastTimeTv'", TextView.class);
    target.lastChapterNameTv = Utils.findRequiredViewAsType(source, R.id.last_chapter_name_tv, "field 'lastChapterNameTv'", TextView.class);
    target.introExpandTv = Utils.findRequiredViewAsType(source, R.id.intro_expand_tv, "field 'introExpandTv'", ExpandableTextView.class);
    target.directoryCl = Utils.findRequiredViewAsType(source, R.id.directory_cl, "field 'directoryCl'", ConstraintLayout.class);
    target.alsoWroteTv = Utils.findRequiredViewAsType(source, R.id.also_wrote_tv, "field 'alsoWroteTv'", TextView.class);
    target.changeLl = Utils.findRequiredViewAsType(source, R.id.change_ll, "field 'changeLl'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    // Both list fields bind to ids whose names end in "view", but the fields are spelled
    // "RecycleVew". These lookups depend on the id names, not on the field names.
    target.alsoWroteRecycleVew = Utils.findRequiredViewAsType(source, R.id.also_wrote_recycle_view, "field 'alsoWroteRecycleVew'", RecyclerView.class);
    target.similarRecycleVew = Utils.findRequiredViewAsType(source, R.id.similar_book_recycle_view, "field 'similarRecycleVew'", RecyclerView.class);
  }

  /**
   * Takes the views away from the activity so it no longer holds them once it is done with them.
   */
  @Override
  public void unbind() {
    BookDetailActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeated call hits the check above.
    this.target = null;

    target.appBarLayout = null;
    target.toolBar = null;
    target.collapsingToolbar = null;
    target.coverBgImg = null;
    target.coverImg = null;
    target.nameTv = null;
    target.authorTv = null;
    target.categoryTv = null;
    target.stateTv = null;
    target.lastTimeTv = null;
    target.lastChapterNameTv = null;
    target.introExpandTv = null;
    target.directoryCl = null;
    target.alsoWroteTv = null;
    target.changeLl = null;
    target.tvSave = null;
    target.tvRead = null;
    target.alsoWroteRecycleVew = null;
    target.similarRecycleVew = null;
  }
}
