/* Stub server endpoints of ship search, ship info, archives, voyages, tracks, ship teams and fleets. */
package com.hh.shipmap.stub;

class ShipEndpoints {
    static void register(StubServer s) {
    }
}
