package com.hh.shipmap.bean;

/**
 * One search-type chip in SearchActivity (SearchTypeAdapter); setSelected writes isSelected.
 */
public class SearchTypeBean {
    private String item;
    public boolean isSelected;

    public SearchTypeBean(String item) {
        this.item = item;
    }

    public String getItem() {
        return item;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
