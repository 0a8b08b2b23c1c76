/*
 * Holds a text lnam and a boxed Integer id, both null until set, so unboxing an unset id throws.
 */
package com.hh.shipmap.bean;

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
