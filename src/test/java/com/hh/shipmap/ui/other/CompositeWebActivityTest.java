/*
 * Drives CompositeWebActivity under Robolectric against a StubServer. Each test opens the web
 * screen the way the app does, either through APPJumpUtils or with a direct Intent, and calls its
 * JavaScript bridge by name through the WebScreens helpers. It then checks what the screen loaded,
 * started or toasted, and what the stub recorded. The camera, picker, scanner and OCR screens are
 * answered by handing their results back with receiveResult, and uploads are read back from stub
 * lists such as nearby_storage and nearby_payments. setUp runs before each test to start the stub,
 * clear the FileProvider root cache and grant the permissions.
 */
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
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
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
import com.hh.shipmap.ui.sewage.QrcodeActivity;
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
import java.util.Collections;
import java.util.Map;

/** The web container, opened as the app opens it, with its bridge called as a page would. */
@RunWith(RobolectricTestRunner.class)
public class CompositeWebActivityTest {
    /**
     * Set again in setUp for each test; the assertions read its recorded lists and data.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // FileProvider keeps the roots of the first test's files folder; each test has its own.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so setAccessible is needed; clearing it makes
        // FileProvider build its roots again from this test's folders.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Granted before any screen opens, so the dial, camera and file bridge calls meet no
        // permission prompt that the test would have to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * APPJumpUtils starts an intent from the given activity; next(from) takes that intent and
     * web(...) builds the CompositeWebActivity from it.
     */
    private static CompositeWebActivity open(Activity from, String typeName, String url, String appId) {
        APPJumpUtils.toThirdAppDetailPage(from, 1, "", typeName, url, appId);
        return web(next(from));
    }

    @Test
    public void tilePagesGetTheirUrlAndAPartnerCodeForTheUser() throws Exception {
        // main(token) builds the home screen with that token; the getCode check below shows that
        // the stub maps tok-u1 to user u1.
        MainActivity main = main("tok-u1");
        CompositeWebActivity lock = open(main, "过闸信息", "https://h5.app.example/lockInfo", "APP_LOCK");
        assertEquals("https://h5.app.example/lockInfo", waitUrl(lock, "lockInfo"));
        // The stub stores each partner code as code/user/appId, so for u1 and APP_LOCK the entry
        // is code + "/u1/APP_LOCK".
        String code = (String) bridge(lock, "getCode");
        assertTrue(server.list("nearby_oauth_codes").contains(new com.google.gson.JsonPrimitive(code + "/u1/APP_LOCK")));

        // A bare page name with an orderId is completed by the screen: haircutDetail with O7
        // becomes the h5 host plus ?id=O7&type=1.
        Intent haircut = new Intent(main, CompositeWebActivity.class).putExtra("typeName", "理发详情")
                .putExtra("url", "haircutDetail").putExtra("orderId", "O7");
        assertEquals("https://h5.app.example/haircutDetail?id=O7&type=1", url(web(haircut)));
    }

    @Test
    public void bridgeCallsDoWhatTheySay() throws Exception {
        // No token here.
        MainActivity main = main(null);
        CompositeWebActivity web = open(main, "商超", "https://h5.app.example/shop", "APP_SHOP");
        assertEquals("https://h5.app.example/shop", url(web));

        // ACTION_DIAL only fills in the number (tel:4000000000) and places no call, so no call
        // handling is needed in the test.
        bridge(web, "callPhone", "4000000000");
        Intent dial = next(web);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());

        bridge(web, "toCopy", "SN-2026");
        assertEquals("SN-2026", ((ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The two booleans are passed through as given; only the text in tv_title_h5 is checked.
        bridge(web, "setTitle", "我的订单", false, true);
        assertEquals("我的订单", ((TextView) web.findViewById(R.id.tv_title_h5)).getText().toString());

        bridge(web, "toLogin");
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(NewLoginActivity.class.getName(), next(web).getComponent().getClassName());

        // cityPick starts the city chooser with type 1, and its result comes back under request
        // 1002; the result is sent twice to check two different cities.
        bridge(web, "cityPick");
        Intent pick = next(web);
        assertEquals(CityChooseActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("type", 0));
        // The chosen city reaches the page as a setCityName javascript url.
        shadowOf(web).receiveResult(pick, 1002, new Intent().putExtra("city", "湖州市"));
        assertEquals("javascript:setCityName('湖州市')", url(web));
        // The value 全国 reaches the page as an empty name instead of itself.
        shadowOf(web).receiveResult(pick, 1002, new Intent().putExtra("city", "全国"));
        assertEquals("javascript:setCityName('')", url(web));

        bridge(web, "finishWeb");
        assertTrue(web.isFinishing());
    }

    @Test
    public void offlineBundleIsUnpackedAndServedToPages() throws Exception {
        // The bundle folder is named once for the whole JVM, and the downloads of earlier tests may still be unpacking into it:
        // clear what they left, then wait for this test's own download (its version is stored before it is unpacked).
        File script = new File(FilePath.H5JsPath + "app.js");
        // Files.walk lists a folder before its contents; sorting in reverse order deletes the
        // children first, so each folder is already empty when its own delete runs.
        if (new File(FilePath.unH5ZipPath + "dist").exists()) {
            try (java.util.stream.Stream<java.nio.file.Path> stale = java.nio.file.Files.walk(new File(FilePath.unH5ZipPath + "dist").toPath())) {
                stale.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        // Building the home screen is what starts the bundle download from the stub; the screen
        // itself is not needed afterwards.
        main(null);
        assertTrue(Wait.until(() -> "2.4.0".equals(PreferencesUtil.getInstance().getParam("H5VersionName", "")), 8000));
        assertTrue(Wait.until(script::exists, 8000));
        // needRefresh is true once the new bundle is in place, and opening the web screen sets it
        // back to false, as the next check shows.
        assertEquals(true, PreferencesUtil.getInstance().getParam("needRefresh", false));

        CompositeWebActivity web = web(new Intent(RuntimeEnvironment.getApplication(), CompositeWebActivity.class)
                .putExtra("url", "https://web.example/index.html"));
        assertEquals(false, PreferencesUtil.getInstance().getParam("needRefresh", true));
        // The request is sent straight to the WebViewClient; js/app.js is answered from the
        // unpacked bundle, so the body is the bundle's script.
        WebResourceResponse local = shadowOf(webView(web)).getWebViewClient().shouldInterceptRequest(webView(web), request("https://web.example/js/app.js"));
        assertEquals("window.cjb = '2.4.0';", new String(local.getData().readAllBytes(), StandardCharsets.UTF_8));

        // A document with no viewer app installed is reported; the hook runs on a WebView thread.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Thread hook = new Thread(() -> shadowOf(webView(web)).getWebViewClient().shouldInterceptRequest(webView(web), request("https://web.example/files/guide.pdf")));
        hook.start();
        hook.join();
        // The toast is posted to the main looper from the hook thread, so the looper is idled
        // before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No PDF application found", ShadowToast.getTextOfLatestToast());
        // A Word document goes to the viewers as a Word file (a second later: the screen refuses a repeated jump within 500 ms).
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        SystemClock.sleep(1000);
        // With activity checks off, the started intent is recorded even though no app resolves it;
        // the .docx suffix gives the Word MIME type.
        shadowOf(webView(web)).getWebViewClient().shouldInterceptRequest(webView(web), request("https://web.example/files/guide.docx"));
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", shadowOf(web).getNextStartedActivity().getType());
    }

    @Test
    public void shipLocationShowsTheShipAndLeadsBackToThePage() throws Exception {
        MainActivity main = main("tok-u1");
        CompositeWebActivity web = web(new Intent(main, CompositeWebActivity.class).putExtra("url", "https://h5.ship-portal.example/myShips"));
        // queryShipLocation closes the web screen and shows a back button on the home screen that
        // keeps the page path shipDetail?id=9.
        bridge(web, "queryShipLocation", "浙杭货1234", "shipDetail?id=9");
        assertTrue(web.isFinishing());
        View back = main.findViewById(R.id.iv_back_web);
        assertTrue(back.isShown());
        // Pressing back opens the web screen again, with the path resolved against the asking
        // page's host, and hides the button.
        press(back);
        assertEquals("https://h5.ship-portal.example/shipDetail?id=9", url(web(next(main))));
        assertEquals(View.GONE, back.getVisibility());
    }

    @Test
    public void payingInsideAPageCreatesTheOrderPaymentAndTellsThePageItFailed() throws Exception {
        MainActivity main = main("tok-u1");
        CompositeWebActivity web = open(main, "加油", "https://h5.shipmap.example/refuel", "APP_OIL");
        // aliPay creates a payment through the stub, hands an order string to PayTask and reports
        // the outcome to the page through refresh(...).
        bridge(web, "aliPay", "PO1001");
        String told = waitUrl(web, "javascript:refresh(");
        // The JSON sent to refresh carries both the fail result and the order id PO1001.
        assertTrue(told, told.contains("\"result\":\"fail\"") && told.contains("PO1001"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Exactly one payment is recorded, with payCode 12, and the order string given to PayTask
        // carries out_trade_no TPO1001-1, built from PO1001.
        assertEquals(1, server.list("nearby_payments").size());
        assertEquals("12", server.list("nearby_payments").get(0).getAsJsonObject().get("payCode").getAsString());
        assertTrue(PayTask.ORDERS.get(PayTask.ORDERS.size() - 1).contains("out_trade_no=TPO1001-1"));

        // Another user's order is refused (500): nothing is created and the page is told to reload.
        bridge(web, "aliPay", "PO2001");
        // A refused order reaches the page as refresh() with no argument, and no second payment is
        // recorded.
        assertEquals("javascript:refresh()", waitUrl(web, "javascript:refresh()"));
        assertEquals(1, server.list("nearby_payments").size());
    }

    @Test
    public void photoAPageAsksForIsUploadedWithItsWatermarkRequest() throws Exception {
        MainActivity main = main("tok-u1");
        CompositeWebActivity web = open(main, "报修", "https://h5.app.example/repair", "APP_REPAIR");
        PreferencesUtil.getInstance().saveParam("repair", true); // the user allowed the camera for this before
        // The first argument is the consent key saved just above; the sixth and seventh come back
        // as the stored file's content 报修记录 and type 1.
        bridge(web, "uploadImg", "repair", "报修拍照", "kw1", 1, 1, "报修记录", 1);
        takePhoto(web, Color.BLUE);
        // backPhoto carries the path zhhsstorage/storage/<name>, where name is the one the stub
        // gave the upload.
        String told = waitUrl(web, "backPhoto");
        JsonObject file = stored("zhhsstorage");
        assertEquals("报修记录", file.get("content").getAsString());
        assertEquals("1", file.get("type").getAsString());
        assertTrue(told.contains("zhhsstorage/storage/" + file.get("name").getAsString()));

        // A video from the camera goes to the storage host the presenter names.
        PreferencesUtil.getInstance().saveParam("video1", true);
        // video1 is the consent key saved above; the call opens the video camera with an
        // EXTRA_OUTPUT Uri.
        bridge(web, "nativeUploadVideo", 1, 1, "vkey", 50, "video1", "上传视频");
        Intent camera = next(web);
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // The test plays the camera's part: it writes 2048 bytes to the Uri the intent asked for,
        // then returns RESULT_OK.
        try (java.io.OutputStream out = web.getContentResolver().openOutputStream(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            out.write(new byte[2048]);
        }
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null);
        String video = waitUrl(web, "backVideo");
        // Two storage entries exist now, the photo first and the video second; backVideo carries
        // the video's name.
        assertEquals(2, server.list("nearby_storage").size());
        assertTrue(video.contains(server.list("nearby_storage").get(1).getAsJsonObject().get("name").getAsString()));
    }

    @Test
    public void idCardIsReadByOcrAndUploaded() throws Exception {
        MainActivity main = main("tok-u1");
        CompositeWebActivity web = open(main, "实名", "https://h5.app.example/auth", "APP_AUTH");
        bridge(web, "takeIdCard", 1, "idFront");
        Intent camera = next(web);
        // takeIdCard opens the OCR camera with an output path; the test writes a 300x200 JPEG
        // there itself.
        String path = camera.getStringExtra(com.baidu.ocr.ui.camera.CameraActivity.KEY_OUTPUT_FILE_PATH);
        Bitmap card = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(path)) {
            card.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The recognised name and number are written beside the image as path + .txt;
        // CameraActivity is then built with the same intent so that its result can be handed back.
        java.nio.file.Files.write(new File(path + ".txt").toPath(), "name=王船东\nidNumber=420102199001011234\n".getBytes(StandardCharsets.UTF_8));
        Activity shot = org.robolectric.Robolectric.buildActivity(com.baidu.ocr.ui.camera.CameraActivity.class, camera).setup().get();
        shadowOf(web).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
        String told = waitUrl(web, "javascript:idCardResult(");
        // idCardResult carries both recognised fields, the side tag idFront and the storage path
        // of the uploaded image.
        assertTrue(told, told.contains("420102199001011234") && told.contains("王船东") && told.contains("idFront"));
        assertTrue(told.contains("storage/storage/" + stored("storage").get("name").getAsString()));
    }

    @Test
    public void documentAPageAsksForIsUploadedAndOtherFilesRefused() throws Exception {
        MainActivity main = main("tok-u1");
        CompositeWebActivity web = open(main, "船舶证书", "https://h5.app.example/certificate", "APP_CERT");
        PreferencesUtil.getInstance().saveParam("file1", true);
        File photo = new File(web.getCacheDir(), "licence.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[16]);
        // uploadFile with consent key file1 opens the file picker; each pick is set in
        // FilePickerManager before the result is sent back.
        bridge(web, "uploadFile", "doc1", "file1", "上传证书");
        Intent picker = next(web);
        assertEquals(me.rosuh.filepicker.FilePickerActivity.class.getName(), picker.getComponent().getClassName());
        me.rosuh.filepicker.config.FilePickerManager.INSTANCE.saveData(Collections.singletonList(photo.getPath()));
        shadowOf(web).receiveResult(picker, Activity.RESULT_OK, null);
        // A .jpg is refused with a toast; the same picker intent is then answered again with a
        // pdf.
        assertEquals("不支持该文件格式", ShadowToast.getTextOfLatestToast());

        File pdf = new File(web.getCacheDir(), "licence.pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4 licence".getBytes(StandardCharsets.UTF_8));
        me.rosuh.filepicker.config.FilePickerManager.INSTANCE.saveData(Collections.singletonList(pdf.getPath()));
        shadowOf(web).receiveResult(picker, Activity.RESULT_OK, null);
        String told = waitUrl(web, "backFile");
        JsonObject file = stored("storage");
        // The upload keeps the picked name licence.pdf, and backFile carries both its storage path
        // and the id doc1.
        assertEquals("licence.pdf", file.get("fileName").getAsString());
        assertTrue(told.contains("storage/storage/" + file.get("name").getAsString()) && told.contains("doc1"));
    }

    @Test
    public void channelPhotoCarriesTheLocationWatermark() throws Exception {
        // address is saved before the home screen is built, and lat and lng after it; getDrawText
        // reads all three below.
        PreferencesUtil.getInstance().saveParam("address", "阳逻港");
        MainActivity main = main("tok-u1");
        PreferencesUtil.getInstance().saveParam("lat", "30.61");
        PreferencesUtil.getInstance().saveParam("lng", "114.53");
        CompositeWebActivity web = open(main, "航道养护", "https://h5.app.example/channel", "APP_HD");
        // channelUploadBatch names its own upload address and token; the stub records that token
        // on the hdyh entry.
        bridge(web, "channelUploadBatch", "https://api.app.example/hdyh_wcs/sys/common/upload", "hd-token", "patrol", 3, "");
        takePhoto(web, Color.BLACK);
        String told = waitUrl(web, "channelBackPhoto");
        JsonObject file = stored("hdyh");
        assertEquals("hd-token", file.get("token").getAsString());
        assertTrue(told.contains(file.get("name").getAsString()));
        // The watermarked copy went up (the camera's file stays as it was), with the position's text drawn on it.
        assertTrue(file.get("fileName").getAsString().startsWith("WM_"));
        // getDrawText is private, so it is called by reflection; its lines are joined with \r\n
        // and end in a time that is not checked.
        java.lang.reflect.Method text = CompositeWebActivity.class.getDeclaredMethod("getDrawText");
        text.setAccessible(true);
        String drawn = (String) text.invoke(web);
        assertTrue(drawn, drawn.startsWith("纬度:30.61\r\n经度:114.53\r\n地址:阳逻港\r\n时间:"));
    }

    @Test
    public void scannedCodeReachesThePageAsTextAndAScannedLinkGetsNoToken() throws Exception {
        MainActivity main = main("tok-u1");
        CompositeWebActivity web = open(main, "商超", "https://h5.app.example/shop", "APP_SHOP");
        // Before any scan, getAccount returns the signed-in token.
        assertEquals("tok-u1", bridge(web, "getAccount"));
        PreferencesUtil.getInstance().saveParam("scan", true);
        scan(web, 104, "A'1%2");
        assertEquals("javascript:callBackCode('A\\'1\\u00252')", url(web));
        // Type 100 loads a scanned link as the page; after that getAccount returns an empty
        // string, so the linked page gets no token.
        scan(web, 100, "https://pages.example/x");
        assertEquals("https://pages.example/x", url(web));
        assertEquals("", bridge(web, "getAccount"));
    }

    /** The page asks for a scan of this type; the scan screen reads text and hands it back. */
    private static void scan(CompositeWebActivity web, int type, String text) throws Exception {
        // QrcodeActivity is built with the same type and given the text through
        // onScanQRCodeSuccess; its result code and intent then go back to the web screen.
        bridge(web, "goQr", type, "scan", "扫码");
        Intent asked = new Intent(web, QrcodeActivity.class).putExtra("type", type);
        QrcodeActivity scan = org.robolectric.Robolectric.buildActivity(QrcodeActivity.class, asked).setup().get();
        scan.onScanQRCodeSuccess(text);
        shadowOf(web).receiveResult(asked, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
    }

    @Test
    public void authorizingAServiceRecordsTheGrantAndOpensIt() throws Exception {
        MainActivity guest = main(null);
        // Type 2 with an activity class name in the url slot opens that activity rather than a
        // page.
        APPJumpUtils.toThirdAppDetailPage(guest, 2, "", "授权登录", AccreditActivity.class.getName(), "app_accredit");
        AccreditActivity refused = org.robolectric.Robolectric.buildActivity(AccreditActivity.class, next(guest)).setup().get();
        // With no token, confirming ends in a toast and records no grant.
        press(refused.findViewById(R.id.tv_autho_confirm));
        assertTrue(Wait.until(() -> "未登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(server.list("nearby_grants").isEmpty());

        MainActivity main = main("tok-u1");
        APPJumpUtils.toThirdAppDetailPage(main, 2, "", "授权登录", AccreditActivity.class.getName(), "app_accredit");
        AccreditActivity accredit = org.robolectric.Robolectric.buildActivity(AccreditActivity.class, next(main)).setup().get();
        assertEquals("授权登录", ((TextView) accredit.findViewById(R.id.tv_autho_app_name)).getText().toString());
        // Confirming records a grant for u1 with companyId 1 and opens the web screen with appId
        // app_accredit.
        press(accredit.findViewById(R.id.tv_autho_confirm));
        Intent opened = next(accredit);
        assertEquals(CompositeWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("app_accredit", opened.getStringExtra("appId"));
        JsonObject grant = server.list("nearby_grants").get(0).getAsJsonObject();
        assertEquals("u1", grant.get("userId").getAsString());
        assertEquals("1", grant.get("companyId").getAsString());
        press(accredit.findViewById(R.id.tv_autho_cancel));
        assertTrue(accredit.isFinishing());

        // A request that fails is reported.
        server.route("member/snsUser/update", r -> {
            throw new IllegalStateException("down");
        });
        APPJumpUtils.toThirdAppDetailPage(main, 2, "", "授权登录", AccreditActivity.class.getName(), "app_accredit");
        AccreditActivity failing = org.robolectric.Robolectric.buildActivity(AccreditActivity.class, next(main)).setup().get();
        press(failing.findViewById(R.id.tv_autho_confirm));
        assertTrue(Wait.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("系统异常"), 5000));
    }

    @Test
    public void sharingAPageHandsWeChatTheLinkRequest() throws Exception {
        MainActivity main = main("tok-u1");
        CompositeWebActivity web = open(main, "加油", "https://h5.shipmap.example/refuel", "APP_OIL");
        // Before WeChat is installed the share stops at a toast; in the second call the sixth
        // argument 2 gives WXSceneTimeline, as checked below.
        bridge(web, "thirdShare", "加油服务", "船佳宝加油", "", "https://h5.shipmap.example/refuel?id=9", 1, "9");
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // A WeChat app whose signature the served SDK accepts.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) signature.get(null))};
        shadowOf(web.getPackageManager()).installPackage(wechat);
        bridge(web, "thirdShare", "加油服务", "船佳宝加油", "", "https://h5.shipmap.example/refuel?id=9", 2, "9");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The share is started through the application rather than the web screen, so the test
        // polls the application's queue of started activities.
        assertTrue(Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null, 5000));
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
        // The request is rebuilt from the intent extras to read its scene, title and page url.
        req.fromBundle(sent.getExtras());
        assertEquals(com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("加油服务", req.message.title);
        assertEquals("https://h5.shipmap.example/refuel?id=9", ((com.tencent.mm.opensdk.modelmsg.WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    /** Answers the camera the page opened with a photo of one colour. */
    private static void takePhoto(CompositeWebActivity web, int color) throws Exception {
        Intent camera = next(web);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // imgPath is the file the screen expects the camera to write; a 400x400 JPEG of one colour
        // is written there before RESULT_OK is returned.
        Field path = CompositeWebActivity.class.getDeclaredField("imgPath");
        path.setAccessible(true);
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream((String) path.get(web))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /**
     * Waits up to 8 s for any upload, then returns the first recorded entry whose area matches, or
     * fails with AssertionError.
     */
    private JsonObject stored(String area) {
        assertTrue(Wait.until(() -> !server.list("nearby_storage").isEmpty(), 8000));
        for (JsonElement e : server.list("nearby_storage")) {
            if (e.getAsJsonObject().get("area").getAsString().equals(area)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("nothing stored in " + area);
    }

    /**
     * A bare GET with no headers, not for the main frame, which is enough for
     * shouldInterceptRequest to decide by the url.
     */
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
