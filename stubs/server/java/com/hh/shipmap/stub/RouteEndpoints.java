/* Stub server endpoints of route planning, navigation and the radar: shortest waterway paths over the
 * graph seeded in route_graph.json (WGS-84), the channel-line files, and the danger-zone board. */
package com.hh.shipmap.stub;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class RouteEndpoints {
    /** A bridge or lock this close (metres) to the path lies on the route. */
    private static final double ON_ROUTE = 300;
    /** Half the width of a channel: its bank lines lie this far (metres) either side of the centre line. */
    private static final double HALF_WIDTH = 150;
    /** Planned speed for the travel time, km/h. */
    private static final double SPEED = 12;

    static void register(StubServer s) {
        // The route between two points (x longitude, y latitude) with its length, time and what it passes.
        s.route("s.service.example/api/pgr/api/latlng/cjbchbDijkstra", r -> {
            Path path = shortest(s, r);
            JsonObject route = new JsonObject();
            route.addProperty("length", path.metres / 1000);
            route.add("coordinates", path.coordinates());
            long minutes = Math.round(path.metres / 1000 / SPEED * 60);
            route.addProperty("spendtime", (minutes >= 60 ? minutes / 60 + "小时" : "") + minutes % 60 + "分钟");
            int bridges = 0, locks = 0;
            Integer lowest = null;
            for (Passed p : path.passed(s)) {
                if (p.element.get("type").getAsString().equals("c")) {
                    bridges++;
                    if (p.element.has("sailHeight")) {
                        int height = p.element.get("sailHeight").getAsInt();
                        lowest = lowest == null ? height : Math.min(lowest, height);
                    }
                } else {
                    locks++;
                }
            }
            if (lowest != null) route.addProperty("mixsailheight", lowest + "米");
            JsonArray near = new JsonArray();
            near.add(feature("桥梁", bridges));
            near.add(feature("船闸", locks));
            route.add("nearfeature", near);
            return StubServer.ok(route);
        });
        // The bridges and locks along the route, with their distance (metres) from its start.
        s.route("s.shipmap.example/api/pgr/api/latlng/cjbDisDijkstra", r -> {
            JsonArray list = new JsonArray();
            for (Passed p : shortest(s, r).passed(s)) {
                JsonObject item = new JsonObject();
                item.add("name", p.element.get("name"));
                item.addProperty("layer", p.element.get("type").getAsString().equals("c") ? "gis_bridge" : "gis_lock");
                item.addProperty("distance", String.valueOf(Math.round(p.along)));
                list.add(item);
            }
            JsonObject detail = new JsonObject();
            detail.add("nearfeaturelist", list);
            return StubServer.ok(detail);
        });
        // The channel-line data (type 11): a zip of each seeded channel's bank lines.
        s.route("account/version/latestVersion", r -> {
            if (r.intParam("type", 0) != 11) return StubServer.fail(500, "无此版本");
            JsonObject version = new JsonObject();
            version.addProperty("code", 1);
            version.addProperty("name", "1");
            version.addProperty("url", "http://" + r.headers.get("host") + "/files/hangdao.zip");
            return StubServer.ok(version);
        });
        s.route("files/hangdao.zip", r -> channelZip(s));
        // The danger-zone board: ships near the zone, counted by the side they lie on as seen by a
        // ship coming from "position" (east, north, west, south of the zone).
        s.route("s.service.example/api/wulin/led/message", r -> {
            JsonObject zone = s.data("route_danger_zone").getAsJsonObject();
            double lat = zone.get("latitude").getAsDouble(), lng = zone.get("longitude").getAsDouble();
            String[] sides = {"east", "north", "west", "south"};
            int from = java.util.Arrays.asList(sides).indexOf(r.param("position"));
            int[] counts = new int[4];
            for (JsonElement e : s.list("map_ships")) {
                JsonObject ship = e.getAsJsonObject();
                if (from >= 0 && MapEndpoints.distance(lat, lng, ship) <= zone.get("radius").getAsDouble()) {
                    double angle = Math.toDegrees(Math.atan2(ship.get("latitude").getAsDouble() - lat,
                            (ship.get("longitude").getAsDouble() - lng) * Math.cos(Math.toRadians(lat))));
                    int side = Math.floorMod(Math.round(angle / 90), 4);
                    counts[Math.floorMod(side - from, 4)]++;
                }
            }
            JsonObject board = new JsonObject();
            board.addProperty("msg", "距" + zone.get("name").getAsString() + r.param("distance") + "米");
            board.add("top", side("对向", counts[2]));
            board.add("left", side("左侧", counts[3]));
            board.add("right", side("右侧", counts[1]));
            return StubServer.ok(board);
        });
    }

    private static JsonObject feature(String key, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject side(String name, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("count", count);
        o.addProperty("color", count == 0 ? "green" : "red");
        return o;
    }

    /** A path: its points ([lng, lat]) and the metres from its start to each. */
    static class Path {
        final List<double[]> points = new ArrayList<>();
        final List<Double> along = new ArrayList<>();
        double metres;

        void add(double[] point, double at) {
            points.add(point);
            along.add(at);
            metres = at;
        }

        JsonArray coordinates() {
            JsonArray list = new JsonArray();
            for (double[] p : points) {
                JsonArray xy = new JsonArray();
                xy.add(p[0]);
                xy.add(p[1]);
                list.add(xy);
            }
            return list;
        }

        /** The bridges and locks within ON_ROUTE of the path, in the order the path meets them. */
        List<Passed> passed(StubServer s) {
            List<Passed> found = new ArrayList<>();
            for (JsonElement e : s.list("map_elements")) {
                JsonObject element = e.getAsJsonObject();
                String type = element.get("type").getAsString();
                if (!type.equals("c") && !type.equals("e")) continue;
                double[] point = {element.get("longitude").getAsDouble(), element.get("latitude").getAsDouble()};
                double best = Double.MAX_VALUE, at = 0;
                for (int i = 1; i < points.size(); i++) {
                    double t = project(point, points.get(i - 1), points.get(i));
                    double d = metres(point, lerp(points.get(i - 1), points.get(i), t));
                    if (d < best) {
                        best = d;
                        at = along.get(i - 1) + t * (along.get(i) - along.get(i - 1));
                    }
                }
                if (best <= ON_ROUTE) found.add(new Passed(element, at));
            }
            found.sort((a, b) -> Double.compare(a.along, b.along));
            return found;
        }
    }

    private static class Passed {
        final JsonObject element;
        final double along;

        Passed(JsonObject element, double along) {
            this.element = element;
            this.along = along;
        }
    }

    /** Where a point meets the graph: the nearest edge and how far along it (0..1). */
    private static class Snap {
        JsonObject edge;
        double t;
        double[] point;
    }

    /** Dijkstra over the seeded graph between the request's points, each joined to its nearest edge. */
    private static Path shortest(StubServer s, StubServer.Request r) {
        return shortest(s, new double[]{Double.parseDouble(r.param("source_x")), Double.parseDouble(r.param("source_y"))},
                new double[]{Double.parseDouble(r.param("target_x")), Double.parseDouble(r.param("target_y"))});
    }

    /** Dijkstra over the seeded graph between two points ([lng, lat]), each joined to its nearest edge. */
    static Path shortest(StubServer s, double[] start, double[] target) {
        JsonObject graph = s.data("route_graph").getAsJsonObject();
        Map<String, double[]> nodes = new HashMap<>();
        for (JsonElement e : graph.getAsJsonArray("nodes")) {
            JsonObject n = e.getAsJsonObject();
            nodes.put(n.get("id").getAsString(), new double[]{n.get("longitude").getAsDouble(), n.get("latitude").getAsDouble()});
        }
        List<JsonObject> edges = new ArrayList<>();
        for (JsonElement e : graph.getAsJsonArray("edges")) edges.add(e.getAsJsonObject());
        Snap from = snap(nodes, edges, start);
        Snap to = snap(nodes, edges, target);
        Path path = new Path();
        path.add(from.point, 0);
        if (from.edge == to.edge) {
            path.add(to.point, Math.abs(to.t - from.t) * length(from.edge));
            return path;
        }
        // Distances from the start point to each node; the start reaches its edge's two ends.
        Map<String, Double> dist = new HashMap<>();
        Map<String, String> previous = new HashMap<>();
        Map<String, Double> tentative = new HashMap<>();
        tentative.put(end(from.edge, "from"), from.t * length(from.edge));
        tentative.put(end(from.edge, "to"), (1 - from.t) * length(from.edge));
        while (!tentative.isEmpty()) {
            String node = null;
            for (Map.Entry<String, Double> t : tentative.entrySet()) {
                if (node == null || t.getValue() < tentative.get(node)) node = t.getKey();
            }
            double d = tentative.remove(node);
            dist.put(node, d);
            for (JsonObject edge : edges) {
                String other = end(edge, "from").equals(node) ? end(edge, "to") : end(edge, "to").equals(node) ? end(edge, "from") : null;
                if (other != null && !dist.containsKey(other) && d + length(edge) < tentative.getOrDefault(other, Double.MAX_VALUE)) {
                    tentative.put(other, d + length(edge));
                    previous.put(other, node);
                }
            }
        }
        // The target is reached through one of its edge's ends.
        String a = end(to.edge, "from"), b = end(to.edge, "to");
        double viaA = dist.getOrDefault(a, Double.MAX_VALUE) + to.t * length(to.edge);
        double viaB = dist.getOrDefault(b, Double.MAX_VALUE) + (1 - to.t) * length(to.edge);
        if (Math.min(viaA, viaB) == Double.MAX_VALUE) return path;
        List<String> chain = new ArrayList<>();
        for (String n = viaA <= viaB ? a : b; n != null; n = previous.get(n)) chain.add(0, n);
        for (String n : chain) path.add(nodes.get(n), dist.get(n));
        path.add(to.point, Math.min(viaA, viaB));
        return path;
    }

    private static String end(JsonObject edge, String which) {
        return edge.get(which).getAsString();
    }

    private static double length(JsonObject edge) {
        return edge.get("length").getAsDouble();
    }

    private static Snap snap(Map<String, double[]> nodes, List<JsonObject> edges, double[] point) {
        Snap best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject edge : edges) {
            double[] a = nodes.get(end(edge, "from")), b = nodes.get(end(edge, "to"));
            double t = project(point, a, b);
            double d = metres(point, lerp(a, b, t));
            if (d < bestDistance) {
                bestDistance = d;
                best = new Snap();
                best.edge = edge;
                best.t = t;
                best.point = lerp(a, b, t);
            }
        }
        return best;
    }

    /** How far along a-b (0..1) the point nearest to p lies, on a local flat projection. */
    private static double project(double[] p, double[] a, double[] b) {
        double k = Math.cos(Math.toRadians(p[1]));
        double dx = (b[0] - a[0]) * k, dy = b[1] - a[1];
        double px = (p[0] - a[0]) * k, py = p[1] - a[1];
        double len = dx * dx + dy * dy;
        return len == 0 ? 0 : Math.max(0, Math.min(1, (px * dx + py * dy) / len));
    }

    private static double[] lerp(double[] a, double[] b, double t) {
        return new double[]{a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t};
    }

    private static double metres(double[] a, double[] b) {
        return MapEndpoints.distance(a[1], a[0], b[1], b[0]);
    }

    /**
     * Each seeded channel NAME ending in "M" (its centre line, WGS-84) gives NAME-with-R.json and
     * NAME-with-L.json: its two bank lines, HALF_WIDTH either side, in the coordinates the device
     * reports (GCJ-02), the left one drawn backwards so that the two close round the channel.
     */
    private static byte[] channelZip(StubServer s) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (JsonElement e : s.list("map_channels")) {
                JsonObject channel = e.getAsJsonObject();
                String name = channel.get("lnam").getAsString();
                JsonArray centre = channel.getAsJsonArray("points");
                for (int side : new int[]{1, -1}) {
                    List<JsonArray> path = new ArrayList<>();
                    for (int i = 0; i < centre.size(); i++) {
                        double[] before = point(centre, Math.max(0, i - 1)), after = point(centre, Math.min(centre.size() - 1, i + 1));
                        double[] p = point(centre, i);
                        double k = Math.cos(Math.toRadians(p[1]));
                        double dx = (after[0] - before[0]) * k, dy = after[1] - before[1], len = Math.hypot(dx, dy);
                        // The right-hand normal of the direction of travel, HALF_WIDTH long, in degrees.
                        double nx = dy / len * side * HALF_WIDTH / 111195 / k, ny = -dx / len * side * HALF_WIDTH / 111195;
                        LatLng bank = new CoordinateConverter(null).from(CoordinateConverter.CoordType.GPS)
                                .coord(new LatLng(p[1] + ny, p[0] + nx)).convert();
                        JsonArray xy = new JsonArray();
                        xy.add(bank.longitude);
                        xy.add(bank.latitude);
                        path.add(side == 1 ? path.size() : 0, xy);
                    }
                    zip.putNextEntry(new ZipEntry(name.substring(0, name.length() - 1) + (side == 1 ? "R" : "L") + ".json"));
                    zip.write(("{\"features\":[{\"geometry\":{\"paths\":[" + path + "]}}]}").getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            }
        }
        return bytes.toByteArray();
    }

    private static double[] point(JsonArray line, int i) {
        JsonArray p = line.get(i).getAsJsonArray();
        return new double[]{p.get(0).getAsDouble(), p.get(1).getAsDouble()};
    }
}
