/*
 * Pairs a view that receives a history page, an error message or a count with a presenter that
 * starts those two requests.
 */
package com.hh.shipmap.boatpay.apply.presenter;

import com.hh.shipmap.boatpay.apply.bean.ApplyHistoryListBean;

public interface IApplyListContract {
    interface IApplyListView {
        void onSuccess(ApplyHistoryListBean list);
        void onFailed(String msg);
        void onGetNumSuccess(int num);
    }

    interface IApplyListPresenter{
        void getHistory(int pageNum, int pageSize);
        void getNoticeNum(int type);
    }
}
