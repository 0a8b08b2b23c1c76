/*
 * Loads a company's fleet list, the heavy-ship name list and a single ship's details, and reports
 * each result to one view. Each method subscribes a BaseObserver to a RetrofitFactory request on
 * the io_main schedulers. Success data goes to a method-specific view callback, while server
 * messages and failures all go to the single onFail callback. Network failures always reach the
 * view. Other failures reach it only from getDataList; the other two methods just log them.
 */
package com.hh.shipmap.ui.other.net;

import android.util.Log;

import com.hh.shipmap.bean.EnterpriseFleet;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import java.util.List;

public class EnterpriseFleetPresenter implements IEnterpriseFleetContract.IEnterpriseFleetPresenter{

    /**
     * Receives every callback. It is set once in the constructor and never null-checked.
     */
    private IEnterpriseFleetContract.IEnterpriseFleetView view;

    public EnterpriseFleetPresenter(IEnterpriseFleetContract.IEnterpriseFleetView view) {
        this.view = view;
    }

    @Override
    public void getDataList(String companyId) {
        RetrofitFactory.getInstance().API().getEnterpriseFleetList(companyId)
                .compose(RxSchedulers.<BaseEntity<List<EnterpriseFleet>>>io_main())
                .subscribe(new BaseObserver<List<EnterpriseFleet>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<EnterpriseFleet>> baseEntity) throws Exception {
                        // The code is checked again inside onSuccess. A non-200 reply here is
                        // reported like a code error.
                        if (baseEntity.getCode() == 200){
                            view.getDataListSuccess(baseEntity.getData());
                        }else{
                            view.onFail(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<EnterpriseFleet>> baseEntity) throws Exception {
                        view.onFail(baseEntity.getMsg());
                    }

                    // Network failures reach the view as a network error. Other failures are logged
                    // and also reported to the view.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            view.onFail("网络异常");
                        }else{
                            Log.d("ShipInfoPresenter","e:"+e);
                            // String.valueOf gives the exception's toString text, or "null" if the
                            // throwable is null.
                            view.onFail(String.valueOf(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public void getHeavyShipName() {
        RetrofitFactory.getInstance().API().getHeavyShipName().compose(RxSchedulers.<BaseEntity<List<String>>>io_main())
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<String>> baseEntity) throws Exception {
                        // Same 200 recheck as getDataList. On success the view gets the list of
                        // names.
                        if (baseEntity.getCode() == 200){
                            view.getHeavyShipNameSuccess(baseEntity.getData());
                        }else{
                            view.onFail(baseEntity.getMsg());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<String>> baseEntity) throws Exception {
                        view.onFail(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            view.onFail("网络异常");
                        }else{
                            // A non-network failure is only logged. The view gets no callback, so
                            // anything waiting on onFail or the success call is not told.
                            Log.d("onFailure","e:"+e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    @Override
    public void getShipDetail(String queryParams) {
        RetrofitFactory.getInstance().API().getShipDetail(queryParams)
                .compose(RxSchedulers.<BaseEntity<ShipDetailBean>>io_main())
                .subscribe(new BaseObserver<ShipDetailBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipDetailBean> baseEntity) throws Exception {
                        // The query string is returned with the result, so the view can match a
                        // reply to its request. Unlike the other two methods, there is no second
                        // 200 check here.
                        view.getShipDetailSuccess(baseEntity.getData(),queryParams);
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipDetailBean> baseEntity) throws Exception {
                        view.onFail(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError){
                            view.onFail("网络异常");
                        }else{
                            // As in getHeavyShipName, a non-network failure is only logged and not
                            // reported.
                            Log.d("onFailure","e:"+e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
