/*
 * Pairs the ship-info screen with its network layer: the presenter side takes request parameters,
 * and the view side gets each result type through its own callback, with every failure reported as
 * a message string to onFailed.
 */
package com.hh.shipmap.ui.fragment.net;

import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipHistoryBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.bean.SkinInfoBean;

import java.util.Map;

public interface IShipInfoContract {
    interface IShipInfoView{
        void onSuccess(ShipDetailBean shipDetailBean);
        void onSuccess(ShipHistoryBean shipHistoryBean);
        void onSuccess(String success);
        void onFailed(String failed);
        void getShipArchivesSuccess(ShipInfoBean shipInfoBean);
        /**
         * Empty by default, so only views that ask for share state need to override it.
         */
        default void getShipShareState(SkinInfoBean bean){

        }
    }
    interface IShipPresenter{
        void getShipHistory(Map<String,Object> map);
        void getShipDetail(String shipId);
        void addFleet(Map<String,Object> map);
        void removeFleet(Map<String,Object> map);
        void getShipArchives(String zwcm,String url);
        void getShipShareState(int type);
    }
}
