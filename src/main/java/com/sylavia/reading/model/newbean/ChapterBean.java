/*
 * One table-of-contents entry: an int chapter id and its title, stored without checks; the id is
 * text in BookChapterBean but numeric here.
 */
package com.sylavia.reading.model.newbean;

/**
 * 目录里的一章
 */
public class ChapterBean {
    //章节ID
    private int chapterid;
    //章节名
    private String chaptername;

    public int getChapterid() {
        return chapterid;
    }

    public void setChapterid(int chapterid) {
        this.chapterid = chapterid;
    }

    public String getChaptername() {
        return chaptername;
    }

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }
}
