/*
 * Gson fills one of these from every API response. BaseObserver calls isSuccess to decide between
 * the data path and the error path.
 */
package com.hh.shipmap.net;

/**
 * 接口统一返回格式：code 为 200 时成功，msg 为提示，data 为数据。
 */
public class BaseEntity<T> {
    private static final int SUCCESS_CODE = 200;
    /**
     * Stays 0 when the JSON has no code field, and 0 counts as failure.
     */
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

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
