// Small stand-in for com.youth.banner 1.4.x (not served from any registry here): only what the
// app calls.
package com.youth.banner.listener;

/**
 * Told which banner position was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
