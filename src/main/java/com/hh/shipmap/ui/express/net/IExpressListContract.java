/*
 * Pairs a page-number request with the view callbacks that receive that page's data or an error
 * message.
 */
package com.hh.shipmap.ui.express.net;

import com.hh.shipmap.bean.ExpressListBean;

public interface IExpressListContract {

    interface IExpressListPresenter {
        void getExpressList(int pageNum);
    }

    interface IExpressListView {
        void getExpressList(ExpressListBean data);
        void onFailed(String msg);
    }
}
