/*
 * Shows a city picker over this activity and saves the chosen city as the user's address through
 * UpdatePresenter; the screen closes on success or when the picker is cancelled. Five hot cities
 * are fixed. The picker's locate action reverse-geocodes the last stored lat/lng with AMap, and
 * onRegeocodeSearched feeds the found city back to the picker. Province and city names get the 省
 * and 市 suffixes before the update is sent with the stored token and country "CN".
 */
package com.hh.shipmap.ui.personal;

import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.ui.personal.net.IUpdateContract;
import com.hh.shipmap.ui.personal.net.UpdatePresenter;
import com.hh.shipmap.util.PreferencesUtil;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CityActivity extends BaseActivity implements IUpdateContract.IUpdateView, GeocodeSearch.OnGeocodeSearchListener {
    private IUpdateContract.IUpdatePresenter mUpdatePresenter;
    private GeocodeSearch mGeocoderSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        mUpdatePresenter = new UpdatePresenter(this);
        try {
            // If the constructor throws AMapException, mGeocoderSearch stays null; both uses are
            // guarded, so locating then does nothing.
            mGeocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (mGeocoderSearch != null) {
            mGeocoderSearch.setOnGeocodeSearchListener(this);
        }
        // 选择器
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        // Coordinates are stored as strings; a missing value gives 0, and a non-numeric one makes
        // Double.valueOf throw NumberFormatException.
        double lat = Double.valueOf((String) PreferencesUtil.getInstance().getParam("lat", "0"));
        double lng = Double.valueOf((String) PreferencesUtil.getInstance().getParam("lng", "0"));
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        // Built once from the coordinates at creation time, with radius 200 and AMap's coordinate
        // system; onLocate reuses it rather than reading the preferences again.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // setLocatedCity(null) leaves the located entry empty until onRegeocodeSearched calls
        // locateComplete.
        CityPicker.from(this).enableAnimation(true).setLocatedCity(null).setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        Map<String, Object> map = new ArrayMap<>();
                        map.put("token", PreferencesUtil.getInstance().getParam("token", ""));
                        map.put("country", "CN");
                        Log.w("CityActivity_name", data.getName());
                        // The four municipalities get an empty province and 市 appended (北京 gives
                        // city 北京市). Names that already contain 市 keep the picker's province and
                        // name. Others get 省 and 市 added (杭州 in 浙江 gives 浙江省 and 杭州市).
                        if (data.getName().contains("北京")
                                || data.getName().contains("上海")
                                || data.getName().contains("天津")
                                || data.getName().contains("重庆")) {
                            map.put("province", "");
                            map.put("city", data.getName() + "市");
                        } else if (data.getName().contains("市")) {
                            map.put("province", data.getProvince());
                            map.put("city", data.getName());
                        } else {
                            map.put("province", data.getProvince() + "省");
                            map.put("city", data.getName() + "市");
                        }
                        // The copy used for logging drops the token, so the token is not written
                        // to the log, while the full map goes to the presenter.
                        Map<String, Object> logMap = new ArrayMap<>();
                        logMap.putAll(map);
                        logMap.remove("token");
                        Log.w("PersonalInfoActivity", new Gson().toJson(logMap));
                        mUpdatePresenter.updateAddress(map);
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onLocate() {
                        if (mGeocoderSearch != null) {
                            mGeocoderSearch.getFromLocationAsyn(query);
                        }
                    }
                }).show();
    }

    /**
     * A successful update closes the screen and shows the server's message; a failure only shows a
     * toast.
     */
    @Override
    public void onSuccess(String msg) {
        finish();
        showToast(msg);
    }

    @Override
    public void onFailed(String message) {
        showToast(message);
    }

    /**
     * Only reverse geocoding is requested here, so this forward-geocode callback has nothing to
     * do.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int i) {
        // Returns on a failure code or a missing address, which leaves the picker's located entry
        // unset.
        if (i != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
            return;
        }
        // Hands the city, province and city code from the reverse geocode back to the picker.
        CityPicker.from(CityActivity.this).locateComplete(new LocatedCity
                (result.getRegeocodeAddress().getCity(), result.getRegeocodeAddress().getProvince(), result.getRegeocodeAddress().getCityCode()), 132);

    }

    @Override
    public void onSuccessCode(String string) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
