/*
 * Runs the same city picker flow as the other chooser, but with five hot cities and no "全国" entry.
 * The start intent's lat/lng become a reverse-geocoding query, sent only when the picker asks to
 * locate. The asynchronous answer is pushed back into the picker. A pick returns its name with "市"
 * appended under result code 1002. Unlike the other chooser, an address with no city or province
 * name still reaches the picker, as an empty name.
 */
package com.hh.shipmap.other;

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

/**
 * 选择城市
 */
public class CityWTActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Created in onCreate with this activity as its listener, so answers arrive in
     * onRegeocodeSearched.
     */
    private GeocodeSearch mGeocoderSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);

        mGeocoderSearch = new GeocodeSearch(this);
        mGeocoderSearch.setOnGeocodeSearchListener(this);

        // Five fixed entries, and only 杭州 carries a non-empty third argument.
        final List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        hotCities.add(new HotCity("湖州", "浙江", ""));
        hotCities.add(new HotCity("衢州", "浙江", ""));
        hotCities.add(new HotCity("丽水", "浙江", ""));
        hotCities.add(new HotCity("金华", "浙江", ""));

        Intent intent = getIntent();
        // Missing extras default to 0.0, so without them the query targets the point 0,0.
        double lat = intent.getDoubleExtra("lat", 0.0);
        double lng = intent.getDoubleExtra("lng", 0.0);
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        // Built once and reused by every onLocate call, so the searched point never changes while
        // the screen is open.
        final RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200.0f, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系

        // The picker opens with no located city until locateComplete is called from
        // onRegeocodeSearched.
        CityPicker.from(this)
                .enableAnimation(true)
                .setLocatedCity(null)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        Intent intent = new Intent();
                        // A pick named "全国" still maps to an empty string here.
                        if (data.getName().equals("全国")) {
                            intent.putExtra("city", "");
                        } else {
                            // Example: picking "湖州" returns "湖州市".
                            intent.putExtra("city", data.getName() + "市");
                        }
                        // The caller reads the "city" extra under result code 1002.
                        CityWTActivity.this.setResult(1002, intent);
                        CityWTActivity.this.finish();
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling finishes without setting a result.
                        CityWTActivity.this.finish();
                    }

                    @Override
                    public void onLocate() {
                        mGeocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
                    }
                })
                .show();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A failed code or a missing address returns without touching the picker.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        String city = regeocodeResult.getRegeocodeAddress().getCity();
        // Falls back to the province when the address has no city name.
        if (city == null || city.isEmpty()) {
            city = regeocodeResult.getRegeocodeAddress().getProvince();
        }
        // If neither name exists, the name is empty but locateComplete is still called. Otherwise
        // the last character is cut, e.g. "湖州市" becomes "湖州", and a one-character name becomes
        // empty.
        String name = (city == null || city.isEmpty()) ? "" : city.substring(0, city.length() - 1);
        // Province and city code are passed as the address gives them, and 132 is handed to
        // locateComplete unchanged.
        CityPicker.from(this)
                .locateComplete(new LocatedCity(name,
                        regeocodeResult.getRegeocodeAddress().getProvince(),
                        regeocodeResult.getRegeocodeAddress().getCityCode()), 132);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
