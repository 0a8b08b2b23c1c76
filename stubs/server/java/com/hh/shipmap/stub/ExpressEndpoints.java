/* Stub server endpoints of the express service. */
package com.hh.shipmap.stub;

class ExpressEndpoints {
    static void register(StubServer s) {
    }
}
