/*
 * Butter Knife view binding for BrowseActivity. It assigns the single required RecyclerView from
 * the root view to the activity's field, and unbind nulls that field; a second unbind throws.
 */
package com.sylavia.reading.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavia.reading.R;

public class BrowseActivity_ViewBinding implements Unbinder {
  private BrowseActivity target;

  @UiThread
  public BrowseActivity_ViewBinding(BrowseActivity target) {
    // The lookup root defaults to the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseActivity_ViewBinding(BrowseActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
