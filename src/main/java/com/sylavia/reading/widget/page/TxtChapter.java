/*
 * Plain data holder for one entry in the reader's table of contents: book id, chapter link and
 * title, with no checks in its setters.
 */
package com.sylavia.reading.widget.page;

/**
 * 阅读器目录里的一章: 书ID, 章节ID (link) 和章节名
 */
public class TxtChapter {
    //小说ID
    private String bookId;
    //章节ID
    private String link;
    //章节名
    private String title;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
