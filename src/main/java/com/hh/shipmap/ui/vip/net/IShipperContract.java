/*
 * Declares the cargo-owner screen's view callbacks and presenter requests: promotion and shipper
 * submissions, image upload, a paged shipper list and one shipper's details. Every view method
 * except getCargoOwnerFailed must be implemented, and onSuccess is overloaded by argument type.
 */
package com.hh.shipmap.ui.vip.net;

import com.hh.shipmap.bean.ShipperInfoBean;
import com.hh.shipmap.bean.ShipperListBean;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 货主主页面
 */
public interface IShipperContract {
    interface IShipperVipView {
        void onFailed(String msg);

        void onSuccess(List<ShipperListBean> shipperListBeans);

        void onSuccessAvatar(String imgPath, int type);

        void onSuccess(String msg);

        void onSuccess(ShipperInfoBean shipperInfoBean);

        default void getCargoOwnerFailed() {

        }
    }

    interface IShipperPresenter {

        void subPromote(Map<String, Object> map);

        void subAvatar(List<File> files, int type);

        void getShipperList(int page);

        void subShipper(Map<String, Object> map);

        void getShipperInfo(String shipperId);

    }
}
