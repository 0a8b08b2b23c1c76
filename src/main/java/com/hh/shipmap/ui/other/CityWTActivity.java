/*
 * Runs the same picker flow as CityChooseActivity with a shorter hot-city list, but the located
 * row starts empty and is filled on demand. When the picker asks to locate, a reverse-geocode
 * query for the "lat"/"lng" extras runs asynchronously, and onRegeocodeSearched passes the trimmed
 * city name back to the picker. The pick is returned under "city" with result code 1002, and a
 * pick named 全国 becomes an empty string.
 */
package com.hh.shipmap.ui.other;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityWTActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    private GeocodeSearch mGeocoderSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);

        try {
            mGeocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        mGeocoderSearch.setOnGeocodeSearchListener(this);

        List<HotCity> hotCities = new ArrayList<>();

        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        hotCities.add(new HotCity("湖州", "浙江", ""));
        hotCities.add(new HotCity("衢州", "浙江", ""));
        hotCities.add(new HotCity("丽水", "浙江", ""));
        hotCities.add(new HotCity("金华", "浙江", ""));

        Intent intent = getIntent();
        // Missing extras default to 0, and the query below then targets latitude and longitude 0.
        double lat = intent.getDoubleExtra("lat", 0);
        double lng = intent.getDoubleExtra("lng", 0);

        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);

        // Radius 200 metres in AMap's "autonavi" coordinate type; the query is built once and
        // reused by every locate request.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");

        // Passing null leaves the located row empty until locateComplete fills it.
        CityPicker.from(CityWTActivity.this).enableAnimation(true).setLocatedCity(null).setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        Intent backIntent = new Intent();

                        if (data.getName().equals("全国")) {
                            // An empty string, rather than 全国, tells the caller the nationwide
                            // choice was made.
                            backIntent.putExtra("city", "");
                        } else {
                            backIntent.putExtra("city", data.getName() + "市");
                        }

                        setResult(1002, backIntent);
                        finish();
                    }

                    @Override
                    public void onLocate() {
                        // Asynchronous: the result arrives in onRegeocodeSearched through the
                        // listener set in onCreate.
                        mGeocoderSearch.getFromLocationAsyn(query);
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                }).show();


    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // cityName falls back to the province. Its last character is dropped, e.g. "湖州市" becomes
        // "湖州".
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
        LocatedCity locatedCity = new LocatedCity(cityName.substring(0, cityName.length() - 1), regeocodeResult.getRegeocodeAddress().getProvince(), regeocodeResult.getRegeocodeAddress().getCityCode());
        // Updates the picker already shown by onCreate.
        CityPicker.from(CityWTActivity.this).locateComplete(locatedCity, 132);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
