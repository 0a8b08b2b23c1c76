/* Stub server endpoints of the map home: ships near a point, map elements and anchorages,
 * element and tide-station details, tide times, what is near a point, location upload, and the other
 * calls the home makes on start. Seed data: stubs/server/data/map_*.json (a small world around Wuhan). */
package com.hh.shipmap.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class MapEndpoints {
    /** "附近三公里": the radius of gis/index/appNearBy, in metres. */
    private static final double NEAR_RADIUS = 3000;
    /** A ship that reported within this many seconds counts as online. */
    private static final int ONLINE_SECONDS = 1800;
    private static final ZoneId ZONE = ZoneId.systemDefault();

    static void register(StubServer s) {
        // Ships whose last position is within radius metres of the point and scopeSecond seconds of now;
        // type 0 means every ship type. Nearest first.
        StubServer.Endpoint nearShips = r -> {
            if (r.param("latitude") == null || r.param("longitude") == null) {
                return StubServer.fail(400, "缺少经纬度");
            }
            double lat = Double.parseDouble(r.param("latitude")), lng = Double.parseDouble(r.param("longitude"));
            double radius = r.param("radius") == null ? NEAR_RADIUS : Double.parseDouble(r.param("radius"));
            int scope = r.intParam("scopeSecond", Integer.MAX_VALUE), type = r.intParam("type", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject ship : s.objects("map_ships")) {
                if (ship.get("secondsAgo").getAsInt() <= scope && (type == 0 || ship.get("shipType").getAsInt() == type)
                        && distance(lat, lng, ship) <= radius) {
                    found.add(position(ship));
                }
            }
            found.sort(Comparator.comparingDouble(ship -> distance(lat, lng, ship)));
            return StubServer.ok(found);
        };
        s.route("s.service.example/api/gps/position/queryByRadiusAndTime", nearShips);
        s.route("s.shipmap.example/api/gps/position/queryByRadiusAndTime", nearShips);

        // The device's first fix: kept in the store with the token of the user who sent it.
        s.route("member/memGps", r -> {
            if (r.param("latitude") == null || r.param("longitude") == null) {
                return StubServer.fail(400, "缺少经纬度");
            }
            JsonObject fix = new JsonObject();
            r.params.forEach(fix::addProperty);
            fix.addProperty("token", r.headers.getOrDefault("x-access-token", ""));
            fix.addProperty("time", System.currentTimeMillis());
            s.list("map_gps").add(fix);
            return StubServer.ok(null);
        });

        // When the map elements last changed: the newest updateTime of elements and anchorages.
        s.route("gis/index/elementUpdate", r -> {
            double newest = 0;
            for (JsonObject e : allElements(s)) {
                newest = Math.max(newest, e.get("updateTime").getAsDouble());
            }
            return StubServer.ok(newest);
        });

        // Map elements (anchorages are listed apart), all or of one type; control zones carry their area.
        s.route("gis/index/findByType", r -> {
            String type = r.param("type");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject e : s.objects("map_elements")) {
                if (type == null || type.isEmpty() || type.equals(str(e, "type"))) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "name", "type", "latitude", "longitude", "area"}) {
                        if (e.has(key)) item.add(key, e.get(key));
                    }
                    found.add(item);
                }
            }
            return StubServer.ok(found);
        });

        s.route("gis/anchorage/list", r -> StubServer.ok(s.list("map_anchorages")));

        // One element's details with its distance from the asker; a tide station ("l") with its
        // forecast and observed tides of the day sent as "data".
        s.route("gis/index/findByIdAndType", r -> {
            JsonObject e = find(s, r.param("id"), r.param("type"));
            if (e == null) {
                return StubServer.fail(500, "要素不存在");
            }
            JsonObject detail = new JsonObject();
            for (String key : new String[]{"id", "name", "type", "address", "image", "sailHeight"}) {
                if (e.has(key)) detail.add(key, e.get(key));
            }
            detail.addProperty("phone", e.has("phone") ? str(e, "phone") : str(e, "telphone"));
            detail.addProperty("distance", r.param("latitude") == null || r.param("longitude") == null ? 0
                    : Math.round(distance(Double.parseDouble(r.param("latitude")), Double.parseDouble(r.param("longitude")), e)));
            if ("l".equals(str(e, "type"))) {
                detail.addProperty("latitude", str(e, "latitude"));
                detail.addProperty("longitud", str(e, "longitude"));
                detail.add("child", tideDays(s, e, r.param("data") == null ? LocalDate.now(ZONE) : LocalDate.parse(r.param("data"))));
            } else {
                detail.add("latitude", e.get("latitude"));
                detail.add("longitud", e.get("longitude"));
                JsonObject child = e.has("child") ? e.getAsJsonObject("child").deepCopy() : new JsonObject();
                for (String key : new String[]{"remark", "berthTotal", "numberOfBerth"}) {
                    if (e.has(key)) child.add(key, e.get(key));
                }
                detail.add("child", child);
            }
            return StubServer.ok(detail);
        });

        // The tide layer's time series for a day (timeLabel yyyy-MM-dd): the layer station's level each
        // hour from 00:00 to the next 00:00, named by the quarter of the tide cycle it falls in.
        s.route("gis/gisWatchForecast/appForcast", r -> {
            JsonObject tide = s.data("map_tide").getAsJsonObject();
            JsonObject station = find(s, str(tide, "layerStation"), "l");
            LocalDate day = r.param("timeLabel") == null ? LocalDate.now(ZONE) : LocalDate.parse(r.param("timeLabel"));
            long start = day.atStartOfDay(ZONE).toInstant().toEpochMilli();
            JsonArray list = new JsonArray();
            for (int hour = 0; hour <= 24; hour++) {
                long time = start + hour * 3600_000L;
                JsonObject point = new JsonObject();
                point.addProperty("time", time);
                point.addProperty("height", String.format(Locale.ROOT, "%.2f", level(tide, station.getAsJsonObject("tide"), time)));
                int quarter = (int) (Math.floorMod(time - highBase(tide, station.getAsJsonObject("tide")), period(tide)) * 4 / period(tide));
                point.add("name", tide.getAsJsonArray("phaseNames").get(quarter));
                list.add(point);
            }
            return StubServer.ok(list);
        });

        // Elements and anchorages within three kilometres of the point whose name holds the keyword,
        // nearest first.
        s.route("gis/index/appNearBy", r -> {
            if (r.param("latitude") == null || r.param("longitude") == null) {
                return StubServer.fail(400, "缺少经纬度");
            }
            double lat = Double.parseDouble(r.param("latitude")), lng = Double.parseDouble(r.param("longitude"));
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject e : allElements(s)) {
                if (str(e, "name").contains(keyword) && distance(lat, lng, e) <= NEAR_RADIUS) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "name", "type", "address", "latitude", "longitude"}) {
                        item.add(key, e.get(key));
                    }
                    found.add(item);
                }
            }
            found.sort(Comparator.comparingDouble(e -> distance(lat, lng, e)));
            return StubServer.ok(found);
        });

        // The channel line nearest to a point (source_x longitude, source_y latitude).
        s.route("s.service.example/api/pgr/api/yaw/getnearline", r -> {
            double x = Double.parseDouble(r.param("source_x")), y = Double.parseDouble(r.param("source_y"));
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonObject line : s.objects("map_channels")) {
                JsonArray points = line.getAsJsonArray("points");
                for (int i = 1; i < points.size(); i++) {
                    double d = segmentDistance(x, y, points.get(i - 1).getAsJsonArray(), points.get(i).getAsJsonArray());
                    if (d < best) {
                        best = d;
                        nearest = line;
                    }
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("id", nearest.get("id"));
            reply.add("lnam", nearest.get("lnam"));
            return StubServer.ok(reply);
        });

        // Speech-service token (a credential the stand-in speech engine does not need): none is given.
        s.route("api.service.example/msg/msgVoice/getToken", r -> StubServer.ok(null));
    }


    /** Elements and anchorages (type "f") together. */
    private static List<JsonObject> allElements(StubServer s) {
        List<JsonObject> all = s.objects("map_elements");
        for (JsonObject a : s.objects("map_anchorages")) {
            JsonObject anchorage = a.deepCopy();
            anchorage.addProperty("type", "f");
            all.add(anchorage);
        }
        return all;
    }

    private static JsonObject find(StubServer s, String id, String type) {
        for (JsonObject e : allElements(s)) {
            if (str(e, "id").equals(id) && str(e, "type").equals(type)) {
                return e;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A ship's last position in the shape the app's ship beans read. */
    private static JsonObject position(JsonObject ship) {
        JsonObject p = new JsonObject();
        for (String key : new String[]{"id", "shipName", "no", "shipType", "speed", "direction", "headDirection", "latitude", "longitude"}) {
            p.add(key, ship.get(key));
        }
        p.addProperty("online", ship.get("secondsAgo").getAsInt() <= ONLINE_SECONDS ? 1 : 0);
        return p;
    }

    /** Great-circle distance in metres from the point to the object's latitude/longitude. */
    static double distance(double lat, double lng, JsonObject o) {
        return distance(lat, lng, o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble());
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Metres from point (x lng, y lat) to the segment a-b ([lng, lat] each), on a local flat projection. */
    private static double segmentDistance(double x, double y, JsonArray a, JsonArray b) {
        double k = Math.cos(Math.toRadians(y));
        double ax = (a.get(0).getAsDouble() - x) * k, ay = a.get(1).getAsDouble() - y;
        double bx = (b.get(0).getAsDouble() - x) * k, by = b.get(1).getAsDouble() - y;
        double dx = bx - ax, dy = by - ay;
        double t = dx == 0 && dy == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / (dx * dx + dy * dy)));
        return Math.hypot(ax + t * dx, ay + t * dy) * 111195;
    }

    // ---- tides: a semidiurnal cycle with a spring-neap swing, per station (its "tide" model) ----

    private static long period(JsonObject tide) {
        return tide.get("periodMinutes").getAsLong() * 60_000L;
    }

    private static long epoch(JsonObject tide) {
        return LocalDateTime.parse(str(tide, "epoch")).atZone(ZONE).toInstant().toEpochMilli();
    }

    /** A time of high water of the station. */
    private static long highBase(JsonObject tide, JsonObject model) {
        return epoch(tide) + model.get("phaseMinutes").getAsLong() * 60_000L;
    }

    /** Water level in metres at a time. */
    private static double level(JsonObject tide, JsonObject model, long time) {
        double springNeap = 1 + 0.25 * Math.cos(2 * Math.PI * (time - epoch(tide)) / (tide.get("springNeapDays").getAsDouble() * 86400_000L));
        double angle = 2 * Math.PI * (time - highBase(tide, model)) / period(tide);
        return model.get("mean").getAsDouble() + model.get("amplitude").getAsDouble() * springNeap * Math.cos(angle);
    }

    /** Forecast (up to forecastDays ahead) and observed (past days) high waters of a day; none without a model. */
    private static JsonObject tideDays(StubServer s, JsonObject station, LocalDate day) {
        JsonObject child = new JsonObject();
        JsonObject tide = s.data("map_tide").getAsJsonObject();
        if (!station.has("tide")) {
            return child;
        }
        JsonObject model = station.getAsJsonObject("tide");
        LocalDate today = LocalDate.now(ZONE);
        if (!day.isAfter(today.plusDays(tide.get("forecastDays").getAsLong()))) {
            child.add("forecast", highWaters(tide, model, day, today, 0));
        }
        if (day.isBefore(today)) {
            child.add("history", highWaters(tide, model, day, today, model.get("observedBias").getAsDouble()));
        }
        return child;
    }

    /** The first high water before noon (day) and after noon (night), heights offset by bias. */
    private static JsonObject highWaters(JsonObject tide, JsonObject model, LocalDate day, LocalDate today, double bias) {
        JsonObject result = new JsonObject();
        result.addProperty("timeLabel", day.toString());
        long diff = day.toEpochDay() - today.toEpochDay();
        result.addProperty("dateName", diff == 0 ? "今天" : diff == 1 ? "明天" : diff == -1 ? "昨天"
                : day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA));
        long start = day.atStartOfDay(ZONE).toInstant().toEpochMilli(), noon = start + 12 * 3600_000L;
        long high = highBase(tide, model) + Math.floorDiv(start - highBase(tide, model) + period(tide) - 1, period(tide)) * period(tide);
        for (; high < start + 24 * 3600_000L; high += period(tide)) {
            String half = high < noon ? "day" : "night";
            if (!result.has(half + "Time")) {
                result.addProperty(half + "Time", DateTimeFormatter.ofPattern("HH:mm").format(
                        java.time.Instant.ofEpochMilli(high).atZone(ZONE)));
                result.addProperty(half + "Height", String.format(Locale.ROOT, "%.2f", level(tide, model, high) + bias));
            }
        }
        return result;
    }
}
