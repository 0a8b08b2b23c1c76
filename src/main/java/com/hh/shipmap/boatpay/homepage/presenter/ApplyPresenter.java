/*
 * Runs the apply-flow requests. Each method makes one call through RetrofitFactory's API, moves it
 * onto the io_main schedulers, and subscribes a BaseObserver whose three hooks forward the outcome
 * to the stored IApplyView. Data goes to a method-specific success callback, while server error
 * codes and thrown failures end in onFailed. No subscription is kept, so these requests cannot be
 * cancelled from here.
 */
package com.hh.shipmap.boatpay.homepage.presenter;

import com.hh.shipmap.bean.BaseEntity;
import com.hh.shipmap.boatpay.apply.bean.ShipBean;
import com.hh.shipmap.boatpay.homepage.bean.ApplyBean;
import com.hh.shipmap.boatpay.homepage.bean.ApplyListBean;
import com.hh.shipmap.boatpay.homepage.bean.GoodsBean;
import com.hh.shipmap.boatpay.net.BaseObserver;
import com.hh.shipmap.boatpay.net.RetrofitFactory;
import com.hh.shipmap.boatpay.net.RxSchedulers;

import java.util.List;
import java.util.Map;

public class ApplyPresenter implements IApplyContract.IApplyPresenter {
    /**
     * The only state, set once by the constructor and used by every callback without a null check.
     */
    private IApplyContract.IApplyView mIApplyView;

    public ApplyPresenter(IApplyContract.IApplyView iApplyView) {
        mIApplyView = iApplyView;
    }


    /**
     * Requests the list for a classification with the second argument fixed to "asc"; the data
     * list is passed to onSuccessQuery as received.
     */
    @Override
    public void findListByClassification(String classification) {
        RetrofitFactory.getInstance().API().getDataList(classification, "asc").compose(RxSchedulers.<BaseEntity<List<ApplyListBean>>>io_main())
                .subscribe(new BaseObserver<List<ApplyListBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<ApplyListBean>> t) throws Exception {
                        mIApplyView.onSuccessQuery(t.getData());
                    }

                    // Replies carrying a server error code reach the view as the server's own
                    // message, without a prefix.
                    @Override
                    protected void onCodeError(BaseEntity<List<ApplyListBean>> t) throws Exception {
                        mIApplyView.onFailed(t.getMsg());
                    }

                    // Thrown failures are split by the flag BaseObserver supplies. With
                    // isNetWorkError true the view gets 网络异常： followed by e.toString(), otherwise
                    // 系统异常： followed by it, e.g. 系统异常：java.lang.NullPointerException.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIApplyView.onFailed("网络异常：" + e.toString());
                        } else {
                            mIApplyView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    /**
     * Same as the one-argument form, except that the int status replaces "asc". Results go to the
     * same onSuccessQuery.
     */
    @Override
    public void findListByClassification(String classification, int status) {
        // Both overloads deliver through onSuccessQuery with identical handlers, so a view that
        // issues both cannot tell which response arrived.
        RetrofitFactory.getInstance().API().getDataList(classification, status).compose(RxSchedulers.<BaseEntity<List<ApplyListBean>>>io_main())
                .subscribe(new BaseObserver<List<ApplyListBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<ApplyListBean>> t) throws Exception {
                        mIApplyView.onSuccessQuery(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<ApplyListBean>> t) throws Exception {
                        mIApplyView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIApplyView.onFailed("网络异常：" + e.toString());
                        } else {
                            mIApplyView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    /**
     * The map goes to the API unchanged, so its keys and values alone decide the request content;
     * the reply's ApplyBean goes to onSuccess.
     */
    @Override
    public void apply(Map<String, Object> map) {
        RetrofitFactory.getInstance().API().apply(map).compose(RxSchedulers.<BaseEntity<ApplyBean>>io_main())
                .subscribe(new BaseObserver<ApplyBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ApplyBean> t) throws Exception {
                        mIApplyView.onSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ApplyBean> t) throws Exception {
                        mIApplyView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIApplyView.onFailed("网络异常：" + e.toString());
                        } else {
                            mIApplyView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    /**
     * Takes no arguments; the returned goods list goes to onSuccessGoods.
     */
    @Override
    public void getGoodsList() {
        RetrofitFactory.getInstance().API().getGoodsList().compose(RxSchedulers.<BaseEntity<List<GoodsBean>>>io_main())
                .subscribe(new BaseObserver<List<GoodsBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<GoodsBean>> t) throws Exception {
                        mIApplyView.onSuccessGoods(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<GoodsBean>> t) throws Exception {
                        mIApplyView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIApplyView.onFailed("网络异常：" + e.toString());
                        } else {
                            mIApplyView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    /**
     * Looks up a ship by name and passes the returned ShipBean to onSuccessFind.
     */
    @Override
    public void getShip(String shipName) {
        RetrofitFactory.getInstance().API().getShip(shipName).compose(RxSchedulers.<BaseEntity<ShipBean>>io_main())
                .subscribe(new BaseObserver<ShipBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipBean> t) throws Exception {
                        mIApplyView.onSuccessFind(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipBean> t) throws Exception {
                        mIApplyView.onFailed(t.getMsg());
                    }

                    // Unlike the other methods here, failure messages carry only the category
                    // label, without the exception text.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIApplyView.onFailed("网络异常");
                        } else {
                            mIApplyView.onFailed("系统异常");
                        }
                    }
                });
    }


}
