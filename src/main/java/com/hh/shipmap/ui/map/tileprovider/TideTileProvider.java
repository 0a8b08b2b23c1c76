/*
 * Serves one numbered WMS layer as map tiles. The index given to the constructor selects the layer
 * name, and getTileUrl joins the fixed GetMap query with the tile's bounding box. TitleBounds
 * turns tile column, row and zoom into Web Mercator meters through pixel, meter and degree
 * helpers. These helpers share the constants declared below and keep no state between calls.
 */
package com.hh.shipmap.ui.map.tileprovider;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TideTileProvider extends UrlTileProvider {
    private String mRootUrl;
    private static int titleSize = 256;
    private final double initialResolution = 156543.03392804062;
    private final double originShift = 2.0037508342789244E07;

    private final double HALF_PI = 1.5707963267948966;
    private final double RAD_PER_DEGREE = 0.017453292519943295;
    private final double HALF_RAD_PER_DEGREE = 0.008726646259971648;

    private final double METER_PER_DEGREE = 111319.49079327358;
    private final double DEGREE_PER_METER = 8.983152841195214e-06;

    private Context mContext;
    /**
     * Suffix of the WMS layer name. It is only set by the two-argument constructor, so it stays 0
     * after the width/height one.
     */
    private int index;

    public TideTileProvider(int width, int height) {
        super(width, height);
    }

    /**
     * Tiles are fixed at titleSize by titleSize, the size the bounds math assumes.
     */
    public TideTileProvider(Context mContext,int index) {
        super(titleSize, titleSize);
        this.mContext = mContext;
        this.index = index;
    }

    private String setDate() {
        Date date = new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 2);
        String s = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss").format(date);
        StringBuilder stringBuilder = new StringBuilder(s);
        // This local shadows the index field and is only the insert position for "T", just after
        // yyyy-MM-dd.
        int index = 10;
        String s1 = stringBuilder.insert(index, "T").toString();
        return s1;
    }

    @Override
    public URL getTileUrl(int x, int y, int z) {
        Log.w("TideTileProvider", "x:" + x + "," + y + "," + setDate());
        // The layer name is "geobase:caoxi-" followed by the index, so each provider fetches
        // exactly one layer. The time from setDate appears only in the log above, not in the
        // request.
        mRootUrl = "https://gis-server.example/gis/geoserver/wms?LAYERS=geobase:caoxi-"+index+
                "&VERSION=1.3.0&WIDTH=512&HEIGHT=512&CRS=EPSG:3857&REQUEST=GetMap&SERVICE=WMS&FORMAT=image/png&TRANSPARENT=true&BBOX=";
        try {
            String wmsUrl = mRootUrl + TitleBounds(x, y, z, mContext);
            Log.w("TideTileProvider", wmsUrl);
            return new URL(wmsUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // A malformed URL is printed and null is returned instead of throwing.
        return null;
    }

    private double Pixels2Meters(int px, int zoom) {
        // Formula: pixel offset times meters per pixel, minus half the world width. At zoom 1, px
        // 256 gives 0, the map center.
        double mx = px * Resolution(zoom) - originShift;
        return mx;
    }

    public String TitleBounds(int x, int y, int zoom, Context mContext) {
        double px_min = x * titleSize;
        double py_min = y * titleSize;
        double px_max = (x + 1) * titleSize;
        double py_max = (y + 1) * titleSize;
        double mx_min = Pixels2Meters((int) px_min, zoom);
        // Negated because tile rows count down from the north edge; at zoom 1, py 0 becomes
        // +20037508.34.
        double my_min = -Pixels2Meters((int) py_min, zoom);
        double mx_max = Pixels2Meters((int) px_max, zoom);
        double my_max = -Pixels2Meters((int) py_max, zoom);
        double lng_min = Meters2Lon(mx_min);
        double lat_min = Meters2Lat(my_max);
        double lng_max = Meters2Lon(mx_max);
        double lat_max = Meters2Lat(my_min);
        // These four values feed the degree conversions back through their inverses, so they match
        // the meter values above up to rounding.
        double x_min_x = Lon2Meter(-lng_min + lng_min * 2);
        double y_min_y = Lat2Meter(-lat_min + lat_min * 2);
        double x_max_x = Lon2Meter(-lng_max + lng_max * 2);
        double y_max_y = Lat2Meter(-lat_max + lat_max * 2);
        String bbox = Double.toString(x_min_x) + "," +
                Double.toString(y_min_y) + "," +
                Double.toString(x_max_x) + "," +
                Double.toString(y_max_y);
        return bbox;
    }

    /**
     * 分辨率（单位像素的米数）计算
     */
    private double Resolution(int zoom) {
        // Uses 2^zoom, so each zoom level doubles the pixels across the world.
        return initialResolution / Math.pow(2, zoom);
    }

    private double Meters2Lat(double my) {
        // 57.29577951308232: degrees per radian
        return ((Math.atan(Math.exp(my * DEGREE_PER_METER * RAD_PER_DEGREE)) * 2 - HALF_PI) * 57.29577951308232);
    }

    private double Lat2Meter(double lat) {
        // Example: latitude 0 gives tan(π/4) = 1 and ln 1 = 0 meters; higher latitudes stretch
        // northward.
        return Math.log(Math.tan(HALF_RAD_PER_DEGREE * (lat + 90))) / RAD_PER_DEGREE * METER_PER_DEGREE;
    }

    private double Lon2Meter(double lon) {
        return lon * METER_PER_DEGREE;
    }

    private double Meters2Lon(double mx) {
        return mx * DEGREE_PER_METER;
    }
}
