/*
 * Declares the view callbacks and presenter requests for the enterprise fleet screen.
 * EnterpriseFleetPresenter implements the presenter side and reports every failure through onFail.
 */
package com.hh.shipmap.ui.other.net;

import com.hh.shipmap.bean.EnterpriseFleet;
import com.hh.shipmap.bean.ShipDetailBean;

import java.util.List;

public interface IEnterpriseFleetContract {

    interface IEnterpriseFleetView{

        void getDataListSuccess(List<EnterpriseFleet> fleetShips);

        void getHeavyShipNameSuccess(List<String> heavyShipNames);

        void onFail(String msg);

        void getShipDetailSuccess(ShipDetailBean bean, String queryParams);
    }

    interface IEnterpriseFleetPresenter{

        void getDataList(String companyId);

        void getHeavyShipName();

        /**
         * The argument is sent as the ship-detail query and comes back unchanged in
         * getShipDetailSuccess.
         */
        void getShipDetail(String name);


    }
}
