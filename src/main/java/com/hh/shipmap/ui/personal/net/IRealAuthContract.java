/*
 * Declares the auth requests and their view callbacks: uploading info as a map, posting an ID card
 * image URL, fetching AuthInfoBean data and uploading image files. Only onFailed must be
 * implemented by a view.
 */
package com.hh.shipmap.ui.personal.net;

import com.hh.shipmap.bean.AuthInfoBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface IRealAuthContract {

    interface IRealAuthView {

        default void uploadAuthInfoSuccess(String data) {

        }

        default void postIdCardSuccess() {

        }

        default void getAuthInfoSuccess(AuthInfoBean data) {

        }

        default void onSuccessAvatar(String data, boolean isFront) {

        }

        void onFailed(String msg);
    }

    interface IRealAuthPresenter {
        void uploadAuthInfo(Map<String, Object> map);

        void postIdCardPic(String imageUrl);

        void getAuthInfo();

        /**
         * The isFront flag appears on both subAvatar and onSuccessAvatar, so an upload result can
         * be matched to the image it was for.
         */
        void subAvatar(List<File> fileList, boolean isFront);
    }

}
