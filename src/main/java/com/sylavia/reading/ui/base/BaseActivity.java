/*
 * Template for every screen: onCreate sets the layout, binds the views and calls the hook methods
 * in a fixed order, and onDestroy releases the bindings. Subclasses override only the hooks they
 * need, and every default except setUpToolbar does nothing.
 */
package com.sylavia.reading.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.sylavia.reading.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base screen: sets the layout, binds the views, then runs initData, setUpToolbar (when the layout
 * has R.id.toolbar), initWidget, initClick and processLogic in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;

    protected abstract int getContentId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        // 先绑定，initData 里就能用到 view
        mUnbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
        // findViewById returns null when the layout has no view with this id, so screens without a
        // toolbar skip setUpToolbar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setUpToolbar(toolbar);
        }
        initWidget();
        initClick();
        processLogic();
    }

    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * 设为 ActionBar，之后 setTitle 显示在这个 toolbar 上
     */
    protected void setUpToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    protected void initWidget() {
    }

    protected void initClick() {
    }

    protected void processLogic() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bound views are cleared to null here, so no code may use them after this point.
        mUnbinder.unbind();
    }
}
