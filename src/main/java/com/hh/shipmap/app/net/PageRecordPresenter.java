/*
 * Reports one page visit. pageRecordReport copies fields from the bean into a map, adds the stored
 * uuid and device details, and sends the map through the API. The request is composed with
 * RxSchedulers.io_main() and subscribed at once. All three observer callbacks are empty, so its
 * outcome is not passed anywhere.
 */
package com.hh.shipmap.app.net;

import android.util.ArrayMap;

import com.hh.shipmap.bean.PageRecordPostBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.util.DeviceUtils;
import com.hh.shipmap.util.PreferencesUtil;

public class PageRecordPresenter implements IPageRecordContract.IPageRecordPresenter {
    private IPageRecordContract.IPageRecordView view;

    public PageRecordPresenter(IPageRecordContract.IPageRecordView view) {
        this.view = view;
    }

    @Override
    public void pageRecordReport(PageRecordPostBean bean) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The type is always 1 for these reports.
        map.put("type", 1);
        // The uuid comes from stored preferences under "Uuid", with an empty default when none has
        // been saved.
        map.put("uuid", PreferencesUtil.getInstance().getParam("Uuid", ""));
        // Model and OS version are read from the device on each call rather than taken from the
        // bean.
        map.put("machineType", DeviceUtils.getSystemModel());
        map.put("osVersion", DeviceUtils.getSystemVersion());
        map.put("appVersion", bean.getAppVersion());
        String className = bean.getClassName();
        map.put("className", className);
        String url = bean.getUrl();
        map.put("url", url);
        map.put("duration", bean.getDuration());
        RetrofitFactory.getInstance()
                .API()
                .pageRecordReport(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> baseEntity) throws Exception {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
