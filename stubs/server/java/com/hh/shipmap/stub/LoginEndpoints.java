/* Stub server endpoints of the account jobs: login, register, password, third-party login and account settings. */
package com.hh.shipmap.stub;

class LoginEndpoints {
    static void register(StubServer s) {
    }
}
