/*
 * Butter Knife binding that fills CategoryChannelActivity's recycler view and save image fields
 * from the layout, and sets them back to null on unbind.
 */
package com.sylavia.reading.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavia.reading.R;

public class CategoryChannelActivity_ViewBinding implements Unbinder {
  private CategoryChannelActivity target;

  @UiThread
  public CategoryChannelActivity_ViewBinding(CategoryChannelActivity target) {
    // With no view given, the lookup searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryChannelActivity_ViewBinding(CategoryChannelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout mismatch fails here at bind time.
    target.channelRecyler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'channelRecyler'", RecyclerView.class);
    target.saveImg = Utils.findRequiredViewAsType(source, R.id.saveImg, "field 'saveImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryChannelActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelRecyler = null;
    target.saveImg = null;
  }
}
