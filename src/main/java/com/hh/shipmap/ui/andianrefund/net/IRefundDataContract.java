/*
 * Contract for the refund data screen: the presenter loads refund records and payment accounts and
 * submits a refund, and the view gets each result or a shared onFailed message.
 */
package com.hh.shipmap.ui.andianrefund.net;

import com.hh.shipmap.bean.PayAccountInfoBean;
import com.hh.shipmap.bean.RefundDataBean;

import java.util.List;

/**
 * 退款数据
 */
public interface IRefundDataContract {
    interface IRefundDataView {
        void getRefundDataSuccess(RefundDataBean infoBean);

        void getPayAccountSuccess(List<PayAccountInfoBean> infoBeans);

        void applyRefundSuccess();

        void onFailed(String msg);
    }

    interface IRefundDataPresenter {
        void getRefundData();

        void getPayAccount();

        /**
         * payCode is sent as the request's parameter.
         */
        void applyRefund(int payCode);
    }
}
