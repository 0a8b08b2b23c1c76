/*
 * Wraps a list of dictionary entries, each holding an item name, an item value and a
 * classification as read-only strings.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Data of GET account/dataDictionary/list (net.ApiService#getShipRunArea). Read by
 * AddNewShipActivity, CjgAdapter, IAddNewShipPresenter, SelectCjgActivity.
 */
public class ShipRunAreaBean {
    /**
     * Null when the reply has no list; no code here assigns it.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String itemName;
        private String itemValue;
        private String classification;

        public String getItemName() {
            return itemName;
        }

        public String getItemValue() {
            return itemValue;
        }

        public String getClassification() {
            return classification;
        }
    }
}
