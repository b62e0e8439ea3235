/*
 * Measures and clears Glide's image cache, which lives in Glide's default folder inside the app
 * cache directory. getCacheSize walks that folder recursively and formats the byte total in steps
 * of 1024. clearImageAllCache empties Glide's disk cache and then deletes the folder tree. When it
 * is called from the main thread, the disk work moves to a new thread and the memory cache is
 * cleared on the calling thread.
 */
package com.sylavia.reading.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;
import java.util.Locale;

/**
 * Glide 图片缓存: 大小与清理
 */
public class GlideCacheUtil {
    private static GlideCacheUtil sInstance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return sInstance;
    }

    private static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR);
    }

    //磁盘缓存大小, 如 "1.2M"
    public String getCacheSize(Context context) {
        double size = getFolderSize(getCacheDir(context));
        double kb = size / 1024;
        // Under 1024 bytes the raw count is shown, so 500 bytes gives "500B", while 1536 bytes
        // gives kb 1.5 and "1.5K".
        if (kb < 1) {
            return (long) size + "B";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format(Locale.US, "%.1fK", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.US, "%.1fM", mb);
        }
        return String.format(Locale.US, "%.1fG", gb);
    }

    //清除磁盘缓存(主线程上时另起线程)和内存缓存, 并删除缓存目录
    public void clearImageAllCache(Context context) {
        Glide glide = Glide.get(context);
        File dir = getCacheDir(context);
        // Glide's disk clearing has to run off the main thread and its memory clearing on it, so
        // the work is split here.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> {
                glide.clearDiskCache();
                deleteFolder(dir);
            }).start();
            glide.clearMemory();
        } else {
            glide.clearDiskCache();
            deleteFolder(dir);
        }
    }

    private static long getFolderSize(File file) {
        File[] files = file.listFiles();
        // listFiles returns null for a plain file, which ends the recursion with that file's own
        // length; a missing path counts as 0.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }

    private static void deleteFolder(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFolder(f);
            }
        }
        // Children are deleted before their folder because File.delete fails on a folder that
        // still has files in it.
        file.delete();
    }
}
