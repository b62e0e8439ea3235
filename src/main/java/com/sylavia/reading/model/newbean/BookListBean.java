/*
 * Summary of one curated book list, Serializable so it can travel as one object; bookcount and
 * updatetime are kept as received, not computed from any books.
 */
package com.sylavia.reading.model.newbean;

import java.io.Serializable;

/**
 * 一个书单 (随 Intent 传递)
 */
public class BookListBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies compatible across builds while the fields
     * stay the same.
     */
    private static final long serialVersionUID = 1L;
    //书单ID
    private int id;
    //标题
    private String title;
    //封面
    private String cover;
    //描述
    private String desc;
    //书的数量
    private int bookcount;
    //更新时间
    private String updatetime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * A stored count only; nothing here checks it against the books the list holds.
     */
    public int getBookcount() {
        return bookcount;
    }

    public void setBookcount(int bookcount) {
        this.bookcount = bookcount;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
