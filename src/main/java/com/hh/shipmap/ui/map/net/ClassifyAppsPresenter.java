/*
 * Loads the app list for one classification id and reports the outcome to its ClassifyAppsView.
 * The request carries the channel and versionName stored in PreferencesUtil and is composed with
 * RxSchedulers.io_main(). A response with code 200 becomes getClassifyAppsSuccess, any other code
 * becomes onFailed with the server message, and a stream error becomes onFailed with fixed text.
 */
package com.hh.shipmap.ui.map.net;

import com.hh.shipmap.bean.HomeClassifyAppBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.util.PreferencesUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ClassifyAppsPresenter implements IClassifyAppsContract.ClassifyAppsPresenter {

    private IClassifyAppsContract.ClassifyAppsView mView;

    public ClassifyAppsPresenter(IClassifyAppsContract.ClassifyAppsView mView) {
        this.mView = mView;
    }


    @Override
    public void getClassifyAppsList(String id) {
        // Both values default to an empty string when nothing is stored, and they are read again
        // on each call.
        String channel = (String) PreferencesUtil.getInstance().getParam("channel", "");
        String versionName = (String) PreferencesUtil.getInstance().getParam("versionName", "");

        RetrofitFactory.getInstance().API()
                .getClassifyAppsList(id, channel, versionName)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity<HomeClassifyAppBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<HomeClassifyAppBean> entity) {
                        // Only code 200 counts as success. Any other code passes the server's
                        // message through unchanged.
                        if (entity.getCode()==200){
                            mView.getClassifyAppsSuccess(entity.getData());
                        }else {
                            mView.onFailed(entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every stream error reports the same fixed system-exception text instead
                        // of the exception's own detail.
                        mView.onFailed("系统异常");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
