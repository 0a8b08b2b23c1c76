/*
 * Turns each search or ship-lookup request into a call on the shared RetrofitFactory API, applies
 * the RxSchedulers.io_main transformer, and hands the outcome to the view given at construction.
 * Each call subscribes a BaseObserver whose three overrides cover the outcomes it reports. A
 * payload goes to the matching onSuccess overload, a server error code goes to onFailed with a
 * message, and a thrown error goes to onFailed with either a network message or the exception
 * text. The view is the only state kept, so the four request methods can be called in any order
 * and may overlap, each reporting on its own.
 */
package com.hh.shipmap.ui.search.net;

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


    /**
     * The only receiver of results; it is set once in the constructor and never replaced.
     */
    private ISeachContract.ISeachView mISeachView;

    public SearchPresenter(ISeachContract.ISeachView iSeachView) {
        this.mISeachView = iSeachView;
    }

    @Override
    public void queryShip(String keyword, String accessToken) {
        // The API method takes the token before the keyword, so the two arguments are passed in
        // the reverse of this method's order.
        RetrofitFactory.getInstance().API().queryShip(accessToken, keyword)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<QueryShipBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<QueryShipBean> baseEntity) throws Exception {
                        mISeachView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<QueryShipBean> baseEntity) throws Exception {
                        // The server's own message is dropped here; any error code is shown to the
                        // user as the fixed "ship not found" text.
                        mISeachView.onFailed("未找到指定船舶");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // The flag comes from BaseObserver and chooses between a fixed network
                        // message and the prefix followed by the exception's toString.
                        if (isNetWorkError) {
                            mISeachView.onFailed("网络异常");
                        } else {
                            mISeachView.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void queryShipInfo(String shipName, String token) {
        RetrofitFactory.getInstance().API().queryShipInfo(token, shipName)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ShipInfoBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipInfoBean> baseEntity) throws Exception {
                        mISeachView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipInfoBean> baseEntity) throws Exception {
                        // Unlike queryShip, this path keeps the server's msg and only prefixes it
                        // with the system-error text.
                        mISeachView.onFailed("系统异常：" + baseEntity.getMsg());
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
    public void query(String keyword) {
        RetrofitFactory.getInstance().API().doSearch(keyword)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<SearchBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<SearchBean>> baseEntity) throws Exception {
                        // This resolves to the List<SearchBean> overload; its declared
                        // AMapException compiles here because this onSuccess may itself throw
                        // Exception.
                        mISeachView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<SearchBean>> baseEntity) throws Exception {
                        mISeachView.onFailed(baseEntity.getMsg());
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
    public void query(Map<String, Object> postBody) {
        // Handled the same way as the keyword query, but the request is built from a map of
        // fields, and both overloads report through the same view callbacks, so the view cannot
        // tell which one produced a result.
        RetrofitFactory.getInstance().API().doSearch(postBody)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<SearchBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<SearchBean>> baseEntity) throws Exception {
                        mISeachView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<SearchBean>> baseEntity) throws Exception {
                        mISeachView.onFailed(baseEntity.getMsg());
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
