/*
 * Pairs the nearby-ships and nearby-elements requests with their replies. In INearElementView,
 * only the element callback has an empty default body.
 */
package com.hh.shipmap.ui.map.net;

import com.hh.shipmap.bean.NearElement;
import com.hh.shipmap.bean.NearShipBean;

import java.util.List;
import java.util.Map;

public interface INearElementContract {
    interface INearElementView {
        void getNearShipsSuccess(List<NearShipBean> list);
        default void getNearElementSuccess(List<NearElement> result){}
        void onFailed(String err);
    }

    interface INearElementPresenter {
        void getNearShips(Map<String, Object> param);
        void getNearElement(String latitude, String longitude, String keyword);
    }
}
