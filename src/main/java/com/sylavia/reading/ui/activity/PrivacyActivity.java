/*
 * Shows a privacy agreement page from a fixed URL in a CustomWebView. It passes the activity's
 * resume, pause and destroy events on to the web view. The back key steps back through the page
 * history before it closes the screen.
 */
package com.sylavia.reading.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;

import com.sylavia.reading.R;
import com.sylavia.reading.ui.base.BaseActivity;
import com.sylavia.reading.widget.CustomWebView;

import butterknife.BindView;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.web_view)
    CustomWebView mWebView;
    /**
     * Address of the agreement page, loaded in initWidget.
     */
    private String url = "https://api.example/protocol/ysbh.html";

    @Override
    protected void setUpToolbar(Toolbar toolbar) {
        super.setUpToolbar(toolbar);
        setTitle(getResources().getString(R.string.str_privacy_agreement));
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        // The URL is loaded once, so a return to the screen keeps the page where it was.
        mWebView.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarding resume and pause lets the web view resume and pause its own work along with
        // the activity.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the activity's own destroy runs.
        mWebView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When goBack reports that it went back, the key is consumed; otherwise the default back
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.goBack()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_privacy;
    }
}
