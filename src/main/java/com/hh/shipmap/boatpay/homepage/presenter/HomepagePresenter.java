/*
 * Runs the homepage requests for water levels, homepage info and the notice count, each as one API
 * call on the io_main schedulers, and forwards results to the stored IHomepageView. The shared
 * CompositeDisposable collects only homepage-info subscriptions. cancelRequest therefore stops
 * those alone, while water and notice requests run to completion. Each method reports errors in
 * its own way.
 */
package com.hh.shipmap.boatpay.homepage.presenter;

import android.util.Log;

import com.hh.shipmap.bean.BaseEntity;
import com.hh.shipmap.boatpay.homepage.bean.HomepageBean;
import com.hh.shipmap.boatpay.homepage.bean.SwBean;
import com.hh.shipmap.boatpay.net.BaseObserver;
import com.hh.shipmap.boatpay.net.RetrofitFactory;
import com.hh.shipmap.boatpay.net.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomepagePresenter implements IHomepageContract.IHomepagePresenter {
    private IHomepageContract.IHomepageView mIHomepageView;
    protected CompositeDisposable disposables = new CompositeDisposable();

    public HomepagePresenter(IHomepageContract.IHomepageView homepageView) {
        mIHomepageView = homepageView;
    }

    /**
     * Server error codes reach the view with the 系统异常： prefix, while network failures arrive as a
     * bare 网络异常 with no exception text.
     */
    @Override
    public void getWaterLevel() {
        RetrofitFactory.getInstance().API().getWater().compose(RxSchedulers.<BaseEntity<List<SwBean>>>io_main())
                .subscribe(new BaseObserver<List<SwBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<SwBean>> t) {
                        mIHomepageView.onSuccessWater(t.getData());
                        // The view has already been notified, so this null and empty check guards
                        // only the get(0) used for logging the first station code.
                        if (t.getData() != null && !t.getData().isEmpty()) {
                            Log.w("HomepagePresenter", "t.getData():" + t.getData().get(0).getStcd());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<SwBean>> t) {
                        mIHomepageView.onFailed("系统异常：" + t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) {
                        if (isNetWorkError) {
                            mIHomepageView.onFailed("网络异常");
                        } else {
                            mIHomepageView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });

    }

    @Override
    public void getHomepageInfo(String timestamp) {
        RetrofitFactory.getInstance().API().getHomepageInfo(timestamp).compose(RxSchedulers.<BaseEntity<HomepageBean>>io_main())
                .subscribe(new BaseObserver<HomepageBean>() {
                    // super.onSubscribe runs first so BaseObserver keeps its own subscribe
                    // handling, and the Disposable is then stored so cancelRequest can dispose
                    // this request.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    protected void onSuccess(BaseEntity<HomepageBean> t) throws Exception {
                        mIHomepageView.onSuccessHomeInfo(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<HomepageBean> t) throws Exception {
                        mIHomepageView.onFailed(t.getMsg());
                    }

                    // Every thrown failure, network or not, goes to onNetError with the raw
                    // Throwable rather than to onFailed.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.d("HomepagePresenter", "e:" + e);
                        mIHomepageView.onNetError(e);
                    }
                });
    }

    /**
     * clear disposes the stored requests and empties the container but leaves it usable, so
     * getHomepageInfo can run again afterwards; dispose would instead make later additions be
     * disposed at once.
     */
    @Override
    public void cancelRequest() {
        disposables.clear();
    }

    @Override
    public void getNoticeNum(int type) {
        RetrofitFactory.getInstance().API().getNoticeNum(type).compose(RxSchedulers.<BaseEntity<Integer>>io_main())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onSuccess(BaseEntity<Integer> t) throws Exception {
                        // The Integer payload is unboxed for onGetNumSuccess, so a response with
                        // null data throws NullPointerException here.
                        mIHomepageView.onGetNumSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<Integer> t) throws Exception {
                        mIHomepageView.onFailed(t.getMsg());
                    }

                    // Failures are only logged, and the view receives no callback.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.d("Notice", "e:" + e);
                    }
                });
    }


}
