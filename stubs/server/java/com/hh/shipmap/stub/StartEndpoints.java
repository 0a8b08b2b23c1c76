/* Stub server endpoints of the start path: page-record settings, visit reports, skins and ads. */
package com.hh.shipmap.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class StartEndpoints {
    static void register(StubServer s) {
        // Whether page visits are reported and errors logged.
        s.route("ob/app/status", r -> StubServer.ok(s.data("app_status")));
        // A page visit report: kept in the store, so it can be read back.
        s.route("ob/app/visit", r -> {
            s.list("visits").add(new Gson().toJsonTree(r.params));
            return StubServer.ok("ok");
        });
        // The display (skin, ad, function switch) configured for a type; none gives null data.
        s.route("order/orderAppDisplay/findByType", r -> {
            int type = r.intParam("type", 0);
            for (JsonElement e : s.list("app_display")) {
                JsonObject display = e.getAsJsonObject();
                if (display.get("type").getAsInt() == type) {
                    return StubServer.ok(display);
                }
            }
            return StubServer.ok(null);
        });
    }
}
