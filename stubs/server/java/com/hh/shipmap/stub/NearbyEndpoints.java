/* Stub server endpoints of the nearby tab and the web container's native bridge. */
package com.hh.shipmap.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class NearbyEndpoints {
    static void register(StubServer s) {
        // The weather of the city asked for; none for a city without a station.
        s.route("watertide/tideWeather/findByCity", r -> StubServer.ok(first(inCity(s.list("nearby_weather"), r.param("city")))));
        // The service areas of the city.
        s.route("express/collectingPoint/appList", r -> StubServer.ok(inCity(s.list("nearby_service_areas"), r.param("city"))));
        // The city's latest navigation notice.
        s.route("news/navigationInformation/appList", r -> StubServer.ok(latest(inCity(s.list("nearby_notices"), r.param("city")), "time")));
        s.route("insandref/oilTanker/appList", r -> StubServer.ok(s.list("nearby_oil_tankers")));
        // The city's latest buy and latest sell listing; none unless the city has both.
        s.route("trantsaction/transBuy/appList", r -> {
            JsonObject trade = s.data("nearby_trade").getAsJsonObject();
            JsonObject buy = latest(inCity(trade.getAsJsonArray("buy"), r.param("city")), "publishTimeString");
            JsonObject sell = latest(inCity(trade.getAsJsonArray("sell"), r.param("city")), "publishTimeString");
            if (buy == null || sell == null) {
                return StubServer.ok(null);
            }
            Map<String, Object> both = new LinkedHashMap<>();
            both.put("transBuy", buy);
            both.put("transSell", sell);
            return StubServer.ok(both);
        });
        // Cargo sources and ship schedules of the city, one page at a time.
        s.route("logistics/cargo/appListByCargo", r -> page(inCity(s.list("nearby_cargo"), r.param("city")), r));
        s.route("logistics/cargo/appListByShip", r -> page(inCity(s.list("nearby_ship_dates"), r.param("city")), r));

        // The offline H5 bundle: its version, and the zip built from the files of that version.
        s.route("version/htmlVersion/cjb", r -> {
            JsonObject version = s.data("nearby_h5_version").getAsJsonObject().deepCopy();
            version.remove("files");
            version.addProperty("url", "https://oss.shipmap.example/h5/dist-" + version.get("versionName").getAsString() + ".zip");
            return StubServer.ok(version);
        });
        s.route("oss.shipmap.example/h5/dist-" + s.data("nearby_h5_version").getAsJsonObject().get("versionName").getAsString() + ".zip", r -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (Map.Entry<String, JsonElement> file : s.data("nearby_h5_version").getAsJsonObject().getAsJsonObject("files").entrySet()) {
                    zip.putNextEntry(new ZipEntry(file.getKey()));
                    zip.write(file.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            }
            return bytes.toByteArray();
        });
        // A partner service's one-time code for the signed-in user; the grant the user gave it.
        s.route("member/oauth/code", r -> {
            if (s.user(r) == null) {
                return StubServer.fail(401, "未登录");
            }
            if (partner(s, r.param("appId")) == null) {
                return StubServer.fail(500, "应用不存在");
            }
            String code = UUID.randomUUID().toString().replace("-", "");
            s.data("nearby_oauth_codes").getAsJsonArray().add(code + "/" + s.user(r).get("id").getAsString() + "/" + r.param("appId"));
            return StubServer.ok(code);
        });
        s.route("member/snsUser/update", r -> {
            if (s.user(r) == null) {
                return StubServer.fail(401, "未登录");
            }
            if (partner(s, r.param("appId")) == null) {
                return StubServer.fail(500, "应用不存在");
            }
            JsonObject grant = new JsonObject();
            grant.addProperty("userId", s.user(r).get("id").getAsString());
            grant.addProperty("appId", r.param("appId"));
            grant.addProperty("companyId", r.param("companyId"));
            s.list("nearby_grants").add(grant);
            return StubServer.ok(null);
        });
        // A payment of one of the user's orders: the Alipay order string (12) or WeChat's pay request (3).
        // Uploads: each file a form sends is kept in the store; the answer names them, comma-joined.
        s.route("storage/storage", r -> store(s, r, "storage"));
        s.route("zhhsstorage/storage", r -> store(s, r, "zhhsstorage"));
        s.route("s.cargo-app.example/api/storage/storage", r -> store(s, r, "storage"));
        // Channel-maintenance photos go to the maintenance system, under the page's token.
        s.route("api.app.example/hdyh_wcs/sys/common/upload", r -> {
            Object stored = store(s, r, "hdyh");
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("success", stored instanceof Map && Integer.valueOf(200).equals(((Map<?, ?>) stored).get("code")));
            reply.put("message", ((Map<?, ?>) stored).get(Boolean.TRUE.equals(reply.get("success")) ? "data" : "msg"));
            return reply;
        });
        // Temporary OSS credentials (STS).
        s.route("api.cargo-app.example/sts_alyun_oss", r -> {
            Map<String, Object> sts = new LinkedHashMap<>();
            sts.put("StatusCode", 200);
            // The key pair is fixed and the expiration lies so far ahead that it never comes,
            // whereas Alibaba Cloud STS hands out generated keys that expire within hours, so a
            // client never has to fetch new credentials from this stub.
            sts.put("AccessKeyId", "STS.stub-key");
            sts.put("AccessKeySecret", "stub-secret");
            sts.put("SecurityToken", UUID.randomUUID().toString());
            sts.put("Expiration", "2099-12-31T00:00:00Z");
            return sts;
        });
    }

    static JsonObject partner(StubServer s, String appId) {
        for (JsonElement e : s.list("nearby_partner_apps")) {
            if (e.getAsJsonObject().get("appId").getAsString().equals(appId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Keeps each file part of a multipart form under a new name in the store's storage list. */
    /** A payment of one of the users' service orders (nearby_pay_orders): null when the order is none of them. */
    static Object pay(StubServer s, StubServer.Request r) {
        JsonObject order = null;
        for (JsonElement e : s.list("nearby_pay_orders")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(r.param("orderId"))) {
                order = e.getAsJsonObject();
            }
        }
        if (order == null) {
            return null;
        }
        if (s.user(r) == null) {
            return StubServer.fail(401, "未登录");
        }
        if (!order.get("userId").getAsString().equals(s.user(r).get("id").getAsString())) {
            return StubServer.fail(500, "订单不存在");
        }
        String tradeNo = "T" + order.get("orderId").getAsString() + "-" + (s.list("nearby_payments").size() + 1);
        JsonObject payment = new JsonObject();
        payment.addProperty("orderId", order.get("orderId").getAsString());
        payment.addProperty("payCode", r.param("payCode"));
        payment.addProperty("tradeNo", tradeNo);
        payment.addProperty("tradeStatus", "WAIT_BUYER_PAY");
        s.list("nearby_payments").add(payment);
        if ("3".equals(r.param("payCode"))) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx-stub");
            wx.addProperty("partnerid", "1900000109");
            wx.addProperty("prepayid", "wx" + tradeNo);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the hex hash code of the JSON text built so far and the appid is a fixed
            // value; WeChat Pay's APP signature is an MD5 or HMAC-SHA256 over the sorted key=value
            // pairs joined with the merchant key, so this request would not pass WeChat's check.
            wx.addProperty("sign", Integer.toHexString(wx.toString().hashCode()));
            return StubServer.ok(wx.toString());
        }
        // This order string has no biz_content, sign or sign_type and its subject is not
        // URL-encoded, unlike the signed order string that Alipay's app payment takes.
        return StubServer.ok("app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + tradeNo
                + "&subject=" + order.get("subject").getAsString() + "&total_amount=" + order.get("amount").getAsString());
    }

    /** The latest payment of a service order, or null when it has none. */
    static Object payment(StubServer s, StubServer.Request r) {
        JsonObject status = null;
        for (JsonElement e : s.list("nearby_payments")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(r.param("orderId"))) {
                status = e.getAsJsonObject();
            }
        }
        return status == null ? StubServer.fail(500, "无支付记录") : StubServer.ok(status);
    }

    static Object store(StubServer s, StubServer.Request r, String area) {
        String type = r.headers.getOrDefault("content-type", "");
        if (!type.contains("boundary=")) {
            return StubServer.fail(500, "没有文件");
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String raw = new String(r.bytes, StandardCharsets.ISO_8859_1);
        StringBuilder names = new StringBuilder();
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            String head = split < 0 ? "" : part.substring(0, split);
            if (!head.contains("filename=")) {
                continue;
            }
            String fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = "upload/" + UUID.randomUUID().toString().replace("-", "") + "-" + fileName;
            JsonObject file = new JsonObject();
            file.addProperty("area", area);
            file.addProperty("name", name);
            file.addProperty("fileName", fileName);
            file.addProperty("user", s.user(r) == null ? null : s.user(r).get("id").getAsString());
            file.addProperty("type", r.param("type"));
            file.addProperty("content", r.param("content"));
            file.addProperty("token", r.headers.get("x-access-token"));
            file.addProperty("data", Base64.getEncoder().encodeToString(content));
            s.list("nearby_storage").add(file);
            names.append(names.length() == 0 ? "" : ",").append(name);
        }
        return names.length() == 0 ? StubServer.fail(500, "没有文件") : StubServer.ok(names.toString());
    }

    static JsonArray inCity(JsonArray all, String city) {
        JsonArray found = new JsonArray();
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("city").getAsString().equals(city)) {
                found.add(e);
            }
        }
        return found;
    }

    static JsonObject first(JsonArray list) {
        return list.isEmpty() ? null : list.get(0).getAsJsonObject();
    }

    static JsonObject latest(JsonArray list, String timeField) {
        JsonObject latest = null;
        for (JsonElement e : list) {
            if (latest == null || e.getAsJsonObject().get(timeField).getAsString().compareTo(latest.get(timeField).getAsString()) > 0) {
                latest = e.getAsJsonObject();
            }
        }
        return latest;
    }

    static Object page(JsonArray found, StubServer.Request r) {
        return StubServer.ok(StubServer.page(found.asList(), r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
    }
}
