/*
 * Declares a view with success, delayed-success and failure callbacks, each taking a message
 * string, and a presenter offering choosePass.
 */
package com.hh.shipmap.boatpay.homepage.presenter;

public interface IPassContract {

    interface IPassView {
        void onSuccess(String msg);
        void onSuccessDelay(String msg);
        void onFailed(String msg);
    }

    interface IPassPresenter {
        void choosePass(String shipLockId, int status);
    }
}
