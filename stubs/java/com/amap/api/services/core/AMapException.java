/* Stand-in for AMapException (AMap search SDK com.amap.api.services.core). Unchecked here, so that callers written for
 * SDK versions whose constructors throw it and callers written for versions that don't both compile. */
package com.amap.api.services.core;

public class AMapException extends RuntimeException {
    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
}
