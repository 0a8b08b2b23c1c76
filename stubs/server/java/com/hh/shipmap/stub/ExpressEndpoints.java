/* Stub server endpoints of the express service: collecting points (express_points.json) nearest
 * first, the parcels awaiting pickup by the phone of the signed-in user (express_parcels.json), and
 * the pickup QR code, a PNG image encoding the content asked for. */
package com.hh.shipmap.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

class ExpressEndpoints {
    static void register(StubServer s) {
        // One page of the collecting points, with their distance in metres from the given position
        // (0 without one), nearest first when order=distance.
        s.route("express/collectingPoint/list", r -> {
            List<JsonObject> points = new ArrayList<>();
            for (JsonElement e : s.list("express_points")) {
                JsonObject point = e.getAsJsonObject().deepCopy();
                point.addProperty("distance", distance(r.param("latitude"), r.param("longitude"), point));
                points.add(point);
            }
            if ("distance".equals(r.param("order"))) {
                points.sort(Comparator.comparingDouble(p -> p.get("distance").getAsDouble()));
            }
            JsonArray page = new JsonArray();
            int size = r.intParam("pageSize", 20);
            int from = (r.intParam("pageNum", 1) - 1) * size;
            for (int i = from; i >= 0 && i < points.size() && i < from + size; i++) {
                page.add(points.get(i));
            }
            return StubServer.ok(page);
        });
        // One page of the parcels awaiting pickup addressed to my phone, newest first.
        s.route("express/express/listByPhone", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return StubServer.fail(401, "请先登录");
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.list("express_parcels")) {
                JsonObject parcel = e.getAsJsonObject();
                if (parcel.get("telephone").getAsString().equals(user.get("phone").getAsString())
                        && !parcel.has("pickedUp")) {
                    mine.add(parcel);
                }
            }
            mine.sort(Comparator.comparing((JsonObject p) -> p.get("addTimeString").getAsString()).reversed());
            JsonObject data = StubServer.page(mine, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
            data.getAsJsonObject("page").addProperty("pageNum", r.intParam("pageNum", 1));
            return StubServer.ok(data);
        });
        // The pickup code and my QR code (ui/personal/MyQrcodeActivity): a QR code of the content.
        StubServer.Endpoint qrcode = r -> {
            String content = r.param("content");
            if (content == null || content.isEmpty()) {
                return StubServer.fail(500, "content为空");
            }
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        };
        s.route("api.app.example/express/express/qrcode", qrcode);
        s.route("api.qrhost.example/express/express/qrcode", qrcode);
    }

    /** Great-circle distance in metres between the position given and the point. */
    private static double distance(String lat, String lng, JsonObject point) {
        if (lat == null || lat.isEmpty() || lng == null || lng.isEmpty()) {
            return 0;
        }
        double la1 = Math.toRadians(Double.parseDouble(lat));
        double la2 = Math.toRadians(point.get("latitude").getAsDouble());
        double dLng = Math.toRadians(point.get("longitude").getAsDouble() - Double.parseDouble(lng));
        double a = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }
}
