/* Stand-in for FlutterBoostDelegate (com.idlefish.flutterboost): the app's part in opening pages. */
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
