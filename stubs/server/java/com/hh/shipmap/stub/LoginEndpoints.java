/* Stub server endpoints of the account jobs: login, register, password, third-party login and account settings.
 * Users are stubdata users.json; an SMS code goes to the server's log instead of a phone. */
package com.hh.shipmap.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class LoginEndpoints {

    static void register(StubServer s) {
        // Logs a user in: loginType 3 by phone and password.
        s.route("login/user/login", r -> {
            JsonObject user = byPhone(s, r.param("loginName"));
            if (user == null) {
                return StubServer.fail(500, "用户不存在");
            }
            if (!user.get("password").getAsString().equals(r.param("password"))) {
                return StubServer.fail(500, "密码错误");
            }
            return StubServer.ok(user.get("token").getAsString());
        });
    }

    static JsonObject byPhone(StubServer s, String phone) {
        for (JsonElement e : s.list("users")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
