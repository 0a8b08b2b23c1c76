/*
 * Declares the two sides of the ship-info screen contract. Callers make requests through
 * IShipPresenter, and results come back through one of the view's onSuccess overloads,
 * getShipArchivesSuccess, or onFailed with a message.
 */
package com.hh.shipmap.fragment.net;

import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipHistoryBean;
import com.hh.shipmap.bean.ShipInfoBean;

import java.util.Map;

public interface IShipInfoContract {
    interface IShipInfoView {
        void onSuccess(String string);

        void onSuccess(ShipDetailBean shipDetailBean);

        void onSuccess(ShipHistoryBean shipHistoryBean);

        void onFailed(String message);
        void getShipArchivesSuccess(ShipInfoBean archives);
    }

    interface IShipPresenter {
        void getShipHistory(Map<String, Object> map);

        void getShipDetail(String mmsi);

        void addFleet(Map<String, Object> map);

        void removeFleet(Map<String, Object> map);
        void getShipArchives(String imo,String mmsi);
    }
}
