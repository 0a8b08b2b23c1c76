/* Stand-in for AMapLocationListener (AMap location SDK com.amap.api.location): hears each position fix. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
