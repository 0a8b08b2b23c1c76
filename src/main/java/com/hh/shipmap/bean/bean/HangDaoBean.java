/*
 * Holds an lnam string and an Integer id. The id can be null, and unboxing it to int then throws.
 */
package com.hh.shipmap.bean.bean;

public class HangDaoBean {
    private String lnam;
    private Integer id;

    public String getLnam() {
        return lnam;
    }

    public void setLnam(String lnam) {
        this.lnam = lnam;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
