package com.hh.shipmap.express.shipper.net;

import com.hh.shipmap.bean.EmptyShipBean;
import com.hh.shipmap.bean.EmptyShipInfoBean;
import com.hh.shipmap.bean.ShipTypeBean;

import java.util.Map;

/**
 * Empty-ship search of the old shipper screens: the list, one ship's details and the ship types.
 */
public interface IShipperContract {
    interface IShipperView {
        void onSuccess(EmptyShipBean bean);

        void onSuccess(EmptyShipInfoBean bean);

        void onSuccess(ShipTypeBean bean);

        void onFailed(String reason);
    }

    interface IShipperPresenter {
        void getEmptyShipList(Map<String, Object> map);

        void getEmptyInfo(String id);

        void getShipType();
    }
}
