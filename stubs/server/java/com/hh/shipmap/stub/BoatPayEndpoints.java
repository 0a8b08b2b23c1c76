/* Stub server endpoints of the lock-fee pay backend (boatpay API under boatpay/api/):
 * the ship's lock status, queue numbers, declarations, the lock queue, charges and their orders,
 * invoices with a small PDF, water levels and unread messages. The boatman is the app user whose
 * token the request carries; his ship and its status at the lock live in boatpay_ships.json, the
 * rest in the other stubs/server/data/boatpay_*.json files. */
package com.hh.shipmap.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class BoatPayEndpoints {
    private static final String API = "boatpay/api/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        // The app's authorisation code signs the user in here; the answer names his ship.
        s.route(API + "lock/boatman/app/loginByCode", r -> {
            JsonObject ship = ship(s, r);
            if (ship == null) {
                return notMine(s, r);
            }
            if (r.param("code") == null || r.param("code").isEmpty()) {
                return StubServer.fail(500, "授权码无效");
            }
            JsonObject login = new JsonObject();
            login.addProperty("shipName", ship.get("cbmc").getAsString());
            login.addProperty("accessToken", "yz-" + ship.get("userId").getAsString());
            return StubServer.ok(login);
        });
        // The ship's status at the lock: step 1 take a number, 2 declared, 3 to pay, 4 paid and queued.
        s.route(API + "lock/ship/index", r -> {
            JsonObject ship = ship(s, r);
            if (ship == null) {
                return notMine(s, r);
            }
            return StubServer.ok(ship.getAsJsonObject("home"));
        });
        // A ship in range (step 1, status 2) of the lock named gets its next number and joins its queue.
        s.route(API + "lock/queued/app/takeNumber", r -> {
            JsonObject ship = ship(s, r);
            if (ship == null) {
                return notMine(s, r);
            }
            JsonObject home = ship.getAsJsonObject("home");
            JsonObject result = new JsonObject();
            if (home.get("step").getAsInt() != 1 || home.get("status").getAsInt() != 2
                    || !home.get("lockName").getAsString().equals(r.param("lockName"))) {
                result.addProperty("status", 2);
                result.addProperty("desc", home.has("number") ? "已取号：" + home.get("number").getAsString() : "当前不在取号范围");
                return StubServer.ok(result);
            }
            JsonObject lock = find(s, "boatpay_locks", "lockName", home.get("lockName").getAsString());
            lock.addProperty("lastNo", lock.get("lastNo").getAsInt() + 1);
            String number = lock.get("prefix").getAsString() + String.format("%03d", lock.get("lastNo").getAsInt());
            home.addProperty("status", 3);
            home.addProperty("number", number);
            home.addProperty("shipLockId", "sl-" + number);
            JsonObject queued = new JsonObject();
            queued.addProperty("lockName", home.get("lockName").getAsString());
            queued.addProperty("area", "anchorage");
            queued.addProperty("shipName", ship.get("cbmc").getAsString());
            queued.addProperty("shipNo", number);
            queued.addProperty("shipType", ship.get("cblx").getAsString());
            s.list("boatpay_queue").add(queued);
            result.addProperty("status", 1);
            result.addProperty("shipLockId", "sl-" + number);
            result.addProperty("no", number);
            return StubServer.ok(result);
        });
        s.route(API + "lock/ship/findByName", r -> {
            JsonObject ship = find(s, "boatpay_ships", "cbmc", r.param("name"));
            if (ship == null) {
                return StubServer.fail(500, "船舶不存在");
            }
            JsonObject archive = ship.deepCopy();
            archive.remove("home");
            return StubServer.ok(archive);
        });
        s.route(API + "lock/goods/list", r -> StubServer.ok(s.list("boatpay_goods")));
        // Items of a classification, in the order of their sort number ("desc" reverses it); a status
        // parameter keeps only the items in that status.
        s.route(API + "account/dataDictionary/findListByClassification", r -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : s.objects("boatpay_dictionary")) {
                if (item.get("classification").getAsString().equals(r.param("classification"))
                        && (r.param("status") == null || item.get("status").getAsString().equals(r.param("status")))) {
                    items.add(item);
                }
            }
            items.sort(Comparator.comparingInt(item -> item.get("sort").getAsInt() * ("desc".equals(r.param("sort")) ? -1 : 1)));
            return StubServer.ok(items);
        });
        // The declaration of the number the ship holds; the ship then waits for the lock's review.
        s.route(API + "lock/declaration/app/create", r -> {
            JsonObject ship = ship(s, r);
            if (ship == null) {
                return notMine(s, r);
            }
            JsonObject home = ship.getAsJsonObject("home");
            if (home.get("step").getAsInt() != 1 || home.get("status").getAsInt() != 3
                    || !home.get("shipLockId").getAsString().equals(r.param("shipLockId"))) {
                return StubServer.fail(500, "请先取号");
            }
            if ("2".equals(r.param("load")) && find(s, "boatpay_goods", "id", r.param("goodId")) == null) {
                return StubServer.fail(500, "货种不存在");
            }
            JsonObject declaration = new JsonObject();
            r.params.forEach(declaration::addProperty);
            declaration.addProperty("shipName", ship.get("cbmc").getAsString());
            declaration.addProperty("lockName", home.get("lockName").getAsString());
            declaration.addProperty("number", home.get("number").getAsString());
            declaration.addProperty("status", 1);
            declaration.addProperty("addTimeString", LocalDateTime.now().format(TIME));
            s.list("boatpay_declarations").add(declaration);
            home.addProperty("step", 2);
            home.addProperty("status", 1);
            home.addProperty("operationTime", declaration.get("addTimeString").getAsString());
            return StubServer.ok(new JsonObject());
        });
        // The ship's declarations, newest first, one page at a time.
        s.route(API + "lock/declaration/app/history", r -> {
            JsonObject ship = ship(s, r);
            if (ship == null) {
                return notMine(s, r);
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject declaration : s.objects("boatpay_declarations")) {
                if (declaration.get("shipName").getAsString().equals(ship.get("cbmc").getAsString())) {
                    JsonObject item = new JsonObject();
                    item.addProperty("addTimeString", declaration.get("addTimeString").getAsString());
                    item.add("shipLockBean", shipLock(declaration));
                    item.add("src", declaration.get("src"));
                    item.add("destination", declaration.get("destination"));
                    item.add("dataGoodsBean", goods(s, declaration));
                    item.add("status", declaration.get("status"));
                    mine.add(item);
                }
            }
            return StubServer.ok(page(mine, r));
        });
        // The ship called to the lock confirms (status 1) and enters the pilot channel, or gives up
        // (status 0) and leaves the queue.
        s.route(API + "lock/passLock/confirmLock", r -> {
            JsonObject ship = ship(s, r);
            if (ship == null) {
                return notMine(s, r);
            }
            JsonObject home = ship.getAsJsonObject("home");
            if (!home.has("shipLockId") || !home.get("shipLockId").getAsString().equals(r.param("id"))) {
                return StubServer.fail(500, "过闸记录不存在");
            }
            if (home.get("step").getAsInt() != 4 || home.get("status").getAsInt() != 2) {
                return StubServer.fail(500, "当前无需确认过闸");
            }
            JsonArray queue = s.list("boatpay_queue");
            JsonObject entry = find(s, "boatpay_queue", "shipNo", home.get("number").getAsString());
            queue.remove(entry);
            Map<String, Object> reply = StubServer.ok(null);
            if (r.intParam("status", 0) == 1) {
                if (entry != null) {
                    entry.addProperty("area", "pilot");
                    queue.add(entry);
                }
                home.addProperty("status", 5);
                reply.put("msg", "已确认过闸");
            } else {
                home.addProperty("status", 6);
                reply.put("msg", "已放弃过闸");
            }
            return reply;
        });
        // The lock's queue: ships in the pilot channel and ships waiting at the anchorage, in order.
        s.route(API + "lock/passLock/app/query", r -> {
            if (ship(s, r) == null) {
                return notMine(s, r);
            }
            if (find(s, "boatpay_locks", "lockName", r.param("lockName")) == null) {
                return StubServer.fail(500, "船闸不存在");
            }
            JsonObject lists = new JsonObject();
            lists.add("pilotChannel", new JsonArray());
            lists.add("anchorageArea", new JsonArray());
            for (JsonObject entry : s.objects("boatpay_queue")) {
                if (entry.get("lockName").getAsString().equals(r.param("lockName"))) {
                    lists.getAsJsonArray("pilot".equals(entry.get("area").getAsString()) ? "pilotChannel" : "anchorageArea").add(entry);
                }
            }
            return StubServer.ok(lists);
        });
        s.route(API + "lock/charge/findByShipLockId", r -> {
            JsonObject charge = myCharge(s, r, "shipLockId", r.param("shipLockId"));
            return charge == null ? StubServer.fail(500, "暂无缴费信息") : StubServer.ok(charge);
        });
        // An Alipay order for an unpaid charge; the order string goes to the app's Alipay SDK.
        s.route(API + "lock/chargeOrder/create", r -> {
            JsonObject charge = myCharge(s, r, "shipLockId", r.param("shipLockId"));
            if (charge == null) {
                return StubServer.fail(500, "暂无缴费信息");
            }
            if (charge.get("status").getAsInt() != 2) {
                return StubServer.fail(500, charge.get("status").getAsInt() == 1 ? "费用尚未核定" : "该费用已缴纳");
            }
            JsonArray orders = s.list("boatpay_orders");
            JsonObject order = new JsonObject();
            order.addProperty("outTradeNo", "LF" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (orders.size() + 1));
            order.addProperty("chargeId", charge.get("id").getAsString());
            order.addProperty("totalAmount", charge.get("receivableAmt").getAsString());
            order.addProperty("status", "WAIT_BUYER_PAY");
            orders.add(order);
            JsonObject content = new JsonObject();
            content.add("out_trade_no", order.get("outTradeNo"));
            content.add("total_amount", order.get("totalAmount"));
            content.addProperty("subject", declaration(s, charge).get("lockName").getAsString() + "过闸费");
            content.addProperty("product_code", "QUICK_MSECURITY_PAY");
            // The order string has a fixed app_id and no sign parameter, unlike a real Alipay
            // app-pay order string, which the Alipay SDK only accepts when signed.
            return StubServer.ok("app_id=2021000000000001&biz_content=" + URLEncoder.encode(content.toString(), StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0");
        });
        // The ship's charges, newest first, one page at a time.
        s.route(API + "lock/charge/app/history", r -> {
            JsonObject ship = ship(s, r);
            if (ship == null) {
                return notMine(s, r);
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject charge : s.objects("boatpay_charges")) {
                JsonObject declaration = declaration(s, charge);
                if (declaration.get("shipName").getAsString().equals(ship.get("cbmc").getAsString())) {
                    JsonObject item = charge.deepCopy();
                    item.add("shipLockBean", shipLock(declaration));
                    JsonObject route = new JsonObject();
                    route.add("src", declaration.get("src"));
                    route.add("destination", declaration.get("destination"));
                    item.add("shipDeclarationBean", route);
                    item.add("dataGoodsBean", goods(s, declaration));
                    mine.add(item);
                }
            }
            return StubServer.ok(page(mine, r));
        });
        // The invoice of a charge (lock/invoiceRecord/charge/{chargeId}), with the link of its PDF.
        for (JsonObject seeded : s.objects("boatpay_charges")) {
            String chargeId = seeded.get("id").getAsString();
            s.route(API + "lock/invoiceRecord/charge/" + chargeId, r -> {
                if (myCharge(s, r, "id", chargeId) == null) {
                    return StubServer.fail(500, "暂无缴费信息");
                }
                JsonObject invoice = find(s, "boatpay_invoices", "chargeId", chargeId);
                if (invoice == null) {
                    return StubServer.fail(500, "发票尚未开具");
                }
                JsonObject result = invoice.deepCopy();
                result.addProperty("downloadUrl", "http://" + r.headers.get("host") + "/" + API + "lock/invoiceRecord/pdf?chargeId=" + chargeId);
                return StubServer.ok(result);
            });
        }
        s.route(API + "lock/invoiceRecord/pdf", r -> {
            JsonObject invoice = find(s, "boatpay_invoices", "chargeId", r.param("chargeId"));
            JsonObject charge = find(s, "boatpay_charges", "id", r.param("chargeId"));
            return invoice == null ? StubServer.fail(404, "发票不存在") : pdf("Invoice " + invoice.get("invoiceNo").getAsString(),
                    "Charge " + charge.get("id").getAsString() + "  CNY " + charge.get("receivableAmt").getAsString());
        });
        s.route(API + "lock/ship/sw", r -> StubServer.ok(s.list("boatpay_water")));
        s.route(API + "lock/app/message/unReadCount", r -> {
            JsonObject ship = ship(s, r);
            if (ship == null) {
                return notMine(s, r);
            }
            int count = 0;
            for (JsonObject message : s.objects("boatpay_messages")) {
                if (message.get("userId").equals(ship.get("userId")) && message.get("type").getAsInt() == r.intParam("type", 0)
                        && !message.get("read").getAsBoolean()) {
                    count++;
                }
            }
            return StubServer.ok(count);
        });
    }

    /** The ship of the user whose token the request carries, or null. */
    private static JsonObject ship(StubServer s, StubServer.Request r) {
        JsonObject user = s.user(r);
        return user == null ? null : find(s, "boatpay_ships", "userId", user.get("id").getAsString());
    }

    /** Why the request has no ship: no user signed in, or none of his ships is registered here. */
    private static Object notMine(StubServer s, StubServer.Request r) {
        return s.user(r) == null ? StubServer.fail(401, "未登录") : StubServer.fail(500, "未绑定船舶");
    }

    /** The request's user's charge whose field has this value, or null. */
    private static JsonObject myCharge(StubServer s, StubServer.Request r, String field, String value) {
        JsonObject ship = ship(s, r);
        JsonObject charge = find(s, "boatpay_charges", field, value);
        return ship == null || charge == null
                || !declaration(s, charge).get("shipName").getAsString().equals(ship.get("cbmc").getAsString()) ? null : charge;
    }

    private static JsonObject declaration(StubServer s, JsonObject charge) {
        return find(s, "boatpay_declarations", "shipLockId", charge.get("shipLockId").getAsString());
    }

    private static JsonObject shipLock(JsonObject declaration) {
        JsonObject lock = new JsonObject();
        lock.add("lockName", declaration.get("lockName"));
        lock.add("shipNo", declaration.get("number"));
        return lock;
    }

    private static JsonElement goods(StubServer s, JsonObject declaration) {
        return declaration.has("goodId") && "2".equals(declaration.get("load").getAsString())
                ? find(s, "boatpay_goods", "id", declaration.get("goodId").getAsString()) : null;
    }

    /** Newest first, the page pageNum of pageSize items, with the total. */
    private static JsonObject page(List<JsonObject> items, StubServer.Request r) {
        items.sort(Comparator.comparing((JsonObject item) -> item.get("addTimeString").getAsString()).reversed());
        return StubServer.page(items, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    private static JsonObject find(StubServer s, String name, String field, String value) {
        for (JsonObject o : s.objects(name)) {
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }


    /** A one-page PDF showing two lines of text. */
    private static String pdf(String line1, String line2) {
        String text = "BT /F1 12 Tf 20 100 Td (" + line1 + ") Tj 0 -20 Td (" + line2 + ") Tj ET";
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 144]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        return pdf.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }
}
