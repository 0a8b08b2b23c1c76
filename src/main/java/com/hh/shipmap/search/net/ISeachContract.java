/*
 * Contract between the search screen and its presenter: presenter methods start requests, and
 * results come back to the view through an onSuccess overload for each result type, or as a
 * message string through onFailed.
 */
package com.hh.shipmap.search.net;

import com.hh.shipmap.bean.QueryShipBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.bean.ShipInfoBean;

import java.util.List;
import java.util.Map;

public interface ISeachContract {
    interface ISeachView {
        void onSuccessTab(List<SearchBean> data);
        void onSuccess(List<SearchBean> data);
        void onSuccess(ShipInfoBean data);
        void onSuccess(QueryShipBean data);
        void onFailed(String error);
    }

    interface ISearchPresenter {
        void query(String txt);
        void query(Map<String, Object> map);
        void queryShipInfo(String mmsi, String name);
        void queryShip(String mmsi, String cmsi);
    }
}
