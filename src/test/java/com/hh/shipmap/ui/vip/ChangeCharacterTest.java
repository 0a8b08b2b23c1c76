/*
 * Robolectric tests of the role switch screen, started with the current role as the tag extra and
 * optionally multipleIdentity, against a fresh stub server. One test switches a user whose two
 * roles have both passed. The other shows that an uncertified role leads to the matching
 * certification screen, and that when the screen does send the switch, the stub refuses it.
 */
package com.hh.shipmap.ui.vip;

import static com.hh.shipmap.ui.vip.VipScreens.next;
import static com.hh.shipmap.ui.vip.VipScreens.open;
import static com.hh.shipmap.ui.vip.VipScreens.press;
import static com.hh.shipmap.ui.vip.VipScreens.tapText;
import static com.hh.shipmap.ui.vip.VipScreens.text;
import static com.hh.shipmap.ui.vip.VipScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.vip.newvip.NewCargoOwnerAuthActivity;
import com.hh.shipmap.ui.vip.newvip.NewShipOwnerAuthActivity;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Switching between ship owner and cargo owner; an uncertified role leads to its certification. */
@RunWith(RobolectricTestRunner.class)
public class ChangeCharacterTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void cargoOwnerWithBothRolesSwitchesToShipOwner() {
        VipScreens.signIn("tok-u2");
        // Marking u2's ship owner record passed, auditStatus 2, allows the switch from tag 2,
        // shown as cargo owner, to ship owner; the new tag 3 must reach both the stub record and
        // local preferences.
        user(server, "u2").getAsJsonArray("shipOwner").get(0).getAsJsonObject().addProperty("auditStatus", 2);
        ChangeCharacterActivity change = open(ChangeCharacterActivity.class,
                new Intent().putExtra("tag", "2").putExtra("multipleIdentity", 2));
        assertEquals("您当前的身份是“货主/货代”", text(change, R.id.tv_change_ch_now));
        press(change.findViewById(R.id.tv_change_ch));
        assertTrue(Wait.until(change::isFinishing, 5000));
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, user(server, "u2").get("tags").getAsInt());
        assertEquals(3, PreferencesUtil.getInstance().getParam("tag", 0));
    }

    @Test
    public void uncertifiedRoleLeadsToItsCertificationAndTheServerRefusesIt() {
        VipScreens.signIn("tok-u1");
        // Without multipleIdentity the screen itself finds the cargo owner role uncertified and
        // shows a dialog whose 前往认证 opens cargo owner certification.
        ChangeCharacterActivity change = open(ChangeCharacterActivity.class, new Intent().putExtra("tag", "3"));
        press(change.findViewById(R.id.tv_change_ch));
        assertEquals("您目前尚未认证货主", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        tapText("前往认证");
        assertEquals(NewCargoOwnerAuthActivity.class.getName(), next(change).getComponent().getClassName());

        // With multipleIdentity 2 the screen sends the switch; the stub refuses it, the refusal
        // arrives as a toast, and u1's tags stay at 3.
        ChangeCharacterActivity stale = open(ChangeCharacterActivity.class,
                new Intent().putExtra("tag", "3").putExtra("multipleIdentity", 2));
        press(stale.findViewById(R.id.tv_change_ch));
        assertTrue(Wait.until(() -> "您目前尚未认证货主".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(3, user(server, "u1").get("tags").getAsInt());

        // The mirror case: u2, on tag 2 with its ship owner record not passed here, is led to ship
        // owner certification.
        VipScreens.signIn("tok-u2");
        ChangeCharacterActivity cargo = open(ChangeCharacterActivity.class, new Intent().putExtra("tag", "2"));
        press(cargo.findViewById(R.id.tv_change_ch));
        tapText("前往认证");
        assertEquals(NewShipOwnerAuthActivity.class.getName(), next(cargo).getComponent().getClassName());
    }
}
