/*
 * Robolectric tests of the my-ships list and the ship detail screen, signed in as u1, whose stub
 * record holds three ships, the first being the default and the third rejected. The helpers wait
 * until the adapter holds the expected count and the row's view holder is bound before reading its
 * state label. Tests set a default and remove a ship, follow a rejected ship and the add button,
 * make the stub refuse a default and a removal, and resubmit a rejected ship.
 */
package com.hh.shipmap.ui.vip;

import static com.hh.shipmap.ui.vip.VipScreens.next;
import static com.hh.shipmap.ui.vip.VipScreens.open;
import static com.hh.shipmap.ui.vip.VipScreens.press;
import static com.hh.shipmap.ui.vip.VipScreens.type;
import static com.hh.shipmap.ui.vip.VipScreens.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.vip.newvip.BindShipActivity;
import com.hh.shipmap.ui.vip.newvip.MyShipsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cc.shinichi.library.view.ImagePreviewActivity;

/** My ships: list with states, set a default, remove one, see its certificates. */
@RunWith(RobolectricTestRunner.class)
public class MyShipsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        VipScreens.signIn("tok-u1");
    }

    /**
     * The adapter's data fills after the list request returns, so the count is awaited; a count of
     * 0 is how an empty list is checked.
     */
    private static RecyclerView list(MyShipsListActivity screen, int size) {
        RecyclerView ships = screen.findViewById(R.id.ships_rv);
        assertTrue(Wait.until(() -> ((BaseQuickAdapter<?, ?>) ships.getAdapter()).getData().size() == size, 5000));
        return ships;
    }

    /** The item's row, scrolled into view. */
    private static View row(RecyclerView ships, int position) {
        // Scrolling does not bind the holder at once, so the wait covers both the holder and its
        // tv_state view.
        ships.scrollToPosition(position);
        assertTrue(Wait.until(() -> ships.findViewHolderForAdapterPosition(position) != null
                && ships.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_state) != null, 5000));
        return ships.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String state(RecyclerView ships, int position) {
        return ((TextView) row(ships, position).findViewById(R.id.tv_state)).getText().toString();
    }

    @Test
    public void shipIsSetDefaultThenRemovedAndItsCertificateOpens() {
        MyShipsListActivity screen = open(MyShipsListActivity.class, new Intent());
        RecyclerView ships = list(screen, 3);
        assertEquals("默认", state(ships, 0));
        assertEquals("未通过", state(ships, 2));

        // Opening the second ship, 汉江9, and setting it as default finishes the detail screen after
        // the stub moves the default from the first ship to the second.
        press(row(ships, 1));
        VipInfoShipPropertyActivity second = open(VipInfoShipPropertyActivity.class, next(screen));
        assertEquals("汉江9", ((TextView) second.findViewById(R.id.tv_ship_name)).getText().toString());
        press(second.findViewById(R.id.btn_set_default));
        assertTrue(Wait.until(second::isFinishing, 5000));
        JsonArray stored = user(server, "u1").getAsJsonArray("ships");
        // isDefault 2 marks the default ship.
        assertEquals(1, stored.get(0).getAsJsonObject().get("isDefault").getAsInt());
        assertEquals(2, stored.get(1).getAsJsonObject().get("isDefault").getAsInt());

        // A reloaded list shows the new default on row 1.
        MyShipsListActivity again = open(MyShipsListActivity.class, new Intent());
        RecyclerView reloaded = list(again, 3);
        assertEquals("默认", state(reloaded, 1));
        press(row(reloaded, 0));
        VipInfoShipPropertyActivity first = open(VipInfoShipPropertyActivity.class, next(again));
        // The certificate image opens the image preview; the right title button, then the dialog's
        // tv_define, confirms the removal.
        press(first.findViewById(R.id.iv_ship_credential));
        assertEquals(ImagePreviewActivity.class.getName(), next(first).getComponent().getClassName());
        press(first.findViewById(R.id.tv_right_title));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_define));
        // stored is the live stub array, so removing the first ship shrinks it to two and moves s2
        // to the front.
        assertTrue(Wait.until(() -> stored.size() == 2, 5000));
        assertEquals("s2", stored.get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void rejectedShipOpensItsFormAndUnreviewedShipCannotBeDefault() {
        MyShipsListActivity screen = open(MyShipsListActivity.class, new Intent());
        RecyclerView ships = list(screen, 3);
        // The rejected third ship opens the add-ship form with flag 4 instead of the detail
        // screen, and the add button leads to binding.
        press(row(ships, 2));
        Intent form = next(screen);
        assertEquals(AddNewShipActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(4, form.getIntExtra("flag", 0));
        press(screen.findViewById(R.id.btn_add_ship));
        assertEquals(BindShipActivity.class.getName(), next(screen).getComponent().getClassName());

        // The server refuses a default that has not passed review.
        user(server, "u1").getAsJsonArray("ships").get(1).getAsJsonObject().addProperty("auditStatus", 1);
        // The list was loaded before the record changed, so the row still opens the detail screen
        // and only the stub can refuse.
        press(row(ships, 1));
        VipInfoShipPropertyActivity stale = open(VipInfoShipPropertyActivity.class, next(screen));
        press(stale.findViewById(R.id.btn_set_default));
        assertTrue(Wait.until(() -> "船舶未通过审核，不能设为默认".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A ship already gone from the server is not reported removed.
        user(server, "u1").getAsJsonArray("ships").remove(1);
        press(stale.findViewById(R.id.tv_right_title));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_define));
        assertTrue(Wait.until(() -> "船舶不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // A failed removal leaves the detail screen open, unlike the successful one above.
        assertFalse(stale.isFinishing());

        // u2 owns no ships, so the list settles at zero items.
        VipScreens.signIn("tok-u2");
        MyShipsListActivity none = open(MyShipsListActivity.class, new Intent());
        list(none, 0);
    }

    @Test
    public void rejectedShipResubmittedKeepsItsSecondCertificate() {
        // The seeded second certificate arrives in the form with the rejected ship; resubmitting
        // with only the tonnage typed must set auditStatus back to 1 and keep that image.
        String second = "https://api.shipmap.example/storage/storage/seed/items77.png";
        JsonObject stored = user(server, "u1").getAsJsonArray("ships").get(2).getAsJsonObject();
        stored.addProperty("secondCertificateImg", second);
        MyShipsListActivity screen = open(MyShipsListActivity.class, new Intent());
        press(row(list(screen, 3), 2));
        AddNewShipActivity form = open(AddNewShipActivity.class, next(screen));
        type(form, R.id.et_ship_ckzzd, "900");
        press(form.findViewById(R.id.tv_sub_vip));
        assertTrue(Wait.until(form::isFinishing, 5000));
        assertEquals(1, stored.get("auditStatus").getAsInt());
        assertEquals(second, stored.get("secondCertificateImg").getAsString());
    }
}
