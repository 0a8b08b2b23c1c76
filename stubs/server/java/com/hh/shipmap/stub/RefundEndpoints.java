/* Stub server endpoints of the shore-power card refund. */
package com.hh.shipmap.stub;

class RefundEndpoints {
    static void register(StubServer s) {
    }
}
