/*
 * Sends ship-team requests through the shared Retrofit API and reports each outcome to the one
 * view passed to the constructor. Every method except pageRecordReport follows the same path: call
 * an API method, compose it with RxSchedulers.io_main(), then subscribe a BaseObserver whose
 * onSuccess calls the matching view success callback, whose onCodeError forwards the response's
 * message to onFailed, and whose onFailure sends onFailed one of two fixed messages depending on
 * isNetWorkError. pageRecordReport instead builds its own parameter map and ignores the result.
 * The view is the only state, shared by all requests and never replaced.
 */
package com.hh.shipmap.ui.shipteam.net;

import android.util.ArrayMap;

import com.hh.shipmap.bean.PageRecordPostBean;
import com.hh.shipmap.bean.ShipTeamListBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.util.DeviceUtils;
import com.hh.shipmap.util.PreferencesUtil;

import java.util.List;
import java.util.Map;

public class ShipTeamPresenter implements IShipTeamContract.IShipTeamPresenter {
    /**
     * Set once in the constructor and called from every callback without a check, so it must be
     * non-null by the time any response arrives.
     */
    private IShipTeamContract.IShipTeamView view;


    public ShipTeamPresenter(IShipTeamContract.IShipTeamView view) {
        this.view = view;
    }

    @Override
    public void getShipTeamList() {
        // Location comes from preferences, not from arguments; if no "lat" or "lng" has been
        // stored, the request sends empty strings.
        String lat = (String) PreferencesUtil.getInstance().getParam("lat", "");
        String lng = (String) PreferencesUtil.getInstance().getParam("lng", "");
        RetrofitFactory.getInstance().API()
                .getShipTeamList(lat, lng)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<ShipTeamListBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<ShipTeamListBean>> baseEntity) throws Exception {
                        // The list is passed on as getData returns it, with no empty or null
                        // handling here.
                        view.getShipTeamListSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<List<ShipTeamListBean>> baseEntity) throws Exception {
                        // In this branch the view gets only the response's message, not its data
                        // or code.
                        view.onFailed(baseEntity.getMsg());

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Network failures show a network message; any other failure shows a
                        // system message, as in the other requests.
                        if (isNetWorkError) {
                            view.onFailed("网络异常");

                        } else {
                            view.onFailed("系统异常");

                        }
                    }
                });
    }

    @Override
    public void changeTeamName(String name, String teamId) {
        // name and teamId are passed straight to changeTeamName; on success the view is told only
        // that the change happened, without the new name, so it must refresh or keep the name
        // itself.
        RetrofitFactory.getInstance().API().changeTeamName(name, teamId)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        view.changeTeamNameSuccess();
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> baseEntity) throws Exception {
                        view.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            view.onFailed("网络异常");

                        } else {
                            view.onFailed("系统异常");

                        }
                    }
                });
    }

    /**
     * teamId and removeChild go to delShipTeam unchanged; removeChild is an int flag here, while the
     * other calls take string ids.
     */
    @Override
    public void delTeam(String teamId, int removeChild) {
        RetrofitFactory.getInstance().API().delShipTeam(teamId, removeChild)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        // Success carries no data to the view; the response's String payload is
                        // ignored.
                        view.delTeamSuccess();
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> baseEntity) throws Exception {
                        view.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            view.onFailed("网络异常");

                        } else {
                            view.onFailed("系统异常");

                        }
                    }
                });
    }

    @Override
    public void joinShipTeam(Map<String, Object> params) {
        // The caller builds the whole request map; this method adds nothing and passes params to
        // joinShipTeam unchanged.
        RetrofitFactory.getInstance().API().joinShipTeam(params)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        view.joinShipTeamSuccess();
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> baseEntity) throws Exception {
                        view.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            view.onFailed("网络异常");

                        } else {
                            view.onFailed("系统异常");

                        }
                    }
                });
    }

    @Override
    public void removeFormTeam(String shipName) {
        // Only the ship name identifies what to remove; no team id is sent, unlike moveTeam.
        RetrofitFactory.getInstance().API().removeFormTeam(shipName)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        view.removeFormTeamSuccess();
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> baseEntity) throws Exception {
                        view.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            view.onFailed("网络异常");

                        } else {
                            view.onFailed("系统异常");

                        }
                    }
                });
    }

    @Override
    public void moveTeam(String shipId, String teamId) {

        // moveTeam maps to the API's moveToOtherGroup, sending shipId first and the target teamId
        // second; swapping them would send each id in the other's place.
        RetrofitFactory.getInstance().API().moveToOtherGroup(shipId, teamId)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        view.moveTeamSuccess();
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> baseEntity) throws Exception {
                        view.onFailed(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            view.onFailed("网络异常");

                        } else {
                            view.onFailed("系统异常");

                        }
                    }
                });
    }

    @Override
    public void pageRecordReport(PageRecordPostBean requestData) {
        // The map keys are the field names the report request carries; type is fixed at 1, and
        // uuid, machine type and OS version are filled here from preferences and device info
        // rather than from the bean.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("type", 1);
        // If no "Uuid" is stored, the empty-string default is sent.
        params.put("uuid", PreferencesUtil.getInstance().getParam("Uuid", ""));
        params.put("machineType", DeviceUtils.getSystemModel());
        params.put("osVersion", DeviceUtils.getSystemVersion());
        // The remaining four values come from requestData, so it must be non-null; whatever its
        // getters return, null included, goes into the map as is.
        params.put("appVersion", requestData.getAppVersion());
        params.put("className", requestData.getClassName());
        params.put("url", requestData.getUrl());
        params.put("duration", requestData.getDuration());
        RetrofitFactory.getInstance().API().pageRecordReport(params)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {
                    // All three callbacks are empty, so a report's success or failure never
                    // reaches the view, and the view's pageRecordReport callback is not called
                    // from here.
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
