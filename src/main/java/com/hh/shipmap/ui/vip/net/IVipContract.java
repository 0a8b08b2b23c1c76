/*
 * Declares the membership screen's contract. The presenter submits ship or cargo forms, cancels,
 * loads ship or cargo membership info and uploads images. The view gets results through onSuccess
 * overloads and onSuccessAvatar, and it has separate failure callbacks for general errors and for
 * failed ship additions.
 */
package com.hh.shipmap.ui.vip.net;

import com.hh.shipmap.bean.CargoBean;
import com.hh.shipmap.bean.MemShipBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface IVipContract {

    interface IVipView {
        void onFailed(String msg);

        void onSuccess(MemShipBean memShipBean);

        void onSuccess(CargoBean cargoBean);

        void onSuccessAvatar(String imgPath, int type);

        void onSuccess(String msg);

        void onAddShipFailed(String msg);
    }

    interface IVipPresenter {

        void subShip(Map<String, Object> map);

        void subCargo(Map<String, Object> map);

        void cancel();

        void getVipShipInfo();

        void getVipCargoInfo();

        void subAvatar(List<File> files,int type);
    }
}
