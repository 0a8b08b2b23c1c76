/*
 * Pairs a presenter's update and notice-count requests with view callbacks for success data or a
 * failure message.
 */
package com.hh.shipmap.boatpay;

public interface IUpdateContract {
    interface IUpdatePresenter{
        void update();
        void getNoticeNum(int pageNum);
    }

    interface IUpdateView{
        void onSuccess(UpdateBean data);
        void onGetNumSuccess(int data);
        void onFailed(String msg);
    }
}
