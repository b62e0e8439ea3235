/*
 * Static screen for the disclaimer: it opens its layout and puts its title on the toolbar that
 * BaseActivity makes the ActionBar.
 */
package com.sylavia.reading.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.sylavia.reading.R;
import com.sylavia.reading.ui.base.BaseActivity;

/**
 * @func 免责声明: the statement text lives in the layout
 */
public class StatementActivity extends BaseActivity {

    public static void startActivity(Context context) {
        // No extras are needed, since everything shown comes from the layout.
        Intent intent = new Intent(context, StatementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_statement;
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        setTitle("免责声明");
    }
}
