/*
 * Shows a city picker and returns the chosen city name to the calling screen as an activity
 * result. Before showing the picker, onCreate builds a fixed list of five hot cities. If a
 * latitude and longitude were saved in preferences, it also builds a reverse-geocode query for
 * that point. When the picker asks for a location, the query is sent through the shared
 * GeocodeSearch, and onRegeocodeSearched passes the found city back to the picker. A missing query
 * or a failed search is reported through reportLocateFailed.
 */
package com.hh.shipmap.express.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.util.PreferencesUtil;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class LogistCityActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {
    private GeocodeSearch mGeocoderSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logist_city);
        // One GeocodeSearch serves the whole activity, and this activity must be registered as its
        // listener before any getFromLocationAsyn call, or the results would have no receiver.
        mGeocoderSearch = new GeocodeSearch(this);
        mGeocoderSearch.setOnGeocodeSearchListener(this);
        final List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));

        RegeocodeQuery savedQuery = null;
        try {
            // When a key is absent, the empty-string default reaches Double.valueOf, which throws
            // NumberFormatException; that exception is caught below and leaves savedQuery null.
            double lat = Double.valueOf((String)PreferencesUtil.getInstance().getParam("lat",""));
            double lng = Double.valueOf((String)PreferencesUtil.getInstance().getParam("lng",""));
            Log.w("CityActivity","lat + lng:"+lat+","+lng);
            final LatLonPoint point = new LatLonPoint(lat,lng);
            savedQuery = new RegeocodeQuery(point,200, "autonavi");
        } catch (NumberFormatException e) {
            Log.w("CityActivity","no saved lat/lng");
        }
        // Copied into a final local so that the anonymous listener can capture it; null means
        // there is no usable saved position.
        final RegeocodeQuery query = savedQuery;

        CityPicker.from(this)
                .enableAnimation(true)
                .setLocatedCity(null)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        Intent intent = new Intent();
                        intent.putExtra("city", data.getName());
                        // The calling screen receives result code 123 with the picked name under
                        // the "city" extra, and then this activity closes.
                        setResult(123, intent);
                        finish();
                    }
                    @Override
                    public void onCancel(){
                        finish();
                    }

                    @Override
                    public void onLocate() {
                        //根据保存的经纬度逆地理编码
                        if (query == null) {
                            // Without saved coordinates, the picker is told at once that locating
                            // failed, so it does not wait for a search that never starts.
                            reportLocateFailed();
                            return;
                        }
                        // The search runs asynchronously, and its answer arrives later in
                        // onRegeocodeSearched on this activity.
                        mGeocoderSearch.getFromLocationAsyn(query);
                    }
                })
                .show();
    }

    @Override
    public void onGeocodeSearched(final GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A non-success code, a null result or a null address is each reported as a failed
        // location, so the getters below never read missing data.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) {
            reportLocateFailed();
            return;
        }
        // Passes the geocoded city, province and city code to the picker with LocateState.SUCCESS.
        CityPicker.from(this).locateComplete(new LocatedCity(regeocodeResult.getRegeocodeAddress().getCity(),
                regeocodeResult.getRegeocodeAddress().getProvince(), regeocodeResult.getRegeocodeAddress().getCityCode()), LocateState.SUCCESS);
    }

    /**
     * Sends an empty located city with the FAILURE state; it is used both when no coordinates were
     * saved and when the reverse geocode fails.
     */
    private void reportLocateFailed() {
        CityPicker.from(this).locateComplete(new LocatedCity("", "", ""), LocateState.FAILURE);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
