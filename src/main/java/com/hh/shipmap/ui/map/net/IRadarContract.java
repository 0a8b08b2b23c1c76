/*
 * Radar contract: getNearShipList sends a parameter map, and RadarView gets back the ship list or
 * an error string.
 */
package com.hh.shipmap.ui.map.net;

import com.hh.shipmap.bean.NearShipBean;

import java.util.List;
import java.util.Map;

public interface IRadarContract {
    interface RadarView {
        void getNearShipListSuccess(List<NearShipBean> result);
        void onFailed(String err);
    }

    interface RadarPresenter {
        void getNearShipList(Map<String, Object> params);
    }
}
