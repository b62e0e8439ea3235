/*
 * A frame that creates one WebView, fills itself with it and passes URL loading and lifecycle
 * calls on to it. The host must call onResume, onPause and onDestroy from its own lifecycle. After
 * onDestroy the inner view is detached and destroyed, and no method here may be called again.
 */
package com.sylavia.reading.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * 包着一个 WebView 的容器. WebView.goBack() 没有返回值, 这里的 goBack() 返回是否后退了,
 * 所以它不直接继承 WebView.
 */
public class CustomWebView extends FrameLayout {
    private WebView mWebView;

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new WebView(context);
        //页面内的链接在本 view 中打开
        mWebView.setWebViewClient(new WebViewClient());
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void onPause() {
        mWebView.onPause();
    }

    //能后退时后退并返回 true
    public boolean goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public void onDestroy() {
        // Loading is stopped and the view is removed from the hierarchy before destroy, so the
        // WebView is detached when it is destroyed.
        mWebView.stopLoading();
        removeView(mWebView);
        mWebView.destroy();
    }
}
