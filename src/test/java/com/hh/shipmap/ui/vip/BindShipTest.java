/*
 * Robolectric tests drive the ship binding screen against a stub server started fresh in setUp and
 * signed in as u2, then read u2's stub record to check what was saved. withCertificates fills the
 * ship's name and number and uploads the first certificate photo. It then confirms that binding is
 * refused until the second photo, the items page, is uploaded, and presses bind again. The first
 * two tests split on whether the stub's archive knows the ship number. The third plays the camera
 * and album itself through the shadow activity's started intents and returned results.
 */
package com.hh.shipmap.ui.vip;

import static com.hh.shipmap.ui.vip.VipScreens.next;
import static com.hh.shipmap.ui.vip.VipScreens.open;
import static com.hh.shipmap.ui.vip.VipScreens.photo;
import static com.hh.shipmap.ui.vip.VipScreens.pick;
import static com.hh.shipmap.ui.vip.VipScreens.pickPhoto;
import static com.hh.shipmap.ui.vip.VipScreens.press;
import static com.hh.shipmap.ui.vip.VipScreens.stored;
import static com.hh.shipmap.ui.vip.VipScreens.tapText;
import static com.hh.shipmap.ui.vip.VipScreens.text;
import static com.hh.shipmap.ui.vip.VipScreens.type;
import static com.hh.shipmap.ui.vip.VipScreens.uploaded;
import static com.hh.shipmap.ui.vip.VipScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.vip.newvip.BindShipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** Bind a ship of the archive by its certificate photos; register one the archive lacks. */
@RunWith(RobolectricTestRunner.class)
public class BindShipTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own stub server, so a ship stored by one test is never seen by the
        // next; the assertions read user u2, matching the tok-u2 sign-in.
        server = StubServer.start();
        VipScreens.signIn("tok-u2");
    }

    /**
     * Returns the screen right after the second bind press without waiting, so each caller awaits
     * its own outcome. The first press, with only one photo, must be refused with the toast asking
     * for the items page of the ownership certificate.
     */
    private BindShipActivity withCertificates(String name, String number) throws Exception {
        BindShipActivity bind = open(BindShipActivity.class, new Intent());
        type(bind, R.id.et_ship_name, name);
        type(bind, R.id.et_ship_num, number);
        pickPhoto(bind, bind.findViewById(R.id.iv_ship_credential), photo("first.png"));
        uploaded(server, "first.png");
        press(bind.findViewById(R.id.btn_bind));
        assertEquals("请上传船舶所有权登记证书项目页", ShadowToast.getTextOfLatestToast());
        pickPhoto(bind, bind.findViewById(R.id.iv_ship_credential2), photo("items.png"));
        uploaded(server, "items.png");
        press(bind.findViewById(R.id.btn_bind));
        return bind;
    }

    @Test
    public void archivedShipIsBoundWithItsCertificates() throws Exception {
        // CN20200006 is in the stub's archive, so binding finishes the screen and stores the ship
        // with the archive's port name 宜昌 and auditStatus 1, the value other tests show as
        // awaiting review.
        BindShipActivity bind = withCertificates("楚天6", "CN20200006");
        assertTrue(Wait.until(bind::isFinishing, 5000));
        JsonArray ships = user(server, "u2").getAsJsonArray("ships");
        JsonObject ship = ships.get(0).getAsJsonObject();
        assertEquals("宜昌", ship.get("cjgmc").getAsString());
        assertEquals(1, ship.get("auditStatus").getAsInt());
        // The second certificate must end in the name the stub stored items.png under, proving the
        // items-page upload is the one sent as secondCertificateImg.
        assertEquals("https://files.example/storage/storage/" + stored(server, "items.png"), ship.get("secondCertificateImg").getAsString());
    }

    @Test
    public void shipMissingFromTheArchiveIsRegisteredWithAreaTypeAndBuildDate() throws Exception {
        // CN20260008 is missing from the archive, so instead of finishing, the screen shows a
        // dialog whose tv_to_add leads to registering the ship.
        BindShipActivity bind = withCertificates("新楚8", "CN20260008");
        assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_add) != null, 5000));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_add));
        // The register form starts with flag 3 and must arrive with the number typed in the
        // binding screen already filled in.
        Intent form = next(bind);
        assertEquals(3, form.getIntExtra("flag", 0));
        AddNewShipActivity add = open(AddNewShipActivity.class, form);
        assertEquals("CN20260008", text(add, R.id.et_ship_cbsbh));
        // Submitting with the tonnage empty is refused first, before any picker has been used.
        press(add.findViewById(R.id.tv_sub_vip));
        assertEquals("请输入参考载重吨", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_ship_ckzzd, "2000");
        // Indices 1, 2 and 0 into the stub's choice lists give B级, 油船 with code 0300, and 武汉,
        // which the stored record is checked against below.
        choose(add.findViewById(R.id.ll_ship_hdhq), 1);
        choose(add.findViewById(R.id.ll_ship_type), 2);
        choose(add.findViewById(R.id.ll_ship_cjg), 0);
        // Confirming the date picker with 完成 without moving it keeps today's date, which is why
        // jzrq is compared with the current day formatted yyyy-MM-dd.
        press(add.findViewById(R.id.ll_ship_jzrq));
        tapText("完成");
        press(add.findViewById(R.id.tv_sub_vip));
        assertTrue(Wait.until(add::isFinishing, 5000));
        JsonObject ship = user(server, "u2").getAsJsonArray("ships").get(0).getAsJsonObject();
        assertEquals("B级", ship.get("hdhqmc").getAsString());
        assertEquals("油船", ship.get("cbzlmc").getAsString());
        assertEquals("0300", ship.get("cbzldm").getAsString());
        assertEquals("武汉", ship.get("cjgmc").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ship.get("jzrq").getAsString());
        // The first certificate, uploaded back on the binding screen, is carried through the form
        // into certificateImg.
        assertEquals("https://files.example/storage/storage/" + stored(server, "first.png"), ship.get("certificateImg").getAsString());
    }

    @Test
    public void cancelledAlbumAfterACameraPhotoUploadsNothing() throws Exception {
        // FileProvider keeps the roots of the first test's files folder; each test has its own.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, hence setAccessible and get(null); clearing it lets the
        // camera's output Uri resolve inside this test's folder.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        BindShipActivity bind = open(BindShipActivity.class, new Intent());
        type(bind, R.id.et_ship_name, "楚天6");
        type(bind, R.id.et_ship_num, "CN20200006");
        // Choosing 拍照 and granting 允许 makes the screen start the camera for a result; the test
        // acts as the camera by writing shot.png into the EXTRA_OUTPUT Uri and returning RESULT_OK
        // with no data.
        press(bind.findViewById(R.id.iv_ship_credential));
        tapText("拍照");
        tapText("允许");
        Intent camera = shadowOf(bind).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = bind.getContentResolver().openOutputStream(output)) {
            Files.copy(photo("shot.png").toPath(), out);
        }
        shadowOf(bind).receiveResult(camera, Activity.RESULT_OK, null);
        // The upload is named after the output Uri's last path segment, not shot.png, because the
        // screen uploads the file it created itself.
        uploaded(server, output.getLastPathSegment());

        press(bind.findViewById(R.id.iv_ship_credential2));
        tapText("从相册选择");
        tapText("允许");
        // The album for the second certificate is cancelled; the check waits the full 3 seconds
        // and nearby_storage must never exceed one file, so the cancel uploads nothing again.
        shadowOf(bind).receiveResult(shadowOf(bind).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse("the cancelled album uploaded a photo", Wait.until(() -> server.list("nearby_storage").size() > 1, 3000));
        // With no items-page photo the bind is still refused with the same toast as in
        // withCertificates.
        press(bind.findViewById(R.id.btn_bind));
        assertEquals("请上传船舶所有权登记证书项目页", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the row's picker once its choices have arrived, and picks one. */
    private static void choose(View row, int value) {
        // Each retry presses the row again, so the loop ends on the first press that leaves a
        // dialog showing; if none does within 5 seconds the assertion fails before pick runs.
        assertTrue(Wait.until(() -> {
            press(row);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        }, 5000));
        pick(value);
    }
}
