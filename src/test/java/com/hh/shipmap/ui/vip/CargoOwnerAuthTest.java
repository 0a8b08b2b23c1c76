/*
 * Robolectric tests of cargo owner certification against a fresh stub server, signing in per test
 * because u1 starts uncertified and u2 already passed. The first test walks the status screen, the
 * apply form with ID card photos read by OCR, the agreement checkbox and the submit, then reopens
 * the status screen. The second upgrades a certified owner to an enterprise record, and the third
 * seeds a rejected enterprise record and checks that the form is refilled from it. Screens are
 * opened by hand from the intent next returns, so that intent is what starts the following screen.
 */
package com.hh.shipmap.ui.vip;

import static com.hh.shipmap.ui.vip.VipScreens.next;
import static com.hh.shipmap.ui.vip.VipScreens.open;
import static com.hh.shipmap.ui.vip.VipScreens.photo;
import static com.hh.shipmap.ui.vip.VipScreens.pickPhoto;
import static com.hh.shipmap.ui.vip.VipScreens.press;
import static com.hh.shipmap.ui.vip.VipScreens.scanCard;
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
import com.hh.shipmap.ui.vip.newvip.NewApplyCargoOwnerActivity;
import com.hh.shipmap.ui.vip.newvip.NewCargoOwnerAuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Cargo owner certification with the ID card read by OCR; the enterprise upgrade. */
@RunWith(RobolectricTestRunner.class)
public class CargoOwnerAuthTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // No signIn here: each test picks its user, since u1 and u2 start in different
        // certification states.
        server = StubServer.start();
    }

    @Test
    public void idCardIsReadByOcrAndTheRecordWaitsForReview() throws Exception {
        VipScreens.signIn("tok-u1");
        NewCargoOwnerAuthActivity status = open(NewCargoOwnerAuthActivity.class, new Intent());
        // The no-certification view appears only after the status request returns, hence the wait
        // before pressing the certify button.
        assertTrue(Wait.until(() -> status.findViewById(R.id.rl_no_auth_view).getVisibility() == View.VISIBLE, 5000));
        press(status.findViewById(R.id.btn_to_auth));
        NewApplyCargoOwnerActivity apply = open(NewApplyCargoOwnerActivity.class, next(status));
        // scanCard is given the fields the card should read as and returns the uploaded file's
        // name; the ID number fills asynchronously, hence the wait, and the name is then already
        // in place.
        String front = scanCard(apply, apply.findViewById(R.id.iv_id_card_front), "name=张船长", "idNumber=420102198807150011");
        assertTrue(Wait.until(() -> "420102198807150011".equals(text(apply, R.id.et_id_card_num)), 5000));
        assertEquals("张船长", text(apply, R.id.et_owner_name));
        uploaded(server, front);
        // The reverse side carries only the issuing authority, so no form field is checked; its
        // returned name goes straight to uploaded.
        uploaded(server, scanCard(apply, apply.findViewById(R.id.iv_id_card_reverse), "issueAuthority=武汉市公安局"));
        // The first submit is refused until the agreement icon is pressed to give consent.
        press(apply.findViewById(R.id.btn_sub));
        assertEquals("请先阅读协议并勾选同意后再进行货主认证", ShadowToast.getTextOfLatestToast());
        press(apply.findViewById(R.id.iv_protocol));
        press(apply.findViewById(R.id.btn_sub));
        // me is the live stub record, so the wait sees the new cargoOwner entry once the submit is
        // handled; the front photo's URL ends in the name the stub stored it under.
        JsonObject me = user(server, "u1");
        assertTrue(Wait.until(() -> me.getAsJsonArray("cargoOwner").size() == 1, 5000));
        JsonObject record = me.getAsJsonArray("cargoOwner").get(0).getAsJsonObject();
        assertEquals("420102198807150011", record.get("idcard").getAsString());
        assertEquals("https://api.shipmap.example/storage/storage/" + stored(server, front), record.get("idcardImgFacade").getAsString());

        // A new status screen reads the record back and shows 待审核, awaiting review.
        NewCargoOwnerAuthActivity pending = open(NewCargoOwnerAuthActivity.class, new Intent());
        assertTrue(Wait.until(() -> "待审核".equals(text(pending, R.id.tv_auth_status)), 5000));
    }

    @Test
    public void certifiedCargoOwnerUpgradesToEnterpriseAndAShortLicenceNumberIsRefused() throws Exception {
        // u2 starts with a passed cargo owner record, so the status screen offers the enterprise
        // upgrade row.
        VipScreens.signIn("tok-u2");
        NewCargoOwnerAuthActivity status = open(NewCargoOwnerAuthActivity.class, new Intent());
        assertTrue(Wait.until(() -> "通过".equals(text(status, R.id.tv_auth_status)), 5000));
        press(status.findViewById(R.id.ll_to_apply_enterprise));
        NewApplyCargoOwnerActivity apply = open(NewApplyCargoOwnerActivity.class, next(status));
        pickPhoto(apply, apply.findViewById(R.id.iv_business), photo("cargo-licence.png"));
        uploaded(server, "cargo-licence.png");
        type(apply, R.id.et_enterprise_name, "李氏货运代理");
        // The short number 9142 is refused with the credit-code format toast; retyping a full code
        // replaces it, and the upgrade adds a second cargoOwner entry after the passed one.
        type(apply, R.id.et_enterprise_num, "9142");
        press(apply.findViewById(R.id.btn_sub));
        assertEquals("统一社会信用码格式错误", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_enterprise_num, "91420100MA4K0002");
        press(apply.findViewById(R.id.btn_sub));
        JsonObject me = user(server, "u2");
        assertTrue(Wait.until(() -> me.getAsJsonArray("cargoOwner").size() == 2, 5000));
        assertEquals("李氏货运代理", me.getAsJsonArray("cargoOwner").get(1).getAsJsonObject().get("companyName").getAsString());
    }

    @Test
    public void lonelyRejectedEnterpriseRecordOpensTheFormWithIt() {
        VipScreens.signIn("tok-u1");
        // The seeded record, with authType 1 and auditStatus 3, is u1's only cargoOwner entry, and
        // the status screen shows it as 未通过.
        JsonObject rejected = new JsonObject();
        rejected.addProperty("id", "co9");
        rejected.addProperty("authType", 1);
        rejected.addProperty("auditStatus", 3);
        rejected.addProperty("companyName", "张氏货运代理");
        rejected.addProperty("businessLicenseNumber", "91420100MA4K0009");
        rejected.addProperty("description", "营业执照不清晰");
        user(server, "u1").getAsJsonArray("cargoOwner").add(rejected);
        NewCargoOwnerAuthActivity status = open(NewCargoOwnerAuthActivity.class, new Intent());
        assertTrue(Wait.until(() -> "未通过".equals(text(status, R.id.tv_auth_status)), 5000));
        // The resubmit button passes the record on, so the form opens filled with its company name
        // and licence number and labelled 营业执照.
        press(status.findViewById(R.id.btn_sub_again));
        NewApplyCargoOwnerActivity again = open(NewApplyCargoOwnerActivity.class, next(status));
        assertEquals("张氏货运代理", text(again, R.id.et_enterprise_name));
        assertEquals("91420100MA4K0009", text(again, R.id.et_enterprise_num));
        assertEquals("营业执照", text(again, R.id.tv_memship_auth_type));
    }
}
