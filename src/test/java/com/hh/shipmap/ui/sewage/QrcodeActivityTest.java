package com.hh.shipmap.ui.sewage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.other.CompositeWebActivity;
import com.hh.shipmap.util.PreferencesUtil;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Scanning from the home opens the service-zone page the code links to. The first test shows
 * the scan view a QR code frame, as the camera would; the others hand the decoded text to the
 * screen's QRCodeView.Delegate#onScanQRCodeSuccess, as the scan library does.
 */
@RunWith(RobolectricTestRunner.class)
public class QrcodeActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void homeScanOpensTheLinkedServiceZone() throws Exception {
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");
        PreferencesUtil.getInstance().saveParam("token", "tok-b11");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.iv_scan).performClick();
        // The app asks once whether the camera may be used for scanning.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_confirm) != null) {
                dialog.findViewById(R.id.tv_confirm).performClick();
            }
        }
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(105, scan.getIntExtra("type", 0));

        QrcodeActivity screen = Robolectric.buildActivity(QrcodeActivity.class, scan).setup().get();
        // The camera shows the scan view a QR code; the scan view decodes it.
        ((QRCodeView) screen.findViewById(R.id.zxingview_take)).onPreviewFrame(qrCode("https://s.shipmap.example/z/SZ1001"));
        assertTrue(Wait.until(screen::isFinishing, 5000));
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(CompositeWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.shipmap.example/serviceZone?id=1001", page.getStringExtra("url"));
    }

    @Test
    public void eachCallerTypeGetsItsAnswer() {
        // An unknown service-zone code keeps the scanner open.
        QrcodeActivity zone = scanned(105, "XX9999");
        assertTrue(Wait.until(() -> "无法识别的二维码".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(zone.isFinishing());
        // Health code (102): the report found for the service point, or none.
        QrcodeActivity health = scanned(102, "SVC3001");
        assertTrue(Wait.until(health::isFinishing, 5000));
        assertEquals(102, shadowOf(health).getResultCode());
        assertEquals(2, shadowOf(health).getResultIntent().getIntExtra("result", 1));
        assertEquals("hr_0001", shadowOf(health).getResultIntent().getStringExtra("healthyId"));
        QrcodeActivity noReport = scanned(102, "SVC0000");
        assertTrue(Wait.until(noReport::isFinishing, 5000));
        assertEquals(1, shadowOf(noReport).getResultIntent().getIntExtra("result", 1));
        assertEquals("SVC0000", shadowOf(noReport).getResultIntent().getStringExtra("serviceId"));
        // Water (100) gets a page URL back, a sewage point (104) its id.
        QrcodeActivity water = scanned(100, "https://h5.shipmap.example/water");
        assertEquals("https://h5.shipmap.example/water", shadowOf(water).getResultIntent().getStringExtra("url"));
        assertEquals("OUT-7", shadowOf(scanned(104, "OUT-7")).getResultIntent().getStringExtra("id"));
    }

    private static Bitmap qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return frame;
    }

    private static QrcodeActivity scanned(int type, String text) {
        QrcodeActivity screen = Robolectric.buildActivity(QrcodeActivity.class, new Intent().putExtra("type", type)).setup().get();
        screen.onScanQRCodeSuccess(text);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
