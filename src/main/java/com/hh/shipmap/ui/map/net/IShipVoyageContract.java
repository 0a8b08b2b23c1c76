/*
 * Voyage contract: getShipVoyages takes a ship name, and IShipVoyageView gets back the voyage list
 * or an error message.
 */
package com.hh.shipmap.ui.map.net;

import com.hh.shipmap.bean.ShipVoyageBean;

import java.util.List;

public interface IShipVoyageContract {
    interface IShipVoyageView {
        void getShipVoyagesSuccess(List<ShipVoyageBean> result);
        void onFailed(String msg);
    }

    interface IShipVoyagePresenter {
        void getShipVoyages(String name);
    }
}
