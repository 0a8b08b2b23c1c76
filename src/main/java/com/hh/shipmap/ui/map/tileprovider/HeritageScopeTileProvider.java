/*
 * Feeds AMap tiles from a WMS GetMap service. For each tile, TitleBounds works out the tile's Web
 * Mercator box and getTileUrl appends it to the fixed request URL as BBOX. The box comes from
 * converting the tile's pixel range to metres, then to degrees, then back to metres with the
 * inverse formulas. Tiles are 256 pixels, and the y index grows southward.
 */
package com.hh.shipmap.ui.map.tileprovider;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HeritageScopeTileProvider extends UrlTileProvider {
    private String mRootUrl;
    /**
     * Metres per pixel at zoom 0: the length of the equator spread over one 256-pixel tile.
     */
    private final double initialResolution = 2 * Math.PI * 6378137 / 256;
    //156543.03392804062 for tileSize 256 pixels
    private final double originShift = 2 * Math.PI * 6378137 / 2.0;
    // 20037508.342789244
    private final double HALF_PI = Math.PI / 2;
    private final double RAD_PER_DEGREE = Math.PI / 180;
    private final double HALF_RAD_PER_DEGREE = Math.PI / 360;
    //meters per degree in equator,   M_PI * r / 180 ==> 3.141592654 * 6378137 / 180
    private final double METER_PER_DEGREE = 111319.49079327358;
    //degree per meter in equator, 180 / (  M_PI * r ) ==> 180 / ( 6378137 * 3.141592654)
    private final double DEGREE_PER_METER = 8.983152841195214e-6;
    private static int titleSize = 256;
    private Context mContext;

    /**
     * Does not set mRootUrl, and the bounds still assume 256-pixel tiles whatever w and h are.
     */
    public HeritageScopeTileProvider(int w, int h) {
        super(w, h);
    }


    public HeritageScopeTileProvider(Context context) {
        super(titleSize, titleSize);
        mRootUrl = "https://map.river-service.example/geoserver/geobasedata/wms?SERVICE=WMS&VERSION=1.1.1&REQUEST=GetMap&FORMAT=image/png&TRANSPARENT=true&STYLES&LAYERS=geobasedata:qzjhnav&SRS=EPSG:3857&WIDTH=769&HEIGHT=528&BBOX=";
        mContext = context;

    }

    private String setRootUrl() {
        // Takes the time two hours ago and formats it with no separator between date and time. It
        // then inserts 'T' after the ten characters of the date, giving yyyy-MM-ddTHH:mm:ss.
        long l = System.currentTimeMillis() - 7200000;
        Date date = new Date(l);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        String format = dateFormat.format(date);
        StringBuilder sb = new StringBuilder(format);
        sb.insert(10, "T");
        return sb.toString();
    }

    @Override
    public URL getTileUrl(int x, int y, int zoom) {
        URL url = null;
        Log.w("HeritageScopeTileProvid", "x:" + x + "," + y);
        try {
            url = new URL(mRootUrl + TitleBounds(x, y, zoom, mContext));
            Log.w("HeritageScopeTileProvid", url.toString());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url;
    }

    //Converts given pixel coordinates in given zoom level to meters
    private double Pixels2Meters(int p, int zoom) {
        // Moves the origin from the top-left pixel to the map centre: at zoom 0, pixel 0 gives
        // -20037508.34 and pixel 256 gives +20037508.34.
        return p * Resolution(zoom) - originShift;
    }

    //Returns bounds of the given tile in EPSG:900913 coordinates
    public String TitleBounds(int tx, int ty, int zoom, Context mContext) {
        // Example for zoom 0, tile (0,0): minX is -20037508.34 and maxX is +20037508.34. Because y
        // is negated, WebMercMinY (+20037508.34) is the north edge and WebMercMaxY (-20037508.34)
        // is the south edge.
        double WebMercMinX = Pixels2Meters(titleSize * tx, zoom);
        double WebMercMinY = -Pixels2Meters(titleSize * ty, zoom);
        double WebMercMaxX = Pixels2Meters((tx + 1) * titleSize, zoom);
        double WebMercMaxY = -Pixels2Meters((ty + 1) * titleSize, zoom);

        double Lng = Meters2Lon(WebMercMinX);
        // Lat comes from the south edge and LatT from the north edge, so YMin lies below YMax in
        // the box.
        double Lat = Meters2Lat(WebMercMaxY);
        double LngT = Meters2Lon(WebMercMaxX);
        double LatT = Meters2Lat(WebMercMinY);

        double XMin = -Lng + Lng * 2.0;
        double YMin = -Lat + Lat * 2.0;
        double XMax = -LngT + LngT * 2.0;
        double YMax = -LatT + LatT * 2.0;

        XMin = Lon2Meter(XMin);
        YMin = Lat2Meter(YMin);
        XMax = Lon2Meter(XMax);
        YMax = Lat2Meter(YMax);
        String bbox = Double.toString(XMin) + "," + Double.toString(YMin) +
                "," + Double.toString(XMax) + "," + Double.toString(YMax);
        return bbox;
    }

    //        Resolution (meters per pixel) for given zoom level (measured at Equator)
    private double Resolution(int zoom) {
        // Halves at each zoom level: zoom 1 gives 78271.52 metres per pixel.
        return initialResolution / Math.pow(2, zoom);
    }

    //    Converts meters to lat
    private double Meters2Lat(double m) {
        // Inverse Mercator, lat = 2·atan(e^(m/R)) − π/2, where m·DEGREE_PER_METER·RAD_PER_DEGREE
        // equals m/R. The zoom-0 edge of ±20037508.34 m gives about ±85.05°.
        return (2 * Math.atan(Math.exp(m * DEGREE_PER_METER * RAD_PER_DEGREE)) - HALF_PI) * (180 / Math.PI);
    }

    // Converts lat to meters
    private double Lat2Meter(double lat) {
        lat += 90;
        // Adding 90 makes tan(lat·π/360) equal tan(π/4 + φ/2), the forward Mercator form. Dividing
        // by RAD_PER_DEGREE and multiplying by METER_PER_DEGREE turns the log into R·ln(...)
        // metres.
        return Math.log(Math.tan(lat * HALF_RAD_PER_DEGREE)) / RAD_PER_DEGREE * METER_PER_DEGREE;
    }

    // Converts lng to meters
    private double Lon2Meter(double lng) {
        return lng * METER_PER_DEGREE;
    }

    //Converts meters to lon
    private double Meters2Lon(double m) {
        return m * DEGREE_PER_METER;
    }

}
