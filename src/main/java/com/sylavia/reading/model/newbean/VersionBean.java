/*
 * Plain holder for the newest release's version string, notes and download location; the version
 * is stored as text and never parsed here.
 */
package com.sylavia.reading.model.newbean;

/**
 * 最新版本信息
 */
public class VersionBean {
    //版本号 如 2.1.0
    private String version;
    //更新说明
    private String desc;
    //下载地址
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
