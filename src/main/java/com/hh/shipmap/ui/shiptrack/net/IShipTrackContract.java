/*
 * Pairs a ship-track view with its presenter: the presenter's getShipTrack and getShareState
 * requests report back through the view's success, failure and share-state callbacks, with
 * duration handed back unchanged.
 */
package com.hh.shipmap.ui.shiptrack.net;

import com.hh.shipmap.bean.ShipTrackBean;
import com.hh.shipmap.bean.SkinInfoBean;

import java.util.List;

public interface IShipTrackContract {
    interface ShipTrackView{
        void getShipTrackSuccess(List<ShipTrackBean> shipTrackBeans, int duration);
        void getShipTrackFail();
        void getShareState(SkinInfoBean skinInfoBean);
    }
    interface ShipTrackPresenter{
        void getShipTrack(String maxReceiveTime, String minReceiveTime, String shipName, int duration);
        void getShareState(int type);
    }
}
