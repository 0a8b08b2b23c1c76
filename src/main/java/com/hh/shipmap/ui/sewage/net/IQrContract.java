/*
 * Pairs a view callback interface with a presenter interface for QR requests; the presenter
 * reports each request's outcome through the view's callbacks.
 */
package com.hh.shipmap.ui.sewage.net;

import com.hh.shipmap.bean.HealthyIdBean;

/**
 * @Description: 二维码调用
 */
public interface IQrContract {

    public interface IQrView {

        void onSuccess();

        void getHealthyIdSuccess(HealthyIdBean healthyIdBean);

        void getHealthyIdFailed();

        void onFailed(String message);


        /**
         * Has an empty default body, so a view that never asks for scan results need not implement
         * it.
         */
        default void getQrScanResultSuccess(String msg){

        }

    }


    public interface IQrPresenter {
        void creatQr(String qrCode);

        void getHealthyId(String qrCode);

        void getQrScanResult(String qrCode);

    }

}
