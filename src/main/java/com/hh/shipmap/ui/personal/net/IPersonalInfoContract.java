/*
 * Declares the personal info requests (user info, integral info, update checks, avatar upload, VIP
 * status, version info and personal items) and the callbacks that return them. A view must
 * implement the seven abstract callbacks; the rest default to doing nothing. On the presenter
 * side, getPayAccount and getAliBindInfo also default to no-ops, so an implementation that does
 * not override them triggers neither callback.
 */
package com.hh.shipmap.ui.personal.net;

import com.hh.shipmap.bean.AliBindInfo;
import com.hh.shipmap.bean.IntegralInfoBean;
import com.hh.shipmap.bean.PayAccountInfoBean;
import com.hh.shipmap.bean.PersonalItemBean;
import com.hh.shipmap.bean.UserBean;
import com.hh.shipmap.bean.VersionBean;

import java.io.File;
import java.util.List;

public interface IPersonalInfoContract {

    interface IPersonalInfoView {
        void onSuccess(UserBean data);

        void onFailed(String msg);

        void onFailedVip(String msg);

        void getIntegralSuccess(IntegralInfoBean integralInfo);

        void onSuccess(String text, int type, String goodType);

        void onSuccessAvatar(String data);

        void onSuccessAppUpdate(VersionBean data);

        default void setCommonQuestion(String data){

        }

        default void getPayAccountSuccess(List<PayAccountInfoBean> accountList){

        }

        default void getAliBindInfoSuccess(AliBindInfo alibindInfo){

        }

        /**
         * This callback takes no data, so a view can tell a missing binding apart from a loaded
         * AliBindInfo.
         */
        default void getNoAliBindInfo(){

        }

        default void getAPPVersionInfoSuccess(VersionBean versionBean){

        }

        default void getPersonalItemSuccess(List<PersonalItemBean> list){

        }

        default void onLoginFailed(){

        }

    }

    interface IPersonalInfoPresenter {

        void getUserInfo();

        void getCommonQuestion();

        void getIntegralById(String integralId);

        void getUpdate(int type);

        void subAvatar(List<File> fileList);

        void getVipStatus();

        default void getPayAccount(){

        }

        default void getAliBindInfo(){

        }

        void getAPPVersionInfo(Integer versionCode);

        void getPersonalItem();
    }
}
