package com.sylavia.reading.model.newbean;

// 书单详情
public class BookListDetailBean {
}
