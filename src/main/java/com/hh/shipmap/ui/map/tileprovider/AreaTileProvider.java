/*
 * Supplies tile images for an AMap tile overlay by turning each 256-pixel tile address into a WMS
 * GetMap URL for one fixed layer. getTileUrl appends the comma-separated bounding box from
 * TitleBounds to a request prefix. TitleBounds derives that box in EPSG:3857 metres from the
 * tile's x, y and zoom, passing the corners through degrees and back with spherical Mercator
 * formulas. Between tiles, the only state that changes is the prefix, which is reassigned on every
 * call.
 */
package com.hh.shipmap.ui.map.tileprovider;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.model.UrlTileProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AreaTileProvider extends UrlTileProvider {

    /**
     * Tile edge in pixels, used both for the super constructor and for the pixel-to-metre bounds;
     * the zoom-0 resolution assumes 256.
     */
    private static  int titleSize=256;
    private Context mContext;
    private String mRootUrl;


    /**
     * Metres per pixel at zoom 0, equal to the world width 2*originShift divided by 256;
     * originShift is half the world width, about 20037508.34 m.
     */
    private final double initialResolution = 156543.03392804062;
    private final double originShift = 2.0037508342789244E07;
    private final double HALF_PI=1.5707963267948966;
    private final double RAD_PER_DEGREE=0.017453292519943295;
    private final double HALF_RAD_PER_DEGREE=0.008726646259971648;
    private final double METER_PER_DEGREE=111319.49079327358;
    private final double DEGREE_PER_METER=8.983152841195214e-06;
    public AreaTileProvider(int width, int height) {
        super(width, height);

    }

    public AreaTileProvider(Context context) {
        super(titleSize,titleSize);
        mContext=context;
    }

    /**
     * Gives local time two hours before now as yyyy-MM-ddTHH:mm:ss: the pattern has no separator,
     * and index 10 falls just after the ten-character date, where the T goes. The result is only
     * logged.
     */
    private String setDate(){
        Date date = new Date(System.currentTimeMillis()-(60*60*1000)*2);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        String format = sdf.format(date);
        StringBuilder builder = new StringBuilder(format);
        builder.insert(10,"T");
        return builder.toString();
    }

    @Override
    public URL getTileUrl(int x, int y, int z) {
        Log.w("AreaTileProvider","x:"+x+","+y+","+setDate());
        mRootUrl="https://maps.example/gis/geoserver/wms?LAYERS=geobase:cjbmdmbq&VERSION=1.3.0&WIDTH=512&HEIGHT=512&CRS=EPSG:3857&REQUEST=GetMap&SERVICE=WMS&FORMAT=image/png&TRANSPARENT=true&BBOX=";
        try {
            // On a malformed URL the stack trace is printed and null is returned.
            String url=mRootUrl+TitleBounds(x,y,z,mContext);
            Log.w("ShipTileProvider",url);
            return new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    private double Pixels2Meters(int pxl, int zoom) {
        // Global pixel to metres from the origin: at zoom 0, pixel 0 gives -originShift and pixel
        // 256 gives +originShift.
        return pxl * Resolution(zoom) - originShift;
    }
    /**
     * 根据图块、zoom得到EPSG:3857坐标范围
     */
    public String TitleBounds(int x, int y, int zoom, Context context){
        // Tile y grows southward, so the top edge comes from y and the bottom from y+1, both
        // negated. At zoom 0, tile (0,0) gives left -20037508.34, right 20037508.34, top
        // 20037508.34 and bottom -20037508.34, the whole map. titleSize*(x+1) fits in an int only
        // up to zoom 22.
        double left= Pixels2Meters(titleSize*x,zoom);
        double top= -Pixels2Meters(titleSize*y,zoom);
        double right= Pixels2Meters(titleSize*(x+1),zoom);
        double bottom=-Pixels2Meters(titleSize*(y+1),zoom);
        double leftLonDegree= Meters2Lon(left);
        double bottomLatDegree=Meters2Lat(bottom);
        double rightLonDegree= Meters2Lon(right);
        double topLatDegree=Meters2Lat(top);

        leftLonDegree =leftLonDegree*2-leftLonDegree;
        bottomLatDegree= bottomLatDegree*2-bottomLatDegree;
        rightLonDegree=rightLonDegree*2-rightLonDegree;
        topLatDegree=topLatDegree*2-topLatDegree;

        left= Lon2Meter(leftLonDegree);
        bottom= Lat2Meter(bottomLatDegree);
        right=Lon2Meter(rightLonDegree);
        top=Lat2Meter(topLatDegree);

        // Order is left,bottom,right,top, that is minX,minY,maxX,maxY for BBOX.
        String LineRoute= Double.toString(left)+","+ Double.toString(bottom)+","+
                Double.toString(right)+","+ Double.toString(top);
        return LineRoute;
    }
    private double Resolution(int zoom) {
        return initialResolution / (Math.pow(2, zoom));
    }
    /**
     * 米转经度
     */
    private double Meters2Lon(double mx) {
        // Linear scale: 20037508.34 m gives 180 degrees.
        return mx * DEGREE_PER_METER;
    }
    /**
     * 米转纬度
     */
    private double Meters2Lat(double my) {
        // Inverse spherical Mercator, where my*DEGREE_PER_METER*RAD_PER_DEGREE is my divided by
        // the sphere radius: 0 m gives 0 degrees and ±20037508.34 m gives about ±85.05 degrees.
        return (2*Math.atan(Math.exp(my*DEGREE_PER_METER*RAD_PER_DEGREE))-HALF_PI)*57.29577951308232;
    }
    /**
     * 经度转米
     */
    private double Lon2Meter(double lon){
        return lon*METER_PER_DEGREE;
    }
    /**
     * 纬度转米
     */
    private double Lat2Meter(double lat){
        // Forward spherical Mercator, the inverse of Meters2Lat: 0 degrees gives tan(45°)=1 and so
        // 0 m, while latitudes near ±90 grow without bound.
        return Math.log(Math.tan((90+lat)*HALF_RAD_PER_DEGREE))/RAD_PER_DEGREE*METER_PER_DEGREE;
    }
}
