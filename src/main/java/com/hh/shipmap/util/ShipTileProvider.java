/*
 * Supplies AMap tiles by building one WMS GetMap request per tile. getTileUrl adds a CQL filter
 * for records received after two hours before now, from setDate, and a Web Mercator bounding box
 * from TitleBounds. TitleBounds turns the tile's x, y and zoom into pixel edges, then metres, then
 * degrees and back to metres. Both constructors fill the same projection constants, and only the
 * Context constructor stores a context.
 */
package com.hh.shipmap.util;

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
     * Tile edge in pixels, used both as the super size in the Context constructor and in the
     * pixel-to-metre math of TitleBounds.
     */
    private static int titleSize = 256;
    private final double initialResolution;
    // 地球周长/2
    private final double originShift;

    private final double HALF_PI;
    private final double RAD_PER_DEGREE ;
    private final double HALF_RAD_PER_DEGREE; //弧度和角度的转化,角度*RAD_PER_DEGREE=弧度 180角度对应PI
    private final double METER_PER_DEGREE;
    private final double DEGREE_PER_METER;
    private Context mContext;

    public ShipTileProvider(int width, int height) {
        super(width, height);
        // Metres per pixel at zoom 0: the equatorial circumference for radius 6378137 m over 256
        // pixels, about 156543.03.
        initialResolution = 2 * Math.PI * 6378137 / 256;
        // 地球周长/2
        originShift = 2 * Math.PI * 6378137 / 2.0;
        HALF_PI = 0.5 * Math.PI;
        RAD_PER_DEGREE = Math.PI / 180;
        HALF_RAD_PER_DEGREE = 0.5*RAD_PER_DEGREE;
        // About 111319.49 m per degree of longitude at the equator.
        METER_PER_DEGREE = originShift / 180.;
        DEGREE_PER_METER = 180. / originShift;
    }

    public ShipTileProvider(Context context) {
        super(titleSize, titleSize);
        initialResolution = 2 * Math.PI * 6378137 / 256;
        // 地球周长/2
        originShift = 2 * Math.PI * 6378137 / 2.0;
        HALF_PI = 0.5 * Math.PI;
        RAD_PER_DEGREE = Math.PI / 180;
        HALF_RAD_PER_DEGREE = 0.5*RAD_PER_DEGREE;
        METER_PER_DEGREE = originShift / 180.;
        DEGREE_PER_METER = 180. / originShift;
        mContext = context;
    }

    /**
     * Builds a yyyy-MM-ddTHH:mm:ss string for two hours ago in the device's default time zone; the
     * pattern has no separator, so the T is inserted at index 10, right after the date.
     */
    private String setDate(){
        //当前时间减去两小时
        Date date = new Date(System.currentTimeMillis() - 2 * 60 * 60 * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        String datetime = sdf.format(date);
        StringBuilder time = new StringBuilder(datetime );
        time.insert(10, "T");

        return time.toString() ;
    }

    @Override
    public URL getTileUrl(int x, int y, int zoom) {
        Log.w("ShipTileProvider","x:"+x+","+y+","+setDate());
        mRootUrl="https://tiles.example/gis/geoserver/geobase/wms?" +
                "SERVICE=WMS" +
                "&VERSION=1.1.1" +
                "&REQUEST=GetMap" +
                "&FORMAT=image/png8" +
                "&TRANSPARENT=true" +
                "&STYLES=cjbshipbak" +
                "&LAYERS=geobase:cjbship_mix" +
                "&SRS=EPSG:3857" +
                "&WIDTH=256" +
                "&HEIGHT=256" +
                "&CQL_FILTER=receive_time AFTER "+setDate()+"&BBOX=";

        //获取title的四角坐标并拼接
        try {
            String mUrl = mRootUrl + TitleBounds(x, y, zoom, mContext);
            Log.w("ShipTileProvider",mUrl);
            return new URL(mUrl);
        } catch (MalformedURLException es) {
            es.printStackTrace();
        }
        // Null is returned only when building the URL throws MalformedURLException.
        return null;
    }
    // 像素坐标转墨卡托米
    private double Pixels2Meters(int pixel, int zoom) {
        double meter = pixel * Resolution(zoom);
        // Shifting by originShift moves the origin from the map's corner to its centre: at zoom 0,
        // pixel 256 gives 40075016.69 - 20037508.34 = 20037508.34 m.
        meter -= originShift;
        return meter;
    }
    /**
     * 获取tile的墨卡托左下右上坐标
     */
    public String TitleBounds(int x, int y, int zoom, Context context) {
        double minx2 = Pixels2Meters(x * titleSize, zoom);
        // Tile rows count down from the top, so y is negated; at zoom 1, tile y=0 gives miny2 =
        // 20037508.34 and maxy2 = 0.
        double miny2 = -Pixels2Meters(y * titleSize, zoom);
        double maxx2 = Pixels2Meters((x + 1) * titleSize, zoom);
        double maxy2 = -Pixels2Meters((y + 1) * titleSize, zoom);

        // The metres are converted to degrees here and then back to metres below via Lon2Meter and
        // Lat2Meter.
        double minlon2 = Meters2Lon(minx2);
        double minlat2 = Meters2Lat(miny2);
        double maxlon2 = Meters2Lon(maxx2);
        double maxlat2 = Meters2Lat(maxy2);

        double minX = Lon2Meter(2 * minlon2 - minlon2);
        double minY = Lat2Meter(2 * minlat2 - minlat2);
        double maxX = Lon2Meter(2 * maxlon2 - maxlon2);
        double maxY = Lat2Meter(2 * maxlat2 - maxlat2);
        // Joined in the order minX,minY,maxX,maxY for the BBOX parameter.
        String bbox = Double.toString(minX) + "," + Double.toString(minY) + "," + Double.toString(maxX) + "," + Double.toString(maxY);
        return bbox;
    }

    private double Resolution(int zoom) {
        // Each zoom level halves the metres per pixel; for example, zoom 3 gives about 19567.88.
        return initialResolution / (Math.pow(2, zoom));
    }

    private double Meters2Lat(double y) {
        y *= DEGREE_PER_METER;
        // Inverse spherical Mercator: metres are scaled to degrees, then latitude = 2·atan(e^y) −
        // π/2, converted to degrees; 0 m gives 0° and originShift gives about 85.05°.
        y = 180 / Math.PI * (2 * Math.atan(Math.exp(y * RAD_PER_DEGREE)) - HALF_PI);
        return y;
    }
    /**
     * 纬度转墨卡托
     *
     * @param lat
     * @return
     */
    private double Lat2Meter(double lat) {
        // Forward Mercator: ln(tan(45° + lat/2)) is taken in radians, converted to degrees and
        // then to metres, so 85.05° maps back to about originShift.
        return Math.log(Math.tan((90 + lat) * HALF_RAD_PER_DEGREE)) / RAD_PER_DEGREE * METER_PER_DEGREE;
    }

    /**
     * 经度转墨卡托
     *
     * @param lon
     * @return
     */
    private double Lon2Meter(double lon) {
        // Mercator x is linear in longitude, so a plain scale suffices.
        return lon * METER_PER_DEGREE;
    }
    private double Meters2Lon(double x) {
        x *= DEGREE_PER_METER;
        return x;
    }
}
