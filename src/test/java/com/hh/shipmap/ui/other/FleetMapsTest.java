/*
 * Checks two map screens under Robolectric against a StubServer, as user u2 with the protocol
 * already agreed. The enterprise fleet map loads one enterprise's ships from the stub as markers
 * and opens the named ship's card. The ships-location map draws ships passed in the intent as JSON
 * and lets the user follow and unfollow one. Helpers find markers by title, leaving out the one
 * titled select, and read text from the latest popup card; follow state is read from the stub's
 * ship_teams data for u2.
 */
package com.hh.shipmap.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonElement;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.Wait;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.map.ShipDaActivity;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.TreeSet;

/** An enterprise's fleet on a map; a given list of ships on a map, followed and unfollowed. */
@RunWith(RobolectricTestRunner.class)
public class FleetMapsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");
        PreferencesUtil.getInstance().saveParam("token", "tok-u2");
    }

    private static AMap map(Activity activity) {
        return ((TextureMapView) activity.findViewById(R.id.mapView)).getMap();
    }

    /**
     * The TreeSet gives a sorted set with no duplicates; null titles and the select marker are
     * left out, so only ship markers count.
     */
    private static Set<String> titles(AMap map) {
        Set<String> titles = new TreeSet<>();
        for (Marker m : map.getMarkers()) {
            if (m.getTitle() != null && !m.getTitle().equals("select")) titles.add(m.getTitle());
        }
        return titles;
    }

    private static Marker marker(AMap map, String title) {
        for (Marker m : map.getMarkers()) {
            if (title.equals(m.getTitle())) return m;
        }
        throw new AssertionError("no marker " + title);
    }

    /**
     * The card is the application's latest popup window; it is null until a screen shows one, so
     * the waits check for null first.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(int id) {
        return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void enterpriseFleetWithTheNamedShipsCard() {
        Intent intent = new Intent().putExtra("companyId", "c1").putExtra("name", "长江之星");
        EnterpriseFleetActivity activity = Robolectric.buildActivity(EnterpriseFleetActivity.class, intent).setup().get();
        AMap map = map(activity);
        // Markers come only after the stub answers, so the test waits until exactly three are
        // there.
        assertTrue(Wait.until(() -> titles(map).size() == 3, 5000));
        assertEquals(Set.of("长江之星", "鄂武汉货1688", "荆州货909"), titles(map));
        assertTrue(Wait.until(() -> popup() != null && popup().isShowing() && text(R.id.tv_ship_name).equals("长江之星"), 5000));

        // Clicking another marker loads that ship's card and puts its name in the search field.
        map.performMarkerClick(marker(map, "鄂武汉货1688"));
        assertTrue(Wait.until(() -> text(R.id.tv_ship_name).equals("鄂武汉货1688"), 5000));
        assertEquals("MMSI:  413800003", text(R.id.tv_MMSI));
        assertEquals("鄂武汉货1688", ((TextView) activity.findViewById(R.id.tv_search_name)).getText().toString());

        // A ship the server has no record of: its voyages open without the previous ship's port.
        activity.getShipDetailSuccess(new ShipDetailBean(), "无档案船");
        popup().getContentView().findViewById(R.id.ll_voyages).performClick();
        Intent voyages = shadowOf(activity).getNextStartedActivity();
        assertEquals("无档案船", voyages.getStringExtra("shipName"));
        assertNull(voyages.getStringExtra("Cjgmc"));
    }

    @Test
    public void unknownEnterpriseShowsNoShips() {
        Intent intent = new Intent().putExtra("companyId", "c9").putExtra("name", "");
        EnterpriseFleetActivity activity = Robolectric.buildActivity(EnterpriseFleetActivity.class, intent).setup().get();
        // Waits a full second on a condition that is never true, which gives the stub time to
        // answer before the markers are counted.
        Wait.until(() -> false, 1000);
        assertTrue(titles(map(activity)).isEmpty());
    }

    @Test
    public void shipsOnAMapFollowedAndUnfollowed() {
        String ships = "[{\"shipName\":\"长江之星\",\"latitude\":30.595,\"longitude\":114.3,\"direction\":45},"
                + "{\"shipName\":\"安达油6\",\"latitude\":30.565,\"longitude\":114.33,\"direction\":60}]";
        // The ships come from the data extra, so their markers exist right after setup and the
        // test need not wait.
        ShipsLocationActivity activity = Robolectric.buildActivity(ShipsLocationActivity.class,
                new Intent().putExtra("data", ships)).setup().get();
        AMap map = map(activity);
        assertEquals(Set.of("长江之星", "安达油6"), titles(map));

        map.performMarkerClick(marker(map, "长江之星"));
        assertTrue(Wait.until(() -> popup() != null && popup().isShowing() && text(R.id.tv_ship_name).equals("长江之星"), 5000));
        assertEquals("船舶类型:  干货船", text(R.id.tv_ship_type));

        // u2 follows the ship, then unfollows it.
        View follow = popup().getContentView().findViewById(R.id.iv_join_shipTeam);
        // The same button toggles: the first press follows the ship and the second unfollows it.
        follow.performClick();
        // The pop flips to "unfollow" only once it has the answer, which may come after the server changed.
        assertTrue(Wait.until(() -> followed("长江之星") && "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        follow.performClick();
        assertTrue(Wait.until(() -> !followed("长江之星"), 5000));

        popup().getContentView().findViewById(R.id.iv_ship_info).performClick();
        Intent archive = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShipDaActivity.class.getName(), archive.getComponent().getClassName());
        assertEquals("长江之星", archive.getStringExtra("shipName"));
    }

    private boolean followed(String shipName) {
        // ship_teams maps a user id to groups, each with a ships array; a ship counts as followed
        // if any of u2's groups lists its name.
        for (JsonElement g : server.data("ship_teams").getAsJsonObject().getAsJsonArray("u2")) {
            for (JsonElement m : g.getAsJsonObject().getAsJsonArray("ships")) {
                if (shipName.equals(m.getAsJsonObject().get("shipName").getAsString())) return true;
            }
        }
        return false;
    }
}
