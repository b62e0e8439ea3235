/*
 * One page of the chapter catalogue: the page number, the page size, the chapter count across all
 * pages, and this page's entries, all stored as given.
 */
package com.sylavia.reading.model.newbean;

import java.util.List;

/**
 * 章节目录的一页
 */
public class ChapterListBean {
    //当前页
    private int page;
    //每页条数
    private int perpage;
    //章节总数
    private int total;
    //章节列表
    private List<ChapterBean> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPerpage() {
        return perpage;
    }

    public void setPerpage(int perpage) {
        this.perpage = perpage;
    }

    /**
     * Counts all chapters, not only those in list, so list.size() can be smaller than this.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ChapterBean> getList() {
        return list;
    }

    public void setList(List<ChapterBean> list) {
        this.list = list;
    }
}
