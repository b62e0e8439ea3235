/*
 * Groups one category's id and name with that category's list of BookInfoBean entries. The home
 * page request returns a list of these, one section per category.
 */
package com.sylavia.reading.model.newbean;

import java.util.List;

public class GoodSelectBean {
    //分类ID
    private int categoryid;
    //分类名称
    private String cateName;
    //小说列表
    private List<BookInfoBean> list;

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

    /**
     * Returns the stored list itself, which is null until setList is called.
     */
    public List<BookInfoBean> getList() {
        return list;
    }

    public void setList(List<BookInfoBean> list) {
        this.list = list;
    }
}
