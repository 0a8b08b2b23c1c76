package com.hh.shipmap.bean;

import java.util.List;

/**
 * Data of GET collaboration/shipType/?pageSize=100&type=2&tdsourcetag=s_pcqq_aiomsg
 * (net.ApiService#getShipType). Used only by old-version code: EmptyShipActivity,
 * ShipInfoActivity.
 */
public class ShipTypeBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
