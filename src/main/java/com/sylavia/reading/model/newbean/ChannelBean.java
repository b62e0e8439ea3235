/*
 * Holds one channel entry made of an id, a src string and a typeView number, set through one of
 * three constructors or through the setters.
 */
package com.sylavia.reading.model.newbean;

public class ChannelBean {

    private String src;
    private int typeView;
    private int id;

    /**
     * typeView is not set here, so it keeps the int default of 0.
     */
    public ChannelBean(int id,String src) {
        this.id=id;
        this.src = src;
    }

    /**
     * id is not set by this constructor and stays 0.
     */
    public ChannelBean(String src, int typeView) {
        this.src = src;
        this.typeView = typeView;
    }

    public ChannelBean(int id, String src, int typeView) {
        this.src = src;
        this.typeView = typeView;
        this.id = id;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public int getTypeView() {
        return typeView;
    }

    public void setTypeView(int typeView) {
        this.typeView = typeView;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
