/*
 * Template for fragments: onCreateView inflates the layout, onViewCreated binds the views and runs
 * the hooks in a fixed order, and onDestroyView releases the bindings. A fragment can lose and
 * rebuild its view while it lives, so binding and the hooks follow the view, not the fragment.
 */
package com.sylavia.reading.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylavia.reading.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates getContentId(), binds the views, then runs initData (with the
 * arguments), setUpToolbar (when the layout has R.id.toolbar), initWidget, initClick and
 * processLogic in that order.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    protected abstract int getContentId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        initData(getArguments());
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (toolbar != null) {
            setUpToolbar(toolbar);
        }
        // Only initWidget gets the saved state; initData gets the fragment's arguments, which are
        // null when none were set.
        initWidget(savedInstanceState);
        initClick();
        processLogic();
    }

    protected void initData(Bundle arguments) {
    }

    /**
     * 把 fragment 的 toolbar 设为所在 activity 的 ActionBar，activity 的 setTitle 会显示在上面；
     * activity 已有 ActionBar 时（首页第一个 tab 之后的 fragment）只保留自己的 toolbar 和标题
     */
    protected void setUpToolbar(Toolbar toolbar) {
        // The host activity must be an AppCompatActivity, or this cast throws.
        if (((AppCompatActivity) getActivity()).getSupportActionBar() == null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        }
    }

    protected void initWidget(Bundle savedInstanceState) {
    }

    protected void initClick() {
    }

    protected void processLogic() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
