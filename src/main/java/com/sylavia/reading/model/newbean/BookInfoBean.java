/*
 * List entry for one book, filled either field by field or from a BookDetailBean through
 * setDetailData.
 */
package com.sylavia.reading.model.newbean;

/**
 * 列表里的一本书 (分类、搜索、榜单、书单、浏览记录)
 */
public class BookInfoBean {
    //小说ID
    private int id;
    //书名
    private String name;
    //作者
    private String author;
    //封面
    private String cover;
    //简介
    private String intro;
    //分类名称
    private String cateName;
    //最新章节
    private String lastchaptername;

    /**
     * 从详情复制 (浏览记录)
     */
    public void setDetailData(BookDetailBean detail) {
        // Overwrites all seven fields from detail, which must not be null, replacing old values
        // even with nulls; detail fields with no counterpart here, such as authorid, isover and
        // lastupdate, are dropped.
        id = detail.getId();
        name = detail.getName();
        author = detail.getAuthor();
        cover = detail.getCover();
        intro = detail.getIntro();
        cateName = detail.getCateName();
        lastchaptername = detail.getLastchaptername();
    }

    /**
     * An int, unlike CollBookBean's String _id, so matching against the shelf needs String.valueOf
     * on this value.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getLastchaptername() {
        return lastchaptername;
    }

    public void setLastchaptername(String lastchaptername) {
        this.lastchaptername = lastchaptername;
    }
}
