/*
 * Contract for the refund data screen: the presenter loads refund data and pay accounts, and the
 * view gets one success callback per request plus a single onFailed shared by both.
 */
package com.hh.shipmap.andianrefund.net;

import com.hh.shipmap.bean.PayAccountInfoBean;
import com.hh.shipmap.bean.RefundDataBean;

import java.util.List;

public interface IRefundDataContract {
    interface IRefundDataPresenter{
        void getRefundData();

        void getPayAccount();
    }

    interface IRefundDataView{
        void onFailed(String s);

        void getRefundDataSuccess(RefundDataBean refundDataBean);

        void getPayAccountSuccess(List<PayAccountInfoBean> payAccountInfoBeanList);
    }
}
