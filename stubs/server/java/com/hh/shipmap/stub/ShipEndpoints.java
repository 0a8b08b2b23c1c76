/* Stub server endpoints of ship search, ship info, archives, voyages, tracks, ship teams and fleets.
 * Positions come from the map's map_ships.json; archives, tracks, the users'
 * fleet groups and enterprises from stubs/server/data/ship_*.json. Group edits change the store. */
package com.hh.shipmap.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class ShipEndpoints {
    /** The app's limit of fleet groups per user. */
    private static final int MAX_GROUPS = 12;
    private static final String DEFAULT_GROUP = "默认分组";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        // Elements, anchorages ("f") and ships ("g") whose name holds the keyword (all without one), of
        // one type or all (empty type), nearest to the asker first, one page at a time.
        s.route("gis/index", r -> {
            String name = r.param("name") == null ? "" : r.param("name").trim(), type = r.param("type");
            double lat = number(r.param("latitude")), lng = number(r.param("longitude"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject e : searchable(s)) {
                if (str(e, "name").contains(name) && (type == null || type.isEmpty() || type.equals(str(e, "type")))) {
                    JsonObject hit = new JsonObject();
                    for (String key : new String[]{"id", "name", "type", "latitude", "longitude", "address", "sailHeight", "lockSize"}) {
                        if (e.has(key)) hit.add(key, e.get(key));
                    }
                    String phone = e.has("phone") ? str(e, "phone") : str(e, "telphone");
                    if (!phone.isEmpty()) hit.addProperty("phone", phone);
                    hit.addProperty("distance", Math.round(MapEndpoints.distance(lat, lng, e)));
                    found.add(hit);
                }
            }
            found.sort(Comparator.comparingDouble(e -> e.get("distance").getAsDouble()));
            int size = r.intParam("pageSize", 20), from = (r.intParam("pageNum", 1) - 1) * size;
            return StubServer.ok(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
        });

        // A ship's last reported position by its exact name; none gives null data.
        s.route("s.service.example/api/gps/position/latestPosByShipName", r -> {
            JsonObject ship = ship(s, r.param("shipName"));
            if (ship == null) {
                return StubServer.ok(null);
            }
            JsonObject pos = new JsonObject();
            for (String key : new String[]{"shipName", "no", "shipType", "speed", "direction", "headDirection", "latitude", "longitude"}) {
                pos.add(key, ship.get(key));
            }
            pos.addProperty("receiveTimeString", ago(ship.get("secondsAgo").getAsLong() / 60.0));
            return StubServer.ok(pos);
        });

        // A ship's details: its archive with its last position, speed and heading, and whether it is in one of the
        // asker's fleet groups ("1") or not ("2").
        s.route("gis/shipDetail/findByMyShip", r -> {
            String name = r.param("shipName");
            JsonObject archive = archive(s, name), ship = ship(s, name);
            if (archive == null && ship == null) {
                return StubServer.ok(null);
            }
            JsonObject detail = archive == null ? new JsonObject() : archive.deepCopy();
            detail.addProperty("zwcm", name);
            if (ship != null) {
                for (String key : new String[]{"speed", "headDirection", "latitude", "longitude"}) {
                    detail.addProperty(key, str(ship, key));
                }
                detail.addProperty("positionTime", ago(ship.get("secondsAgo").getAsLong() / 60.0));
            }
            detail.addProperty("inFleet", member(groups(s, r), name) == null ? "2" : "1");
            return StubServer.ok(detail);
        });

        // A ship's archive record by its Chinese name.
        s.route("api.shipdata.example/collaboration/ship/findByZwcm", r -> {
            JsonObject archive = archive(s, r.param("zwcm"));
            return archive == null ? StubServer.fail(500, "未查询到船舶档案") : StubServer.ok(archive);
        });

        // The regions a ship's track entered, newest first: each a province/city/district change
        // along its seeded track, with the time it was entered.
        s.route("s.shipmap.example/api/track/shipPositionRegion/findLatestListByShipName", r -> {
            JsonArray voyages = new JsonArray();
            String region = null;
            for (JsonObject point : track(s, r.param("shipName"))) {
                String here = str(point, "province") + str(point, "city") + str(point, "district");
                if (!here.equals(region)) {
                    JsonObject voyage = new JsonObject();
                    for (String key : new String[]{"province", "city", "district"}) {
                        voyage.add(key, point.get(key));
                    }
                    voyage.addProperty("receiveTimeString", ago(point.get("minutesAgo").getAsDouble()));
                    voyage.addProperty("addTimeString", ago(point.get("minutesAgo").getAsDouble()));
                    voyages.add(voyage);
                    region = here;
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = voyages.size() - 1; i >= 0; i--) {
                newestFirst.add(voyages.get(i));
            }
            return StubServer.ok(newestFirst);
        });

        // A ship's positions between two times (yyyy-MM-dd HH:mm:ss), oldest first, from its seeded
        // track.
        StubServer.Endpoint track = r -> {
            if (r.param("minReceiveTime") == null || r.param("maxReceiveTime") == null) {
                return StubServer.fail(400, "缺少时间范围");
            }
            LocalDateTime min = LocalDateTime.parse(r.param("minReceiveTime"), TIME), max = LocalDateTime.parse(r.param("maxReceiveTime"), TIME);
            JsonArray points = new JsonArray();
            for (JsonObject point : track(s, r.param("shipName"))) {
                LocalDateTime at = LocalDateTime.now().minusSeconds(Math.round(point.get("minutesAgo").getAsDouble() * 60));
                if (!at.isBefore(min) && !at.isAfter(max)) {
                    JsonObject p = new JsonObject();
                    for (String key : new String[]{"latitude", "longitude", "speed"}) {
                        p.add(key, point.get(key));
                    }
                    p.addProperty("receiveTimeString", TIME.format(at));
                    points.add(p);
                }
            }
            return StubServer.ok(points);
        };
        s.route("track.example/api/gps/track/shipByTime", track);
        s.route("s.shipmap.example/api/gps/track/shipByTime", track);

        // The asker's fleet groups, each ship with its last position and distance from the asker.
        s.route("gis/gisFleetDetail/findDetailList", r -> {
            if (r.headers.getOrDefault("x-access-token", "").isEmpty()) {
                return StubServer.fail(401, "请登录");
            }
            String lat = r.param("latitude"), lng = r.param("longitude");
            JsonArray list = new JsonArray();
            for (JsonElement g : groups(s, r)) {
                JsonArray children = new JsonArray();
                for (JsonElement m : g.getAsJsonObject().getAsJsonArray("ships")) {
                    JsonObject child = m.getAsJsonObject().deepCopy(), ship = ship(s, str(child, "shipName"));
                    child.addProperty("online", 0);
                    if (ship != null) {
                        JsonObject position = new JsonObject();
                        for (String key : new String[]{"id", "shipName", "shipType", "speed", "direction", "headDirection", "latitude", "longitude"}) {
                            position.add(key, ship.get(key));
                        }
                        position.addProperty("online", ship.get("secondsAgo").getAsInt() <= 1800 ? 1 : 0);
                        child.add("shipPosition", position);
                        child.add("online", position.get("online"));
                        child.add("latitude", ship.get("latitude"));
                        child.add("longitude", ship.get("longitude"));
                        if (lat != null && !lat.isEmpty() && lng != null && !lng.isEmpty()) {
                            child.addProperty("distance", Math.round(MapEndpoints.distance(Double.parseDouble(lat), Double.parseDouble(lng), ship)));
                        }
                    }
                    children.add(child);
                }
                JsonObject item = new JsonObject();
                item.add("id", g.getAsJsonObject().get("id"));
                item.add("name", g.getAsJsonObject().get("name"));
                item.add("childList", children);
                list.add(item);
            }
            return StubServer.ok(list);
        });

        // Creates a group (no id) or renames one; names are unique per user.
        s.route("gis/gisFleetGroup", r -> {
            JsonArray groups = groups(s, r);
            String name = r.param("name") == null ? "" : r.param("name").trim(), id = r.param("id");
            if (name.isEmpty()) {
                return StubServer.fail(400, "分组名称不能为空");
            }
            for (JsonElement g : groups) {
                if (name.equals(str(g.getAsJsonObject(), "name")) && !str(g.getAsJsonObject(), "id").equals(id)) {
                    return StubServer.fail(500, "分组名称已存在");
                }
            }
            if (id == null || id.isEmpty()) {
                return newGroup(groups, name) == null ? StubServer.fail(500, "分组数量最多为12个") : StubServer.ok("操作成功");
            }
            JsonObject group = group(groups, id);
            if (group == null) {
                return StubServer.fail(500, "分组不存在");
            }
            group.addProperty("name", name);
            return StubServer.ok("操作成功");
        });

        // Deletes a group; removeChild 1 deletes its ships too, else they move to the default group.
        s.route("gis/gisFleetGroup/remove", r -> {
            JsonArray groups = groups(s, r);
            JsonObject group = group(groups, r.param("id"));
            if (group == null) {
                return StubServer.fail(500, "分组不存在");
            }
            if (DEFAULT_GROUP.equals(str(group, "name"))) {
                return StubServer.fail(500, "默认分组不能删除");
            }
            groups.remove(group);
            if (r.intParam("removeChild", 2) != 1 && group.getAsJsonArray("ships").size() > 0) {
                defaultGroup(groups).getAsJsonArray("ships").addAll(group.getAsJsonArray("ships"));
            }
            return StubServer.ok("操作成功");
        });

        // Adds a ship to a group (groupId), or to a new group named groupName.
        s.route("gis/gisFleetDetail", r -> {
            JsonArray groups = groups(s, r);
            String shipName = r.param("shipName");
            if (member(groups, shipName) != null) {
                return StubServer.fail(500, "该船舶已在船队中");
            }
            JsonObject group;
            if (r.param("groupId") != null && !r.param("groupId").isEmpty()) {
                group = group(groups, r.param("groupId"));
                if (group == null) {
                    return StubServer.fail(500, "分组不存在");
                }
            } else {
                String name = r.param("groupName") == null ? "" : r.param("groupName").trim();
                if (name.isEmpty()) {
                    return StubServer.fail(400, "请输入分组名称");
                }
                group = group(groups, name, true);
                if (group == null && (group = newGroup(groups, name)) == null) {
                    return StubServer.fail(500, "分组数量最多为12个");
                }
            }
            addShip(group, shipName);
            return StubServer.ok("加入成功");
        });

        // Takes a ship out of the asker's groups.
        s.route("gis/gisFleetDetail/removeByUserId", r -> {
            return removeShip(groups(s, r), r.param("shipName")) ? StubServer.ok("移出成功") : StubServer.fail(500, "该船舶不在船队中");
        });

        // Moves a group member (its id) to another group.
        s.route("gis/gisFleetDetail/moveToGroup", r -> {
            JsonArray groups = groups(s, r);
            JsonObject target = group(groups, r.param("groupId"));
            if (target == null) {
                return StubServer.fail(500, "分组不存在");
            }
            for (JsonElement g : groups) {
                for (JsonElement m : g.getAsJsonObject().getAsJsonArray("ships")) {
                    if (str(m.getAsJsonObject(), "id").equals(r.param("id"))) {
                        g.getAsJsonObject().getAsJsonArray("ships").remove(m);
                        target.getAsJsonArray("ships").add(m);
                        return StubServer.ok("移动成功");
                    }
                }
            }
            return StubServer.fail(500, "船舶不在船队中");
        });

        // Following a ship puts it in the default group; unfollowing takes it out of any group.
        s.route("gis/myFleet", r -> {
            JsonArray groups = groups(s, r);
            if (member(groups, r.param("shipName")) != null) {
                return StubServer.fail(500, "已关注该船舶");
            }
            addShip(defaultGroup(groups), r.param("shipName"));
            return done("关注成功");
        });
        // The old fleet list (gis/myFleet/page) loses the ship too.
        s.route("gis/myFleet/remove", r -> {
            boolean removed = removeShip(groups(s, r), r.param("shipName")) | OldEndpoints.removeFromFleet(s, r, r.param("shipName"));
            return removed ? done("取消关注成功") : StubServer.fail(500, "未关注该船舶");
        });

        // An enterprise's ships (header pageCompanyId) with their last positions.
        s.route("plant/plantSignContract/findShipGroupGis", r -> {
            JsonArray fleet = new JsonArray();
            for (JsonElement e : s.list("ship_enterprises")) {
                if (str(e.getAsJsonObject(), "companyId").equals(r.headers.get("pagecompanyid"))) {
                    for (JsonElement name : e.getAsJsonObject().getAsJsonArray("ships")) {
                        JsonObject ship = ship(s, name.getAsString());
                        if (ship != null) {
                            JsonObject p = new JsonObject();
                            for (String key : new String[]{"shipName", "latitude", "longitude", "direction", "speed", "headDirection"}) {
                                p.add(key, ship.get(key));
                            }
                            fleet.add(p);
                        }
                    }
                }
            }
            return StubServer.ok(fleet);
        });

        // The names of the enterprises' heavily loaded ships.
        s.route("plant/plantReport/findShipListByGis", r -> {
            JsonArray heavy = new JsonArray();
            for (JsonElement e : s.list("ship_enterprises")) {
                heavy.addAll(e.getAsJsonObject().getAsJsonArray("heavy"));
            }
            return StubServer.ok(heavy);
        });
    }

    /** Success with the message the app shows. */
    private static Map<String, Object> done(String msg) {
        Map<String, Object> reply = StubServer.ok(null);
        reply.put("msg", msg);
        return reply;
    }

    private static double number(String value) {
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The time so many minutes before now, as the app's beans carry it. */
    private static String ago(double minutes) {
        return TIME.format(LocalDateTime.now().minusSeconds(Math.round(minutes * 60)));
    }

    private static List<JsonObject> searchable(StubServer s) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.list("map_elements")) {
            all.add(e.getAsJsonObject());
        }
        for (JsonElement e : s.list("map_anchorages")) {
            JsonObject anchorage = e.getAsJsonObject().deepCopy();
            anchorage.addProperty("type", "f");
            all.add(anchorage);
        }
        for (JsonElement e : s.list("map_ships")) {
            JsonObject ship = e.getAsJsonObject().deepCopy();
            ship.add("name", ship.get("shipName"));
            ship.addProperty("type", "g");
            all.add(ship);
        }
        return all;
    }

    private static JsonObject ship(StubServer s, String name) {
        for (JsonElement e : s.list("map_ships")) {
            if (str(e.getAsJsonObject(), "shipName").equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject archive(StubServer s, String name) {
        for (JsonElement e : s.list("ship_archives")) {
            if (str(e.getAsJsonObject(), "zwcm").equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<JsonObject> track(StubServer s, String name) {
        List<JsonObject> points = new ArrayList<>();
        JsonObject tracks = s.data("ship_tracks").getAsJsonObject();
        if (name != null && tracks.has(name)) {
            for (JsonElement e : tracks.getAsJsonArray(name)) {
                points.add(e.getAsJsonObject());
            }
        }
        return points;
    }

    /** The fleet groups of the request's user (or, for a token no seed user has, of that token). */
    private static JsonArray groups(StubServer s, StubServer.Request r) {
        JsonObject user = s.user(r), teams = s.data("ship_teams").getAsJsonObject();
        String key = user != null ? str(user, "id") : r.headers.getOrDefault("x-access-token", "");
        if (!teams.has(key)) {
            teams.add(key, new JsonArray());
        }
        return teams.getAsJsonArray(key);
    }

    private static JsonObject group(JsonArray groups, String id) {
        return group(groups, id, false);
    }

    private static JsonObject group(JsonArray groups, String value, boolean byName) {
        for (JsonElement g : groups) {
            if (str(g.getAsJsonObject(), byName ? "name" : "id").equals(value)) return g.getAsJsonObject();
        }
        return null;
    }

    /** A new empty group, or null when the user has the most groups allowed. */
    private static JsonObject newGroup(JsonArray groups, String name) {
        return groups.size() >= MAX_GROUPS ? null : addGroup(groups, name);
    }

    private static JsonObject addGroup(JsonArray groups, String name) {
        JsonObject group = new JsonObject();
        group.addProperty("id", "g" + UUID.randomUUID().toString().substring(0, 8));
        group.addProperty("name", name);
        group.add("ships", new JsonArray());
        groups.add(group);
        return group;
    }

    private static JsonObject defaultGroup(JsonArray groups) {
        JsonObject group = group(groups, DEFAULT_GROUP, true);
        return group != null ? group : addGroup(groups, DEFAULT_GROUP);
    }

    private static JsonObject member(JsonArray groups, String shipName) {
        for (JsonElement g : groups) {
            for (JsonElement m : g.getAsJsonObject().getAsJsonArray("ships")) {
                if (str(m.getAsJsonObject(), "shipName").equals(shipName)) return m.getAsJsonObject();
            }
        }
        return null;
    }

    private static void addShip(JsonObject group, String shipName) {
        JsonObject member = new JsonObject();
        member.addProperty("id", "d" + UUID.randomUUID().toString().substring(0, 8));
        member.addProperty("shipName", shipName);
        group.getAsJsonArray("ships").add(member);
    }

    private static boolean removeShip(JsonArray groups, String shipName) {
        for (JsonElement g : groups) {
            JsonArray ships = g.getAsJsonObject().getAsJsonArray("ships");
            for (JsonElement m : ships) {
                if (str(m.getAsJsonObject(), "shipName").equals(shipName)) {
                    ships.remove(m);
                    return true;
                }
            }
        }
        return false;
    }
}
