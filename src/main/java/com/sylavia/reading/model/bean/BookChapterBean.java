/*
 * Describes one chapter of a shelved book as a Serializable value; the three-argument constructor
 * derives the composite id, while each setter changes only its own field.
 */
package com.sylavia.reading.model.bean;

import java.io.Serializable;

/**
 * 书架上一本书的一章, id 为 "小说ID-章节ID"
 */
public class BookChapterBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable across builds while the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;
    //"小说ID-章节ID"
    private String id;
    //小说ID
    private String bookId;
    //章节名
    private String title;
    //章节ID
    private String chapterId;

    public BookChapterBean() {
    }

    /**
     * Joins with a hyphen, e.g. bookId "12" and chapterId "345" give id "12-345"; later setBookId
     * or setChapterId calls leave id unchanged.
     */
    public BookChapterBean(String bookId, String chapterId, String title) {
        this.id = bookId + "-" + chapterId;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
