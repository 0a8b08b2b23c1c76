/* Stand-in for AMapLocationClient (AMap location SDK com.amap.api.location): a device that reports the position set in the
 * system property amap.location ("lat,lng", default Wuhan) with the address of the nearest place in /amap/places.json,
 * on the main thread after startLocation() and then at the option's interval until stopLocation(). Like a GPS receiver,
 * it gives the speed and bearing of the move since its previous fix. */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.standin.Places;

public class AMapLocationClient {
    public static final String POSITION_PROPERTY = "amap.location";
    private static final String DEFAULT_POSITION = "30.5928,114.3055";

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private Location previous;

    public static void updatePrivacyShow(Context context, boolean containsPrivacy, boolean shown) {
        privacyShown = containsPrivacy && shown;
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    /** Read-back for tests: what the app last told about its privacy notice. */
    public static boolean isPrivacyShown() {
        return privacyShown;
    }

    public static boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    /** Starts, or restarts with the option now set: a fix at once, then one each interval. */
    public void startLocation() {
        started = true;
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        if (!started) return;
        handler.postDelayed(deliver, option.interval);
        if (listener != null) listener.onLocationChanged(currentFix());
    }

    private AMapLocation currentFix() {
        String[] parts = System.getProperty(POSITION_PROPERTY, DEFAULT_POSITION).split(",");
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.locationType = 1; // GPS
        if (previous != null && location.distanceTo(previous) > 0) {
            long millis = SystemClock.elapsedRealtime() - previous.getElapsedRealtimeNanos() / 1_000_000;
            location.setSpeed(millis > 0 ? location.distanceTo(previous) * 1000f / millis : 0f);
            location.setBearing(previous.bearingTo(location));
        } else if (previous != null) {
            location.setBearing(previous.getBearing());
        }
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtime() * 1_000_000);
        previous = new Location(location);
        if (option.needAddress) {
            Places.Place place = Places.nearest(location.getLatitude(), location.getLongitude());
            if (place != null) {
                location.address = place.formattedAddress();
                location.province = place.province;
                location.city = place.city;
                location.district = place.district;
                location.cityCode = place.citycode;
            }
        }
        return location;
    }
}
