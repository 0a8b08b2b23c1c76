/*
 * Pairs the classify-apps view callbacks with the single presenter request that triggers them;
 * each request ends in either success or onFailed.
 */
package com.hh.shipmap.ui.map.net;

import com.hh.shipmap.bean.HomeClassifyAppBean;

public interface IClassifyAppsContract {

    interface ClassifyAppsView {

        void getClassifyAppsSuccess(HomeClassifyAppBean data);

        void onFailed(String msg);
    }

    interface ClassifyAppsPresenter {

        void getClassifyAppsList(String id);
    }
}
