/* Stub server endpoints of the personal centre: profile, real name, orders, services, privacy, BeiDou. */
package com.hh.shipmap.stub;

class PersonalEndpoints {
    static void register(StubServer s) {
    }
}
