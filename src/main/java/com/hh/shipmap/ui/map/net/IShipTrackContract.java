package com.hh.shipmap.ui.map.net;

import com.hh.shipmap.bean.ShipTrackBean;

import java.util.List;

public interface IShipTrackContract {
    interface IShipTrackView {
        void getShipTrackSuccess(List<ShipTrackBean> result);
        void onFailed(String msg);
    }

    /**
     * Requests a ship's track by name, from minReceiveTime up to maxReceiveTime, all passed as strings.
     */
    interface getShipTrackPresenter {
        void getShipTrack( String maxReceiveTime, String minReceiveTime, String shipName);
    }
}
