/* Stub server endpoints of the AI assistant. */
package com.hh.shipmap.stub;

class AiEndpoints {
    static void register(StubServer s) {
    }
}
