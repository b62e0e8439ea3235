/*
 * Public-field record of one bookmark: title, excerpt, time text, and chapter and page indexes.
 */
package com.sylavia.reading.model.bean;

/**
 * 书签 (按书存在 Hawk)
 */
public class BookMarkBean {
    public String title;
    public String content;
    public String strTime;
    public int chapterIndex;
    public int pageIndex;
}
