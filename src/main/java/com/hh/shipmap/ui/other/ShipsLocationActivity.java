/*
 * Shows ships passed in as a JSON array string (intent extra "data") as rotated markers with green
 * name labels on an AMap map, and opens a bottom detail popup for a tapped ship. onCreate parses
 * the extra into shipLocationList, then addShipMarker turns each entry into one marker and one
 * label, filling shipMarkers and shipTexts in the same order. A marker tap stores the marker in
 * selectShipMarker and asks ShipLocationPresenter for details by the marker's title. The result
 * comes back through getShipDetailSuccess or onFailed. The popup's dismiss callback and the
 * success callback swap that marker's icon between the selected and the normal ship image. The map
 * view's lifecycle is forwarded from the activity callbacks.
 */
package com.hh.shipmap.ui.other;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.google.gson.Gson;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipLocationBean;
import com.hh.shipmap.ui.map.MapUtils;
import com.hh.shipmap.ui.other.net.IShipLocationContract;
import com.hh.shipmap.ui.other.net.ShipLocationPresenter;
import com.hh.shipmap.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ShipsLocationActivity extends BaseActivity implements IShipLocationContract.ShipLocationView {

    private TextureMapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Filled from the intent extra by getDataByIntent; addShipMarker reads it by index, so it must
     * be filled first.
     */
    private List<ShipLocationBean> shipLocationList = new ArrayList<>();
    private AMapLocationClient mLocationClient = null;
    private String shipData;
    private ImageView ivBack;
    private TextView tvTitle;

    private List<Marker> shipMarkers = new ArrayList<>();
    private ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
    private TextOptions textOptions = new TextOptions();

    /**
     * The last tapped marker. Its icon is set to the selected image once details arrive, and set
     * back to near_ship when the popup is dismissed.
     */
    private Marker selectShipMarker;
    private ShipLocationDetailPop mShipDetailPop;
    private ShipLocationPresenter shipLocationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ships_location);
        shipLocationPresenter = new ShipLocationPresenter(this);
        tvTitle = findViewById(R.id.tv_title);
        mapView = findViewById(R.id.mapView);
        ivBack = findViewById(R.id.back_title);
        tvTitle.setText("报港船舶位置");
        // initMap must run before addShipMarker and initMapListener, because both use aMap, which
        // is assigned there.
        initMap(savedInstanceState);
        ivBack.setOnClickListener(v -> finish());
        getDataByIntent();
        addShipMarker();
        initMapListener();


        mShipDetailPop = new ShipLocationDetailPop(this, new ShipLocationDetailPop.onDismissListener() {
            @Override
            public void onDismiss(int type) {
                if (selectShipMarker != null) {
                    selectShipMarker.setIcon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.near_ship));
                }
            }
        });
        mShipDetailPop.setPopupWindowFullScreen(false);
        mShipDetailPop.setPopupGravity(Gravity.BOTTOM);
        Animation showAnimation = AnimationUtils.loadAnimation(ShipsLocationActivity.this, R.anim.view_bottom_in);
        mShipDetailPop.setShowAnimation(showAnimation);

        mShipDetailPop.setBackground(0);
        mShipDetailPop.setOutSideTouchable(true);
        mShipDetailPop.setOutSideDismiss(true);


        // Stored coordinates default to the string "0". The camera moves only when both were
        // saved. Zoom 12 makes markers visible (above 7) but leaves labels below their threshold
        // of 14.
        String lat = (String) PreferencesUtil.getInstance().getParam("lat", "0");
        String lng = (String) PreferencesUtil.getInstance().getParam("lng", "0");
        if (!TextUtils.equals(lat, "0") && !TextUtils.equals(lng, "0")) {
            aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), 12, 0, 0)));
        }
    }

    private void initMapListener(){
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                for (int i = 0; i < shipMarkers.size(); i++) {
                    Marker m = shipMarkers.get(i);
                    m.setVisible(cameraPosition.zoom > 7);
                    shipTexts.get(i).setVisible(cameraPosition.zoom > 14);
                }
            }
        });

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {

                // The title holds the ship name set in addShipMarker, so details are requested by
                // name. selectShipMarker is set here, before the asynchronous reply can use it.
                shipLocationPresenter.getShipDetail(marker.getTitle());
                selectShipMarker = marker;
                // Returning false leaves the map's default marker-click handling in place.
                return false;
            }
        });
    }

    private void initMap(Bundle savedInstanceState) {
        aMap = mapView.getMap();
        // The map view needs onCreate with the saved state before it is used. The later lifecycle
        // calls (onResume, onPause, onDestroy) are forwarded below for the same reason.
        mapView.onCreate(savedInstanceState);
        MapUtils.initMap(savedInstanceState, this, aMap, mUiSettings);
    }

    private void getDataByIntent() {
        shipData = getIntent().getStringExtra("data");
        // With a missing or empty extra the list stays empty and no markers are drawn. Each array
        // element is read as a string and mapped to ShipLocationBean by Gson.
        if (!TextUtils.isEmpty(shipData)) {
            Gson gson = new Gson();
            try {
                JSONArray jsonArray = new JSONArray(shipData);
                for (int i = 0; i < jsonArray.length(); i++) {
                    ShipLocationBean shipLocationBean = gson.fromJson(jsonArray.getString(i), ShipLocationBean.class);
                    shipLocationList.add(shipLocationBean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One label per ship, appended in the same loop order as markerOptionsList.
     */
    List<Text> shipTexts = new ArrayList<>();


    private void addShipMarker() {

        if (shipLocationList.size() > 0) {
            for (int i = 0; i < shipLocationList.size(); i++) {
                ShipLocationBean point = shipLocationList.get(i);

                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.near_ship))
                        .setFlat(true).infoWindowEnable(false)
                        .draggable(false)
                        .rotateAngle(point.getDirection().intValue());
                LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                markerOptions.position(MapUtils.LatLng(this, latLng));

                markerOptionsList.add(markerOptions);

                // The shared textOptions field is updated in place for each ship. Its settings are
                // applied when aMap.addText runs on the next line.
                TextOptions textOptions = this.textOptions.position(MapUtils.LatLng(this, new LatLng(point.getLatitude(), point.getLongitude())))
                        .text(point.getShipName()).backgroundColor(Color.TRANSPARENT)
                        .fontSize(28).align(16, 8).fontColor(Color.GREEN)
                        .zIndex(1.f).typeface(Typeface.DEFAULT_BOLD);
                Text text = aMap.addText(textOptions);
                text.setVisible(true);
                shipTexts.add(text);
            }

            // All markers are added in one call after the loop, with markerOptionsList built in
            // the same order as shipLocationList. This lets the loop below give each marker i the
            // name of ship i.
            shipMarkers.addAll(aMap.addMarkers(markerOptionsList, false));
            for (int i = 0; i < markerOptionsList.size(); i++) {
                shipMarkers.get(i).setTitle(shipLocationList.get(i).getShipName());
                shipMarkers.get(i).setObject("g");
            }
        }
    }

    @Override
    public void getShipDetailSuccess(ShipDetailBean data, String mCBM) {

        // A null result changes nothing: the popup stays closed and the icon is not swapped.
        if (data != null) {
            mShipDetailPop.setShipData(data);
            mShipDetailPop.showPopupWindow();
            if (selectShipMarker != null) {
                selectShipMarker.setIcon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.ic_selected_ship));
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // Failures are shown only as a short toast; the selected marker keeps its current icon.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
