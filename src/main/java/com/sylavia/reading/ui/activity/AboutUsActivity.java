/*
 * Shows the app name, the build's version name and an entry to the privacy agreement, under a
 * toolbar with a back arrow that closes the screen. The labels are filled once in initWidget. The
 * click handler is attached in initClick.
 */
package com.sylavia.reading.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.sylavia.BuildConfig;
import com.sylavia.reading.R;
import com.sylavia.reading.ui.base.BaseActivity;

/**
 * @func 关于我们: app name, version and the privacy agreement entry
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * The activity needs no extras, so any Context can open it. A non-activity context may need
     * FLAG_ACTIVITY_NEW_TASK, which this method does not add.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        setTitle("关于我们");
        toolbar.setNavigationIcon(R.drawable.ic_white_back);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.appNameTv)).setText(getString(R.string.app_name));
        ((TextView) findViewById(R.id.versionTv)).setText("版本 " + BuildConfig.VERSION_NAME);
    }

    @Override
    protected void initClick() {
        super.initClick();
        // PrivacyActivity offers no starter of its own, so a plain Intent opens it.
        findViewById(R.id.privacyTv).setOnClickListener(v ->
                startActivity(new Intent(this, PrivacyActivity.class)));
    }
}
