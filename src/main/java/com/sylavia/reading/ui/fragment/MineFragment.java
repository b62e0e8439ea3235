/*
 * Shows the personal-center screen: a styled toolbar, a set of rows that each open a page or run
 * an action, and a label with the current image cache size. initClick attaches one listener per
 * row. onResume rereads the cache size every time the fragment returns to the foreground, so the
 * label reflects changes made while it was hidden.
 */
package com.sylavia.reading.ui.fragment;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.tencent.bugly.beta.Beta;
import com.sylavia.reading.R;
import com.sylavia.reading.ui.activity.AboutUsActivity;
import com.sylavia.reading.ui.activity.BrowseActivity;
import com.sylavia.reading.ui.activity.CacheManageActivity;
import com.sylavia.reading.ui.activity.ShareAppActivity;
import com.sylavia.reading.ui.activity.StatementActivity;
import com.sylavia.reading.ui.activity.SuggestionActivity;
import com.sylavia.reading.ui.base.BaseFragment;
import com.sylavia.reading.utils.GlideCacheUtil;

public class MineFragment extends BaseFragment {

    /**
     * Assigned by MineFragment_ViewBinding, which is why these fields are package-visible.
     */
    Toolbar toolbar;
    ConstraintLayout browseCl;
    ConstraintLayout cacheCl;
    ConstraintLayout statementCl;
    ConstraintLayout aboutUsCl;
    ConstraintLayout clearCacheCl;
    ConstraintLayout versionCl;
    ConstraintLayout suggestionCl;
    ConstraintLayout shareCl;
    TextView cachingTv;

    @Override
    protected int getContentId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_1296db));
        toolbar.setTitle("个人中心");
        toolbar.setTitleTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
    }

    @Override
    public void onResume() {
        super.onResume();

        // TextUtils.isEmpty is true for both null and an empty string, and either case shows 0M
        // instead.
        String totalCacheSize = GlideCacheUtil.getInstance().getCacheSize(getActivity());
        if (!TextUtils.isEmpty(totalCacheSize)) {
            cachingTv.setText(totalCacheSize);
        } else {
            cachingTv.setText("0M");
        }
    }

    @Override
    protected void initClick() {
        browseCl.setOnClickListener(v -> BrowseActivity.startActivity(getActivity()));
        cacheCl.setOnClickListener(v -> CacheManageActivity.startActivity(getActivity()));
        statementCl.setOnClickListener(v -> StatementActivity.startActivity(getActivity()));
        aboutUsCl.setOnClickListener(v -> AboutUsActivity.startActivity(getActivity()));
        clearCacheCl.setOnClickListener(v -> {
            // The label is set right away rather than measured again, so it shows 0MB until the
            // next onResume reads the real size.
            GlideCacheUtil.getInstance().clearImageAllCache(getActivity());
            cachingTv.setText("0MB");
        });
        // Asks the Bugly Beta module to check for a newer app version.
        versionCl.setOnClickListener(v -> Beta.checkUpgrade());
        suggestionCl.setOnClickListener(v -> startActivity(new Intent(getContext(), SuggestionActivity.class)));
        shareCl.setOnClickListener(v -> startActivity(new Intent(getContext(), ShareAppActivity.class)));
    }
}
