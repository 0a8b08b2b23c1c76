/* Stub server endpoints of the personal centre: profile, real name, orders, services, privacy, BeiDou.
 * Per-user data lives in the personal_*.json files keyed by user id; the user is the token's (StubServer.user).
 * Payments are a billing stand-in: a created pay order stays unpaid (WAIT_BUYER_PAY). */
package com.hh.shipmap.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

class PersonalEndpoints {
    private static final String UNPAID = "WAIT_BUYER_PAY";
    /** Logistics steps: the button each offers, the order state it shows and the step it leads to. */
    private static final String[][] STEPS = {
            {"load", "startDelivery", "开始发货", "待发货", "tone"},
            {"tone", "confirmCargoTone", "确认吨位", "待确认吨位", "unload"},
            {"unload", "shipUnload", "确认卸货", "运输中", "receipt"},
            {"receipt", "confirmReceipt", "确认收货", "待收货", "done"},
    };

    static void register(StubServer s) {
        s.route("member/user/my", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.fail(500, "未登录");
            }
            JsonObject me = profile(s, user).deepCopy();
            me.addProperty("id", user.get("id").getAsString());
            me.addProperty("loginName", user.get("phone").getAsString());
            me.addProperty("mobile", user.get("phone").getAsString());
            // Whether WeChat is bound (1) or not (2) is the account's.
            me.add("bindWx", user.get("bindWx"));
            return StubServer.ok(me);
        });
        // Profile field updates: the form field of each path is stored under the same name.
        for (String field : new String[]{"name", "signature", "photo", "tags"}) {
            String path = "member/user/update" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
            s.route(path, r -> {
                JsonObject user = s.user(r);
                if (user == null) {
                    return StubServer.fail(500, "未登录");
                }
                String value = r.param(field) == null ? "" : r.param(field).trim();
                if (value.isEmpty() && !field.equals("signature")) {
                    return StubServer.fail(500, "内容不能为空");
                }
                profile(s, user).addProperty(field, value);
                return StubServer.ok("修改成功");
            });
        }
        s.route("member/user/updateAddress", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.fail(500, "未登录");
            }
            if (r.param("city") == null || r.param("city").isEmpty()) {
                return StubServer.fail(500, "请选择城市");
            }
            profile(s, user).addProperty("province", r.param("province"));
            profile(s, user).addProperty("city", r.param("city"));
            return StubServer.ok("修改成功");
        });
        s.route("order/orderAppDisplay/list", r -> StubServer.ok(s.data("personal_centre").getAsJsonObject().get("items")));
        s.route("info/infoAssistType/switchover", r -> StubServer.ok(s.data("personal_centre").getAsJsonObject().get("commonQuestion")));

        // Real name: the user's certification record, and a new one submitted for review.
        s.route("member/certification/my", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.fail(500, "未登录");
            }
            return StubServer.ok(s.data("personal_certifications").getAsJsonObject().get(id(user)));
        });
        s.route("member/certification/save", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.fail(500, "未登录");
            }
            JsonObject form = r.json();
            if (!form.has("userName") || form.get("userName").getAsString().trim().isEmpty()) {
                return StubServer.fail(500, "请输入真实姓名");
            }
            if (!form.has("idCard") || !form.get("idCard").getAsString().matches("\\d{17}[\\dXx]")) {
                return StubServer.fail(500, "身份证号格式错误");
            }
            form.addProperty("auditStatus", 1);
            s.data("personal_certifications").getAsJsonObject().add(id(user), form);
            profile(s, user).addProperty("auth", 1);
            return StubServer.ok("提交成功");
        });

        // Orders: types, the user's list filtered like the app asks, and the logistics steps.
        s.route("order/orderInfo/orderTypes", r -> StubServer.ok(s.data("personal_order_types")));
        s.route("order/center/appQuery", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.fail(500, "未登录");
            }
            JsonArray found = new JsonArray();
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            for (JsonElement e : orders(s, user)) {
                JsonObject order = e.getAsJsonObject();
                if (matches(order, "type", r.param("type")) && matches(order, "orderStatus", r.param("orderStatus"))
                        && matches(order, "paymentStatus", r.param("paymentStatus")) && (order.get("title") + "" + order.get("childDetail")).contains(keyword)) {
                    found.add(shown(order));
                }
            }
            return StubServer.ok(StubServer.page(found.asList(), r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
        });
        s.route("order/center/findByWaitPayOrder", r -> {
            JsonObject user = s.user(r);
            int waiting = 0;
            for (JsonElement e : user == null ? new JsonArray() : orders(s, user)) {
                waiting += e.getAsJsonObject().get("orderStatus").getAsInt() == 1 && e.getAsJsonObject().get("paymentStatus").getAsInt() == 1 ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("waitPay", waiting);
            return StubServer.ok(waiting == 0 ? null : data);
        });
        s.route("logistics/logisticsAppointmentDetail/findByOrderId", r -> {
            JsonObject order = order(s, r, r.param("orderId"));
            return order == null ? StubServer.fail(500, "订单不存在") : StubServer.ok(order.get("logistics"));
        });
        for (JsonElement list : s.data("personal_orders").getAsJsonObject().asMap().values()) {
            for (JsonElement e : list.getAsJsonArray()) {
                String orderId = e.getAsJsonObject().get("id").getAsString();
                s.route("order/center/appQueryById/" + orderId, r -> {
                    JsonObject order = order(s, r, orderId);
                    if (order == null || !order.has("logistics")) {
                        return StubServer.fail(500, "订单不存在");
                    }
                    JsonObject data = new JsonObject();
                    data.add("childData", order.get("logistics"));
                    return StubServer.ok(data);
                });
            }
        }
        s.route("order/center/startDelivery", r -> step(s, r, "load", order -> {
            JsonObject cargo = r.param("data") == null ? new JsonObject() : new Gson().fromJson(r.param("data"), JsonObject.class);
            if (!cargo.has("tone") || cargo.get("tone").getAsString().trim().isEmpty()) {
                return "请输入吨位";
            }
            order.getAsJsonObject("logistics").add("tone", cargo.get("tone"));
            order.getAsJsonObject("logistics").add("imgPath", cargo.get("imgPath"));
            return null;
        }));
        s.route("order/orderItemLogistics/confirmCargoTone", r -> step(s, r, "tone", order -> null));
        s.route("order/orderItemLogistics/shipUnload", r -> step(s, r, "unload", order -> null));
        s.route("order/center/confirmReceipt", r -> step(s, r, "receipt", order -> {
            order.addProperty("orderStatus", 2);
            return null;
        }));

        // Payments: a pay order for an order, a final payment, a BeiDou application or renewal.
        s.route("pay/orderPay/create", r -> {
            // The orders of the services' own pages are paid there.
            Object service = NearbyEndpoints.pay(s, r);
            if (service != null) {
                return service;
            }
            JsonObject user = s.user(r);
            String orderId = r.param("orderId");
            String amount = user == null || orderId == null ? null : amount(s, user, orderId);
            if (amount == null) {
                return StubServer.fail(500, "订单不存在");
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("orderId", orderId);
            pay.addProperty("payCode", r.param("payCode"));
            pay.addProperty("amount", amount);
            pay.addProperty("tradeStatus", UNPAID);
            s.list("personal_pays").add(pay);
            Map<String, String> sign = new TreeMap<>();
            if ("3".equals(r.param("payCode"))) {
                // The app id and merchant id are fixed values, whereas WeChat Pay issues them to
                // each merchant.
                sign.put("appid", "YOUR_WX_APP_ID");
                sign.put("partnerid", "1900000109");
                sign.put("prepayid", "wx" + md5(orderId + System.nanoTime()).substring(0, 24));
                sign.put("package", "Sign=WXPay");
                sign.put("noncestr", md5(orderId).substring(0, 16));
                sign.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // TreeMap.toString gives text like "{appid=..., noncestr=...}", so this is the MD5
                // of that text, uppercased; WeChat Pay signs the "key=value&..." pairs followed by
                // the merchant key instead, so this sign would not verify there.
                sign.put("sign", md5(sign.toString()).toUpperCase());
                return StubServer.ok(new Gson().toJson(sign));
            } else if ("12".equals(r.param("payCode")) || "2".equals(r.param("payCode"))) {
                // Alipay's app order strings carry a URL-encoded biz_content, a sign_type and an
                // RSA2 or RSA signature; here biz_content is raw JSON, there is no sign_type and
                // the sign is an MD5 of the string, so Alipay would not accept it.
                String order = "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + orderId + "\",\"total_amount\":\"" + amount
                        + "\"}&method=alipay.trade.app.pay&charset=utf-8";
                return StubServer.ok(order + "&sign=" + md5(order));
            }
            return StubServer.fail(500, "不支持的支付方式");
        });
        s.route("pay/orderPay/findByOrderId", r -> {
            JsonElement pay = null;
            for (JsonElement e : s.list("personal_pays")) {
                pay = e.getAsJsonObject().get("orderId").getAsString().equals(r.param("orderId")) ? e : pay;
            }
            Object service = pay == null ? NearbyEndpoints.payment(s, r) : null;
            return service != null ? service : pay == null ? StubServer.fail(500, "支付单不存在") : StubServer.ok(pay);
        });

        // BeiDou: the user's device applications (delivery address) and devices (renewal plans).
        s.route("beidou/apply/detail", r -> {
            JsonObject apply = beidou(s, r, "applies", r.param("id"));
            return apply == null ? StubServer.fail(500, "申请不存在") : StubServer.ok(apply);
        });
        s.route("beidou/apply/modAddress", r -> {
            JsonObject form = r.json();
            JsonObject apply = beidou(s, r, "applies", form.has("id") ? form.get("id").getAsString() : null);
            if (apply == null) {
                return StubServer.fail(500, "申请不存在");
            }
            if (!form.has("sendAddress") || form.get("sendAddress").getAsString().trim().isEmpty()) {
                return StubServer.fail(500, "请输入收货地址");
            }
            apply.addProperty("sendAddress", form.get("sendAddress").getAsString().trim());
            return StubServer.ok("修改成功");
        });
        s.route("beidou/device/detail", r -> {
            JsonObject device = beidou(s, r, "devices", r.param("id"));
            return device == null ? StubServer.fail(500, "设备不存在") : StubServer.ok(device);
        });
        // A renewal order for plan 1-3 (12, 24, 36 months): its id is the answer, to be paid.
        s.route("beidou/device/renewal", r -> {
            JsonObject form = r.json();
            JsonObject device = beidou(s, r, "devices", form.has("deviceBindId") ? form.get("deviceBindId").getAsString() : null);
            JsonArray plans = s.data("personal_beidou").getAsJsonObject().getAsJsonArray("plans");
            int plan = form.has("type") ? form.get("type").getAsInt() : 0;
            if (device == null) {
                return StubServer.fail(500, "设备不存在");
            }
            if (plan < 1 || plan > plans.size()) {
                return StubServer.fail(500, "请选择续费套餐");
            }
            JsonObject renewal = plans.get(plan - 1).getAsJsonObject().deepCopy();
            String orderId = "bdr-" + device.get("id").getAsString() + "-" + (s.list("personal_renewals").size() + 1);
            renewal.addProperty("orderId", orderId);
            renewal.addProperty("userId", id(s.user(r)));
            renewal.addProperty("deviceId", device.get("id").getAsString());
            s.list("personal_renewals").add(renewal);
            return StubServer.ok(orderId);
        });
    }

    private static String id(JsonObject user) {
        return user.get("id").getAsString();
    }

    private static JsonObject profile(StubServer s, JsonObject user) {
        JsonObject profiles = s.data("personal_profiles").getAsJsonObject();
        if (!profiles.has(id(user))) {
            JsonObject blank = new JsonObject();
            blank.addProperty("tags", "1");
            blank.addProperty("auth", 4);
            blank.addProperty("level", 1);
            // A new account's name is the nickname it was given at sign-up, if any.
            if (!user.get("nickName").getAsString().equals(user.get("phone").getAsString())) {
                blank.add("name", user.get("nickName"));
            }
            profiles.add(id(user), blank);
        }
        return profiles.getAsJsonObject(id(user));
    }

    private static JsonArray orders(StubServer s, JsonObject user) {
        JsonObject all = s.data("personal_orders").getAsJsonObject();
        return all.has(id(user)) ? all.getAsJsonArray(id(user)) : new JsonArray();
    }

    private static JsonObject order(StubServer s, StubServer.Request r, String orderId) {
        JsonObject user = s.user(r);
        for (JsonElement e : user == null ? new JsonArray() : orders(s, user)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean matches(JsonObject o, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || (o.has(field) && o.get(field).getAsString().equals(wanted));
    }

    /** The order as the list shows it: its state text and the buttons its state offers. */
    private static JsonObject shown(JsonObject order) {
        JsonObject item = order.deepCopy();
        JsonArray btns = new JsonArray();
        String remark = new String[]{"", "", "已完成", "已取消"}[order.get("orderStatus").getAsInt()];
        if (order.get("orderStatus").getAsInt() == 1) {
            int payment = order.get("paymentStatus").getAsInt();
            if (payment == 1) {
                remark = "待付款";
                btns.add(btn("toPay", "去支付"));
            } else if (payment == 2) {
                remark = "待付尾款";
                btns.add(btn("payLast", "支付尾款"));
            } else {
                for (String[] step : STEPS) {
                    if (step[0].equals(order.get("step").getAsString())) {
                        remark = step[3];
                        btns.add(btn(step[1], step[2]));
                    }
                }
            }
        } else if (order.get("orderStatus").getAsInt() == 2 && order.get("type").getAsInt() == 2) {
            btns.add(btn("toReBookHaircut", "重新预约"));
        }
        item.addProperty("remark", remark);
        item.add("btns", btns);
        return item;
    }

    private static JsonObject btn(String name, String value) {
        JsonObject btn = new JsonObject();
        btn.addProperty("name", name);
        btn.addProperty("value", value);
        return btn;
    }

    interface Change {
        String apply(JsonObject order);
    }

    /** Moves the user's logistics order on from step 'from'; the change may refuse with a message. */
    private static Object step(StubServer s, StubServer.Request r, String from, Change change) {
        JsonObject order = order(s, r, r.param("orderId"));
        if (order == null) {
            return StubServer.fail(500, "订单不存在");
        }
        if (order.get("orderStatus").getAsInt() != 1 || !order.has("step") || !order.get("step").getAsString().equals(from)) {
            return StubServer.fail(500, "订单当前状态不能进行此操作");
        }
        String refused = change.apply(order);
        if (refused != null) {
            return StubServer.fail(500, refused);
        }
        for (String[] step : STEPS) {
            if (step[0].equals(from)) {
                order.addProperty("step", step[4]);
            }
        }
        return StubServer.ok("操作成功");
    }

    /** What the user owes on a payable id (order, final payment, BeiDou application or renewal), or null. */
    private static String amount(StubServer s, JsonObject user, String orderId) {
        for (JsonElement e : orders(s, user)) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("orderStatus").getAsInt() == 1 && order.get("paymentStatus").getAsInt() == 1 && order.get("id").getAsString().equals(orderId)) {
                return order.get("actualAmount").getAsString();
            }
            if (order.get("orderStatus").getAsInt() == 1 && order.get("paymentStatus").getAsInt() == 2 && orderId.equals(order.get("description").getAsString())) {
                return order.get("finalAmount").getAsString();
            }
        }
        // The old order list (personal/OrderListFragment) pays its unpaid orders too.
        for (JsonElement e : s.list("old_orders")) {
            if (e.getAsJsonObject().get("paymentStatus").getAsInt() == 1 && e.getAsJsonObject().get("id").getAsString().equals(orderId)) {
                return e.getAsJsonObject().get("actualAmount").getAsString();
            }
        }
        JsonObject mine = s.data("personal_beidou").getAsJsonObject().getAsJsonObject(id(user));
        for (JsonElement e : mine == null ? new JsonArray() : mine.getAsJsonArray("applies")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) {
                return e.getAsJsonObject().get("itemAmount").getAsString();
            }
        }
        for (JsonElement e : s.list("personal_renewals")) {
            JsonObject renewal = e.getAsJsonObject();
            if (renewal.get("orderId").getAsString().equals(orderId) && renewal.get("userId").getAsString().equals(id(user))) {
                return renewal.get("price").getAsString();
            }
        }
        return null;
    }

    private static JsonObject beidou(StubServer s, StubServer.Request r, String kind, String wanted) {
        JsonObject user = s.user(r);
        JsonObject mine = user == null ? null : s.data("personal_beidou").getAsJsonObject().getAsJsonObject(id(user));
        for (JsonElement e : mine == null ? new JsonArray() : mine.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(wanted)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
