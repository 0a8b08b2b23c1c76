/*
 * Pairs the personal-info presenter with its view, covering user info, VIP status, avatar upload,
 * points, app updates, pay accounts and bind info. Several methods are defaults with empty bodies,
 * so implementers may skip the pay-account and bind-info callbacks. Calling a default presenter
 * method does nothing unless an implementation overrides it.
 */
package com.hh.shipmap.personal.net;

import com.hh.shipmap.bean.AliBindInfo;
import com.hh.shipmap.bean.IntegralInfoBean;
import com.hh.shipmap.bean.PayAccountInfoBean;
import com.hh.shipmap.bean.UserBean;
import com.hh.shipmap.bean.VersionBean;

import java.io.File;
import java.util.List;

public interface IPersonalInfoContract {

    interface IPersonalInfoView {

        void onFailed(String msg);

        void onFailedVip(String vipStatus);

        void onSuccess(UserBean data);

        void onSuccessAvatar(String url);

        void onSuccess(String vipStatus,int relateUser,String token);

        default void getNoAliBindInfo(){};

        void getIntegralSuccess(IntegralInfoBean integralInfoBean);

        default void getPayAccountSuccess(List<PayAccountInfoBean> beanList){};

        default void getAliBindInfoSuccess(AliBindInfo data){};

        void onSuccessAppUpdate(VersionBean data);
    }

    interface IPersonalInfoPresenter {

        void getUpdate(int type);

        void getUserInfo();

        void getVipStatus();

        void subAvatar(List<File> files);

        void getIntegralById(String id);

        default  void getPayAccount(){}

        default void getAliBindInfo(){};
    }
}
