/*
 * Pairs the RealAuth presenter with its view. An isFace flag appears both on subAvatar and on
 * onSuccessAvatar, so a presenter can tell the view which upload a returned URL answers.
 */
package com.hh.shipmap.personal.net;

import com.hh.shipmap.bean.AuthInfoBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface IRealAuthContract {

    interface IRealAuthView {
        void onSuccessAvatar(String url,boolean isFace);

        void uploadAuthInfoSuccess(String msg);

        void onFailed(String msg);

        void getAuthInfoSuccess(AuthInfoBean data);
    }

    interface IRealAuthPresenter {

        void subAvatar(List<File> files,boolean isFace);

        void uploadAuthInfo(Map<String, Object> map);

        void getAuthInfo();
    }
}
