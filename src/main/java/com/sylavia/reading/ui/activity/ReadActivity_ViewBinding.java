/*
 * Butter Knife binding for ReadActivity's reading screen. It looks up the slide drawer, the top
 * app bar and the page view. It also fills the bottom chapter menu with its progress bar, the
 * chapter list, a retry area, an ad text, and the listen panel with its speed bar and speaker
 * choices. The constructors only assign fields; they hold no other state apart from target. unbind
 * sets every one of those fields back to null and refuses to run a second time.
 */
package com.sylavia.reading.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavia.reading.R;
import com.sylavia.reading.widget.page.PageView;

public class ReadActivity_ViewBinding implements Unbinder {
  private ReadActivity target;

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target) {
    // Uses the activity's decor view as the root under which every id below is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadActivity_ViewBinding(ReadActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if its id is absent or the found view has a
    // different class, so a layout change that drops or retypes one of these views fails when
    // binding runs.
    target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.read_dl_slide, "field 'mDlSlide'", DrawerLayout.class);
    target.mAblTopMenu = Utils.findRequiredViewAsType(source, R.id.read_abl_top_menu, "field 'mAblTopMenu'", AppBarLayout.class);
    // mTvBookMark is filled from the view with id read_tv_community; the field name and the layout
    // id differ.
    target.mTvBookMark = Utils.findRequiredViewAsType(source, R.id.read_tv_community, "field 'mTvBookMark'", TextView.class);
    target.mTvBrief = Utils.findRequiredViewAsType(source, R.id.read_tv_brief, "field 'mTvBrief'", TextView.class);
    target.mPvPage = Utils.findRequiredViewAsType(source, R.id.read_pv_page, "field 'mPvPage'", PageView.class);
    target.mTvPageTip = Utils.findRequiredViewAsType(source, R.id.read_tv_page_tip, "field 'mTvPageTip'", TextView.class);
    target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_menu, "field 'mLlBottomMenu'", LinearLayout.class);
    target.mTvPreChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_pre_chapter, "field 'mTvPreChapter'", TextView.class);
    target.mSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'mSbChapterProgress'", SeekBar.class);
    target.mTvNextChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_next_chapter, "field 'mTvNextChapter'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.read_tv_category, "field 'mTvCategory'", TextView.class);
    target.mTvNightMode = Utils.findRequiredViewAsType(source, R.id.read_tv_night_mode, "field 'mTvNightMode'", TextView.class);
    target.mTvListen = Utils.findRequiredViewAsType(source, R.id.read_tv_listen, "field 'mTvListen'", TextView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.read_tv_setting, "field 'mTvSetting'", TextView.class);
    // mLlRetry comes from the id tv_retry and must be a LinearLayout, not a TextView.
    target.mLlRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'mLlRetry'", LinearLayout.class);
    // mLvCategory is a ListView bound from the id read_iv_category.
    target.mLvCategory = Utils.findRequiredViewAsType(source, R.id.read_iv_category, "field 'mLvCategory'", ListView.class);
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
    // The fields from here through tvLogoutListen belong to the listen controls: a speed SeekBar,
    // a speaker-type label and four speaker options, their container and an exit text.
    target.readSbSpeedProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_speed_progress, "field 'readSbSpeedProgress'", SeekBar.class);
    target.tvListenSpeekerType = Utils.findRequiredViewAsType(source, R.id.tv_listen_speeker_type, "field 'tvListenSpeekerType'", TextView.class);
    target.tvListenSpeeker0 = Utils.findRequiredViewAsType(source, R.id.tv_listen_speeker0, "field 'tvListenSpeeker0'", TextView.class);
    target.tvListenSpeeker1 = Utils.findRequiredViewAsType(source, R.id.tv_listen_speeker1, "field 'tvListenSpeeker1'", TextView.class);
    target.tvListenSpeeker2 = Utils.findRequiredViewAsType(source, R.id.tv_listen_speeker2, "field 'tvListenSpeeker2'", TextView.class);
    target.tvListenSpeeker3 = Utils.findRequiredViewAsType(source, R.id.tv_listen_speeker3, "field 'tvListenSpeeker3'", TextView.class);
    target.mLlBottomListen = Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_listen, "field 'mLlBottomListen'", LinearLayout.class);
    target.tvLogoutListen = Utils.findRequiredViewAsType(source, R.id.tv_logout_listen, "field 'tvLogoutListen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadActivity target = this.target;
    // target is captured and cleared before the fields are nulled; a repeat call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so an added binding needs
    // a matching line in both places.
    target.mDlSlide = null;
    target.mAblTopMenu = null;
    target.mTvBookMark = null;
    target.mTvBrief = null;
    target.mPvPage = null;
    target.mTvPageTip = null;
    target.mLlBottomMenu = null;
    target.mTvPreChapter = null;
    target.mSbChapterProgress = null;
    target.mTvNextChapter = null;
    target.mTvCategory = null;
    target.mTvNightMode = null;
    target.mTvListen = null;
    target.mTvSetting = null;
    target.mLlRetry = null;
    target.mLvCategory = null;
    target.tvAd = null;
    target.readSbSpeedProgress = null;
    target.tvListenSpeekerType = null;
    target.tvListenSpeeker0 = null;
    target.tvListenSpeeker1 = null;
    target.tvListenSpeeker2 = null;
    target.tvListenSpeeker3 = null;
    target.mLlBottomListen = null;
    target.tvLogoutListen = null;
  }
}
