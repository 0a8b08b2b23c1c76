/* Stub server endpoints of the shore-power card refund: per user (refund_users.json, keyed by user
 * id) the real-name state, the handheld ID photo, the shore-power cards and the refund application.
 * An application is reviewed reviewSeconds after it is made (approved when the cards hold a balance,
 * else rejected) and a signed transfer is paid out transferSeconds after it (refund_settings.json);
 * each step adds a progress entry. */
package com.hh.shipmap.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import javax.imageio.ImageIO;

class RefundEndpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(StubServer s) {
        // The state code the refund home routes by: 11 no card, 6 no real name, 7 real name in
        // review, 13 no handheld ID photo, else 1 (not applied) or the application's status.
        s.route("power/powerRefundMain/checkInStatus", r -> {
            JsonObject me = me(s, r);
            if (me == null) {
                return StubServer.fail(401, "请先登录");
            }
            if (!me.has("cards") || me.getAsJsonArray("cards").size() == 0) {
                return StubServer.ok(11);
            }
            int realName = me.has("realName") ? me.get("realName").getAsInt() : 0;
            if (realName != 2) {
                return StubServer.ok(realName == 1 ? 7 : 6);
            }
            if (!me.has("idCardPic")) {
                return StubServer.ok(13);
            }
            return StubServer.ok(status(s, me));
        });
        // The handheld ID photo of the refund.
        s.route("power/powerRefundPic/save", r -> {
            JsonObject me = me(s, r);
            if (me == null) {
                return StubServer.fail(401, "请先登录");
            }
            if (r.param("pic") == null || r.param("pic").isEmpty()) {
                return StubServer.fail(500, "请上传手持身份证照片");
            }
            me.addProperty("idCardPic", r.param("pic"));
            return StubServer.ok("保存成功");
        });
        // My cards with their balances (shown once the refund is approved) and the application.
        s.route("power/powerRefundMain/my", r -> {
            JsonObject me = me(s, r);
            if (me == null) {
                return StubServer.fail(401, "请先登录");
            }
            if (!me.has("cards")) {
                return StubServer.fail(500, "未查询到退费卡号");
            }
            int status = status(s, me);
            JsonObject data = new JsonObject();
            data.addProperty("auditStatus", status);
            JsonObject refund = me.has("refund") ? me.getAsJsonObject("refund") : null;
            if (refund != null) {
                data.addProperty("id", refund.get("id").getAsString());
            }
            data.addProperty("actualAmount", total(me).toPlainString());
            JsonArray cards = new JsonArray();
            for (JsonElement e : me.getAsJsonArray("cards")) {
                JsonObject card = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("cardNo", card.get("cardNo"));
                row.add("hairpinTimeString", card.get("hairpinTime"));
                row.addProperty("status", status);
                row.add("balance", card.get("balance"));
                row.add("idCard", me.get("idCard"));
                row.add("cardHolder", me.get("cardHolder"));
                cards.add(row);
            }
            data.add("dataList", cards);
            return StubServer.ok(data);
        });
        // Applies for the refund of all my cards to the payout account of that type (2 Alipay, 3 WeChat).
        s.route("power/powerRefundMain/apply", r -> {
            JsonObject me = me(s, r);
            if (me == null) {
                return StubServer.fail(401, "请先登录");
            }
            if (!me.has("cards")) {
                return StubServer.fail(500, "未查询到退费卡号");
            }
            int payCode = r.intParam("payCode", 0);
            if (payCode != 2 && payCode != 3) {
                return StubServer.fail(500, "请选择收款账户");
            }
            if (status(s, me) != 1) {
                return StubServer.fail(500, "退费申请已提交，请勿重复申请");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
            refund.addProperty("status", 2);
            refund.addProperty("payCode", payCode);
            refund.addProperty("applyTime", LocalDateTime.now().format(TIME));
            refund.add("details", new JsonArray());
            step(refund, "提交申请", "退费申请已提交，等待审核");
            me.add("refund", refund);
            return StubServer.ok("申请成功");
        });
        // The signed transfer of an approved refund.
        s.route("power/powerRefundMain/transferAccounts", r -> {
            JsonObject me = me(s, r);
            if (me == null) {
                return StubServer.fail(401, "请先登录");
            }
            JsonObject refund = me.has("refund") ? me.getAsJsonObject("refund") : null;
            if (refund == null || !refund.get("id").getAsString().equals(r.param("id"))) {
                return StubServer.fail(500, "退费申请不存在");
            }
            if (r.param("signaturePic") == null || r.param("signaturePic").isEmpty()) {
                return StubServer.fail(500, "请先签名");
            }
            if (status(s, me) != 3) {
                return StubServer.fail(500, "当前状态不能转账");
            }
            refund.addProperty("status", 12);
            refund.addProperty("signaturePic", r.param("signaturePic"));
            refund.addProperty("transferTime", LocalDateTime.now().format(TIME));
            return StubServer.ok(refund.get("id").getAsString());
        });
        // The application's progress: amount, channel, account and its steps so far.
        s.route("power/powerRefundDetails/findDetails", r -> {
            JsonObject me = me(s, r);
            if (me == null) {
                return StubServer.fail(401, "请先登录");
            }
            if (!me.has("refund")) {
                return StubServer.fail(500, "暂无退费申请");
            }
            status(s, me);
            JsonObject refund = me.getAsJsonObject("refund");
            JsonObject data = new JsonObject();
            data.add("auditStatus", refund.get("status"));
            data.addProperty("orderInfo", channel(refund));
            data.add("orderDetail", s.user(r).get("phone"));
            data.add("applyTime", refund.get("applyTime"));
            data.addProperty("orderBalance", total(me).toPlainString());
            data.add("details", refund.get("details"));
            return StubServer.ok(data);
        });
        // The refund notice picture (display type 10): a plain placeholder page.
        s.route("api.refund.example/power/notice.png", r -> {
            BufferedImage page = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = page.createGraphics();
            g.setColor(new Color(0x64B5F6));
            g.fillRect(0, 0, 360, 640);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(page, "png", png);
            return png.toByteArray();
        });
    }

    private static JsonObject me(StubServer s, StubServer.Request r) {
        JsonObject user = s.user(r);
        JsonObject users = s.data("refund_users").getAsJsonObject();
        if (user == null) {
            return null;
        }
        String id = user.get("id").getAsString();
        if (!users.has(id)) {
            users.add(id, new JsonObject());
        }
        return users.getAsJsonObject(id);
    }

    /** The application's status (1 when there is none), after the review or payout now due. */
    private static int status(StubServer s, JsonObject me) {
        if (!me.has("refund")) {
            return 1;
        }
        JsonObject refund = me.getAsJsonObject("refund");
        JsonObject settings = s.data("refund_settings").getAsJsonObject();
        int status = refund.get("status").getAsInt();
        if (status == 2 && due(refund, "applyTime", settings.get("reviewSeconds").getAsInt())) {
            if (total(me).signum() > 0) {
                refund.addProperty("status", 3);
                step(refund, "审核通过", "审核通过，请签名确认转账");
            } else {
                refund.addProperty("status", 4);
                step(refund, "审核未通过", "卡内无可退余额");
            }
        } else if (status == 12 && due(refund, "transferTime", settings.get("transferSeconds").getAsInt())) {
            refund.addProperty("status", 9);
            step(refund, "退款成功", total(me).toPlainString() + "元已转入" + channel(refund));
        }
        return refund.get("status").getAsInt();
    }

    private static boolean due(JsonObject refund, String since, int seconds) {
        return !LocalDateTime.parse(refund.get(since).getAsString(), TIME).plusSeconds(seconds).isAfter(LocalDateTime.now());
    }

    private static void step(JsonObject refund, String info, String desc) {
        JsonObject step = new JsonObject();
        step.addProperty("orderInfo", info);
        step.addProperty("orderDesc", desc);
        step.addProperty("addTimeString", LocalDateTime.now().format(TIME));
        refund.getAsJsonArray("details").add(step);
    }

    private static String channel(JsonObject refund) {
        return refund.get("payCode").getAsInt() == 2 ? "支付宝" : "微信";
    }

    private static BigDecimal total(JsonObject me) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : me.has("cards") ? me.getAsJsonArray("cards") : new JsonArray()) {
            total = total.add(e.getAsJsonObject().get("balance").getAsBigDecimal());
        }
        return total;
    }
}
