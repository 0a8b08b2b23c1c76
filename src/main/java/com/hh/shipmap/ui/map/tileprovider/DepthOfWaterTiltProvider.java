/*
 * Turns each map tile into a WMS GetMap URL for one fixed PNG layer. getTileUrl rebuilds the query
 * prefix and appends the tile's bounding box from TitleBounds. TitleBounds converts the tile
 * column and row to pixels, then to meters, then to degrees and back to meters. The private
 * helpers share the constants declared below.
 */
package com.hh.shipmap.ui.map.tileprovider;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DepthOfWaterTiltProvider extends UrlTileProvider {
    private String mRootUrl;
    private static int titleSize = 256;
    /**
     * Meters per pixel at zoom 0: the full 2 × originShift world width over one 256-pixel tile,
     * 40075016.69 / 256 ≈ 156543.03.
     */
    private final double initialResolution = 156543.03392804062;
    private final double originShift = 2.0037508342789244E07;

    private final double HALF_PI = 1.5707963267948966;
    private final double RAD_PER_DEGREE = 0.017453292519943295;
    private final double HALF_RAD_PER_DEGREE = 0.008726646259971648;

    private final double METER_PER_DEGREE = 111319.49079327358;
    private final double DEGREE_PER_METER = 8.983152841195214e-06;

    private Context mContext;

    public DepthOfWaterTiltProvider(int width, int height) {
        super(width, height);
    }

    public DepthOfWaterTiltProvider(Context mContext) {
        super(titleSize, titleSize);
        this.mContext = mContext;
    }

    /**
     * Here it only feeds the log line. It gives local time two hours ago, with "T" inserted at
     * position 10, right after the ten characters of yyyy-MM-dd.
     */
    private String setDate() {
        Date date = new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 2);
        String s = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss").format(date);
        StringBuilder stringBuilder = new StringBuilder(s);
        int index = 10;
        String s1 = stringBuilder.insert(index, "T").toString();
        return s1;
    }

    @Override
    public URL getTileUrl(int x, int y, int z) {
        Log.w("TideTileProvider", "x:" + x + "," + y + "," + setDate());
        mRootUrl = "https://gis-server.example/gis/geoserver/wms?LAYERS=bzbp" +
                "&VERSION=1.3.0&WIDTH=512&HEIGHT=512&CRS=EPSG:3857&REQUEST=GetMap&SERVICE=WMS&FORMAT=image/png&TRANSPARENT=true&BBOX=";
        try {
            String wmsUrl = mRootUrl + TitleBounds(x, y, z, mContext);
            Log.w("TideTileProvider", wmsUrl);
            return new URL(wmsUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * At zoom 0, px 0 gives -20037508.34 and px 256 gives +20037508.34, the west and east edges of
     * the world.
     */
    private double Pixels2Meters(int px, int zoom) {
        double mx = px * Resolution(zoom) - originShift;
        return mx;
    }

    public String TitleBounds(int x, int y, int zoom, Context mContext) {
        double px_min = x * titleSize;
        double py_min = y * titleSize;
        double px_max = (x + 1) * titleSize;
        double py_max = (y + 1) * titleSize;
        double mx_min = Pixels2Meters((int) px_min, zoom);
        // Pixel rows grow downward but northing grows upward, so the sign is flipped and the
        // tile's top row gives the larger northing.
        double my_min = -Pixels2Meters((int) py_min, zoom);
        double mx_max = Pixels2Meters((int) px_max, zoom);
        double my_max = -Pixels2Meters((int) py_max, zoom);
        double lng_min = Meters2Lon(mx_min);
        double lat_min = Meters2Lat(my_max);
        double lng_max = Meters2Lon(mx_max);
        double lat_max = Meters2Lat(my_min);
        // -v + v * 2 equals v, and the meter helpers invert the degree helpers, so the box ends up
        // in the EPSG:3857 meters the URL declares; x=0, y=0, z=1 gives about
        // -20037508.34,0,0,20037508.34.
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
        // Each zoom step halves it; zoom 1 gives 78271.52 meters per pixel.
        return initialResolution / Math.pow(2, zoom);
    }

    private double Meters2Lat(double my) {
        // 57.29577951308232: degrees per radian
        return ((Math.atan(Math.exp(my * DEGREE_PER_METER * RAD_PER_DEGREE)) * 2 - HALF_PI) * 57.29577951308232);
    }

    /**
     * Forward Mercator, ln(tan(45° + lat/2)), scaled from radians to meters; latitude 0 gives ln 1
     * = 0.
     */
    private double Lat2Meter(double lat) {
        return Math.log(Math.tan(HALF_RAD_PER_DEGREE * (lat + 90))) / RAD_PER_DEGREE * METER_PER_DEGREE;
    }

    private double Lon2Meter(double lon) {
        return lon * METER_PER_DEGREE;
    }

    private double Meters2Lon(double mx) {
        return mx * DEGREE_PER_METER;
    }
}
