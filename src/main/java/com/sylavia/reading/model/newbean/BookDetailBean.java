/*
 * Full detail record for one book, with numeric ids and lastupdate in seconds. getCollBookBean
 * turns it into the shelf form: the int id becomes the String _id and the time becomes formatted
 * text. authorid, categoryid, cateName and isover are left out, and the new bean's chapter list
 * and update flag stay at their defaults.
 */
package com.sylavia.reading.model.newbean;

import com.sylavia.reading.model.bean.CollBookBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 书籍详情
 */
public class BookDetailBean {
    //小说ID
    private int id;
    //书名
    private String name;
    //作者
    private String author;
    //作者ID
    private int authorid;
    //分类ID
    private int categoryid;
    //分类名称
    private String cateName;
    //封面
    private String cover;
    //简介
    private String intro;
    //0 连载 1 完结
    private int isover;
    //最后更新时间 (秒)
    private long lastupdate;
    //最新章节
    private String lastchaptername;

    /**
     * 用详情生成书架上的书
     */
    public CollBookBean getCollBookBean() {
        // Builds a new bean on every call, so edits to the result never flow back into this
        // detail.
        CollBookBean bean = new CollBookBean();
        // e.g. 1024 becomes "1024", the text form BookRepository compares with equals.
        bean.set_id(String.valueOf(id));
        bean.setTitle(name);
        bean.setAuthor(author);
        bean.setShortIntro(intro);
        bean.setCover(cover);
        // Multiplies seconds by 1000L in long arithmetic to get milliseconds, e.g. 90 becomes
        // 90000; the text uses the device's default time zone, and Locale.CHINA affects only
        // formatting symbols.
        bean.setUpdated(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(lastupdate * 1000L)));
        bean.setLastChapter(lastchaptername);
        return bean;
    }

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

    public int getAuthorid() {
        return authorid;
    }

    public void setAuthorid(int authorid) {
        this.authorid = authorid;
    }

    public int getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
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

    public int getIsover() {
        return isover;
    }

    public void setIsover(int isover) {
        this.isover = isover;
    }

    public long getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(long lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getLastchaptername() {
        return lastchaptername;
    }

    public void setLastchaptername(String lastchaptername) {
        this.lastchaptername = lastchaptername;
    }
}
