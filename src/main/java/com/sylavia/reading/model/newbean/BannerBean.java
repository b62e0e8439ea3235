/*
 * Carousel slide from the API: an image location, a type code and a novel id, all stored exactly
 * as given, with no check that the type is 1 or 2.
 */
package com.sylavia.reading.model.newbean;

/**
 * 轮播图
 */
public class BannerBean {
    //图片地址
    private String img;
    //1 仅展示 2 打开小说
    private int type;
    //小说ID
    private int novelid;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNovelid() {
        return novelid;
    }

    public void setNovelid(int novelid) {
        this.novelid = novelid;
    }
}
