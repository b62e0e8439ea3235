/*
 * Connects MineFragment's view fields to its inflated layout and releases them again. Unlike
 * GoodSelectFragment_ViewBinding it sets no listeners, because MineFragment wires its own clicks
 * in initClick.
 */
package com.sylavia.reading.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavia.reading.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second call be detected.
   */
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing from source or the view has
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.browseCl = Utils.findRequiredViewAsType(source, R.id.browseCl, "field 'browseCl'", ConstraintLayout.class);
    target.cacheCl = Utils.findRequiredViewAsType(source, R.id.cacheCl, "field 'cacheCl'", ConstraintLayout.class);
    target.statementCl = Utils.findRequiredViewAsType(source, R.id.statementCl, "field 'statementCl'", ConstraintLayout.class);
    target.aboutUsCl = Utils.findRequiredViewAsType(source, R.id.aboutUsCl, "field 'aboutUsCl'", ConstraintLayout.class);
    target.clearCacheCl = Utils.findRequiredViewAsType(source, R.id.clearCacheCl, "field 'clearCacheCl'", ConstraintLayout.class);
    target.versionCl = Utils.findRequiredViewAsType(source, R.id.versionCl, "field 'versionCl'", ConstraintLayout.class);
    target.suggestionCl = Utils.findRequiredViewAsType(source, R.id.suggestionCl, "field 'suggestionCl'", ConstraintLayout.class);
    target.shareCl = Utils.findRequiredViewAsType(source, R.id.shareCl, "field 'shareCl'", ConstraintLayout.class);
    // The field name differs from its id: cachingTv is bound to clearCacheSizeTv.
    target.cachingTv = Utils.findRequiredViewAsType(source, R.id.clearCacheSizeTv, "field 'cachingTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.browseCl = null;
    target.cacheCl = null;
    target.statementCl = null;
    target.aboutUsCl = null;
    target.clearCacheCl = null;
    target.versionCl = null;
    target.suggestionCl = null;
    target.shareCl = null;
    target.cachingTv = null;
  }
}
