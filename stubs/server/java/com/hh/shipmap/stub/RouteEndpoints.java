/* Stub server endpoints of route planning, navigation and the radar. */
package com.hh.shipmap.stub;

class RouteEndpoints {
    static void register(StubServer s) {
    }
}
