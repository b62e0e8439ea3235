/*
 * Connects SearchActivity's view fields to the views in its layout and later clears them. The
 * constructors look up each id under the given root view, check its type and store it in the
 * activity field; unbind sets the same fields back to null and can run only once per binding. The
 * fields are therefore usable from construction until unbind.
 */
package com.sylavia.reading.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavia.reading.R;

/**
 * Binds the @BindView fields of SearchActivity (no annotation processor runs) and clears them in unbind.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.keyEt = Utils.findRequiredViewAsType(source, R.id.key_et, "field 'keyEt'", EditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labelsView, "field 'labelsView'", LabelsView.class);
    // The view with id llEmpty is stored in ivEmpty, so it must be an ImageView.
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'ivEmpty'", ImageView.class);
    target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recyclerViewHot, "field 'recyclerViewHot'", RecyclerView.class);
    target.tvRefreshHot = Utils.findRequiredViewAsType(source, R.id.tvRefreshHot, "field 'tvRefreshHot'", TextView.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.llHot, "field 'llHot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyEt = null;
    target.searchTv = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvClear = null;
    target.labelsView = null;
    target.ivEmpty = null;
    target.recyclerViewHot = null;
    target.tvRefreshHot = null;
    target.llHot = null;
  }
}
