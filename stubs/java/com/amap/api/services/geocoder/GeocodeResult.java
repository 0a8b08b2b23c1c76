/* Stand-in for GeocodeResult (AMap search SDK com.amap.api.services.geocoder): named only by the listener; no caller geocodes forward. */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
