/*
 * One page of BookListBean summaries plus its page number; the list is stored by reference and is
 * null until set.
 */
package com.sylavia.reading.model.newbean;

import java.util.List;

/**
 * 一页书单
 */
public class BookListIndexBean {
    //当前页
    private int page;
    //书单列表
    private List<BookListBean> bookList;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<BookListBean> getBookList() {
        return bookList;
    }

    public void setBookList(List<BookListBean> bookList) {
        this.bookList = bookList;
    }
}
