/*
 * Requests the express service list with whatever parameter map the caller builds. The request
 * runs under RxSchedulers.io_main, and the list or an error message is passed back to the view.
 */
package com.hh.shipmap.ui.express.net;

import com.hh.shipmap.bean.ServiceBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import java.util.List;
import java.util.Map;

public class ExpressMainPresenter implements IExpressMainContract.IExpressMainPresenter {

    private IExpressMainContract.IExpressMainView view;

    public ExpressMainPresenter(IExpressMainContract.IExpressMainView view) {
        this.view = view;
    }

    @Override
    public void getServiceList(Map<String, Object> map) {
        // The map is sent exactly as given; the presenter adds no paging or sort keys of its own.
        RetrofitFactory.getInstance()
                .API()
                .getExpressServiceList(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<ServiceBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<ServiceBean>> t) throws Exception {
                        // The list from the response is passed to the view unchanged, and the
                        // activity copies it into its adapter.
                        ExpressMainPresenter.this.view.getServiceList(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<ServiceBean>> t) throws Exception {
                        // A server error code is reported through onFailed using the server's
                        // message.
                        ExpressMainPresenter.this.view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Failures that are not network errors are reported with a general
                        // message.
                        if (isNetWorkError) ExpressMainPresenter.this.view.onFailed("网络异常");
                        else ExpressMainPresenter.this.view.onFailed("请求失败");
                    }
                });
    }
}
