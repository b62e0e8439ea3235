/*
 * Generic wrapper for API responses, where T is the payload type read back with getData;
 * SearchPresenter reads getData directly, and no method here inspects code or msg.
 */
package com.sylavia.reading.model.newbean;

/**
 * 接口返回的外层: 状态码、提示和数据
 */
public class BaseBean<T> {
    //状态码 200 成功
    private int code;
    //提示信息
    private String msg;
    //数据
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
