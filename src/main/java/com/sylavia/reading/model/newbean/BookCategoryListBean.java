/*
 * Holds one page of BookInfoBean entries plus its page number; the list is stored by reference and
 * is null until set.
 */
package com.sylavia.reading.model.newbean;

import java.util.List;

/**
 * 一页书籍 (分类、搜索、热搜、榜单、同作者、推荐)
 */
public class BookCategoryListBean {
    //当前页
    private int page;
    //书籍列表
    private List<BookInfoBean> bookList;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<BookInfoBean> getBookList() {
        return bookList;
    }

    public void setBookList(List<BookInfoBean> bookList) {
        this.bookList = bookList;
    }
}
