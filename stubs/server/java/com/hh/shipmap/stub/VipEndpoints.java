/* Stub server endpoints of roles, ship binding and ship trade. */
package com.hh.shipmap.stub;

class VipEndpoints {
    static void register(StubServer s) {
    }
}
