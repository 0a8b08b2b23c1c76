/*
 * Submits a queue-number request and forwards the result to the view. pickNumber passes the
 * caller's map unchanged to takeNumber, where each entry becomes a form field, and then subscribes
 * a BaseObserver. The PickNumberBean data goes to onSuccess, while onCodeError and onFailure both
 * call onFailed, with the server message or the exception message.
 */
package com.hh.shipmap.boatpay.homepage.presenter;

import com.hh.shipmap.bean.BaseEntity;
import com.hh.shipmap.boatpay.homepage.bean.PickNumberBean;
import com.hh.shipmap.boatpay.net.BaseObserver;
import com.hh.shipmap.boatpay.net.RetrofitFactory;
import com.hh.shipmap.boatpay.net.RxSchedulers;

import java.util.Map;

public class PickPresenter implements IPickContract.IPickPresenter {
    private IPickContract.IPickView mIPickView;

    public PickPresenter(IPickContract.IPickView mIPickView) {
        this.mIPickView = mIPickView;
    }

    @Override
    public void pickNumber(Map<String, Object> map) {
        RetrofitFactory.getInstance().API().takeNumber(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<PickNumberBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<PickNumberBean> baseEntity) throws Exception {
                        mIPickView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<PickNumberBean> baseEntity) throws Exception {
                        mIPickView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // isNetWorkError is not read, so network failures and other failures look
                        // the same to the view.
                        mIPickView.onFailed(e.getMessage());
                    }
                });
    }
}
