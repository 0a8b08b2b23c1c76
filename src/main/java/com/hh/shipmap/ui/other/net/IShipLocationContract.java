/*
 * Pairs a ship-detail request by id with view callbacks for failure and, optionally, success.
 */
package com.hh.shipmap.ui.other.net;

import com.hh.shipmap.bean.ShipDetailBean;

public interface IShipLocationContract {

    interface ShipLocationView {
        void onFailed(String msg);

        /**
         * The default no-op lets a view ignore success.
         */
        default void getShipDetailSuccess(ShipDetailBean shipData, String id) {
        }
    }

    interface ShipLocationPresenter {
        void getShipDetail(String id);
    }
}
