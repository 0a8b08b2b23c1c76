/* Stand-in for AMap (AMap SDK com.amap.api.maps): the map controller. Keeps overlays and camera in plain lists and fields,
 * and calls the app's listeners when events are given to it (perform* methods); nothing is drawn and no tile is fetched. */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMultiPointClickListener {
        boolean onPointClick(MultiPointItem item);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Text> texts = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final List<MultiPointOverlay> multiPointOverlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The report of the camera animation still under way. */
    private Runnable animation;

    // The SDK's default view: central Beijing at zoom 10.
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    private OnCameraChangeListener onCameraChangeListener;
    private OnMapClickListener onMapClickListener;
    private OnMapTouchListener onMapTouchListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMultiPointClickListener onMultiPointClickListener;

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** Adds every marker; with moveToCenter the camera moves to the middle of their positions. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (MarkerOptions o : options) {
            Marker marker = addMarker(o);
            added.add(marker);
            LatLng p = marker.getPosition();
            if (p == null) continue;
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        if (moveToCenter && minLat <= maxLat) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2), cameraPosition.zoom));
        }
        return added;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(this, options);
        polygons.add(polygon);
        return polygon;
    }

    public Text addText(TextOptions options) {
        Text text = new Text(this, options);
        texts.add(text);
        return text;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(this, options);
        tileOverlays.add(overlay);
        return overlay;
    }

    public MultiPointOverlay addMultiPointOverlay(MultiPointOverlayOptions options) {
        MultiPointOverlay overlay = new MultiPointOverlay(this, options);
        multiPointOverlays.add(overlay);
        return overlay;
    }

    /** Takes every overlay off the map. */
    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        texts.clear();
        tileOverlays.clear();
        multiPointOverlays.clear();
    }

    // Read-back lists (the overlays' remove() also works on these).
    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }

    public List<Polygon> getPolygons() {
        return polygons;
    }

    public List<Text> getTexts() {
        return texts;
    }

    public List<TileOverlay> getTileOverlays() {
        return tileOverlays;
    }

    public List<MultiPointOverlay> getMultiPointOverlays() {
        return multiPointOverlays;
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /** Sets the camera at once; the camera listener hears of it on the main thread. */
    public void moveCamera(CameraUpdate update) {
        mainHandler.post(change(update));
    }

    /** No animation is drawn: the camera ends where the animation would, unless a newer animation cuts it short. */
    public void animateCamera(CameraUpdate update) {
        mainHandler.removeCallbacks(animation);
        animation = change(update);
        mainHandler.post(animation);
    }

    /** Moves the camera and gives the report of the move to the listener. */
    private Runnable change(CameraUpdate update) {
        CameraPosition next = update.applyTo(cameraPosition);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        cameraPosition = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        final CameraPosition reported = cameraPosition;
        return () -> {
            if (onCameraChangeListener != null) {
                onCameraChangeListener.onCameraChange(reported);
                onCameraChangeListener.onCameraChangeFinish(reported);
            }
        };
    }

    // ---- settings ----

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    /** Base-map labels: nothing is drawn. */
    public void showMapText(boolean shown) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Looks of the own-position dot: nothing is drawn. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    // ---- listeners and the events that fire them ----

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMultiPointClickListener(OnMultiPointClickListener listener) {
        onMultiPointClickListener = listener;
    }

    /** A tap on the map at this point. */
    public void performMapClick(LatLng latLng) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(latLng);
    }

    /** A touch on the map. */
    public void performMapTouch(MotionEvent event) {
        if (onMapTouchListener != null) onMapTouchListener.onTouch(event);
    }

    /** A tap on a shown marker of this map. Unhandled (false), it shows the marker's info window. Returns whether handled. */
    public boolean performMarkerClick(Marker marker) {
        if (!markers.contains(marker) || !marker.isVisible()) return false;
        boolean handled = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        if (!handled) marker.showInfoWindow();
        return handled;
    }

    /** A tap on a point of an enabled mass-point layer of this map. Returns whether handled. */
    public boolean performMultiPointClick(MultiPointItem item) {
        for (MultiPointOverlay overlay : multiPointOverlays) {
            if (overlay.isEnabled() && overlay.getItems().contains(item)) {
                return onMultiPointClickListener != null && onMultiPointClickListener.onPointClick(item);
            }
        }
        return false;
    }
}
