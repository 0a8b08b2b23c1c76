/* Stub server endpoints of the map home (tab 0): home apps and categories, promotions, news,
 * messages, QR scans, the enterprise entrance and app updates. A user is the token the app sends. */
package com.hh.shipmap.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

class HomeEndpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        // The user's home grid (their saved order, else the default); remind marks new apps until
        // the user confirmed them.
        s.route("member/snsApp/indexList", r -> {
            JsonArray apps = new JsonArray();
            boolean reminded = s.list("home_reminded").contains(new Gson().toJsonTree(token(r)));
            for (JsonElement id : myIndex(s, r)) {
                JsonObject app = app(s, id.getAsString(), r.intParam("stage", 1));
                if (app != null) {
                    app.addProperty("isSelect", 1);
                    app.addProperty("remind", !reminded && token(r) != null && has(app, "isNew") ? 1 : 0);
                    apps.add(app);
                }
            }
            return StubServer.ok(apps);
        });
        // Every app of the stage, grouped; isSelect 1 when it is on the user's home grid, else 2.
        s.route("member/snsApp/allList", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonElement e : s.list("home_apps")) {
                JsonObject app = selected(s, r, e.getAsJsonObject().get("id").getAsString());
                if (app != null) {
                    groups.computeIfAbsent(app.get("group").getAsString(), g -> new JsonArray()).add(app);
                }
            }
            JsonArray result = new JsonArray();
            groups.forEach((title, list) -> {
                JsonObject group = new JsonObject();
                group.addProperty("title", title);
                group.addProperty("value", String.valueOf(result.size() + 1));
                group.add("dataList", list);
                result.add(group);
            });
            return StubServer.ok(result);
        });
        // The recommended apps of the stage.
        s.route("member/snsApp/choiceList", r -> {
            JsonArray result = new JsonArray();
            for (JsonElement e : s.list("home_apps")) {
                JsonObject app = selected(s, r, e.getAsJsonObject().get("id").getAsString());
                if (app != null && has(app, "choice")) {
                    result.add(app);
                }
            }
            return StubServer.ok(result);
        });
        // Saves the user's home grid in the order given ("id1,id2,..."; "" empties it).
        s.route("member/snsApp/updateIndex", r -> {
            if (token(r) == null) {
                return StubServer.fail(401, "请先登录");
            }
            JsonArray ids = new JsonArray();
            for (String id : r.param("appIdString") == null ? new String[0] : r.param("appIdString").split(",")) {
                if (id.isEmpty()) {
                    continue;
                }
                if (app(s, id, 1) == null) {
                    return StubServer.fail(500, "应用不存在：" + id);
                }
                ids.add(id);
            }
            s.data("home_index").getAsJsonObject().add(token(r), ids);
            return StubServer.ok("保存成功");
        });
        // The user has seen the new-apps notice.
        s.route("member/snsAppUserRecord/remindByApp", r -> {
            if (token(r) == null) {
                return StubServer.fail(401, "请先登录");
            }
            s.list("home_reminded").add(token(r));
            return StubServer.ok("ok");
        });
        // Categories with their first three apps; findByFaceIdList gives one category with all.
        s.route("member/snsFace/appList", r -> {
            JsonArray result = new JsonArray();
            for (JsonElement e : s.list("home_faces")) {
                result.add(face(s, e.getAsJsonObject(), 3));
            }
            return StubServer.ok(result);
        });
        s.route("member/snsFace/findByFaceIdList", r -> {
            for (JsonElement e : s.list("home_faces")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.param("faceId"))) {
                    return StubServer.ok(face(s, e.getAsJsonObject(), Integer.MAX_VALUE));
                }
            }
            return StubServer.fail(500, "分类不存在");
        });
        // Promotions running now: banners, the pop-up (once per device) and the scrolling advert.
        s.route("activity/center/my", r -> StubServer.ok(running(s, "banner")));
        s.route("activity/center/userDialogOne", r -> {
            JsonArray shown = s.list("home_dialog_shown");
            for (JsonElement e : running(s, "dialog")) {
                JsonElement seen = new Gson().toJsonTree(r.param("imei") + "/" + e.getAsJsonObject().get("id").getAsString());
                if (!shown.contains(seen)) {
                    shown.add(seen);
                    return StubServer.ok(e);
                }
            }
            return StubServer.ok(null);
        });
        s.route("activity/center/loudspeakerOne", r -> {
            JsonArray list = running(s, "loudspeaker");
            return StubServer.ok(list.isEmpty() ? null : list.get(0));
        });
        s.route("activity/center/visit", r -> {
            for (JsonElement e : s.list("home_activities")) {
                JsonObject active = e.getAsJsonObject();
                if (active.get("id").getAsString().equals(r.param("id"))) {
                    active.addProperty("visits", (has(active, "visits") ? active.get("visits").getAsInt() : 0) + 1);
                    return StubServer.ok(null);
                }
            }
            return StubServer.fail(500, "活动不存在");
        });
        // Published articles of a class, one page at a time; containContent 2 leaves the bodies out.
        s.route("info/article", r -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("home_articles")) {
                JsonObject article = e.getAsJsonObject().deepCopy();
                if (matches(article, "articleClassId", r.param("articleClassId")) && matches(article, "status", r.param("status"))) {
                    if ("2".equals(r.param("containContent"))) {
                        article.remove("content");
                    }
                    found.add(article);
                }
            }
            int size = r.intParam("pageSize", 10);
            int from = (r.intParam("pageNum", 1) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, found.size()); i++) {
                page.add(found.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("dataList", page);
            data.addProperty("total", found.size());
            return StubServer.ok(data);
        });
        // Messages the user has not read yet (home_message_reads holds "token/messageId").
        s.route("news/newsMessagePerson/queryUnReadCount", r -> {
            if (token(r) == null) {
                return StubServer.fail(401, "请先登录");
            }
            JsonArray read = s.list("home_message_reads");
            int count = 0;
            for (JsonElement e : s.list("home_messages")) {
                if (!read.contains(new Gson().toJsonTree(token(r) + "/" + e.getAsJsonObject().get("id").getAsString()))) {
                    count++;
                }
            }
            return StubServer.ok(count);
        });
        // A scanned service-zone code (or a link ending in it) resolves to its page; unknown: none.
        s.route("servicezone/zoneShortLink/scan", r -> {
            String data = r.param("data");
            if (data == null || data.trim().isEmpty()) {
                return StubServer.fail(500, "二维码内容为空");
            }
            String code = data.trim().substring(data.trim().lastIndexOf('/') + 1);
            for (JsonElement e : s.list("home_short_links")) {
                if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                    return StubServer.ok(e.getAsJsonObject().get("url").getAsString());
                }
            }
            return StubServer.ok(null);
        });
        // The health report registered for a scanned service point.
        s.route("member/healthReport/scanCode", r -> {
            for (JsonElement e : s.list("home_health_reports")) {
                if (e.getAsJsonObject().get("serviceId").getAsString().equals(r.param("serviceId"))) {
                    return StubServer.ok(e);
                }
            }
            return StubServer.fail(500, "未查到健康申报");
        });
        // The enterprise entrance is shown to signed-in users.
        s.route("plant/plantUser/appPageIndex", r -> {
            JsonObject entrance = s.data("home_enterprise").getAsJsonObject().deepCopy();
            if (token(r) == null) {
                entrance.addProperty("showFlag", 0);
            }
            return StubServer.ok(entrance);
        });
        // The latest release of the app type asked for.
        s.route("account/version/releaseVersion", r -> {
            JsonObject latest = null;
            for (JsonElement e : s.list("home_versions")) {
                JsonObject version = e.getAsJsonObject();
                if (version.get("type").getAsInt() == r.intParam("type", 0)
                        && (latest == null || version.get("code").getAsInt() > latest.get("code").getAsInt())) {
                    latest = version;
                }
            }
            return StubServer.ok(latest);
        });
        // Download steps of an update, kept in the store.
        for (String step : new String[]{"downStart", "downEnd", "errorReport"}) {
            s.route("account/sysUpgradeDetail/" + step, r -> {
                if (r.param("code") == null) {
                    return StubServer.fail(500, "版本号为空");
                }
                JsonObject record = new Gson().toJsonTree(r.params).getAsJsonObject();
                record.addProperty("step", step);
                s.list("home_upgrade_steps").add(record);
                return StubServer.ok("ok");
            });
        }
        // The update package itself.
        s.route("files/shipmap-1.0.1.apk", r -> "PK stand-in update package 1.0.1");
    }

    private static String token(StubServer.Request r) {
        String token = r.headers.get("x-access-token");
        return token == null || token.isEmpty() ? null : token;
    }

    private static boolean has(JsonObject o, String flag) {
        return o.has(flag) && o.get(flag).getAsInt() != 0;
    }

    private static boolean matches(JsonObject o, String field, String wanted) {
        return wanted == null || (o.has(field) && o.get(field).getAsString().equals(wanted));
    }

    private static JsonArray myIndex(StubServer s, StubServer.Request r) {
        JsonObject index = s.data("home_index").getAsJsonObject();
        return token(r) != null && index.has(token(r)) ? index.getAsJsonArray(token(r)) : index.getAsJsonArray("default");
    }

    /** A copy of the app with this id, if it belongs to the stage. */
    private static JsonObject app(StubServer s, String id, int stage) {
        for (JsonElement e : s.list("home_apps")) {
            JsonObject app = e.getAsJsonObject();
            if (app.get("id").getAsString().equals(id) && app.get("stage").getAsInt() == stage) {
                JsonObject copy = app.deepCopy();
                for (String icon : new String[]{"indexIcon", "icon", "choiceIcon"}) {
                    copy.addProperty(icon, "https://oss.shipmap.example/icons/" + id + ".png");
                }
                return copy;
            }
        }
        return null;
    }

    private static JsonObject selected(StubServer s, StubServer.Request r, String id) {
        JsonObject app = app(s, id, r.intParam("stage", 1));
        if (app != null) {
            app.addProperty("isSelect", myIndex(s, r).contains(app.get("id")) ? 1 : 2);
        }
        return app;
    }

    private static JsonObject face(StubServer s, JsonObject face, int max) {
        JsonArray sns = new JsonArray();
        for (JsonElement id : face.getAsJsonArray("apps")) {
            JsonObject app = app(s, id.getAsString(), 1);
            if (app != null && sns.size() < max) {
                app.addProperty("faceColor", face.get("faceColor").getAsString());
                sns.add(app);
            }
        }
        JsonObject result = new JsonObject();
        result.add("face", face);
        result.add("snsList", sns);
        return result;
    }

    /** Activities of a kind whose time window holds now. */
    private static JsonArray running(StubServer s, String kind) {
        String now = LocalDateTime.now().format(TIME);
        JsonArray result = new JsonArray();
        for (JsonElement e : s.list("home_activities")) {
            JsonObject active = e.getAsJsonObject();
            if (active.get("kind").getAsString().equals(kind) && active.get("status").getAsInt() == 1
                    && active.get("startTimeString").getAsString().compareTo(now) <= 0
                    && active.get("endTimeString").getAsString().compareTo(now) >= 0) {
                result.add(active);
            }
        }
        return result;
    }
}
