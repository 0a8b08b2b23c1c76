/*
 * Declares the callbacks and requests for the ship-owner home screen. The presenter submits
 * promotion, ship-authentication and add-by-authentication forms, uploads images, and loads the
 * owner list and one owner's details. The view receives results through overloaded onSuccess
 * methods plus onFailed. Only onFailed and onSuccess(String) must be implemented, and the other
 * callbacks default to doing nothing.
 */
package com.hh.shipmap.ui.vip.net;

import com.hh.shipmap.bean.ShipOwnerBean;
import com.hh.shipmap.bean.ShipOwnerInfoBean;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 船东主页
 */
public interface IShipOwnerContract {

    interface IShipOwnerView {
        void onFailed(String msg);

        default void onSuccess(List<ShipOwnerBean> shipOwnerBean) {

        }

        default void onSuccessAvatar(String imgPath, int type) {
        }

        default void getShipDataFailed(String msg) {

        }

        void onSuccess(String msg);

        default void onSuccess(ShipOwnerInfoBean shipOwnerInfoBean) {

        }
    }

    interface IShipOwnerPresenter {

        void subPromote(Map<String, Object> map);

        void subAvatar(List<File> files, int type);

        void getOwnerList(int page);

        void subShipAuth(Map<String, Object> map);

        void getShipOwnerInfo(String shipOwnerId);

        void addNewShipByAuth(Map<String, Object> map);
    }
}
