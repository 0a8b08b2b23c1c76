/*
 * Fetches a page of apply history and a notice count from the remote API and relays each outcome
 * to the view passed at construction. Each method builds a request through RetrofitFactory,
 * applies the RxSchedulers transformer and subscribes a BaseObserver whose three callbacks split
 * server success, a server error code and a thrown failure. Both methods share only the view
 * reference, so the view must stay usable until every subscribed request has called back.
 */
package com.hh.shipmap.boatpay.apply.presenter;

import android.util.Log;

import com.hh.shipmap.bean.BaseEntity;
import com.hh.shipmap.boatpay.apply.bean.ApplyHistoryListBean;
import com.hh.shipmap.boatpay.net.BaseObserver;
import com.hh.shipmap.boatpay.net.RetrofitFactory;
import com.hh.shipmap.boatpay.net.RxSchedulers;

public class ApplyHistoryPresenter implements IApplyListContract.IApplyListPresenter{


    /**
     * Set once in the constructor and never replaced; every callback below writes its result here.
     */
    private IApplyListContract.IApplyListView mIApplyListView;

    public ApplyHistoryPresenter(IApplyListContract.IApplyListView IApplyListView) {
        this.mIApplyListView = IApplyListView;
    }

    @Override
    public void getHistory(int pageNum, int pageSize) {
        // pageNum and pageSize go to getApplyList unchanged; this method does no paging arithmetic
        // or bounds check.
        RetrofitFactory.getInstance().API()
                .getApplyList(pageNum,pageSize)
                .compose(RxSchedulers.<BaseEntity<ApplyHistoryListBean>>io_main())
                .subscribe(new BaseObserver<ApplyHistoryListBean >() {
                    @Override
                    protected void onSuccess(BaseEntity<ApplyHistoryListBean > baseBean) throws Exception {
                        mIApplyListView.onSuccess(baseBean.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ApplyHistoryListBean > baseBean) throws Exception {
                        //处理错误的返回
                        mIApplyListView.onFailed(baseBean.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Transport and parse failures are logged and passed to the view's onFailed,
                        // so it is told this request ended.
                        Log.d("ApplyHistoryPresenter", "e:"+e);
                        mIApplyListView.onFailed(e.toString());
                    }
                });
    }

    @Override
    public void getNoticeNum(int type) {
        RetrofitFactory.getInstance().API()
                .getNoticeNum(type)
                .compose(RxSchedulers.<BaseEntity<Integer>>io_main())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onSuccess(BaseEntity<Integer> baseBean) throws Exception {
                        // onGetNumSuccess takes an int, so the Integer from getData is unboxed
                        // here; a null data value would throw NullPointerException at this call.
                        mIApplyListView.onGetNumSuccess(baseBean.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<Integer> baseBean) throws Exception {
                        //处理错误的返回
                        mIApplyListView.onFailed(baseBean.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Unlike getHistory, a failure here only logs and does not notify the
                        // view.
                        Log.d("Notice", "e:"+e);
                    }
                });
    }

}
