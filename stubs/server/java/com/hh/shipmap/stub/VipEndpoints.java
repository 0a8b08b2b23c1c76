/* Stub server endpoints of roles, ship binding and ship trade: certification records per role
 * (ship owner, cargo owner, truck owner) with their review states, the identity switch, the ships
 * of a user with default and removal, the ship archive that binding looks ships up in, the data
 * dictionary and ship types, the ship-trade licences and ID cards per trade and user, and the
 * upload storage. Per-user data lives in vip_users.json, keyed by user id. */
package com.hh.shipmap.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

class VipEndpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String NO_ARCHIVE = "船舶档案找不到,请联系客服";
    private static final AtomicInteger NEXT = new AtomicInteger(100);

    static void register(StubServer s) {
        // Ship owner certification: the latest personal and enterprise records.
        s.route("member/memShip/getLastedInfo", r -> me(s, r) == null ? login() : StubServer.ok(records(me(s, r), "shipOwner")));
        // Personal ship owner: the ship must stand in the archive; the record waits for review.
        s.route("member/memShip/submitAuthen", r -> {
            JsonObject me = me(s, r);
            if (me == null) {
                return login();
            }
            JsonObject ship = archive(s, r.param("cbsbh"));
            if (ship == null) {
                return StubServer.fail(500, NO_ARCHIVE);
            }
            JsonObject record = record(s, r, me, "shipOwner", 2);
            record.addProperty("shipName", r.param("shipName"));
            record.addProperty("cbsbh", r.param("cbsbh"));
            copy(r, record, "certificateImg", "insuranceImg", "secondCertificateImg");
            return done("提交成功，请等待审核");
        });
        // Enterprise ship owner (upgrade); also a resubmission when the id is given.
        s.route("member/memShip/promote", r -> enterprise(s, r, "shipOwner"));
        // Personal ship owner with a ship that is not in the archive: the ship's details are
        // submitted too, and the ship joins the user's ships (or is sent again when it is there).
        s.route("member/memShip/submitForAppPersonaeDetail", r -> {
            JsonObject me = me(s, r);
            if (me == null) {
                return login();
            }
            JsonObject record = record(s, r, me, "shipOwner", 2);
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!e.getKey().equals("id") && !e.getKey().equals("authType")) {
                    record.addProperty(e.getKey(), e.getValue());
                }
            }
            JsonObject known = null;
            for (JsonElement e : me.getAsJsonArray("ships")) {
                if (String.valueOf(r.param("cbsbh")).equals(string(e.getAsJsonObject(), "cbsbh"))) {
                    known = e.getAsJsonObject();
                }
            }
            saveShip(s, me, r, known);
            return done("提交成功，请等待审核");
        });

        // Cargo owner certification.
        s.route("member/cargo/getLastedInfo", r -> me(s, r) == null ? login() : StubServer.ok(records(me(s, r), "cargoOwner")));
        s.route("member/cargo/update", r -> {
            JsonObject me = me(s, r);
            if (me == null) {
                return login();
            }
            if (!String.valueOf(r.param("idcard")).matches("\\d{17}[\\dXx]")) {
                return StubServer.fail(500, "身份证号码格式错误");
            }
            JsonObject record = record(s, r, me, "cargoOwner", 2);
            copy(r, record, "name", "idcard", "idcardImgFacade", "idcardImgObverse");
            return done("提交成功，请等待审核");
        });
        s.route("member/cargo/promote", r -> enterprise(s, r, "cargoOwner"));

        // Truck owner certification: one record.
        s.route("member/memAuthTruck/appMy", r -> {
            JsonObject me = me(s, r);
            return me == null ? login() : StubServer.ok(me.get("trucker"));
        });
        s.route("member/memAuthTruck/appSave", r -> {
            JsonObject me = me(s, r);
            if (me == null) {
                return login();
            }
            JsonObject truck = me.get("trucker") instanceof JsonObject ? me.getAsJsonObject("trucker") : new JsonObject();
            if (r.param("id") != null && !r.param("id").equals(string(truck, "id"))) {
                return StubServer.fail(500, "认证记录不存在");
            }
            truck.addProperty("id", truck.has("id") ? truck.get("id").getAsString() : "truck" + NEXT.incrementAndGet());
            truck.addProperty("status", 1);
            truck.remove("description");
            copy(r, truck, "certName", "certNo", "certImage");
            me.add("trucker", truck);
            return done("提交成功");
        });

        // Switches the current identity (2 cargo owner, 3 ship owner); the role must be certified.
        s.route("member/user/switchIdentity", r -> {
            JsonObject me = me(s, r);
            if (me == null) {
                return login();
            }
            int tags = r.intParam("tags", 0);
            String role = tags == 2 ? "cargoOwner" : tags == 3 ? "shipOwner" : null;
            if (role == null) {
                return StubServer.fail(500, "身份类型错误");
            }
            boolean certified = false;
            for (JsonElement e : me.getAsJsonArray(role)) {
                certified |= e.getAsJsonObject().get("auditStatus").getAsInt() == 2;
            }
            if (!certified) {
                return StubServer.fail(500, tags == 2 ? "您目前尚未认证货主" : "您目前尚未认证船主");
            }
            me.addProperty("tags", tags);
            // The personal centre's profile, where it is kept, shows the new identity too.
            JsonElement profiles = s.data("personal_profiles");
            if (profiles.isJsonObject() && profiles.getAsJsonObject().has(me.get("userId").getAsString())) {
                profiles.getAsJsonObject().getAsJsonObject(me.get("userId").getAsString()).addProperty("tags", String.valueOf(tags));
            }
            return done("切换成功");
        });

        // My ships.
        s.route("member/ship/queryByUserAll", r -> me(s, r) == null ? login() : StubServer.ok(me(s, r).getAsJsonArray("ships")));
        s.route("member/ship/default", r -> {
            JsonObject me = me(s, r);
            if (me == null) {
                return login();
            }
            JsonObject ship = ship(me, r.param("id"));
            if (ship == null) {
                return StubServer.fail(500, "船舶不存在");
            }
            if (ship.get("auditStatus").getAsInt() != 2) {
                return StubServer.fail(500, "船舶未通过审核，不能设为默认");
            }
            for (JsonElement e : me.getAsJsonArray("ships")) {
                e.getAsJsonObject().addProperty("isDefault", e == ship ? 2 : 1);
            }
            return done("设置成功");
        });
        s.route("member/ship/remove", r -> {
            JsonObject me = me(s, r);
            if (me == null) {
                return login();
            }
            JsonObject ship = ship(me, r.param("id"));
            if (ship == null) {
                return StubServer.fail(500, "船舶不存在");
            }
            me.getAsJsonArray("ships").remove(ship);
            return done("删除成功");
        });
        // Binds a ship of the archive by its identifier and certificate photos.
        s.route("member/ship/save", r -> {
            JsonObject me = me(s, r);
            if (me == null) {
                return login();
            }
            // The old membership form (vip/VipActivity) sends the identifier as cbdjh.
            JsonObject known = archive(s, r.param("cbsbh") != null ? r.param("cbsbh") : r.param("cbdjh"));
            if (known == null) {
                return StubServer.fail(500, NO_ARCHIVE);
            }
            for (JsonElement e : me.getAsJsonArray("ships")) {
                if (known.get("cbsbh").getAsString().equals(string(e.getAsJsonObject(), "cbsbh"))) {
                    return StubServer.fail(501, "该船舶已绑定");
                }
            }
            JsonObject ship = known.deepCopy();
            ship.addProperty("certificateImg", r.param("shipCertificateImg") != null ? r.param("shipCertificateImg") : r.param("certificateImg"));
            ship.addProperty("insuranceImg", r.param("shipInsuranceImg") != null ? r.param("shipInsuranceImg") : r.param("insuranceImg"));
            ship.addProperty("secondCertificateImg", r.param("secondCertificateImg"));
            add(s, me, ship);
            return done("提交成功，请等待审核");
        });
        // Registers a new ship with its details, or resubmits a rejected one (id).
        s.route("member/ship/saveDetail", r -> {
            JsonObject me = me(s, r);
            if (me == null) {
                return login();
            }
            if (r.param("id") != null && ship(me, r.param("id")) == null) {
                return StubServer.fail(500, "船舶不存在");
            }
            saveShip(s, me, r, r.param("id") == null ? null : ship(me, r.param("id")));
            return done("提交成功，请等待审核");
        });

        // Data dictionary (route areas 核定航区, home ports 船籍港), filtered by class and keyword.
        s.route("account/dataDictionary/list", r -> {
            JsonArray items = new JsonArray();
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            for (JsonElement e : s.list("vip_dictionary")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("classification").getAsString().equals(r.param("classification"))
                        && item.get("itemName").getAsString().contains(keyword) && items.size() < r.intParam("pageSize", 10)) {
                    items.add(item);
                }
            }
            JsonObject page = new JsonObject();
            page.add("dataList", items);
            return StubServer.ok(page);
        });
        s.route("logistics/shipType/pageList", r -> {
            JsonObject inner = new JsonObject();
            inner.add("dataList", s.list("vip_ship_types"));
            JsonObject page = new JsonObject();
            page.add("dataList", inner);
            return StubServer.ok(page);
        });

        // Ship trade: every licence of a trade (the path names the trade).
        for (Map.Entry<String, JsonElement> trade : store(s, "vip_trades").entrySet()) {
            s.route("trantsaction/tranShipInfo/" + trade.getKey(), r -> {
                JsonObject licences = trade(s, r, trade.getKey());
                return licences == null ? StubServer.fail(500, "交易不存在") : StubServer.ok(licences);
            });
        }
        // One licence of the seller's: 1 and 2/3 are the business licence (buyer's / seller's
        // personal or company) with the other licence; 10 nationality, 11 survey, 12 ownership.
        s.route("trantsaction/tranShipLicense", r -> {
            JsonObject licences = trade(s, r, r.param("transId"));
            if (licences == null) {
                return StubServer.fail(500, "交易不存在");
            }
            int type = r.intParam("type", 0);
            String[] lists = {"certificateNationality", "shipSurvey", "shipAllLicense"};
            if (type >= 10 && type <= 12) {
                licences.addProperty(lists[type - 10], r.param("otherLicense"));
            } else if (type >= 1 && type <= 3) {
                if (r.param("businessLicense") == null || r.param("businessLicense").isEmpty()) {
                    return StubServer.fail(500, "请上传营业执照");
                }
                JsonObject licen = new JsonObject();
                copy(r, licen, "businessLicense", "otherLicense");
                licences.add(type == 1 ? "buyerLicen" : "sellerLicen", licen);
                licences.addProperty("type", type);
            } else {
                return StubServer.fail(500, "证件类型错误");
            }
            licences.addProperty("auditStatus", 0);
            return done("上传成功");
        });
        s.route("trantsaction/tranShipLicense/findByTransIdAndUserId", r -> {
            JsonObject licences = trade(s, r, r.param("transId"));
            if (licences == null) {
                return StubServer.fail(500, "交易不存在");
            }
            JsonObject licence = new JsonObject();
            licence.add("type", licences.get("type"));
            licence.add("auditStatus", licences.get("auditStatus"));
            JsonObject own = licences.has("sellerLicen") ? licences.getAsJsonObject("sellerLicen") : new JsonObject();
            copy(own, licence, "businessLicense", "otherLicense");
            licence.add("shipAllLicense", licences.get("shipAllLicense"));
            return StubServer.ok(licence);
        });
        // The seller's ID card of a trade: front and back with the name and number read from it,
        // then the photo holding it.
        s.route("trantsaction/tranShipCard/findByTransIdAndUserId", r -> {
            JsonObject licences = trade(s, r, r.param("transId"));
            return licences == null ? StubServer.fail(500, "交易不存在") : StubServer.ok(licences.get("idCard"));
        });
        s.route("trantsaction/tranShipCard", r -> {
            JsonObject licences = trade(s, r, r.param("transId"));
            if (licences == null) {
                return StubServer.fail(500, "交易不存在");
            }
            if (!String.valueOf(r.param("idCard")).matches("\\d{17}[\\dXx]")) {
                return StubServer.fail(500, "身份证号码格式错误");
            }
            JsonObject card = new JsonObject();
            copy(r, card, "name", "idCard", "facadeImage", "negativeImage");
            licences.add("idCard", card);
            return done("上传成功");
        });
        s.route("trantsaction/tranShipCard/updateHandCard", r -> {
            JsonObject licences = trade(s, r, r.param("transId"));
            if (licences == null || !(licences.get("idCard") instanceof JsonObject)) {
                return StubServer.fail(500, "请先上传身份证");
            }
            licences.getAsJsonObject("idCard").addProperty("handCard", r.param("handCard"));
            return done("上传成功");
        });
        // A face-check token for the seller, once the hand-held ID photo is in.
        s.route("trantsaction/tranShipCard/getBiologyTokenNew", r -> {
            JsonObject licences = trade(s, r, r.param("transId"));
            if (licences == null || !(licences.get("idCard") instanceof JsonObject)
                    || !licences.getAsJsonObject("idCard").has("handCard")) {
                return StubServer.fail(500, "请先上传手持身份证照");
            }
            return done("biz-" + r.param("transId") + "-" + NEXT.incrementAndGet());
        });
    }

    /** Success with the message the app shows (also as the data, for the String-typed answers). */
    private static Map<String, Object> done(String msg) {
        Map<String, Object> reply = StubServer.ok(msg);
        reply.put("msg", msg);
        return reply;
    }

    private static Map<String, Object> login() {
        return StubServer.fail(401, "请先登录");
    }

    private static JsonObject store(StubServer s, String name) {
        if (!s.data(name).isJsonObject()) {
            s.store.put(name, new JsonObject());
        }
        return s.data(name).getAsJsonObject();
    }

    /** The vip data of the request's user (made empty on first use), or null without a user. */
    static JsonObject me(StubServer s, StubServer.Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return null;
        }
        JsonObject all = store(s, "vip_users");
        String id = user.get("id").getAsString();
        if (!all.has(id)) {
            JsonObject empty = new JsonObject();
            empty.addProperty("tags", 1);
            empty.add("shipOwner", new JsonArray());
            empty.add("cargoOwner", new JsonArray());
            empty.add("trucker", JsonNull.INSTANCE);
            empty.add("ships", new JsonArray());
            all.add(id, empty);
        }
        JsonObject me = all.getAsJsonObject(id);
        me.addProperty("userId", id);
        me.addProperty("userName", user.get("nickName").getAsString());
        return me;
    }

    /** The role's records, personal (authType 2) before enterprise (1). */
    private static JsonArray records(JsonObject me, String role) {
        JsonArray sorted = new JsonArray();
        for (int type : new int[]{2, 1}) {
            for (JsonElement e : me.getAsJsonArray(role)) {
                if (e.getAsJsonObject().get("authType").getAsInt() == type) {
                    sorted.add(e);
                }
            }
        }
        return sorted;
    }

    /** The user's record of that role and auth type, (re)submitted now: waiting for review. */
    private static JsonObject record(StubServer s, StubServer.Request r, JsonObject me, String role, int authType) {
        JsonObject record = null;
        for (JsonElement e : me.getAsJsonArray(role)) {
            if (e.getAsJsonObject().get("authType").getAsInt() == authType) {
                record = e.getAsJsonObject();
            }
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("id", role + NEXT.incrementAndGet());
            record.addProperty("authType", authType);
            record.addProperty("userId", me.get("userId").getAsString());
            me.getAsJsonArray(role).add(record);
        }
        record.addProperty("auditStatus", 1);
        record.remove("description");
        record.addProperty("addTimeString", LocalDateTime.now().format(TIME));
        if (!record.has("name")) {
            record.addProperty("name", me.get("userName").getAsString());
        }
        return record;
    }

    private static Object enterprise(StubServer s, StubServer.Request r, String role) {
        JsonObject me = me(s, r);
        if (me == null) {
            return login();
        }
        if (String.valueOf(r.param("businessLicenseNumber")).length() < 15) {
            return StubServer.fail(500, "统一社会信用码格式错误");
        }
        boolean personal = false;
        for (JsonElement e : me.getAsJsonArray(role)) {
            JsonObject record = e.getAsJsonObject();
            personal |= record.get("authType").getAsInt() == 2 && record.get("auditStatus").getAsInt() == 2;
        }
        if (!personal) {
            return StubServer.fail(500, "请先通过个人认证");
        }
        JsonObject record = record(s, r, me, role, 1);
        copy(r, record, "companyName", "businessLicenseNumber", "businessLicenseImg");
        return done("提交成功，请等待审核");
    }

    private static JsonObject archive(StubServer s, String cbsbh) {
        for (JsonElement e : s.list("vip_archive")) {
            if (e.getAsJsonObject().get("cbsbh").getAsString().equals(cbsbh)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject ship(JsonObject me, String id) {
        for (JsonElement e : me.getAsJsonArray("ships")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new ship of the user's, or the given one resubmitted, from the request's fields: waiting for review. */
    private static void saveShip(StubServer s, JsonObject me, StubServer.Request r, JsonObject ship) {
        if (ship == null) {
            ship = new JsonObject();
            add(s, me, ship);
        }
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("authType")) {
                ship.addProperty(e.getKey(), e.getValue());
            }
        }
        ship.addProperty("auditStatus", 1);
        ship.add("shipIdentifier", ship.get("cbsbh"));
        ship.remove("description");
    }

    private static void add(StubServer s, JsonObject me, JsonObject ship) {
        ship.addProperty("id", "ship" + NEXT.incrementAndGet());
        ship.addProperty("userId", me.get("userId").getAsString());
        ship.addProperty("auditStatus", 1);
        ship.addProperty("isDefault", 1);
        ship.addProperty("addTimeString", LocalDateTime.now().format(TIME));
        // The old ship list (vip/ShipListAdapter) reads the identifier under this name.
        ship.add("shipIdentifier", ship.get("cbsbh"));
        me.getAsJsonArray("ships").add(ship);
    }

    /** The licences of the trade that the request's user sells in, or null. */
    private static JsonObject trade(StubServer s, StubServer.Request r, String id) {
        JsonObject user = s.user(r);
        JsonElement trade = id == null ? null : store(s, "vip_trades").get(id);
        if (user == null || trade == null || !user.get("id").getAsString().equals(string(trade.getAsJsonObject(), "sellerId"))) {
            return null;
        }
        return trade.getAsJsonObject();
    }

    private static void copy(StubServer.Request r, JsonObject into, String... names) {
        for (String name : names) {
            if (r.param(name) != null) {
                into.addProperty(name, r.param(name));
            }
        }
    }

    private static void copy(JsonObject from, JsonObject into, String... names) {
        for (String name : names) {
            if (from.has(name)) {
                into.add(name, from.get(name));
            }
        }
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
