/*
 * Defines the login screen's view callbacks and presenter requests. Default no-op methods let a
 * view skip the Ali, third-party and registration results, and let a presenter skip getCode and
 * logout.
 */
package com.hh.shipmap.ui.login.net;

import com.hh.shipmap.bean.PersonalItemBean;

import java.util.List;
import java.util.Map;

public interface ILoginContract {

    interface ILoginView {
        void onSuccess(String msg);

        void onSuccessCode(String msg);

        void onFirstSuccess(String msg);

        void onFailed(String msg);

        /**
         * These empty defaults mean that a view which does not override them silently drops the
         * matching LoginPresenter results.
         */
        default void getAliLoginDataSuccess(String login_data) {

        }

        default void getThirdLoginSuccess(List<PersonalItemBean> bean) {

        }

        default void getAliLoginBindInfoSuccess(String msg) {
        }

        default void registerSuccess(String success) {

        }
    }

    interface ILoginPresenter {

        /**
         * LoginPresenter overrides both of these defaults, so only other implementations fall back
         * to doing nothing.
         */
        default void getCode(String phone, int type) {

        }

        void login(Map<String, Object> map);

        default void logout(String token) {

        }

        void getAliLoginData();

        void getAliBindInfo(String authorization);

        void getThirdLogin();

        void register(Map<String, Object> map);
    }
}
