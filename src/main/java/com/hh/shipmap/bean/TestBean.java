/*
 * Holds a single String, exposed through an unchecked getter and setter.
 */
package com.hh.shipmap.bean;

public class TestBean {

    String test;

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }

}
