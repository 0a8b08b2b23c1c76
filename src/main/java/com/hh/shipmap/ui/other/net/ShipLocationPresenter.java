/*
 * Requests one ship's detail by the given key and passes the result, together with that key, to
 * the view. The response goes through the same RxSchedulers and BaseObserver chain as the other
 * presenters, and success is reported only when the body code is 200.
 */
package com.hh.shipmap.ui.other.net;

import android.util.Log;

import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

public class ShipLocationPresenter implements IShipLocationContract.ShipLocationPresenter {

    private IShipLocationContract.ShipLocationView view;

    public ShipLocationPresenter(IShipLocationContract.ShipLocationView view
    ) {
        this.view = view;
    }

    /**
     * The parameter is final so the observer can send it back to the view with the data it
     * fetched.
     */
    @Override
    public void getShipDetail(final String name) {
        RetrofitFactory
                .getInstance()
                .API()
                .getShipDetail(name)
                .compose(RxSchedulers.<BaseEntity<ShipDetailBean>>io_main())
                .subscribe(new BaseObserver<ShipDetailBean>() {

                    @Override
                    protected void onSuccess(BaseEntity<ShipDetailBean> t) throws Exception {
                        // Only code 200 reaches the success callback; any other code shows the
                        // server message.
                        if (t.getCode() == 200)
                            view.getShipDetailSuccess(t.getData(), name);
                        else
                            view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipDetailBean> t) throws Exception {
                        view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Non-network failures are logged and also reported to the view.
                        if (isNetWorkError)
                            view.onFailed("网络异常");
                        else {
                            Log.d("ShipInfoPresenter", "e:" + e);
                            // Unlike the HTML presenter, a non-network failure passes the
                            // exception's own text to the view.
                            view.onFailed(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

}
