/*
 * Loads a URL string into an ImageView through Glide with Glide's default request options.
 */
package com.sylavia.reading.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 加载图片
 */
public class GlideUtil {

    public static void loadUrl(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
