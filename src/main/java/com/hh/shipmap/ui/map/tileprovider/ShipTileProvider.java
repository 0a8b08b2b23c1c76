/*
 * Builds WMS GetMap URLs for a ship layer filtered on the server to records received in the last
 * two hours, one URL per map tile. getTileUrl reads the clock through setDate and puts the result
 * in a CQL_FILTER on receive_time. It then appends the bounding box that TitleBounds derives from
 * tile column, row and zoom. mRootUrl is overwritten on every call, so it holds only the last
 * tile's prefix.
 */
package com.hh.shipmap.ui.map.tileprovider;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShipTileProvider extends UrlTileProvider {
    private String mRootUrl;
    /**
     * Tile edge in pixels. The bounds math uses it even when the two-int constructor was given
     * another size.
     */
    private static int titleSize = 256;
    private final double initialResolution = 156543.03392804062;
    /**
     * Half the Web Mercator world width in meters; subtracting it moves the pixel origin from the
     * top-left corner to the map center.
     */
    private final double originShift = 2.0037508342789244E07;

    private final double HALF_PI = 1.5707963267948966;
    private final double RAD_PER_DEGREE = 0.017453292519943295;
    private final double HALF_RAD_PER_DEGREE = 0.008726646259971648;

    private final double METER_PER_DEGREE = 111319.49079327358;
    private final double DEGREE_PER_METER = 8.983152841195214e-06;

    private Context mContext;

    public ShipTileProvider(int width, int height) {
        super(width, height);
    }

    public ShipTileProvider(Context mContext) {
        super(titleSize, titleSize);
        this.mContext = mContext;
    }

    /**
     * Each call reads the clock anew, so the log line and the filter take separate readings. The
     * two hours are 7,200,000 ms, which fits in an int.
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
        Log.w("ShipTileProvider", "x:" + x + "," + y + "," + setDate());
        // The cutoff is local time in yyyy-MM-ddTHH:mm:ss form with no zone suffix. The requested
        // 256×256 image matches titleSize.
        mRootUrl = "https://gis-server.example/gis/geoserver/geobase/wms?SERVICE=WMS&VERSION=1.1.1&REQUEST=GetMap&FORMAT=image/png8&TRANSPARENT=true&STYLES=cjbshipbak&LAYERS=geobase:cjbship_mix&SRS=EPSG:3857&WIDTH=256&HEIGHT=256&" +
                "CQL_FILTER=receive_time AFTER " + setDate() +
                "&BBOX=";
        try {
            String wmsUrl = mRootUrl + TitleBounds(x, y, z, mContext);
            Log.w("ShipTileProvider", wmsUrl);
            return new URL(wmsUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Reached only after a MalformedURLException has been printed; the map then gets null for
        // this tile.
        return null;
    }

    private double Pixels2Meters(int px, int zoom) {
        double mx = px * Resolution(zoom) - originShift;
        return mx;
    }

    public String TitleBounds(int x, int y, int zoom, Context mContext) {
        // Tile x spans pixels x·256 to (x+1)·256, so x=1 at zoom 1 covers pixels 256–512.
        double px_min = x * titleSize;
        double py_min = y * titleSize;
        double px_max = (x + 1) * titleSize;
        double py_max = (y + 1) * titleSize;
        double mx_min = Pixels2Meters((int) px_min, zoom);
        double my_min = -Pixels2Meters((int) py_min, zoom);
        double mx_max = Pixels2Meters((int) px_max, zoom);
        double my_max = -Pixels2Meters((int) py_max, zoom);
        double lng_min = Meters2Lon(mx_min);
        // The bottom edge of the tile, my_max, has the smaller northing, so it yields the minimum
        // latitude.
        double lat_min = Meters2Lat(my_max);
        double lng_max = Meters2Lon(mx_max);
        double lat_max = Meters2Lat(my_min);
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
        // Example: zoom 2 gives 156543.03 / 4 ≈ 39135.76 meters per pixel.
        return initialResolution / Math.pow(2, zoom);
    }

    /**
     * Inverse Mercator: the exponent divides my by the sphere radius, and 2·atan(e^that) − π/2 is
     * the latitude in radians.
     */
    private double Meters2Lat(double my) {
        // 57.29577951308232: degrees per radian
        return ((Math.atan(Math.exp(my * DEGREE_PER_METER * RAD_PER_DEGREE)) * 2 - HALF_PI) * 57.29577951308232);
    }

    private double Lat2Meter(double lat) {
        return Math.log(Math.tan(HALF_RAD_PER_DEGREE * (lat + 90))) / RAD_PER_DEGREE * METER_PER_DEGREE;
    }

    private double Lon2Meter(double lon) {
        // Longitude maps linearly to easting: 180° × 111319.49 ≈ 20037508.34, the originShift.
        return lon * METER_PER_DEGREE;
    }

    private double Meters2Lon(double mx) {
        return mx * DEGREE_PER_METER;
    }
}
