/* Stub server endpoints that only classes of older versions call. */
package com.hh.shipmap.stub;

class OldEndpoints {
    static void register(StubServer s) {
    }
}
