/*
 * Mutable holder for one chapter's title and body text; neither setter checks or trims its value.
 */
package com.sylavia.reading.model.bean;

/**
 * 一章的正文
 */
public class ChapterInfoBean {
    //章节名
    private String title;
    //正文
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
