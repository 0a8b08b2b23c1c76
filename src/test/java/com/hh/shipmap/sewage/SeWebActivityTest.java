/*
 * Checks the old H5 pages that talk to the app through a JavaScript bridge named "Android". One
 * test shows the sewage page's two paths: a code scanned in QrcodeActivity goes back to the page,
 * and a code typed into the popup goes to the stub server. The other test checks the water, plain,
 * stop-info and trust pages: the token goes only to the app's own host, scanned codes are escaped,
 * calls open the dialer, and position and city are answered. Bridge methods are reached by
 * reflection through call(), and results are fed back with receiveResult, because Robolectric does
 * not return them on its own.
 */
package com.hh.shipmap.sewage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.other.JSWebActivity;
import com.hh.shipmap.other.NormalWebActivity;
import com.hh.shipmap.other.TCInfoWebActivity;
import com.hh.shipmap.other.TgWebActivity;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.sewage.QrcodeActivity;
import com.hh.shipmap.util.LatLngUtil;
import com.hh.shipmap.util.PreferencesUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The old sewage H5 page asks for an outlet code; the scan screen (isFrom 1) hands a scanned
 * code back to the page, and a typed code is handed in to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SeWebActivityTest {
    /**
     * Read to find the outlet record that a typed code marks.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Granted to the application before any screen is built, because both tests build the scan
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void outletCodeIsScannedForThePageOrTypedInToTheServer() throws Exception {
        SeWebActivity page = Robolectric.buildActivity(SeWebActivity.class, new Intent().putExtra("lat", 30.58).putExtra("lng", 114.30)).setup().get();
        WebView web = page.findViewById(R.id.web_se);
        assertEquals("https://h5.portal.example/#/sewageDisposal", shadowOf(web).getLastLoadedUrl());
        // An https page loads no http scripts.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());

        // The page asks for a scan (its goQr bridge call); the scanned code goes back to the page.
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        // setAccessible lets the reflective call reach the method even when the bridge class
        // itself is not public.
        Method goQr = bridge.getClass().getMethod("goQr");
        goQr.setAccessible(true);
        goQr.invoke(bridge);
        // Peeking leaves the request in the queue; its intent is reused both to build the scan
        // screen and as the request passed to receiveResult.
        Intent asked = shadowOf(page).peekNextStartedActivityForResult().intent;
        assertEquals(1, asked.getIntExtra("isFrom", 0));
        QrcodeActivity scan = Robolectric.buildActivity(QrcodeActivity.class, asked).setup().get();
        scan.onScanQRCodeSuccess("SE-1001");
        // A successful scan finishes with result code 456.
        assertEquals(456, shadowOf(scan).getResultCode());
        // Robolectric does not deliver the scan screen's result by itself, so it is passed back to
        // the page here.
        shadowOf(page).receiveResult(asked, 456, shadowOf(scan).getResultIntent());
        assertEquals("javascript:callBackCode('SE-1001')", shadowOf(web).getLastLoadedUrl());
        // A scanned quote or escape stays text in the page's call.
        goQr.invoke(bridge);
        asked = shadowOf(page).peekNextStartedActivityForResult().intent;
        QrcodeActivity again = Robolectric.buildActivity(QrcodeActivity.class, asked).setup().get();
        again.onScanQRCodeSuccess("SE-1'%27");
        shadowOf(page).receiveResult(asked, 456, shadowOf(again).getResultIntent());
        assertEquals("javascript:callBackCode('SE-1\\'\\u002527')", shadowOf(web).getLastLoadedUrl());

        // A typed code is handed in; an unknown one is refused with the server's reason.
        QrcodeActivity typed = Robolectric.buildActivity(QrcodeActivity.class, new Intent().putExtra("isFrom", 1)).setup().get();
        // Waits past the 500 ms guard so the tap opens the code popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        typed.findViewById(R.id.tv_code_input).performClick();
        submit("SE-9999");
        // An unknown code is refused with the server's message as a toast.
        assertTrue(Wait.until(() -> "排污口编号不存在".equals(ShadowToast.getTextOfLatestToast()), 8000));
        submit("SE-1001");
        JsonObject outlet = server.list("old_sewage_outlets").get(0).getAsJsonObject();
        // The stub marks the outlet record with "submitted" once it takes the code; the mark
        // arrives asynchronously, so the test waits for it.
        assertTrue(Wait.until(() -> outlet.has("submitted"), 8000));
    }

    @Test
    public void oldPagesGiveTheTokenToTheAppsHostOnlyAndKnowWhereTheUserIs() throws Exception {
        PreferencesUtil.getInstance().saveParam("token", "tok-u1");
        // A position is saved for the pages that answer with the user's position.
        PreferencesUtil.getInstance().saveParam("lat", "30.58");
        PreferencesUtil.getInstance().saveParam("lng", "114.30");
        Intent at = new Intent().putExtra("lat", 30.58).putExtra("lng", 114.30);
        JSWebActivity waterPage = Robolectric.buildActivity(JSWebActivity.class, at).setup().get();
        WebView water = waterPage.findViewById(R.id.web_se);
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, water.getSettings().getMixedContentMode());
        // The page URL is loaded after a delay, so the test waits for it.
        assertTrue(Wait.until(() -> "https://h5.shipmap.example/#/waterSupplyList".equals(shadowOf(water).getLastLoadedUrl()), 5000));
        // On the app's own host the bridge hands out the saved token.
        assertEquals("tok-u1", call(water, "getAccount"));
        // A page the user went on to elsewhere gets no token.
        water.loadUrl("https://pages.example/ad");
        // After navigating to another host, getAccount answers with an empty string.
        assertEquals("", call(water, "getAccount"));
        // A scanned code stays text in the page's call, escapes included.
        call(water, "goQr");
        QrcodeActivity scan = Robolectric.buildActivity(QrcodeActivity.class, new Intent().putExtra("isFrom", 2)).setup().get();
        scan.onScanQRCodeSuccess("W-1%27");
        // isFrom 2 is the water page's scan; a plain intent stands as the request, since the page
        // only sees the result code and data.
        shadowOf(waterPage).receiveResult(new Intent(waterPage, QrcodeActivity.class), 456, shadowOf(scan).getResultIntent());
        assertEquals("javascript:callBackCode('W-1\\u002527')", shadowOf(water).getLastLoadedUrl());
        NormalWebActivity normalPage = Robolectric.buildActivity(NormalWebActivity.class, new Intent(at).putExtra("url", "https://pages.example/ad")).setup().get();
        WebView normal = normalPage.findViewById(R.id.web_jinhua);
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, normal.getSettings().getMixedContentMode());
        // A page opened on an outside URL gets no token from the start.
        assertEquals("", call(normal, "getAccount"));
        // Without the call permission, the number still opens in the dialer whatever the answer.
        call(normal, "callPhone", "400-555-0100");
        // Request code 10000 is answered with a denial, yet the dialer still opens with a tel: URI
        // for the number.
        normalPage.onRequestPermissionsResult(10000, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("tel:400-555-0100", shadowOf(normalPage).getNextStartedActivity().getDataString());

        WebView stop = Robolectric.buildActivity(TCInfoWebActivity.class, new Intent().putExtra("orderId", "1")).setup().get().findViewById(R.id.web_se);
        // The expected value uses the same conversion, so the check needs no fixed coordinates;
        // the saved GCJ-02 position goes in and the GPS84 pair is printed by Arrays.toString.
        assertEquals(Arrays.toString(LatLngUtil.gcj02_To_Gps84(30.58, 114.30)), call(stop, "getLatLng"));
        WebView trust = Robolectric.buildActivity(TgWebActivity.class).setup().get().findViewById(R.id.web_jinhua);
        // The city is looked up asynchronously, so the test polls the bridge until it answers.
        assertTrue(Wait.until(() -> "武汉市".equals(call(trust, "getCity")), 5000));
    }

    /** Calls the page's bridge object "Android" as the page's script would. */
    private static Object call(WebView web, String method, String... args) {
        try {
            Object bridge = shadowOf(web).getJavascriptInterface("Android");
            // The parameter list is one String type per argument: getAccount() takes none and
            // callPhone(String) takes one.
            Method m = bridge.getClass().getMethod(method, Collections.nCopies(args.length, String.class).toArray(new Class<?>[0]));
            m.setAccessible(true);
            return m.invoke(bridge, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            // A missing or failing bridge method fails the test with the reflective cause
            // attached.
            throw new AssertionError(e);
        }
    }

    private static void submit(String code) throws Exception {
        ((EditText) shown(R.id.et_se_code)).setText(code);
        shown(R.id.tv_sub_se).performClick();
    }

    /** The view with this id in a shown window (the code popup is a window of its own). */
    @SuppressWarnings("unchecked")
    private static View shown(int id) throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        // mViews in WindowManagerGlobal holds the root view of every window added, popups
        // included.
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        for (View root : (List<View>) views.get(global.getMethod("getInstance").invoke(null))) {
            // Hidden windows are skipped so a dismissed popup's views are not matched.
            View found = root.isShown() ? root.findViewById(id) : null;
            if (found != null) {
                return found;
            }
        }
        // Fails when no shown window has the id, instead of returning null to the caller.
        throw new AssertionError("not shown: " + id);
    }
}
