/*
 * Loads the category list and pages of messages from the server via RetrofitFactory's API,
 * scheduled through RxSchedulers.io_main, and delivers the results to one INavigationView. Both
 * requests use BaseObserver and map its three outcomes the same way. Data goes to an onSuccess
 * overload, code errors go to onFailed with the server message, and failures go to onFailed with a
 * fixed label.
 */
package com.hh.shipmap.personal.net;

import com.hh.shipmap.bean.CategoryBean;
import com.hh.shipmap.bean.MessageListBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import java.util.List;

public class NavigationPresenter implements INavigationContract.INavigationPresenter {

    /**
     * Set once in the constructor. Both requests report to this one view, so a caller running them
     * together tells the results apart only by which onSuccess overload fires.
     */
    private INavigationContract.INavigationView mINavigationView;

    public NavigationPresenter(INavigationContract.INavigationView mINavigationView) {
        this.mINavigationView = mINavigationView;
    }


    @Override
    public void getCategory() {
        RetrofitFactory.getInstance().API()
                .getCategory()
                .compose(RxSchedulers.<BaseEntity<List<CategoryBean>>>io_main())
                .subscribe(new BaseObserver<List<CategoryBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<CategoryBean>> baseEntity) throws Exception {
                        mINavigationView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<CategoryBean>> baseEntity) throws Exception {
                        // The server's message is appended to a fixed label, so the view always
                        // gets some text even if the message is empty.
                        mINavigationView.onFailed("系统异常："+baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError) throws Exception {
                        // A network error shows only the fixed label; any other failure appends
                        // the exception's toString.
                        if(isNetworkError) {
                            mINavigationView.onFailed("网络异常");
                        } else {
                            mINavigationView.onFailed("网络异常:"+e.toString());
                        }
                    }
                });
    }

    @Override
    public void getMessageList(String orderType, int pageIndex) {

        // The third argument is fixed at 20 for every call; only orderType and pageIndex come from
        // the caller.
        RetrofitFactory.getInstance().API()
                .getMessage(orderType, pageIndex, 20)
                .compose(RxSchedulers.<BaseEntity<MessageListBean>>io_main())
                .subscribe(new BaseObserver<MessageListBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<MessageListBean> baseEntity) throws Exception {
                        mINavigationView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<MessageListBean> baseEntity) throws Exception {
                        mINavigationView.onFailed("系统异常："+baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetworkError) throws Exception {
                        if(isNetworkError) {
                            mINavigationView.onFailed("网络异常");
                        } else {
                            mINavigationView.onFailed("网络异常:"+e.toString());
                        }
                    }
                });
    }
}
