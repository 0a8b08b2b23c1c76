/*
 * Robolectric tests of ship owner certification against a fresh stub server, signed in as u1
 * unless a test switches. The first test empties u1's shipOwner array and submits an individual
 * record with a certificate photo, then reads it back as awaiting review. It then marks the record
 * passed in the stub and submits the enterprise upgrade. The second uses u2's rejected record and
 * an unknown ship number. The third replaces the submit route to capture the id that a
 * resubmission sends.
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
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.bean.ShipOwnerBean;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.vip.newvip.NewApplyShipperActivity;
import com.hh.shipmap.ui.vip.newvip.NewShipOwnerAuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Ship owner certification, individual then enterprise; a rejected record is sent again. */
@RunWith(RobolectricTestRunner.class)
public class ShipOwnerAuthTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        VipScreens.signIn("tok-u1");
    }

    @Test
    public void individualThenEnterpriseCertificationIsStoredAndReadBack() throws Exception {
        JsonObject me = user(server, "u1");
        // Replacing shipOwner with an empty array makes u1 uncertified, so the status screen shows
        // the no-auth view.
        me.add("shipOwner", new JsonArray());
        NewShipOwnerAuthActivity status = open(NewShipOwnerAuthActivity.class, new Intent());
        assertTrue(Wait.until(() -> status.findViewById(R.id.rl_no_auth_view).getVisibility() == View.VISIBLE, 5000));
        press(status.findViewById(R.id.btn_to_auth));
        NewApplyShipperActivity apply = open(NewApplyShipperActivity.class, next(status));
        pickPhoto(apply, apply.findViewById(R.id.iv_ship_credential), photo("cert.png"));
        uploaded(server, "cert.png");
        type(apply, R.id.et_ship_name, "长江168");
        type(apply, R.id.et_ship_num, "CN20110001");
        // Only the photo, name and number are filled before submitting; the record is stored with
        // auditStatus 1 and a certificate URL ending in the name the stub stored cert.png under.
        press(apply.findViewById(R.id.btn_sub));
        assertTrue(Wait.until(apply::isFinishing, 5000));
        JsonObject personal = me.getAsJsonArray("shipOwner").get(0).getAsJsonObject();
        assertEquals(1, personal.get("auditStatus").getAsInt());
        assertEquals("https://api.shipmap.example/storage/storage/" + stored(server, "cert.png"), personal.get("certificateImg").getAsString());

        NewShipOwnerAuthActivity pending = open(NewShipOwnerAuthActivity.class, new Intent());
        assertTrue(Wait.until(() -> "待审核".equals(text(pending, R.id.tv_auth_status)), 5000));
        assertEquals("CN20110001", text(pending, R.id.tv_ship_num));
        // Once the review passes, the enterprise upgrade opens.
        personal.addProperty("auditStatus", 2);
        NewShipOwnerAuthActivity passed = open(NewShipOwnerAuthActivity.class, new Intent());
        assertTrue(Wait.until(() -> "通过".equals(text(passed, R.id.tv_auth_status)), 5000));
        press(passed.findViewById(R.id.ll_to_apply_enterprise));
        // The upgrade row starts the apply form with flag 1, which is filled through the licence
        // photo and the enterprise fields.
        Intent upgrade = next(passed);
        assertEquals(1, upgrade.getIntExtra("flag", 0));
        NewApplyShipperActivity enterprise = open(NewApplyShipperActivity.class, upgrade);
        pickPhoto(enterprise, enterprise.findViewById(R.id.iv_business), photo("licence.png"));
        uploaded(server, "licence.png");
        type(enterprise, R.id.et_enterprise_name, "武汉长航船务有限公司");
        type(enterprise, R.id.et_enterprise_num, "91420100MA4K0001");
        press(enterprise.findViewById(R.id.btn_sub));
        // The enterprise record is added as a second entry, and the status screen then labels the
        // enterprise row 审核中.
        assertTrue(Wait.until(() -> me.getAsJsonArray("shipOwner").size() == 2, 5000));
        NewShipOwnerAuthActivity both = open(NewShipOwnerAuthActivity.class, new Intent());
        assertTrue(Wait.until(() -> "审核中".equals(text(both, R.id.tv_to_apply_enterprise_status)), 5000));
    }

    @Test
    public void rejectedRecordOpensTheFormAgainAndUnknownShipOffersANewShip() {
        VipScreens.signIn("tok-u2");
        NewShipOwnerAuthActivity status = open(NewShipOwnerAuthActivity.class, new Intent());
        // u2's record is rejected, so the status screen shows 未通过 and a resubmit button that opens
        // the add-ship form with flag 2.
        assertTrue(Wait.until(() -> "未通过".equals(text(status, R.id.tv_auth_status)), 5000));
        assertEquals(View.VISIBLE, status.findViewById(R.id.btn_sub_again).getVisibility());
        press(status.findViewById(R.id.btn_sub_again));
        Intent again = next(status);
        assertEquals(AddNewShipActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(2, again.getIntExtra("flag", 0));

        // Opened with no extras, the form refuses an empty submit by asking for the ship name.
        NewApplyShipperActivity apply = open(NewApplyShipperActivity.class, new Intent());
        press(apply.findViewById(R.id.btn_sub));
        assertEquals("请输入船舶名称", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_ship_name, "无名号");
        type(apply, R.id.et_ship_num, "CN29990000");
        // CN29990000 is unknown to the stub, so the submit shows a dialog whose tv_to_add starts
        // the add-ship form with flag 1 and the typed number as shipIdentifier.
        press(apply.findViewById(R.id.btn_sub));
        assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_add) != null, 5000));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_to_add));
        Intent add = next(apply);
        assertEquals(1, add.getIntExtra("flag", 0));
        assertEquals("CN29990000", add.getStringExtra("shipIdentifier"));
    }

    @Test
    public void rejectedPersonalRecordIsSentAgainUnderItsId() {
        Bundle bundle = new Bundle();
        // The bean is built from JSON so that the form receives a full rejected record, with
        // authType 2 and auditStatus 3, through the bundle under data.
        bundle.putSerializable("data", new Gson().fromJson("{\"id\": \"so7\", \"authType\": 2, \"auditStatus\": 3,"
                + " \"shipName\": \"长江168\", \"cbsbh\": \"CN20110001\", \"certificateImg\": \"c.png\", \"insuranceImg\": \"i.png\","
                + " \"secondCertificateImg\": \"s.png\"}", ShipOwnerBean.class));
        List<String> sent = new CopyOnWriteArrayList<>();
        // The route replaces the stub's submit handler and records each call's id parameter; a
        // CopyOnWriteArrayList is used because the handler and the polling Wait.until may touch it
        // from different threads.
        server.route("member/memShip/submitAuthen", r -> {
            sent.add(String.valueOf(r.param("id")));
            return StubServer.ok(null);
        });
        // With flag 2 and the bundle, a single press with nothing typed must send the record's id
        // so7.
        NewApplyShipperActivity resubmit = open(NewApplyShipperActivity.class, new Intent().putExtra("flag", 2).putExtra("bundle", bundle));
        press(resubmit.findViewById(R.id.btn_sub));
        assertTrue(Wait.until(() -> sent.contains("so7"), 5000));
    }
}
