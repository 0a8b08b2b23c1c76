/*
 * Pairs the homepage view callbacks with the four presenter operations of HomepagePresenter:
 * getWaterLevel answers through onSuccessWater, getHomepageInfo through onSuccessHomeInfo, and
 * getNoticeNum through onGetNumSuccess.
 */
package com.hh.shipmap.boatpay.homepage.presenter;

import com.hh.shipmap.boatpay.homepage.bean.HomepageBean;
import com.hh.shipmap.boatpay.homepage.bean.SwBean;

import java.util.List;

public interface IHomepageContract {
    interface IHomepageView {
        void onSuccessHomeInfo(HomepageBean data);

        void onSuccessWater(List<SwBean> waterLevelBean);

        void onGetNumSuccess(int data);

        void onFailed(String msg);

        /**
         * In HomepagePresenter only getHomepageInfo reports through this; the other requests use
         * onFailed.
         */
        void onNetError(Throwable e);
    }

    interface IHomepagePresenter {
        void getWaterLevel();

        void getHomepageInfo(String timestamp);

        /**
         * Cancels in-flight getHomepageInfo requests only.
         */
        void cancelRequest();

        void getNoticeNum(int type);
    }
}
