/*
 * Hosts the CityPicker dialog so the user can pick a city, then returns the choice to the caller
 * with result code 1002 under the "city" extra. Hot cities are a fixed list, with a nationwide
 * entry put first when the "type" extra is 1. The located-city row is filled from the city,
 * province and cityCode saved in PreferencesUtil. Picking a regular city appends "市" to its name,
 * and the nationwide entry is returned as it is. A GeocodeSearch listener is registered so a
 * reverse-geocode result can refresh the located row.
 */
package com.hh.shipmap.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.util.PreferencesUtil;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityChooseActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    private GeocodeSearch mGeocoderSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);

        try {
            // The constructor declares AMapException, which is only logged here.
            mGeocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        mGeocoderSearch.setOnGeocodeSearchListener(this);

        List<HotCity> hotCities = new ArrayList<>();

        // Only the first entry carries a city code; the others pass an empty one.
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        hotCities.add(new HotCity("湖州", "浙江", ""));
        hotCities.add(new HotCity("绍兴", "浙江", ""));
        hotCities.add(new HotCity("嘉兴", "浙江", ""));
        hotCities.add(new HotCity("衢州", "浙江", ""));
        hotCities.add(new HotCity("丽水", "浙江", ""));
        hotCities.add(new HotCity("金华", "浙江", ""));

        Intent intent = getIntent();
        double lat = intent.getDoubleExtra("lat", 0);
        double lng = intent.getDoubleExtra("lng", 0);

        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);

        // Each value is cast to String, so it must have been saved as a string.
        String nameCity = (String) PreferencesUtil.getInstance().getParam("city", "");
        String province = (String) PreferencesUtil.getInstance().getParam("province", "");
        String cityCode = (String) PreferencesUtil.getInstance().getParam("cityCode", "");

        Log.e("CityChooseActivity--", nameCity);

        int type = intent.getIntExtra("type", 0);
        // Index 0 puts the nationwide entry ahead of the fixed hot cities.
        if (type == 1) {
            hotCities.add(0, new HotCity("全国", "", ""));
        }

        LocatedCity locatedCity = new LocatedCity(nameCity, province, cityCode);

        // A pick or a cancel finishes this activity; onLocate is empty here, so the picker starts
        // no lookup from this screen.
        CityPicker.from(CityChooseActivity.this).enableAnimation(true).setLocatedCity(locatedCity).setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        Intent backIntent = new Intent();

                        // Example: picking 湖州 returns "湖州市", while 全国 is returned with no suffix.
                        if (data.getName().equals("全国")) {
                            backIntent.putExtra("city", "全国");
                        } else {
                            backIntent.putExtra("city", data.getName() + "市");
                        }

                        // Callers must check for 1002 rather than RESULT_OK.
                        setResult(1002, backIntent);
                        finish();
                    }

                    @Override
                    public void onLocate() {
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                }).show();


    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // cityName falls back to the province. Its last character is dropped for display, e.g.
        // "杭州市" becomes "杭州".
        if (regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        String cityName = regeocodeResult.getRegeocodeAddress().getCity();
        if (cityName == null || cityName.isEmpty()) {
            cityName = regeocodeResult.getRegeocodeAddress().getProvince();
        }
        if (cityName == null || cityName.isEmpty()) {
            return;
        }
        // Province and city code come from the address even when the name came from the province
        // fallback.
        LocatedCity locatedCity = new LocatedCity(cityName.substring(0, cityName.length() - 1), regeocodeResult.getRegeocodeAddress().getProvince(), regeocodeResult.getRegeocodeAddress().getCityCode());
        // Hands the located city to the picker that onCreate already showed.
        CityPicker.from(CityChooseActivity.this).locateComplete(locatedCity, 132);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
