/*
 * Holds a book's int id and its newest chapter id, as a pair for update checks.
 */
package com.sylavia.reading.model.bean;

/**
 * 书架检查更新: 小说ID和它的最新章节ID
 */
public class BookShelfBean {
    public int id;
    public int lastchapterid;
}
