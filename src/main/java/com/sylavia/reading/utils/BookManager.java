/*
 * Maps a book id and chapter title to a .txt file under the app cache directory, and checks
 * whether that chapter file is already on disk.
 */
package com.sylavia.reading.utils;

import com.sylavia.reading.App;

import java.io.File;

/**
 * 章节缓存文件: cacheDir/book_cache/<bookId>/<title>.txt
 */
public class BookManager {

    public static File getBookFile(String bookId, String title) {
        File dir = new File(App.getContext().getCacheDir(), "book_cache" + File.separator + bookId);
        // Slashes in the title become underscores, so a title like "A/B" stays one file name and
        // does not open a subfolder.
        return new File(dir, title.replace('/', '_') + ".txt");
    }

    public static boolean isChapterCached(String bookId, String title) {
        return getBookFile(bookId, title).exists();
    }
}
