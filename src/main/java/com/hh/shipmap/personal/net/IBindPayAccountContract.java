/*
 * Pairs the view and presenter interfaces for pay accounts. The presenter's bind, list and remove
 * requests each report back through a matching success method, and all three share onFailed for
 * failures.
 */
package com.hh.shipmap.personal.net;

import com.hh.shipmap.bean.PayAccountInfoBean;

import java.util.List;
import java.util.Map;

public interface IBindPayAccountContract {

    interface IBindPayAccountView {
        void bindPayAccountSuccess(String msg);

        void onFailed(String msg);

        void  getPayAccountSuccess(List<PayAccountInfoBean> mBeanList);

        void removePayAccountSuccess(String msg);
    }

    interface IBindPayAccountPresenter {
        void bindPayAccount(Map<String, Object> map);

        void getPayAccount();

        void removePayAccount(Map<String, Object> map);
    }
}
