package com.hh.shipmap.bean;

/**
 * Data of GET news/newstype/selectAllCategoryname (net.ApiService#getCategory, a list). Read by
 * NavigationPresenter.
 */
public class CategoryBean {
    private String categoryname;

    public String getCategoryname() {
        return categoryname;
    }
}
