/* Stand-in for GeocodeSearch (AMap search SDK com.amap.api.services.geocoder): a server that answers a reverse geocode with
 * the nearest place in /amap/places.json, calling the listener later on the main thread. */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.standin.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    /**
     * The context is ignored in this stub, while the SDK's search makes use of it.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final RegeocodeResult result;
        final int code;
        if (query == null || query.point == null) {
            result = null;
            code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        } else {
            // This stub picks the nearest place in the bundled list at any distance and ignores
            // the query's radius and latType, where the SDK asks the AMap service for the address.
            Places.Place p = Places.nearest(query.point.getLatitude(), query.point.getLongitude());
            result = new RegeocodeResult(new RegeocodeAddress(p.province, p.city, p.citycode));
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        handler.post(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, code);
        });
    }
}
