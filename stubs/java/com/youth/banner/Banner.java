// Small stand-in for com.youth.banner 1.4.x (not served from any registry here): only what the
// app calls.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * One ImageView that shows each image through the loader in turn, one every delay, and reports
 * the shown position on click. Style and indicator gravity are accepted and ignored.
 */
public class Banner extends FrameLayout {
    /**
     * A single ImageView that changes only on the timer: it can't be swiped, and touching it
     * doesn't pause autoplay, whereas the library's ViewPager-based Banner allows both.
     */
    private final ImageView mImageView;
    private final List<Object> mImages = new ArrayList<>();
    private int mDelayTime = 2000;
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mPosition;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            show((mPosition + 1) % mImages.size());
            postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mImageView.setOnClickListener(v -> {
            if (mListener != null && !mImages.isEmpty()) {
                mListener.OnBannerClick(mPosition);
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages.clear();
        mImages.addAll(images);
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Shows image 0 and, with more than one image, turns to the next one every delay. Calling it
     * again starts over.
     */
    public Banner start() {
        removeCallbacks(mNext);
        if (mImages.isEmpty()) {
            return this;
        }
        show(0);
        if (mImages.size() > 1) {
            postDelayed(mNext, mDelayTime);
        }
        return this;
    }

    // 离开窗口 (页面销毁) 后不再轮播, 否则会给已销毁的 activity 加载图片
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mNext);
    }

    private void show(int position) {
        mPosition = position;
        mImageLoader.displayImage(getContext(), mImages.get(position), mImageView);
    }
}
