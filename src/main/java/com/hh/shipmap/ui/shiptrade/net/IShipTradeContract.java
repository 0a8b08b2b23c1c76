/*
 * Declares the contract between the ship-trade screens and their presenter: a presenter takes
 * files, parameter maps or ids, starts a request, and reports back only through the matching view
 * callback or onFailed. Most view callbacks are default no-ops, so a screen overrides only the
 * results it uses; onFailed and uploadImgSuccess have no default and must be written by every
 * view.
 */
package com.hh.shipmap.ui.shiptrade.net;

import com.hh.shipmap.base.ShipTradeLicenseBean;
import com.hh.shipmap.bean.ShipTradeAllLicenseBean;
import com.hh.shipmap.bean.ShipTradeIdCardBean;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 船舶交易契约类
 */
public interface IShipTradeContract {

    interface IShipTradeView{

        void  onFailed(String msg);

        void uploadImgSuccess(String url);

        default void uploadMultipleImg(List<String> urls){}

        /**
         * Receives back the same steps number the caller passed to uploadShipLicense, so one view
         * can tell its stages apart.
         */
        default void uploadShipLicenseSuccess(int steps){}

        default void uploadIdCardSuccess(){}

        default void uploadHandCardSuccess(){}

        default void getBiologyTokenSuccess(String token){}

        default void getBiologyTokenNewSuccess(String token){}

        default void uploadAuthResultSuccess(){}

        default void getShipTradeLicenseSuccess(ShipTradeLicenseBean bean){}

        default void getTradeIdCardSuccess(ShipTradeIdCardBean bean){}
        default void getShipTradeAllLicenseSuccess(ShipTradeAllLicenseBean bean){}


    }
    interface IShipTradePresenter{

        void uploadImg(List<File> files);

        void uploadMultipleImg(List<File> files);

        void uploadShipLicense(Map<String, Object> param, int steps);

        void uploadIdCardInfo(Map<String, Object> param);

        void uploadHandCard(Map<String, Object> param);

        void getBiologyToken(String transId);

        void getBiologyTokenNew(String transId,String metaInfo);

        void uploadAuthResult(String transId, String result);

        void getTradeLicense(String transId);

        void getTradeIdCard(String transId);

        void getShipTradeAllLicense(String id);

    }
}
