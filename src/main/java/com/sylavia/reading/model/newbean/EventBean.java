/*
 * Carries an event type code, such as REFRESH_SAVE or REFRESH_TAB, along with a public index
 * field.
 */
package com.sylavia.reading.model.newbean;

public class EventBean {
    public static int REFRESH_SAVE = 101;//刷新收藏
    public static int REFRESH_TAB = 102;//切换tab

    public int index;
    public int type;
    public EventBean(int type){
        this.type=type;
    }
}
