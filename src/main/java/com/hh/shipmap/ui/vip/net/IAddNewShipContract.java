/*
 * Pairs a view callback interface with a presenter interface for adding a new ship. The presenter
 * uploads images, loads ship types and run areas, and submits the new ship, and each outcome goes
 * to a matching view callback, with every failure sent to onFailed.
 */
package com.hh.shipmap.ui.vip.net;

import com.hh.shipmap.bean.AddShipTypeBean;
import com.hh.shipmap.bean.ShipRunAreaBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface IAddNewShipContract {

    interface IAddNewShipView {
        void onFailed(String msg);

        void onSuccessAvatar(String imgPath, int type);

        void getShipTypeSuccess(List<AddShipTypeBean.DataListBeanX.DataListBean> list);

        void getShipRunAreaDataSuccess(ShipRunAreaBean shipRunAreaBean);

        void onAddNewShipSuccess();
    }

    interface IAddNewShipPresenter {
        void subAvatar(List<File> files, int type);

        void getShipType();

        void getShipRunAreaData(Map<String, Object> map);

        void addNewShip(Map<String, Object> map);
    }
}
