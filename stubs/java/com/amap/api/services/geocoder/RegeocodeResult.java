/* Stand-in for RegeocodeResult (AMap search SDK com.amap.api.services.geocoder): the answer to a reverse geocode. */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
