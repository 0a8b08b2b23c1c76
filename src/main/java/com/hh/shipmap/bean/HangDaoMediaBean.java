/*
 * Carries a single message string, which is null until filled from outside.
 */
package com.hh.shipmap.bean;

/**
 * Read by AuthoPresenter.
 */
public class HangDaoMediaBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
