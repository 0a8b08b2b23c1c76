/*
 * Opens BoatPayActivity through the BoatPayScreens helpers with a token and a ship number. It
 * drives the screen with taps, dialogs, pickers and follow-on activities, then checks both screen
 * text and the stub server's stored state. ship() reads a user's record and list() reads a server
 * collection. Some tests change that record before or during a flow to steer the screen. tearDown
 * shuts down whichever controller was opened last.
 */
package com.hh.shipmap.boatpay;

import static com.hh.shipmap.boatpay.BoatPayScreens.count;
import static com.hh.shipmap.boatpay.BoatPayScreens.next;
import static com.hh.shipmap.boatpay.BoatPayScreens.open;
import static com.hh.shipmap.boatpay.BoatPayScreens.pick;
import static com.hh.shipmap.boatpay.BoatPayScreens.ship;
import static com.hh.shipmap.boatpay.BoatPayScreens.tab;
import static com.hh.shipmap.boatpay.BoatPayScreens.tap;
import static com.hh.shipmap.boatpay.BoatPayScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.boatpay.homepage.ApplyActivity;
import com.hh.shipmap.boatpay.homepage.PassListActivity;
import com.hh.shipmap.boatpay.homepage.WaterLineActivity;
import com.hh.shipmap.boatpay.util.SPUtils;
import com.hh.shipmap.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The lock home follows the ship from taking a number to passing the lock. */
@RunWith(RobolectricTestRunner.class)
public class BoatPayHomeTest {
    /**
     * Kept so tests can read and change the data behind the screen.
     */
    private StubServer server;
    /**
     * Every test must assign this, because tearDown runs its full lifecycle and would fail on
     * null.
     */
    private ActivityController<BoatPayActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void takesAQueueNumberAtTheLockInRange() {
        controller = open("tok-u1", "鄂宜昌货1688");
        BoatPayActivity pay = controller.get();
        assertTrue(Wait.until(() -> text(pay, R.id.tv_pick).equals("点击取号"), 8000));
        assertEquals("葛洲坝船闸", text(pay, R.id.tv_ship_lock));
        tap(pay, R.id.ll_pick);
        // Tapping the pick area opens a confirmation dialog that names the lock. The number is
        // taken only after its ok button is clicked.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定在葛洲坝船闸取号吗？", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        ask.findViewById(R.id.ok).performClick();

        assertTrue(Wait.until(() -> text(pay, R.id.tv_getnum).equals("G042"), 5000));
        // The lock id is checked in local storage here as well as in the server record below.
        assertEquals("sl-G042", SPUtils.get(pay, "shipLockId", ""));
        JsonObject home = ship(server, "u1").getAsJsonObject("home");
        // Status 3 on the home record is the same held-number state the passage test sets by hand.
        assertEquals(3, home.get("status").getAsInt());
        assertEquals("G042", home.get("number").getAsString());
    }

    @Test
    public void numberIsRefusedOutOfRangeAndASignedOutUserIsTold() {
        controller = open("tok-u1", "鄂宜昌货1688");
        BoatPayActivity pay = controller.get();
        assertTrue(Wait.until(() -> text(pay, R.id.tv_pick).equals("点击取号"), 8000));
        tap(pay, R.id.ll_pick);
        // The ship left the lock's range before the user confirmed.
        ship(server, "u1").getAsJsonObject("home").addProperty("status", 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(Wait.until(() -> text(pay, R.id.tv_getnum).equals("取号失败"), 5000));
        assertEquals("当前不在取号范围", text(pay, R.id.tv_pick));
        // Shut down here because controller is reassigned next, and tearDown only destroys the
        // last one.
        controller.pause().stop().destroy();

        // Opened with no token and no ship, as a signed-out user.
        controller = open("", "");
        assertTrue(Wait.until(() -> "系统异常：未登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void declaresThePassageOfTheNumberHeldAndSeesItInTheHistory() {
        JsonObject home = ship(server, "u1").getAsJsonObject("home");
        home.addProperty("status", 3);
        home.addProperty("number", "G042");
        home.addProperty("shipLockId", "sl-G042");
        controller = open("tok-u1", "鄂宜昌货1688");
        BoatPayActivity pay = controller.get();
        assertTrue(Wait.until(() -> text(pay, R.id.tv_getnum).equals("G042"), 8000));
        tap(pay, R.id.ll_pick);
        // With a number held, the same pick area starts ApplyActivity instead of showing the
        // confirmation dialog.
        ApplyActivity apply = next(pay, ApplyActivity.class);
        assertTrue(Wait.until(() -> text(apply, R.id.tv_apply_deep_new).equals("3.5米"), 5000));

        tap(apply, R.id.tv_apply_sub_new);
        // Submitting with nothing chosen is refused, and the toast names the pier as the missing
        // field.
        assertEquals("请选择装货码头", ShadowToast.getTextOfLatestToast());
        // The indices choose options by position, so they fix which values end up in the
        // declaration checked below.
        pick(apply, R.id.tv_apply_pier, 1);
        assertEquals("秭归港码头", text(apply, R.id.tv_apply_pier));
        pick(apply, R.id.tv_apply_start, 1);
        pick(apply, R.id.tv_apply_end, 1);
        pick(apply, R.id.tv_apply_choose_overloading_new, 1);
        pick(apply, R.id.tv_apply_choose_good_type_new, 3);
        ((EditText) apply.findViewById(R.id.et_apply_good_ton_new)).setText("2100");
        ((EditText) apply.findViewById(R.id.et_apply_water_mid)).setText("3.2");
        ((EditText) apply.findViewById(R.id.et_apply_water_end)).setText("3.4");
        pick(apply, R.id.tv_apply_choose_water_level_new, 1);
        pick(apply, R.id.tv_apply_choose_plan_new, 0);
        tap(apply, R.id.tv_apply_sub_new);

        // The activity finishing marks that the submission went through.
        assertTrue(Wait.until(apply::isFinishing, 5000));
        assertEquals("申报成功，请等待审核", ShadowToast.getTextOfLatestToast());
        JsonArray declarations = server.list("boatpay_declarations");
        // The newest declaration is the last element of the stored list.
        JsonObject made = declarations.get(declarations.size() - 1).getAsJsonObject();
        assertEquals("sl-G042", made.get("shipLockId").getAsString());
        // Joining the fields with spaces lets one assertion show every mismatch at once. The
        // string covers the picked names and codes, the typed tonnage 2100 and the water line.
        assertEquals("秭归港码头 重庆港 南京港 2 g4 2100 0 2", made.get("pier").getAsString() + " " + made.get("src").getAsString()
                + " " + made.get("destination").getAsString() + " " + made.get("load").getAsString() + " " + made.get("goodId").getAsString()
                + " " + made.get("actualLoad").getAsString() + " " + made.get("waterLine").getAsString() + " " + made.get("loadPlan").getAsString());
        // home is the object read before the screen opened, so this check relies on the server
        // updating that record in place.
        assertEquals(2, home.get("step").getAsInt());

        tap(pay, R.id.rb_apply);
        // After the apply tab is tapped, the history fragment is looked up by the name
        // ApplyListFragment.
        RecyclerView history = tab(pay, "ApplyListFragment").findViewById(R.id.rv_apply);
        // Waiting for a view holder at position 0 as well makes sure the row is laid out, not just
        // counted, before it is read.
        assertTrue(Wait.until(() -> count(history) == 4 && history.findViewHolderForAdapterPosition(0) != null, 5000));
        // Row 0 is expected to be the declaration just submitted, still awaiting review.
        TextView state = history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_state);
        assertEquals("等待审核", state.getText().toString());
        TextView goods = history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_good_r);
        assertEquals("钢材", goods.getText().toString());
    }

    @Test
    public void confirmsThePassageAndSeesItselfInThePilotChannel() {
        controller = open("tok-u2", "皖芜湖0707");
        BoatPayActivity pay = controller.get();
        tap(pay, R.id.tv_pass_wait_pass);
        assertTrue(Wait.until(() -> text(pay, R.id.tv_pass_wait_msg).equals("您已确认过闸，请听从现场人员指挥"), 5000));
        assertEquals("已确认过闸", ShadowToast.getTextOfLatestToast());
        // Confirming moves the server record to status 5. Giving up, in the next test, moves it to
        // 6.
        assertEquals(5, ship(server, "u2").getAsJsonObject("home").get("status").getAsInt());

        tap(pay, R.id.tv_pass_wait_check);
        PassListActivity queue = next(pay, PassListActivity.class);
        RecyclerView pilot = queue.findViewById(R.id.rv_pilotChannel);
        // Three ships are in the pilot channel, and the third row, S017, is the user's own.
        assertTrue(Wait.until(() -> count(pilot) == 3 && pilot.findViewHolderForAdapterPosition(2) != null, 5000));
        assertEquals(2, count(queue.findViewById(R.id.rv_anchorageArea)));
        TextView mine = pilot.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_item_pl_ship_no);
        assertEquals("S017", mine.getText().toString());
    }

    @Test
    public void givingUpThePassageLeavesTheQueueAndShowsTheDelay() {
        controller = open("tok-u2", "皖芜湖0707");
        BoatPayActivity pay = controller.get();
        tap(pay, R.id.tv_pass_wait_no);
        assertTrue(Wait.until(() -> !text(pay, R.id.tv_pass_delay_list).isEmpty(), 5000));
        assertEquals(6, ship(server, "u2").getAsJsonObject("home").get("status").getAsInt());
        // Giving up must also remove S017 from every entry in the server's queue.
        for (JsonElement e : server.list("boatpay_queue")) {
            assertFalse(e.getAsJsonObject().get("shipNo").getAsString().equals("S017"));
        }
    }

    @Test
    public void waterLevelsListEveryStation() {
        controller = open("tok-u1", "鄂宜昌货1688");
        BoatPayActivity pay = controller.get();
        tap(pay, R.id.ll_water_info);
        WaterLineActivity water = next(pay, WaterLineActivity.class);
        RecyclerView rows = water.findViewById(R.id.rv_water);
        // The row at position 1 is checked, so the wait also needs its view holder to exist before
        // the texts are read.
        assertTrue(Wait.until(() -> count(rows) == 3 && rows.findViewHolderForAdapterPosition(1) != null, 5000));
        assertEquals("宜昌", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_water_STNM)).getText().toString());
        assertEquals("40.12m", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_water_SW)).getText().toString());
        assertEquals("↑", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_item_water_trend)).getText().toString());
    }
}
