/*
 * Butter Knife binding for MoreSettingActivity's settings rows. It assigns a row layout and a
 * control for each of three settings: volume, full screen and convert type. The two-argument
 * constructor does the lookups under a given root. The one-argument form uses the activity's decor
 * view as that root. unbind nulls every field and may run only once.
 */
package com.sylavia.reading.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavia.reading.R;

public class MoreSettingActivity_ViewBinding implements Unbinder {
  private MoreSettingActivity target;

  @UiThread
  public MoreSettingActivity_ViewBinding(MoreSettingActivity target) {
    // Delegates to the constructor below, using the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSettingActivity_ViewBinding(MoreSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type. mSpConvertType is
    // read as a Spinner from the id more_setting_sc_convert_type.
    target.mRlVolume = Utils.findRequiredViewAsType(source, R.id.more_setting_rl_volume, "field 'mRlVolume'", RelativeLayout.class);
    target.mScVolume = Utils.findRequiredViewAsType(source, R.id.more_setting_sc_volume, "field 'mScVolume'", SwitchCompat.class);
    target.mRlFullScreen = Utils.findRequiredViewAsType(source, R.id.more_setting_rl_full_screen, "field 'mRlFullScreen'", RelativeLayout.class);
    target.mScFullScreen = Utils.findRequiredViewAsType(source, R.id.more_setting_sc_full_screen, "field 'mScFullScreen'", SwitchCompat.class);
    target.mRlConvertType = Utils.findRequiredViewAsType(source, R.id.more_setting_rl_convert_type, "field 'mRlConvertType'", RelativeLayout.class);
    target.mSpConvertType = Utils.findRequiredViewAsType(source, R.id.more_setting_sc_convert_type, "field 'mSpConvertType'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSettingActivity target = this.target;
    // target is cleared before the fields, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlVolume = null;
    target.mScVolume = null;
    target.mRlFullScreen = null;
    target.mScFullScreen = null;
    target.mRlConvertType = null;
    target.mSpConvertType = null;
  }
}
