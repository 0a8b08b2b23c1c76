/* Stub server endpoints of the nearby tab and the web container's native bridge. */
package com.hh.shipmap.stub;

class NearbyEndpoints {
    static void register(StubServer s) {
    }
}
