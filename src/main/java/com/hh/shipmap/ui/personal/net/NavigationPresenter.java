/*
 * Loads categories and paged message lists for a navigation view and reports them through its
 * overloaded onSuccess or through onFailed. Both methods follow the same pattern: call the API
 * from RetrofitFactory, apply RxSchedulers.io_main(), and subscribe with a BaseObserver whose
 * three callbacks map onto the view. The view from the constructor is the only state, and both
 * requests share it.
 */
package com.hh.shipmap.ui.personal.net;

import com.hh.shipmap.bean.CategoryBean;
import com.hh.shipmap.bean.MessageListBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

import java.util.List;

public class NavigationPresenter implements INavigationContract.INavigationPresenter {
    private INavigationContract.INavigationView mINavigationView;

    public NavigationPresenter(INavigationContract.INavigationView mINavigationView) {
        this.mINavigationView = mINavigationView;
    }

    @Override
    public void getCategory() {
        RetrofitFactory.getInstance().API()
                .getCategory()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<CategoryBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<CategoryBean>> baseEntity) throws Exception {
                        mINavigationView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<CategoryBean>> baseEntity) throws Exception {
                        // A code error puts a fixed label in front of the server's own msg, so the
                        // view sees the server's reason text.
                        mINavigationView.onFailed("系统异常：" + baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWork) throws Exception {
                        // When the network flag is set, the view gets a bare fixed message;
                        // otherwise the same label is followed by the exception's text.
                        if (isNetWork) {
                            mINavigationView.onFailed("网络异常");
                        } else {
                            mINavigationView.onFailed("网络异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getMessageList(String typeId, int currentPage) {
        // The page size is fixed at 20 and currentPage is passed through unchanged, so the caller
        // tracks which page comes next.
        RetrofitFactory.getInstance().API()
                .getMessage(typeId, currentPage, 20)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<MessageListBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<MessageListBean> baseEntity) throws Exception {
                        mINavigationView.onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<MessageListBean> baseEntity) throws Exception {
                        // As in getCategory, the server's msg follows the fixed label.
                        mINavigationView.onFailed("系统异常：" + baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWork) throws Exception {
                        if (isNetWork) {
                            mINavigationView.onFailed("网络异常");
                        } else {
                            mINavigationView.onFailed("网络异常:" + e.toString());
                        }
                    }
                });
    }
}
