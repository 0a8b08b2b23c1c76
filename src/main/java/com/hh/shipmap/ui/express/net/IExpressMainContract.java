/*
 * Pairs a service-list request taking a caller-built parameter map with the view callbacks for the
 * resulting list or an error message.
 */
package com.hh.shipmap.ui.express.net;

import com.hh.shipmap.bean.ServiceBean;

import java.util.List;
import java.util.Map;

public interface IExpressMainContract {

    interface IExpressMainPresenter {
        void getServiceList(Map<String, Object> map);
    }

    interface IExpressMainView {
        void getServiceList(List<ServiceBean> datas);
        void onFailed(String msg);
    }
}
