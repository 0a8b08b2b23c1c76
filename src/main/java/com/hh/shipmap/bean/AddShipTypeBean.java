/*
 * Holds the ship-type page as a code and name pair for each type.
 */
package com.hh.shipmap.bean;

import java.util.List;

/**
 * Data of GET logistics/shipType/pageList?pageNum=1&pageSize=999 (net.ApiService#getAddShipType).
 * Read by AddNewShipActivity, IAddNewShipPresenter, SelectCjgActivity.
 */
public class AddShipTypeBean {
    /**
     * This outer dataList is an object, not a list. The types sit one level deeper, so a reader
     * takes getDataList().getDataList() and must null-check both levels.
     */
    private DataListBeanX dataList;

    public DataListBeanX getDataList() {
        return dataList;
    }

    public static class DataListBeanX {
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
