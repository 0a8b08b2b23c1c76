/*
 * Robolectric tests of truck owner certification against a fresh stub server, each test signing in
 * as its own user. u1 starts uncertified and meets the form's checks in order, name first, then
 * the photo, before submitting. u2 starts with a failed record whose reason is shown and whose
 * resubmission keeps its id.
 */
package com.hh.shipmap.ui.vip;

import static com.hh.shipmap.ui.vip.VipScreens.next;
import static com.hh.shipmap.ui.vip.VipScreens.open;
import static com.hh.shipmap.ui.vip.VipScreens.photo;
import static com.hh.shipmap.ui.vip.VipScreens.pickPhoto;
import static com.hh.shipmap.ui.vip.VipScreens.press;
import static com.hh.shipmap.ui.vip.VipScreens.stored;
import static com.hh.shipmap.ui.vip.VipScreens.text;
import static com.hh.shipmap.ui.vip.VipScreens.type;
import static com.hh.shipmap.ui.vip.VipScreens.uploaded;
import static com.hh.shipmap.ui.vip.VipScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.vip.newvip.TruckerApplyActivity;
import com.hh.shipmap.ui.vip.newvip.TruckerAuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Truck owner certification; a failed one is sent again with its id. */
@RunWith(RobolectricTestRunner.class)
public class TruckerAuthTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void applicationNeedsNameNumberAndPhotoThenWaitsForReview() throws Exception {
        VipScreens.signIn("tok-u1");
        TruckerAuthActivity status = open(TruckerAuthActivity.class, new Intent());
        assertTrue(Wait.until(() -> status.findViewById(R.id.rl_no_auth_view).getVisibility() == View.VISIBLE, 5000));
        press(status.findViewById(R.id.btn_to_auth));
        TruckerApplyActivity apply = open(TruckerApplyActivity.class, next(status));
        // An empty form asks for the real name first; with the name and number typed, it then asks
        // for the certificate photo.
        press(apply.findViewById(R.id.btn_sub));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_name, "张船长");
        type(apply, R.id.et_certificate_number, "420102198807150011");
        press(apply.findViewById(R.id.btn_sub));
        assertEquals("请上传资格证图片", ShadowToast.getTextOfLatestToast());
        pickPhoto(apply, apply.findViewById(R.id.iv_certificate), photo("truck.png"));
        uploaded(server, "truck.png");
        press(apply.findViewById(R.id.btn_sub));
        // The form finishes after the stub stores the trucker with status 1 and a photo URL ending
        // in the name truck.png was stored under.
        assertTrue(Wait.until(apply::isFinishing, 5000));
        JsonObject truck = user(server, "u1").getAsJsonObject("trucker");
        assertEquals(1, truck.get("status").getAsInt());
        assertEquals("https://api.files.example/storage/storage/" + stored(server, "truck.png"), truck.get("certImage").getAsString());

        // A new status screen reads it back as 待审核 and shows the certificate number.
        TruckerAuthActivity pending = open(TruckerAuthActivity.class, new Intent());
        assertTrue(Wait.until(() -> "待审核".equals(text(pending, R.id.tv_auth_status)), 5000));
        assertEquals("420102198807150011", text(pending, R.id.tv_card_num));
    }

    @Test
    public void failedApplicationShowsTheReasonAndIsSentAgain() {
        VipScreens.signIn("tok-u2");
        TruckerAuthActivity status = open(TruckerAuthActivity.class, new Intent());
        // u2's record failed with the reason 资格证照片不清晰; the status screen's submit button reopens
        // the form, which fills asynchronously, hence the wait on the name.
        assertTrue(Wait.until(() -> "认证失败".equals(text(status, R.id.tv_auth_status)), 5000));
        assertEquals("资格证照片不清晰", text(status, R.id.tv_failed_reason));
        press(status.findViewById(R.id.btn_sub));
        TruckerApplyActivity apply = open(TruckerApplyActivity.class, next(status));
        assertTrue(Wait.until(() -> "李货主".equals(text(apply, R.id.et_name)), 5000));
        // Submitting the filled form unchanged sets the stored status back to 1 and keeps the
        // record's id truck2.
        press(apply.findViewById(R.id.btn_sub));
        JsonObject truck = user(server, "u2").getAsJsonObject("trucker");
        assertTrue(Wait.until(() -> truck.get("status").getAsInt() == 1, 5000));
        assertEquals("truck2", truck.get("id").getAsString());
    }
}
