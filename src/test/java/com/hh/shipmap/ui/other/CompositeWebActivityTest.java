package com.hh.shipmap.ui.other;

import static com.hh.shipmap.ui.other.WebScreens.bridge;
import static com.hh.shipmap.ui.other.WebScreens.main;
import static com.hh.shipmap.ui.other.WebScreens.next;
import static com.hh.shipmap.ui.other.WebScreens.press;
import static com.hh.shipmap.ui.other.WebScreens.url;
import static com.hh.shipmap.ui.other.WebScreens.waitUrl;
import static com.hh.shipmap.ui.other.WebScreens.web;
import static com.hh.shipmap.ui.other.WebScreens.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.util.APPJumpUtils;
import com.hh.shipmap.util.FilePath;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;

/** N1-N6: the web container, opened as the app opens it, with its bridge called as a page would. */
@RunWith(RobolectricTestRunner.class)
public class CompositeWebActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static CompositeWebActivity open(Activity from, String typeName, String url, String appId) {
        APPJumpUtils.toThirdAppDetailPage(from, 1, "", typeName, url, appId);
        return web(next(from));
    }

    @Test
    public void tilePagesGetTheirUrlAndAPartnerCodeForTheUser() throws Exception {
        MainActivity main = main("tok-u1");
        CompositeWebActivity lock = open(main, "过闸信息", "https://h5.app.example/lockInfo", "APP_LOCK");
        assertEquals("https://h5.app.example/lockInfo", waitUrl(lock, "lockInfo"));
        String code = (String) bridge(lock, "getCode");
        assertTrue(server.list("nearby_oauth_codes").contains(new com.google.gson.JsonPrimitive(code + "/u1/APP_LOCK")));

        Intent haircut = new Intent(main, CompositeWebActivity.class).putExtra("typeName", "理发详情")
                .putExtra("url", "haircutDetail").putExtra("orderId", "O7");
        assertEquals("https://h5.app.example/haircutDetail?id=O7&type=1", url(web(haircut)));
    }

    @Test
    public void bridgeCallsDoWhatTheySay() throws Exception {
        MainActivity main = main(null);
        CompositeWebActivity web = open(main, "商超", "https://h5.app.example/shop", "APP_SHOP");
        assertEquals("https://h5.app.example/shop", url(web));

        bridge(web, "callPhone", "4000000000");
        Intent dial = next(web);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());

        bridge(web, "toCopy", "SN-2026");
        assertEquals("SN-2026", ((ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        bridge(web, "setTitle", "我的订单", false, true);
        assertEquals("我的订单", ((TextView) web.findViewById(R.id.tv_title_h5)).getText().toString());

        bridge(web, "toLogin");
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(NewLoginActivity.class.getName(), next(web).getComponent().getClassName());

        bridge(web, "cityPick");
        Intent pick = next(web);
        assertEquals(CityChooseActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("type", 0));
        shadowOf(web).receiveResult(pick, 1002, new Intent().putExtra("city", "湖州市"));
        assertEquals("javascript:setCityName('湖州市')", url(web));
        shadowOf(web).receiveResult(pick, 1002, new Intent().putExtra("city", "全国"));
        assertEquals("javascript:setCityName('')", url(web));

        bridge(web, "finishWeb");
        assertTrue(web.isFinishing());
    }

    @Test
    public void offlineBundleIsUnpackedAndServedToPages() throws Exception {
        main(null);
        File script = new File(FilePath.H5JsPath + "app.js");
        assertTrue(Wait.until(script::exists, 8000));
        assertEquals("2.4.0", PreferencesUtil.getInstance().getParam("H5VersionName", ""));
        assertEquals(true, PreferencesUtil.getInstance().getParam("needRefresh", false));

        CompositeWebActivity web = web(new Intent(RuntimeEnvironment.getApplication(), CompositeWebActivity.class)
                .putExtra("url", "https://web.example/index.html"));
        assertEquals(false, PreferencesUtil.getInstance().getParam("needRefresh", true));
        WebResourceResponse local = shadowOf(webView(web)).getWebViewClient().shouldInterceptRequest(webView(web), request("https://web.example/js/app.js"));
        assertEquals("window.cjb = '2.4.0';", new String(local.getData().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void shipLocationShowsTheShipAndLeadsBackToThePage() throws Exception {
        MainActivity main = main("tok-u1");
        CompositeWebActivity web = web(new Intent(main, CompositeWebActivity.class).putExtra("url", "https://h5.ship-portal.example/myShips"));
        bridge(web, "queryShipLocation", "浙杭货1234", "shipDetail?id=9");
        assertTrue(web.isFinishing());
        View back = main.findViewById(R.id.iv_back_web);
        assertEquals(View.VISIBLE, back.getVisibility());
        press(back);
        assertEquals("https://h5.ship-portal.example/shipDetail?id=9", url(web(next(main))));
        assertEquals(View.GONE, back.getVisibility());
    }

    @Test
    public void payingInsideAPageCreatesTheOrderPaymentAndTellsThePageItFailed() throws Exception {
        MainActivity main = main("tok-u1");
        CompositeWebActivity web = open(main, "加油", "https://h5.shipmap.example/refuel", "APP_OIL");
        bridge(web, "aliPay", "PO1001");
        String told = waitUrl(web, "javascript:refresh(");
        assertTrue(told, told.contains("\"result\":\"fail\"") && told.contains("PO1001"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.list("nearby_payments").size());
        assertEquals("12", server.list("nearby_payments").get(0).getAsJsonObject().get("payCode").getAsString());
        assertTrue(PayTask.ORDERS.get(PayTask.ORDERS.size() - 1).contains("out_trade_no=TPO1001-1"));

        // Another user's order is refused: nothing is created and the page hears nothing more.
        bridge(web, "aliPay", "PO2001");
        Wait.until(() -> false, 1500);
        assertEquals(1, server.list("nearby_payments").size());
    }

    @Test
    public void photoAPageAsksForIsUploadedWithItsWatermarkRequest() throws Exception {
        MainActivity main = main("tok-u1");
        CompositeWebActivity web = open(main, "报修", "https://h5.app.example/repair", "APP_REPAIR");
        PreferencesUtil.getInstance().saveParam("repair", true); // the user allowed the camera for this before
        bridge(web, "uploadImg", "repair", "报修拍照", "kw1", 1, 1, "报修记录", 1);
        takePhoto(web, Color.BLUE);
        String told = waitUrl(web, "backPhoto");
        JsonObject file = stored("zhhsstorage");
        assertEquals("报修记录", file.get("content").getAsString());
        assertEquals("1", file.get("type").getAsString());
        assertTrue(told.contains("zhhsstorage/storage/" + file.get("name").getAsString()));
    }

    @Test
    public void channelPhotoCarriesTheLocationWatermark() throws Exception {
        PreferencesUtil.getInstance().saveParam("address", "阳逻港");
        MainActivity main = main("tok-u1");
        PreferencesUtil.getInstance().saveParam("lat", "30.61");
        PreferencesUtil.getInstance().saveParam("lng", "114.53");
        CompositeWebActivity web = open(main, "航道养护", "https://h5.app.example/channel", "APP_HD");
        bridge(web, "channelUploadBatch", "https://api.app.example/hdyh_wcs/sys/common/upload", "hd-token", "patrol", 3, "");
        takePhoto(web, Color.BLACK);
        String told = waitUrl(web, "channelBackPhoto");
        JsonObject file = stored("hdyh");
        assertEquals("hd-token", file.get("token").getAsString());
        assertTrue(told.contains(file.get("name").getAsString()));
        byte[] bytes = Base64.getDecoder().decode(file.get("data").getAsString());
        Bitmap uploaded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int bright = 0;
        for (int x = 0; x < uploaded.getWidth() / 2; x++) {
            for (int y = 0; y < uploaded.getHeight() / 4; y++) {
                bright += Color.red(uploaded.getPixel(x, y)) > 200 ? 1 : 0;
            }
        }
        assertTrue("no watermark text drawn", bright > 50);
        assertTrue(Color.red(uploaded.getPixel(uploaded.getWidth() - 5, uploaded.getHeight() - 5)) < 50);
    }

    @Test
    public void authorizingAServiceRecordsTheGrantAndOpensIt() throws Exception {
        MainActivity guest = main(null);
        APPJumpUtils.toThirdAppDetailPage(guest, 2, "", "授权登录", AccreditActivity.class.getName(), "app_accredit");
        AccreditActivity refused = org.robolectric.Robolectric.buildActivity(AccreditActivity.class, next(guest)).setup().get();
        press(refused.findViewById(R.id.tv_autho_confirm));
        assertTrue(Wait.until(() -> "未登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(server.list("nearby_grants").isEmpty());

        MainActivity main = main("tok-u1");
        APPJumpUtils.toThirdAppDetailPage(main, 2, "", "授权登录", AccreditActivity.class.getName(), "app_accredit");
        AccreditActivity accredit = org.robolectric.Robolectric.buildActivity(AccreditActivity.class, next(main)).setup().get();
        assertEquals("授权登录", ((TextView) accredit.findViewById(R.id.tv_autho_app_name)).getText().toString());
        press(accredit.findViewById(R.id.tv_autho_confirm));
        Intent opened = next(accredit);
        assertEquals(CompositeWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("app_accredit", opened.getStringExtra("appId"));
        JsonObject grant = server.list("nearby_grants").get(0).getAsJsonObject();
        assertEquals("u1", grant.get("userId").getAsString());
        assertEquals("1", grant.get("companyId").getAsString());
        press(accredit.findViewById(R.id.tv_autho_cancel));
        assertTrue(accredit.isFinishing());
    }

    /** Answers the camera the page opened with a photo of one colour. */
    private static void takePhoto(CompositeWebActivity web, int color) throws Exception {
        Intent camera = next(web);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Field path = CompositeWebActivity.class.getDeclaredField("imgPath");
        path.setAccessible(true);
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream((String) path.get(web))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null);
    }

    private JsonObject stored(String area) {
        assertTrue(Wait.until(() -> !server.list("nearby_storage").isEmpty(), 8000));
        for (JsonElement e : server.list("nearby_storage")) {
            if (e.getAsJsonObject().get("area").getAsString().equals(area)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("nothing stored in " + area);
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
