/*
 * Butter Knife view binding for BookMarkActivity. The constructor finds the six views by id in the
 * root view and assigns them to the activity's fields. unbind nulls the binding's target and then
 * those fields, so calling it twice throws.
 */
package com.sylavia.reading.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavia.reading.R;

public class BookMarkActivity_ViewBinding implements Unbinder {
  private BookMarkActivity target;

  @UiThread
  public BookMarkActivity_ViewBinding(BookMarkActivity target) {
    // The default root is the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookMarkActivity_ViewBinding(BookMarkActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails at bind time, and the error message names
    // the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.floatButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'floatButton'", FloatingActionButton.class);
    target.allLl = Utils.findRequiredViewAsType(source, R.id.allLl, "field 'allLl'", LinearLayout.class);
    target.emptyRl = Utils.findRequiredViewAsType(source, R.id.emptyRl, "field 'emptyRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookMarkActivity target = this.target;
    // Clearing the target before the fields makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.floatButton = null;
    target.allLl = null;
    target.emptyRl = null;
  }
}
