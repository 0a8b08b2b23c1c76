/* Stub server endpoints of the lock-fee pay backend (boatpay API under boatpay/api/). */
package com.hh.shipmap.stub;

class BoatPayEndpoints {
    static void register(StubServer s) {
    }
}
