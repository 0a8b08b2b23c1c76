/* Stand-in for RegeocodeQuery (AMap search SDK com.amap.api.services.geocoder): the point to find an address for. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    /** radius (metres) and latType (GeocodeSearch.AMAP) are as the callers give them; the point is in map coordinates. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latType) {
        this.point = point;
    }
}
