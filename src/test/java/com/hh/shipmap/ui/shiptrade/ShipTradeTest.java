/*
 * Robolectric tests of the ship-trade flow. The trade web page's "Android" JavaScript bridge is
 * called by reflection to start the native steps. Each following screen is opened from the intent
 * the previous one started, using the VipScreens helpers. Assertions read the StubServer's
 * "vip_trades" data and stored files, the latest toast, and the result intents returned to the
 * page. setUp starts the server and signs in u1 before any screen is opened.
 */
package com.hh.shipmap.ui.shiptrade;

import static com.hh.shipmap.ui.vip.VipScreens.next;
import static com.hh.shipmap.ui.vip.VipScreens.open;
import static com.hh.shipmap.ui.vip.VipScreens.photo;
import static com.hh.shipmap.ui.vip.VipScreens.pickPhoto;
import static com.hh.shipmap.ui.vip.VipScreens.press;
import static com.hh.shipmap.ui.vip.VipScreens.scanCard;
import static com.hh.shipmap.ui.vip.VipScreens.stored;
import static com.hh.shipmap.ui.vip.VipScreens.tapText;
import static com.hh.shipmap.ui.vip.VipScreens.text;
import static com.hh.shipmap.ui.vip.VipScreens.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.Views;
import com.hh.shipmap.Wait;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.other.CompositeWebActivity;
import com.hh.shipmap.ui.vip.VipScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** A seller uploads the ship's licences, verifies the ID (the face check answers not verified) and signs. */
@RunWith(RobolectricTestRunner.class)
public class ShipTradeTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // One test signs in again as tok-u2 partway through, to see the same trade as another
        // user.
        VipScreens.signIn("tok-u1");
    }

    /**
     * Returns the object inside the server's data. The test reads t1 once and asserts on it after
     * later steps, which works because later saves show up in it.
     */
    private JsonObject trade(String id) {
        return server.data("vip_trades").getAsJsonObject().getAsJsonObject(id);
    }

    /** The trade page with its "Android" bridge, as the app opens it. */
    private static Object bridge(CompositeWebActivity page) {
        // Takes the first WebView under the page's decor view and the object registered on it
        // under the name "Android".
        return shadowOf(Views.first(page.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("Android");
    }


    /**
     * Matches by name and argument count only, so the first public method that fits wins and
     * overloads of equal arity are not told apart. setAccessible allows the call even when the
     * bridge's class is not public. Exceptions thrown inside the method come back wrapped by
     * invoke.
     */
    private static Object call(Object bridge, String method, Object... args) throws Exception {
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    @Test
    public void sellerUploadsLicencesThenIdCardAndTheFaceCheckFails() throws Exception {
        CompositeWebActivity page = open(CompositeWebActivity.class, new Intent().putExtra("url", "https://h5.shipmap.example/shipTrade"));
        // The bridge gets the trade as a JSON string. Its rank of 2 reappears as the next intent's
        // "type" extra.
        call(bridge(page), "uploadShipTradeInfo", "{\"rank\":2,\"id\":\"t1\"}");
        Intent first = next(page);
        assertEquals(2, first.getIntExtra("type", 0));
        FirstStepForSellerActivity seller = open(FirstStepForSellerActivity.class, first);
        press(seller.findViewById(R.id.btn_next));
        // Pressing next before any licence photo is picked only toasts; no step is started.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        pickPhoto(seller, seller.findViewById(R.id.iv_ship_business_license), photo("seller-bl.png"));
        uploaded(server, "seller-bl.png");
        pickPhoto(seller, seller.findViewById(R.id.iv_ship_register), photo("register.png"));
        uploaded(server, "register.png");
        press(seller.findViewById(R.id.btn_next));
        Intent second = next(seller);
        assertEquals(SecStepRealNameActivity.class.getName(), second.getComponent().getClassName());
        JsonObject t1 = trade("t1");
        // Each stored URL is a fixed prefix plus the name the stub stored the upload under, looked
        // up by its original file name.
        assertEquals("https://api.shiptrade.example/storage/storage/" + stored(server, "seller-bl.png"),
                t1.getAsJsonObject("sellerLicen").get("businessLicense").getAsString());
        assertEquals("https://api.shiptrade.example/storage/storage/" + stored(server, "register.png"), t1.get("shipAllLicense").getAsString());

        SecStepRealNameActivity realName = open(SecStepRealNameActivity.class, second);
        press(realName.findViewById(R.id.btn_next));
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        // The scanned fields are given as key=value strings. scanCard returns the uploaded file's
        // name, which uploaded then checks.
        uploaded(server, scanCard(realName, realName.findViewById(R.id.iv_id_card_front), "name=张船长", "idNumber=420102198807150011"));
        assertTrue(Wait.until(() -> "420102198807150011".equals(text(realName, R.id.tv_id_card)), 5000));
        uploaded(server, scanCard(realName, realName.findViewById(R.id.iv_id_card_back), "issueAuthority=武汉市公安局"));
        press(realName.findViewById(R.id.btn_next));
        Intent third = next(realName);
        assertEquals(ThirdStepHandCardActivity.class.getName(), third.getComponent().getClassName());
        // The scanned name reached the trade record t1, read earlier and updated since.
        assertEquals("张船长", t1.getAsJsonObject("idCard").get("name").getAsString());

        ThirdStepHandCardActivity handCard = open(ThirdStepHandCardActivity.class, third);
        // The screen takes its saved ID card record (no hand photo yet) before the user picks one;
        // a record arriving after the upload's answer would clear the picked photo's URL.
        Wait.until(() -> false, 1000);
        press(handCard.findViewById(R.id.btn_next));
        assertEquals("请上传手持身份证照", ShadowToast.getTextOfLatestToast());
        pickPhoto(handCard, handCard.findViewById(R.id.iv_hand_card), photo("hand.png"));
        uploaded(server, "hand.png");
        press(handCard.findViewById(R.id.btn_next));
        // The screen keeps the hand photo's URL in the record even though the face check fails,
        // and it stays open.
        assertTrue(Wait.until(() -> "认证失败请重试！".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("https://api.storage-host.example/storage/storage/" + stored(server, "hand.png"),
                t1.getAsJsonObject("idCard").get("handCard").getAsString());
        assertTrue(!handCard.isFinishing());
    }

    @Test
    public void cancelledFrontCameraStillAsksForTheFront() throws Exception {
        // Opened directly with type 2, without going through the web page.
        SecStepRealNameActivity realName = open(SecStepRealNameActivity.class, new Intent().putExtra("type", 2));
        press(realName.findViewById(R.id.iv_id_card_front));
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(realName).getNextStartedActivityForResult();
        // startActivityForResult also lands in the plain started-activity queue. Taking it out
        // here keeps the null check below limited to later starts.
        shadowOf(realName).getNextStartedActivity();
        assertEquals(com.baidu.ocr.ui.camera.CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The user backs out of the camera without taking a photo.
        shadowOf(realName).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        press(realName.findViewById(R.id.btn_next));
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(realName).getNextStartedActivity());

        // The user starts the back while the front photo is still uploading: it stays the front.
        press(realName.findViewById(R.id.iv_id_card_front));
        camera = shadowOf(realName).getNextStartedActivityForResult();
        shadowOf(realName).getNextStartedActivity();
        // The camera intent names the file it would write, so the test copies the photo there
        // before returning RESULT_OK.
        File shot = new File(camera.intent.getStringExtra(com.baidu.ocr.ui.camera.CameraActivity.KEY_OUTPUT_FILE_PATH));
        shot.getParentFile().mkdirs();
        Files.copy(photo("front.png").toPath(), shot.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(realName).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // Tapped straight after the front's result, before uploaded below waits for that file.
        realName.findViewById(R.id.iv_id_card_back).performClick();
        uploaded(server, shot.getName());
        press(realName.findViewById(R.id.btn_next));
        // The front now counts as uploaded, so the missing side reported is the back.
        assertEquals("请上传身份证反面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectedLicencesShowTheReasonOnlyToTheirSeller() {
        // t2 is opened by id alone; its rejection reason and the nation certificate list load from
        // the server.
        FirstStepUploadActivity rejected = open(FirstStepUploadActivity.class, new Intent().putExtra("id", "t2"));
        assertTrue(Wait.until(() -> "国籍证书已过期".equals(text(rejected, R.id.tv_reason)), 5000));
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.rv_ship_nation).getVisibility());
        VipScreens.signIn("tok-u2");
        // The same trade viewed by u2, after a one-second pause, keeps the reason hidden.
        FirstStepUploadActivity other = open(FirstStepUploadActivity.class, new Intent().putExtra("id", "t2"));
        Wait.until(() -> false, 1000);
        assertEquals(View.GONE, other.findViewById(R.id.tv_reason).getVisibility());
    }

    @Test
    public void handSignatureIsUploadedAndItsUrlHandedToThePage() throws Exception {
        CompositeWebActivity page = open(CompositeWebActivity.class, new Intent().putExtra("url", "https://h5.shipmap.example/shipTrade"));
        call(bridge(page), "toSign");
        // The bridge's toSign starts SignActivity for a result, and its intent is used to open
        // that screen.
        org.robolectric.shadows.ShadowActivity.IntentForResult toSign = shadowOf(page).getNextStartedActivityForResult();
        SignActivity sign = open(SignActivity.class, toSign.intent);
        press(sign.findViewById(R.id.tv_finish));
        tapText("提交");
        // Submitting with an empty pad only toasts; the screen stays open.
        assertEquals("请先进行签名!", ShadowToast.getTextOfLatestToast());
        View pad = sign.findViewById(R.id.view_sign);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            // Each of the ten moves steps 15 right and 8 down, every 20 ms. At i = 10 that is (20
            // + 150, 20 + 80) = (170, 100), where the stroke is lifted at t + 220.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 15, 20 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 170, 100, 0));
        press(sign.findViewById(R.id.tv_finish));
        tapText("提交");
        // The screen finishes once the signature upload has answered.
        assertTrue(Wait.until(sign::isFinishing, 5000));
        String url = shadowOf(sign).getResultIntent().getStringExtra("url");
        assertTrue(url, url.startsWith("https://api.storage-host.example/storage/storage/") && url.endsWith("sign.jpg"));
        // The sign screen's result is handed back to the page as the system would. The page then
        // loads javascript:signUrl with the uploaded URL.
        shadowOf(page).receiveResult(toSign.intent, Activity.RESULT_OK, shadowOf(sign).getResultIntent());
        assertEquals("javascript:signUrl('" + url + "')", shadowOf(Views.first(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }
}
