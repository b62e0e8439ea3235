/*
 * Screen with one button that offers the app to others: a tap builds a plain-text send intent
 * whose subject is the app name and whose body recommends the app, and passes it to the system
 * chooser.
 */
package com.sylavia.reading.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.sylavia.reading.R;
import com.sylavia.reading.ui.base.BaseActivity;

/**
 * @func 分享: hands a recommendation text to the system share chooser
 */
public class ShareAppActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_share_app;
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        setTitle("分享");
    }

    @Override
    protected void initClick() {
        super.initClick();
        findViewById(R.id.shareBtn).setOnClickListener(v -> {
            String appName = getString(R.string.app_name);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, appName);
            intent.putExtra(Intent.EXTRA_TEXT, "我在用「" + appName + "」看小说，书多免费，推荐你也试试！");
            // createChooser asks for the target app each time rather than using a default.
            startActivity(Intent.createChooser(intent, "分享到"));
        });
    }
}
