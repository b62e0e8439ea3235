/*
 * Describes one book on the shelf. It is Serializable, so a whole instance, chapter list included,
 * can be stored or passed as one object. BookRepository identifies books only by _id, compared
 * with equals. The update flag starts false and the chapter list starts null until they are set.
 */
package com.sylavia.reading.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 书架上的书 (存在 Hawk, 随 Intent 传递)
 */
public class CollBookBean implements Serializable {
    private static final long serialVersionUID = 1L;
    //小说ID
    private String _id;
    //书名
    private String title;
    //作者
    private String author;
    //简介
    private String shortIntro;
    //封面
    private String cover;
    //更新时间
    private String updated;
    //最新章节
    private String lastChapter;
    //是否有更新
    private boolean isUpdate;
    //章节目录
    private List<BookChapterBean> bookChapterList;

    /**
     * BookRepository calls equals on this value, so it must not be null for a stored book.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    /**
     * The getter isUpdate and the setter setUpdate both address the isUpdate field.
     */
    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public List<BookChapterBean> getBookChapterList() {
        return bookChapterList;
    }

    /**
     * Keeps the given list itself, so later edits to that list show through this bean.
     */
    public void setBookChapterList(List<BookChapterBean> bookChapterList) {
        this.bookChapterList = bookChapterList;
    }
}
