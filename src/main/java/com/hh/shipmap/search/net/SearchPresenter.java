/*
 * Sends four search requests through the shared Retrofit API and reports each outcome to the one
 * view given to the constructor. Every request is run through the io_main transformer and
 * subscribed with a BaseObserver whose overrides split results three ways. Success hands the
 * unwrapped data to the matching onSuccess overload, and a code error reports a message built from
 * the server reply or a fixed text. A failure reports a network message or the exception text.
 * Both query overloads end in the same list callback, so the view cannot tell them apart by
 * callback.
 */
package com.hh.shipmap.search.net;

import com.hh.shipmap.bean.QueryShipBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import java.util.List;
import java.util.Map;

public class SearchPresenter implements ISeachContract.ISearchPresenter {
    private ISeachContract.ISeachView mISeachView;

    public SearchPresenter(ISeachContract.ISeachView mISeachView) {
        this.mISeachView = mISeachView;
    }
    
    @Override
    public void queryShip(String name, String mmsi) {
        RetrofitFactory.getInstance().API().queryShip(mmsi, name).compose(RxSchedulers.io_main()).subscribe(new BaseObserver<QueryShipBean>() {
            @Override
            protected void onSuccess(BaseEntity<QueryShipBean> data) throws Exception {
                mISeachView.onSuccess(data.getData());
            }
    
            @Override
            protected void onCodeError(BaseEntity<QueryShipBean> entity) throws Exception {
                // A code error from the server is always reported as the fixed text meaning "ship
                // not found", whatever the reply says.
                mISeachView.onFailed("未找到指定船舶");
            }
    
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Network errors get a fixed message; any other failure appends the exception text
                // so its cause is visible.
                if (isNetWorkError) {
                    mISeachView.onFailed("网络异常");
                } else {
                    mISeachView.onFailed("系统异常:" + e.toString());
                }
            }
        });
    }
    @Override
    public void queryShipInfo(String mmsi, String userMMSI) {
        RetrofitFactory.getInstance().API().queryShipInfo(userMMSI, mmsi).compose(RxSchedulers.io_main()).subscribe(new BaseObserver<ShipInfoBean>() {
            @Override
            protected void onSuccess(BaseEntity<ShipInfoBean> data) throws Exception {
                mISeachView.onSuccess(data.getData());
            }
    
            @Override
            protected void onCodeError(BaseEntity<ShipInfoBean> entity) throws Exception {
                // Here the server's own message is appended after a fixed prefix.
                mISeachView.onFailed("系统异常：" + entity.getMsg());
            }
    
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    mISeachView.onFailed("网络异常");
                } else {
                    mISeachView.onFailed("系统异常:" + e.toString());
                }
            }
        });
    }

    @Override
    public void query(String txt) {
        RetrofitFactory.getInstance().API().doSearch(txt).compose(RxSchedulers.io_main()).subscribe(new BaseObserver<List<SearchBean>>() {
            @Override
            protected void onSuccess(BaseEntity<List<SearchBean>> data) throws Exception {
                mISeachView.onSuccess(data.getData());
            }

            @Override
            protected void onCodeError(BaseEntity<List<SearchBean>> entity) throws Exception {
                // The server message is passed on as it is, with no prefix.
                mISeachView.onFailed(entity.getMsg());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    mISeachView.onFailed("网络异常");
                } else {
                    mISeachView.onFailed("系统异常:" + e.toString());
                }
            }
        });
    }
    @Override
    public void query(Map<String, Object> map) {
        // Works like the text search, but the map supplies the request fields, and results still
        // go to onSuccess(List), never to onSuccessTab.
        RetrofitFactory.getInstance().API().doSearch(map).compose(RxSchedulers.io_main()).subscribe(new BaseObserver<List<SearchBean>>() {
            @Override
            protected void onSuccess(BaseEntity<List<SearchBean>> data) throws Exception {
                mISeachView.onSuccess(data.getData());
            }
    
            @Override
            protected void onCodeError(BaseEntity<List<SearchBean>> entity) throws Exception {
                mISeachView.onFailed(entity.getMsg());
            }
    
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    mISeachView.onFailed("网络异常");
                } else {
                    mISeachView.onFailed("系统异常:" + e.toString());
                }
            }
        });
    }
}
