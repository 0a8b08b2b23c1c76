/*
 * Registration contract in which both presenter requests report back through the same onSuccess
 * and onFailed view callbacks.
 */
package com.hh.shipmap.ui.login.net;

import java.util.Map;

public interface IRegistContract {

    interface IRegistView {
        void onSuccess(String msg);

        void onFailed(String msg);
    }

    interface IRegistPresenter {
        void insetUser(Map<String, Object> map);

        void regist(Map<String, Object> map);
    }
}
