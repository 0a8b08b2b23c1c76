/*
 * Fetches one page of express records through the shared Retrofit API. The request runs under
 * RxSchedulers.io_main, and the result or an error message is handed to the view. Each call is
 * independent, and paging state is left to the caller.
 */
package com.hh.shipmap.ui.express.net;

import android.util.ArrayMap;

import com.hh.shipmap.bean.ExpressListBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

public class ExpressListPresenter implements IExpressListContract.IExpressListPresenter {

    /**
     * The view is kept for the presenter's whole life and is called back from the subscriber.
     */
    private IExpressListContract.IExpressListView view;

    public ExpressListPresenter(IExpressListContract.IExpressListView view) {
        this.view = view;
    }

    @Override
    public void getExpressList(int pageNum) {
        // The page number comes from the caller, and the page size is always 20.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 20);
        RetrofitFactory.getInstance()
                .API()
                .getExpressList(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ExpressListBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ExpressListBean> t) throws Exception {
                        // The response payload is passed to the view unchanged.
                        ExpressListPresenter.this.view.getExpressList(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<ExpressListBean> t) throws Exception {
                        // When the server answers with an error code, its own message is passed on
                        // to the view.
                        ExpressListPresenter.this.view.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network errors and other failures both reach the view with a message.
                        if (isNetWorkError) ExpressListPresenter.this.view.onFailed("网络异常");
                        else ExpressListPresenter.this.view.onFailed("请求失败");
                    }
                });
    }
}
