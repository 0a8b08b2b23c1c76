/*
 * Loads the welcome screen's active skin for a given type and its page-record settings, each
 * through RetrofitFactory's API and RxSchedulers.io_main. The replies are handled by BaseObserver
 * subclasses, whose onSuccess, onCodeError and onFailure hooks each map to one view callback.
 * Success data is passed through unchecked. Errors become onFailed text: the server message for
 * code errors, and either a fixed network text or the throwable's toString() for failures.
 */
package com.hh.shipmap.ui.login.net;

import com.hh.shipmap.bean.PageRecordSetBean;
import com.hh.shipmap.bean.SkinInfoBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;

public class WelComePresenter implements IWelComeContract.WelComePresenter {

    /**
     * The only state: the view set by the constructor and used by both requests' callbacks.
     */
    private IWelComeContract.WelComeView view;

    public WelComePresenter(IWelComeContract.WelComeView view) {
        this.view = view;
    }

    @Override
    public void getSkinInfo(final int type) {
        RetrofitFactory.getInstance().API()
                .getActiveSkin(type)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<SkinInfoBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<SkinInfoBean> baseEntity) throws Exception {
                        // The requested type is sent back with the data, so a view that asks for
                        // several types can match each reply; data may be null if the server sends
                        // none.
                        view.getSkinInfo(baseEntity.getData(), type);
                    }

                    @Override
                    protected void onCodeError(BaseEntity<SkinInfoBean> baseEntity) throws Exception {
                        // Code errors keep the server's message after a fixed prefix, unlike
                        // LoginPresenter, which replaces it.
                        view.onFailed("系统异常：" + baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network errors get fixed text, while other failures append the
                        // throwable's toString().
                        if(isNetWorkError){
                            view.onFailed("网络异常");
                        }else{
                            view.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getPageRecordSet() {
        RetrofitFactory.getInstance().API()
                .getPageRecordSetInfo()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<PageRecordSetBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<PageRecordSetBean> baseEntity) throws Exception {
                        // The payload is forwarded as is, without a null check.
                        view.getPageRecordSet(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<PageRecordSetBean> baseEntity) throws Exception {
                        view.onFailed("系统异常：" + baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if(isNetWorkError){
                            view.onFailed("网络异常");
                        }else{
                            view.onFailed("系统异常:" + e.toString());
                        }
                    }
                });
    }
}
