/*
 * Requests the lock-passage list for one lock name and hands the outcome to the view given at
 * construction. getPassList builds the call from the shared RetrofitFactory instance, applies the
 * io_main transformer and subscribes a BaseObserver. The response data goes to the view's
 * onSuccess. Both onCodeError and onFailure report to onFailed, the first with the server's
 * message and the second with the exception's message.
 */
package com.hh.shipmap.boatpay.homepage.presenter;

import android.util.Log;

import com.hh.shipmap.bean.BaseEntity;
import com.hh.shipmap.boatpay.homepage.bean.PassListBean;
import com.hh.shipmap.boatpay.net.BaseObserver;
import com.hh.shipmap.boatpay.net.RetrofitFactory;
import com.hh.shipmap.boatpay.net.RxSchedulers;

public class PassListPresenter implements IPassListContract.IPassListPresenter {
    private IPassListContract.IPassListView mIPassListView;

    public PassListPresenter(IPassListContract.IPassListView mIPassListView) {
        this.mIPassListView = mIPassListView;
    }

    @Override
    public void getPassList(String lockName) {
        RetrofitFactory.getInstance().API().getPassList(lockName)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<PassListBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<PassListBean> baseEntity) throws Exception {
                        mIPassListView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<PassListBean> baseEntity) throws Exception {
                        mIPassListView.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        Log.d("PassListPresenter","e:"+e);
                        // Throwable.getMessage can return null, in which case the view receives
                        // null here.
                        mIPassListView.onFailed(e.getMessage());
                    }
                });
    }
}
