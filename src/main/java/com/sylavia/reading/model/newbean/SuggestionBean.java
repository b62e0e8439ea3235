/*
 * Feedback item as returned by the server: its content and a novel id, which is a String here
 * although other beans hold novel ids as ints.
 */
package com.sylavia.reading.model.newbean;

/**
 * 反馈结果: 服务器收下的反馈
 */
public class SuggestionBean {
    //小说ID (可为空)
    private String novelid;
    //反馈内容
    private String content;

    public String getNovelid() {
        return novelid;
    }

    public void setNovelid(String novelid) {
        this.novelid = novelid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
