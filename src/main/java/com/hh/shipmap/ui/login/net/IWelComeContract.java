/*
 * Welcome-screen contract for loading skin info and page-record settings. The view's result
 * callbacks default to no-ops, so only onFailed must be implemented.
 */
package com.hh.shipmap.ui.login.net;

import com.hh.shipmap.bean.PageRecordSetBean;
import com.hh.shipmap.bean.SkinInfoBean;

public interface IWelComeContract {

    interface WelComeView {
        void onFailed(String error);

        default void getSkinInfo(SkinInfoBean infoBean, int type) {
        }

        default void getPageRecordSet(PageRecordSetBean bean) {
        }
    }

    interface WelComePresenter {
        void getSkinInfo(int type);

        void getPageRecordSet();
    }
}
