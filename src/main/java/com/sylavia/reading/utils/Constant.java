/*
 * Builds per-book storage keys by putting a fixed prefix before the book id.
 */
package com.sylavia.reading.utils;

/**
 * 常量
 */
public class Constant {

    //书签在 Hawk 中的 key
    public static String getBookMarkKey(String bookId) {
        return "bookmark_" + bookId;
    }
}
