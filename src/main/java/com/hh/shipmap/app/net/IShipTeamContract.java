/*
 * Fleet-list contract: the presenter loads entries, removes one or clears all, and the view gets
 * the list, onSuccessRemove, onSuccess(String) for clearing, or onFailed.
 */
package com.hh.shipmap.app.net;

import com.hh.shipmap.bean.ShipTeamBean;

import java.util.Map;

public interface IShipTeamContract {
    interface IShipTeamView {
        void onSuccess(ShipTeamBean shipTeamBean);
        void onFailed(String msg);
        void onSuccess(String msg);
        void onSuccessRemove(String msg);
    }

    interface IShipTeamPresenter {
        void getShipTeam(Map<String, Object> map);
        void removeAll();
        void removeFleet(Map<String, Object> map);
    }
}
