/*
 * Declares the member ship list contract: set a default ship, remove a ship, or load the list. The
 * view receives messages, MemShipBean or NewVipShipBean lists, or failures.
 */
package com.hh.shipmap.ui.vip.net;

import com.hh.shipmap.bean.MemShipBean;
import com.hh.shipmap.bean.NewVipShipBean;

import java.util.List;

public interface IVipListContract {

    interface IVipView {
        void onFailed(String msg);

        void onSuccess(String msg);

        void onSuccess(List<MemShipBean> list);

        void onSuccessNew(List<NewVipShipBean> list);
    }

    interface IVipListPresenter {
        void setDefault(String shipId);

        void removeShip(String shipId);

        void getVipList();
    }
}
