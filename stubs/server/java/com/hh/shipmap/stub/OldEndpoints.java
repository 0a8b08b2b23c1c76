/* Stub server endpoints that only classes of older versions call: navigation information by
 * category, the old order list, empty ships, "my fleet" and sailing reports, the old membership and the
 * sewage outlet code, the old map's beta shortest path and dynamic check areas. Seeded from the old_*.json data files. */
package com.hh.shipmap.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class OldEndpoints {
    static void register(StubServer s) {
        // Navigation information: the category names, then one page of a category's articles.
        s.route("news/newstype/selectAllCategoryname", r -> StubServer.ok(s.data("old_news").getAsJsonObject().get("categories")));
        s.route("news/news", r -> page(filter(s.data("old_news").getAsJsonObject().getAsJsonArray("news"), "type", r.param("type")),
                r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
        // Old order list: the user's orders, optionally of one order status; one order with its parcels.
        s.route("order/orderInfo/list", r -> {
            if (s.user(r) == null) {
                return StubServer.fail(401, "请先登录");
            }
            JsonArray orders = s.list("old_orders");
            if (r.param("orderStatus") != null) {
                orders = filter(orders, "orderStatus", r.param("orderStatus"));
            }
            return page(orders, r.intParam("pageNum", 1), 10);
        });
        s.route("order/orderInfo/findById", r -> {
            JsonObject order = byId(s.list("old_orders"), r.param("id"));
            if (order == null) {
                return StubServer.fail(500, "订单不存在");
            }
            JsonObject info = new JsonObject();
            info.add("orderBean", order);
            info.add("expressList", order.has("expressList") ? order.get("expressList") : new JsonArray());
            return StubServer.ok(info);
        });
        // Empty ships: filtered by ship type, start address and tonnage range; one ship's details.
        s.route("collaboration/shipType/", r -> page(s.data("old_empty_ships").getAsJsonObject().getAsJsonArray("types"), 1, 100));
        s.route("collaboration/emptyShip/list", r -> {
            JsonArray result = new JsonArray();
            for (JsonElement e : s.data("old_empty_ships").getAsJsonObject().getAsJsonArray("ships")) {
                JsonObject ship = e.getAsJsonObject();
                if (matches(ship, "shipType", r.param("shipType")) && matches(ship, "address", r.param("address"))
                        && inRange(ship.get("tonnage").getAsDouble(), r.param("minimumTonnage"), r.param("maximumTonnage"))) {
                    result.add(ship);
                }
            }
            return page(result, r.intParam("pageNum", 1), 20);
        });
        s.route("collaboration/emptyShip/findById", r -> {
            JsonObject ship = byId(s.data("old_empty_ships").getAsJsonObject().getAsJsonArray("ships"), r.param("id"));
            return ship == null ? StubServer.fail(500, "空船信息不存在") : StubServer.ok(ship);
        });
        // My fleet: a page of the user's ships, each with its distance from the position sent; removing all of them.
        s.route("gis/myFleet/page", r -> page(fleet(s, r), r.intParam("pageNum", 1), 10));
        s.route("gis/myFleet/removeAll", r -> {
            s.data("old_fleets").getAsJsonObject().add(String.valueOf(r.headers.get("x-access-token")), new JsonArray());
            return StubServer.ok("移除成功");
        });
        // Sailing reports of one ship, by its Chinese name (ShipHistoryFragment sends it as shipName).
        s.route("sailingreport/shipReport/page", r -> page(filter(s.list("old_ship_reports"), "zwcm", r.param("shipName")),
                r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
        // The old cargo-owner membership of the user, or none.
        s.route("member/memShip/selectByToken", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.fail(401, "请先登录");
            }
            JsonElement cargo = s.data("old_cargo_owners").getAsJsonObject().get(user.get("token").getAsString());
            return cargo == null ? StubServer.fail(500, "未认证") : StubServer.ok(cargo);
        });
        // The old membership's status, as msg: 2 something waits for review (a cargo-owner application or a
        // ship), 4 cargo owner, 3 ship owner (a reviewed ship), else 1.
        s.route("member/memShip/selectByuserId", r -> {
            JsonObject me = VipEndpoints.me(s, r);
            if (me == null) {
                return StubServer.fail(401, "请先登录");
            }
            String token = r.headers.get("x-access-token");
            return LoginEndpoints.reply(applications(s).has(token) || audited(me, 1) ? "2"
                    : s.data("old_cargo_owners").getAsJsonObject().has(token) ? "4" : audited(me, 2) ? "3" : "1");
        });
        // A cargo-owner application of the old membership form waits for review.
        s.route("member/cargo/submitAuthen", r -> {
            if (s.user(r) == null) {
                return StubServer.fail(401, "请先登录");
            }
            JsonObject application = new JsonObject();
            for (String field : new String[]{"name", "companyName", "businessLicenseNumber"}) {
                if (r.param(field) == null || r.param(field).trim().isEmpty()) {
                    return StubServer.fail(500, "请完善认证信息");
                }
                application.addProperty(field, r.param(field).trim());
            }
            applications(s).add(r.headers.get("x-access-token"), application);
            return LoginEndpoints.reply("提交成功，请等待审核");
        });
        // Cancels what waits for review: the cargo-owner application and the ships not yet reviewed.
        s.route("member/memShip/deleteByToken", r -> {
            JsonObject me = VipEndpoints.me(s, r);
            if (me == null) {
                return StubServer.fail(401, "请先登录");
            }
            boolean cancelled = applications(s).remove(r.headers.get("x-access-token")) != null;
            cancelled |= me.getAsJsonArray("ships").asList().removeIf(e -> e.getAsJsonObject().get("auditStatus").getAsInt() == 1);
            return cancelled ? LoginEndpoints.reply("取消成功") : StubServer.fail(500, "没有审核中的申请");
        });
        // A sewage outlet code typed on the scan screen: known outlets are recorded as handed in.
        s.route("sewage/sewageInfo/updateByid", r -> {
            JsonObject outlet = byId(s.list("old_sewage_outlets"), r.param("outletId"));
            if (outlet == null) {
                return StubServer.fail(500, "排污口编号不存在");
            }
            outlet.addProperty("submitted", true);
            return StubServer.ok(null);
        });
        // The old beta navigation: the shortest waterway path, as "lng,lat;lng,lat;...", between the two
        // points (startX and endX carry the latitude, as the old map sends them).
        s.route("navi.example/navigation/shortestpath", r -> {
            RouteEndpoints.Path path = RouteEndpoints.shortest(s,
                    new double[]{Double.parseDouble(r.param("startY")), Double.parseDouble(r.param("startX"))},
                    new double[]{Double.parseDouble(r.param("endY")), Double.parseDouble(r.param("endX"))});
            StringBuilder line = new StringBuilder();
            for (double[] p : path.points) {
                line.append(line.length() == 0 ? "" : ";").append(p[0]).append(',').append(p[1]);
            }
            JsonObject data = new JsonObject();
            if (path.points.size() > 1) {
                data.addProperty("shortestPath", line.toString());
            }
            return StubServer.ok(data);
        });
        // Dynamic check areas of the old map: type 1 the check points, type 2 the speed checks.
        s.route("area/custom/dynAreaCheck", r -> StubServer.ok(filter(s.list("old_dyn_areas"), "type", r.param("type"))));
    }

    private static JsonObject applications(StubServer s) {
        return s.store.computeIfAbsent("old_applications", n -> new JsonObject()).getAsJsonObject();
    }

    private static boolean audited(JsonObject me, int auditStatus) {
        return me.getAsJsonArray("ships").asList().stream().anyMatch(e -> e.getAsJsonObject().get("auditStatus").getAsInt() == auditStatus);
    }

    private static JsonArray fleet(StubServer s, StubServer.Request r) {
        JsonObject fleets = s.data("old_fleets").getAsJsonObject();
        JsonElement mine = fleets.get(String.valueOf(r.headers.get("x-access-token")));
        JsonArray ships = mine == null ? new JsonArray() : mine.getAsJsonArray().deepCopy();
        if (r.param("latitude") != null && r.param("longitude") != null) {
            for (JsonElement ship : ships) {
                ship.getAsJsonObject().addProperty("distance", Math.round(MapEndpoints.distance(Double.parseDouble(r.param("latitude")),
                        Double.parseDouble(r.param("longitude")), ship.getAsJsonObject())));
            }
        }
        return ships;
    }

    /** Takes the ship with this name out of the user's old fleet list; false when it is not there. */
    static boolean removeFromFleet(StubServer s, StubServer.Request r, String shipName) {
        JsonElement mine = s.data("old_fleets").getAsJsonObject().get(String.valueOf(r.headers.get("x-access-token")));
        if (mine != null) {
            for (JsonElement ship : mine.getAsJsonArray()) {
                if (matches(ship.getAsJsonObject(), "shipName", shipName)) {
                    return mine.getAsJsonArray().remove(ship);
                }
            }
        }
        return false;
    }

    private static JsonArray filter(JsonArray items, String key, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement e : items) {
            if (matches(e.getAsJsonObject(), key, value)) {
                result.add(e);
            }
        }
        return result;
    }

    private static boolean matches(JsonObject item, String key, String value) {
        return value == null || value.isEmpty() || (item.has(key) && item.get(key).getAsString().equals(value));
    }

    private static boolean inRange(double value, String min, String max) {
        return (min == null || min.isEmpty() || value >= Double.parseDouble(min))
                && (max == null || max.isEmpty() || value <= Double.parseDouble(max));
    }

    private static JsonObject byId(JsonArray items, String id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Object page(JsonArray items, int pageNum, int pageSize) {
        return StubServer.ok(StubServer.page(items.asList(), pageNum, pageSize));
    }
}
