/*
 * Declares image upload, auth-info lookup and auth submission for a trucker authentication screen.
 * The view must implement only onFailed, and its three success callbacks default to no-ops.
 */
package com.hh.shipmap.ui.vip.net;

import com.hh.shipmap.bean.TruckerAuthInfo;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface ITruckerAuthContract {

    interface ITruckerAuthView {
        void onFailed(String msg);

        default void queryInfoSuccess(TruckerAuthInfo bean) {
        }

        default void onSuccessImg(String imgPath) {
        }

        default void onSubSuccess() {

        }
    }

    interface ITruckerAuthPresenter {
        void subImg(List<File> files);

        void queryAuthInfo();

        void subAuthInfo(Map<String, Object> map);

    }

}
