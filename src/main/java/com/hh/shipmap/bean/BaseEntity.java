package com.hh.shipmap.bean;

/**
 * 船闸缴费接口的返回格式，字段与主接口的 BaseEntity 相同。
 */
public class BaseEntity<T> extends com.hh.shipmap.net.BaseEntity<T> {
}
