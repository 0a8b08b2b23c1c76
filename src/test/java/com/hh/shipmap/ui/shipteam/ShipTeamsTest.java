/*
 * Robolectric tests of user u1's ship groups, run against a StubServer whose "ship_teams" data
 * holds each user's groups. Each test drives real screens: ShipTeamsActivity, TeamManageActivity,
 * and the join, remove and move pops. It then checks the result through the server's data with
 * groups(), store() and find(). setUp starts the server and saves the token and location
 * preferences before any activity is built. Some tests edit that data first to set up a case: a
 * ship with no position, twelve groups, or no default group.
 */
package com.hh.shipmap.ui.shipteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.bean.ShipLocationBean;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.map.HomeFragment;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** User u1's ship teams: the list, joining, leaving, moving, and the groups themselves. */
@RunWith(RobolectricTestRunner.class)
public class ShipTeamsTest {
    /**
     * Started again in setUp before each test; tests read and change its data directly through
     * groups().
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // The screens send this token, and the store checked below is the one kept under "u1".
        PreferencesUtil.getInstance().saveParam("token", "tok-u1");
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");
        PreferencesUtil.getInstance().saveParam("lat", "30.5928");
        PreferencesUtil.getInstance().saveParam("lng", "114.3055");
    }

    /**
     * The array inside the server's data, not a copy. Adding or removing elements here changes
     * what the server answers next, which the seeding tests rely on.
     */
    private JsonArray groups() {
        return server.data("ship_teams").getAsJsonObject().getAsJsonArray("u1");
    }

    /** "group: ship, ship" for each of u1's groups, as the store holds them. */
    private List<String> store() {
        List<String> lines = new ArrayList<>();
        for (JsonElement g : groups()) {
            List<String> ships = new ArrayList<>();
            for (JsonElement m : g.getAsJsonObject().getAsJsonArray("ships")) {
                ships.add(m.getAsJsonObject().get("shipName").getAsString());
            }
            lines.add(g.getAsJsonObject().get("name").getAsString() + ": " + String.join(", ", ships));
        }
        return lines;
    }

    /**
     * Re-read on every call rather than kept, because each click that opens a new pop makes that
     * pop the latest one.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Idling the main looper runs work the click posted before the test asserts. Answers from the
     * server still need Wait.until.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getChildAt counts laid-out rows, so it equals the adapter position only while every row is
     * on screen. The lists here are short enough for that.
     */
    private static View row(RecyclerView list, int position) {
        return list.getChildAt(position);
    }

    /**
     * setup() takes the activity through create, start and resume. The wait for two laid-out
     * groups matches u1's seeded data, so tests that change the number of groups build the
     * activity themselves.
     */
    private ShipTeamsActivity teams() {
        ShipTeamsActivity activity = Robolectric.buildActivity(ShipTeamsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_ship_team);
        assertTrue(Wait.until(() -> list.getChildCount() == 2, 5000));
        return activity;
    }

    @Test
    public void tappingATeamShipReturnsEveryTeamShipAndItsPlace() {
        ShipTeamsActivity activity = teams();
        RecyclerView ships = row(activity.findViewById(R.id.rv_ship_team), 0).findViewById(R.id.rv_ships);
        // The first group opens unfolded, nearest data from the server.
        assertEquals(View.VISIBLE, ships.getVisibility());
        assertEquals(2, ships.getChildCount());
        // Row 1 of the first group is 汉江货8. The returned list holds the first group's ships first
        // and in order, so the ship keeps index 1 there.
        click(row(ships, 1));

        assertEquals(1001, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The extra is the serialized list; the cast is unchecked.
        List<ShipLocationBean> all = (List<ShipLocationBean>) result.getSerializableExtra("data");
        assertEquals(3, all.size());
        assertEquals(1, result.getIntExtra("position", -1));
        assertEquals("汉江货8", all.get(1).getShipName());
        assertEquals(30.58, all.get(1).getLatitude(), 1e-9);
        assertEquals("鄂武汉货1688", all.get(2).getShipName());

        // The map home draws the team, the picked ship marked, and shows that ship's card.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The result is handed to HomeFragment directly with request code 1000, because this
        // MainActivity never started the teams screen itself.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) f.onActivityResult(1000, 1001, result);
        }
        AMap map = ((TextureMapView) main.findViewById(R.id.mapView)).getMap();
        // The picked ship has one more marker with its name as title than each other team ship: 3
        // against 2.
        assertTrue(Wait.until(() -> count(map, "汉江货8") == 3 && count(map, "长江之星") == 2 && count(map, "鄂武汉货1688") == 2, 5000));
        assertTrue(Wait.until(() -> popup() != null && popup().isShowing()
                && "汉江货8".contentEquals(((TextView) popup().getContentView().findViewById(R.id.tv_ship_name)).getText()), 5000));
        assertEquals("离队", ((TextView) popup().getContentView().findViewById(R.id.tv_add_st)).getText().toString());
    }

    /**
     * Titles are compared by calling equals on the given title, so markers with a null title are
     * never counted.
     */
    private static int count(AMap map, String title) {
        int n = 0;
        for (Marker m : map.getMarkers()) {
            if (title.equals(m.getTitle())) n++;
        }
        return n;
    }

    @Test
    public void aShipWithoutPositionIsNotReturned() {
        // The entry has no latitude or longitude. It is added to group 0 before the screen is
        // built, so the server returns it as that group's third ship, row 2.
        JsonObject unplaced = new JsonObject();
        unplaced.addProperty("id", "dx");
        unplaced.addProperty("shipName", "无位置船");
        groups().get(0).getAsJsonObject().getAsJsonArray("ships").add(unplaced);
        ShipTeamsActivity activity = teams();
        RecyclerView ships = row(activity.findViewById(R.id.rv_ship_team), 0).findViewById(R.id.rv_ships);
        click(row(ships, 2));
        assertEquals("未查询到位置信息!", ShadowToast.getTextOfLatestToast());
        // The tap only shows the toast; no result is set and the screen stays open.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void joinsAnExistingGroupOrANewOne() {
        ShipTeamsActivity activity = teams();
        List<String> joined = new ArrayList<>();
        // 荆州货909 is in no group. Two choices are offered, and row 1 is 集装箱队, where the ship is
        // appended after the existing one.
        join(activity, joined, "荆州货909", 2);
        click(row(popup().getContentView().findViewById(R.id.rv_team), 1));
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        assertTrue(Wait.until(() -> joined.size() == 1, 5000));
        assertEquals("集装箱队: 鄂武汉货1688, 荆州货909", store().get(1));

        // The group is created from the pop itself. Confirming with an empty name only toasts and
        // calls no callback, and the named group is appended as the third group, index 2.
        join(activity, joined, "安达油6", 2);
        click(popup().getContentView().findViewById(R.id.ic_create));
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        assertEquals("请输入分组名称", ShadowToast.getTextOfLatestToast());
        ((EditText) popup().getContentView().findViewById(R.id.et_new_team)).setText("散货队");
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        assertTrue(Wait.until(() -> joined.size() == 2, 5000));
        assertEquals("散货队: 安达油6", store().get(2));

        // A ship already in a team is refused: the pop stays open and the store is unchanged.
        join(activity, joined, "长江之星", 3);
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        // The condition never holds, so this is a one-second pause: a refusal gives nothing to
        // wait for.
        Wait.until(() -> false, 1000);
        assertTrue(popup().isShowing());
        assertEquals(2, joined.size());
        assertEquals("默认分组: 长江之星, 汉江货8", store().get(0));
        assertEquals(2, joined.size());
    }

    /** Opens the join pop for a ship once its list of groups has arrived. */
    private static void join(ShipTeamsActivity activity, List<String> joined, String shipName, int groups) {
        new JoinShipTeamPop(activity, joined::add).show(shipName);
        RecyclerView choices = popup().getContentView().findViewById(R.id.rv_team);
        assertTrue(Wait.until(() -> choices.getChildCount() == groups, 5000));
    }

    @Test
    public void removesAndMovesTeamShips() {
        ShipTeamsActivity activity = teams();
        RecyclerView ships = row(activity.findViewById(R.id.rv_ship_team), 0).findViewById(R.id.rv_ships);
        // Row 0 of the default group is 長江之星. The delete takes effect only after the dialog's
        // positive button.
        click(row(ships, 0).findViewById(R.id.iv_del_ship));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(Wait.until(() -> store().get(0).equals("默认分组: 汉江货8"), 5000));
        RecyclerView teams = activity.findViewById(R.id.rv_ship_team);
        // The server changes first; the nested list is then waited on separately, since it reloads
        // after the answer.
        assertTrue(Wait.until(() -> ((RecyclerView) row(teams, 0).findViewById(R.id.rv_ships)).getChildCount() == 1, 5000));

        // From the map's ship card: leave the team.
        boolean[] left = {false};
        // A one-element array lets the lambda set a flag, since captured locals must be
        // effectively final.
        RemoveShipPop remove = new RemoveShipPop(activity, "汉江货8", () -> left[0] = true);
        remove.showPopupWindow();
        click(popup().getContentView().findViewById(R.id.btn_confirm));
        assertTrue(Wait.until(() -> left[0], 5000));
        assertEquals("默认分组: ", store().get(0));

        // Move 鄂武汉货1688 (d3) to the default group.
        boolean[] moved = {false};
        // The pop takes the ship's id, not its name. Choice row 0 is the default group, and the
        // ship ends up as that group's only entry.
        MoveTeamPop move = new MoveTeamPop(activity, "d3", () -> moved[0] = true);
        move.showPopupWindow();
        RecyclerView choices = popup().getContentView().findViewById(R.id.rv_team);
        assertTrue(Wait.until(() -> choices.getChildCount() == 2, 5000));
        click(row(choices, 0));
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        assertTrue(Wait.until(() -> moved[0], 5000));
        assertEquals(List.of("默认分组: 鄂武汉货1688", "集装箱队: "), store());
    }

    @Test
    public void createsRenamesAndDeletesGroups() {
        TeamManageActivity manage = Robolectric.buildActivity(TeamManageActivity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.rv_team);
        assertTrue(Wait.until(() -> list.getChildCount() == 2, 5000));

        // The create pop appends 散货队 after the two seeded groups, making three rows.
        click(manage.findViewById(R.id.btn_create_team));
        ((EditText) popup().getContentView().findViewById(R.id.et_team_name)).setText("散货队");
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        assertTrue(Wait.until(() -> list.getChildCount() == 3, 5000));

        click(row(list, 1).findViewById(R.id.iv_edit_team));
        ((EditText) popup().getContentView().findViewById(R.id.et_team_name)).setText("快船队");
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        // The rename keeps the group's position and its ship; only the name in the store changes.
        assertTrue(Wait.until(() -> store().get(1).equals("快船队: 鄂武汉货1688"), 5000));

        // Deleting a group without its ships moves them to the default group.
        click(row(list, 1).findViewById(R.id.iv_del));
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        // The list reloads once the answer came; the store is read after that, not while the server changes it.
        assertTrue(Wait.until(() -> list.getChildCount() == 2 && store().size() == 2, 5000));
        assertEquals(List.of("默认分组: 长江之星, 汉江货8, 鄂武汉货1688", "散货队: "), store());

        // The default group is kept.
        click(row(list, 0).findViewById(R.id.iv_del));
        // The toasts for the default group come straight from the tap, so no wait is needed.
        assertEquals("默认分组不能删除", ShadowToast.getTextOfLatestToast());
        click(row(list, 0).findViewById(R.id.iv_edit_team));
        assertEquals("默认分组不能修改", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingAGroupWithItsShipsAndTheLimitOfTwelve() {
        TeamManageActivity manage = Robolectric.buildActivity(TeamManageActivity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.rv_team);
        assertTrue(Wait.until(() -> list.getChildCount() == 2, 5000));
        click(row(list, 1).findViewById(R.id.iv_del));
        // Ticking iv_del_ship in the pop deletes the group's ships as well, so the ship is gone
        // from every group, as find() checks below.
        click(popup().getContentView().findViewById(R.id.iv_del_ship));
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        assertTrue(Wait.until(() -> list.getChildCount() == 1 && store().size() == 1, 5000));
        assertEquals("默认分组: 长江之星, 汉江货8", store().get(0));
        assertNull(find("鄂武汉货1688"));

        // i runs from 1 to 11, adding 11 empty groups x1..x11 to the remaining default group: 12
        // in all.
        for (int i = 1; i < 12; i++) {
            JsonObject group = new JsonObject();
            group.addProperty("id", "x" + i);
            group.addProperty("name", "队" + i);
            group.add("ships", new JsonArray());
            groups().add(group);
        }
        manage = Robolectric.buildActivity(TeamManageActivity.class).setup().get();
        RecyclerView full = manage.findViewById(R.id.rv_team);
        // The adapter's count is used because not all 12 rows need be laid out on screen.
        assertTrue(Wait.until(() -> full.getAdapter().getItemCount() == 12, 5000));
        click(manage.findViewById(R.id.btn_create_team));
        assertEquals("分组数量最多为12个", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingEveryGroupEmptiesTheTeamsOnReturn() {
        // Here u1 has no default group on the server, only 集装箱队 with 鄂武汉货1688.
        groups().remove(0);
        // The controller is kept so the screen can be paused, stopped and later restarted like a
        // real activity under another one.
        ActivityController<ShipTeamsActivity> teams = Robolectric.buildActivity(ShipTeamsActivity.class).setup();
        RecyclerView shown = teams.get().findViewById(R.id.rv_ship_team);
        assertTrue(Wait.until(() -> shown.getChildCount() == 1, 5000));

        // 分组管理: the group is deleted with its ship, then the user comes back.
        click(teams.get().findViewById(R.id.tv_set_default));
        // The intent the settings tap started is used to build TeamManageActivity, as the system
        // would.
        Intent manageIntent = shadowOf(teams.get()).getNextStartedActivity();
        teams.pause().stop();
        TeamManageActivity manage = Robolectric.buildActivity(TeamManageActivity.class, manageIntent).setup().get();
        RecyclerView list = manage.findViewById(R.id.rv_team);
        assertTrue(Wait.until(() -> list.getChildCount() == 1, 5000));
        click(row(list, 0).findViewById(R.id.iv_del));
        click(popup().getContentView().findViewById(R.id.iv_del_ship));
        click(popup().getContentView().findViewById(R.id.tv_confirm));
        // Both the shown list and the server's store must be empty before going back.
        assertTrue(Wait.until(() -> list.getChildCount() == 0 && groups().size() == 0, 5000));
        click(manage.findViewById(R.id.back_title));
        // Restarting and resuming is the return path; the screen is expected to reload and drop
        // the deleted group.
        teams.restart().resume();
        assertTrue("the deleted group is still listed",
                Wait.until(() -> shown.getAdapter().getItemCount() == 0 && shown.getChildCount() == 0, 5000));
    }

    /**
     * The first ship with that name in any group, or null. Each ship entry needs a shipName field,
     * or get(...) returns null and the call fails.
     */
    private JsonObject find(String shipName) {
        for (JsonElement g : groups()) {
            for (JsonElement m : g.getAsJsonObject().getAsJsonArray("ships")) {
                if (shipName.equals(m.getAsJsonObject().get("shipName").getAsString())) return m.getAsJsonObject();
            }
        }
        return null;
    }
}
