/*
 * Exercises the map tab of MainActivity on the StubServer world: ships, element points, control
 * zones and tile layers around the device position, the drawer that switches them, and the popups
 * for elements and tide stations. setUp grants the location and phone permissions, then opens the
 * home and waits until three seeded element points are on the map. Helpers find multi-point items
 * by title, collect ship markers, read the latest popup's text views and look for tile overlays by
 * provider class. Most tests first locate the device at zoom 16, where points take taps, then tap
 * a point and read the popup.
 */
package com.hh.shipmap.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.TileOverlay;
import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.map.tileprovider.DepthOfWaterTiltProvider;
import com.hh.shipmap.ui.map.tileprovider.TideTileProvider;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.util.TimeUtil;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/** The map home around the device (Wuhan) on the stub server's seeded world. */
@RunWith(RobolectricTestRunner.class)
public class HomeMapTest {
    /**
     * Kept so the tests can read what the app uploaded, such as the map_gps fixes.
     */
    private StubServer server;
    private MainActivity activity;
    private HomeFragment home;
    /**
     * Reassigned by each openHome call, so after a reopen every helper reads the new home's map.
     */
    private AMap map;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so the home can get its first location fix, on
        // which the element load depends, without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE);
        openHome();
    }

    private void openHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The map tab is picked out by type from the fragments the activity added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        map = home.mapView.getMap();
        // Elements, anchorages and tide stations arrive from the server on the first fix.
        assertTrue(Wait.until(() -> item("武汉长江大桥") != null && item("白沙洲锚地") != null && item("武汉关潮位站") != null, 10000));
    }

    /**
     * Scans every multi-point overlay and returns the first point with that title, or null if no
     * overlay holds it yet.
     */
    private MultiPointItem item(String title) {
        for (MultiPointOverlay overlay : map.getMultiPointOverlays()) {
            for (MultiPointItem item : overlay.getItems()) {
                if (title.equals(item.getTitle())) return item;
            }
        }
        return null;
    }

    /**
     * Runs item(title) against each overlay and returns the one containing that point; when no
     * overlay contains it the result is null.
     */
    private MultiPointOverlay overlayOf(String title) {
        for (MultiPointOverlay overlay : map.getMultiPointOverlays()) {
            if (overlay.getItems().contains(item(title))) return overlay;
        }
        return null;
    }

    private Set<String> shipsOnMap() {
        Set<String> names = new TreeSet<>();
        for (Marker marker : map.getMarkers()) {
            // Ship markers carry the string g as their object, so other markers are left out. The
            // TreeSet sorts the names and drops duplicates, so the set compares equal whatever
            // order the markers came in.
            if ("g".equals(marker.getObject())) names.add(marker.getTitle());
        }
        return names;
    }

    private void tap(int id) {
        // Clicks the activity's view by id, then runs the queued main-thread work before
        // returning.
        activity.findViewById(id).performClick();
        // Lets the click debouncer re-arm.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Locates me at zoom 16, where element points take taps. */
    private void zoomIn() {
        tap(R.id.iv_location);
        assertTrue(Wait.until(() -> overlayOf("武汉长江大桥").isEnabled(), 3000));
    }

    private PopupWindow popup() {
        // Robolectric keeps the latest popup shown anywhere in the app, so this can still be a
        // popup from an earlier tap. Callers therefore check isShowing or the element name.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private String popupText(int id) {
        return ((TextView) popup().getContentView().findViewById(id)).getText().toString();
    }

    private boolean hasTiles(Class<?> provider) {
        for (TileOverlay overlay : map.getTileOverlays()) {
            // True if any tile overlay's provider is an instance of the class; subclasses count as
            // well.
            if (provider.isInstance(overlay.getTileProvider())) return true;
        }
        return false;
    }

    /** Flips the switch of the drawer row with this title, as a tap on it does. */
    private void toggleElement(String title) {
        RecyclerView list = activity.findViewById(R.id.rv_main_drawer);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Only rows currently laid out as children are searched, so the drawer must be opened
            // through ll_set_map before this is called.
            if (title.equals(((TextView) row.findViewById(R.id.tv_item_main)).getText().toString())) {
                ((SwitchButton) row.findViewById(R.id.sb_element)).toggle(false);
                return;
            }
        }
        // Failing here keeps a renamed row from silently switching nothing.
        throw new AssertionError("no drawer row " + title);
    }

    @Test
    public void shipsAndElementsAroundMe() {
        // The first fix is uploaded with its place.
        assertTrue(Wait.until(() -> server.list("map_gps").size() == 1, 5000));
        // The server's map_gps list has exactly one entry, and that entry holds the coordinates as
        // strings with four decimals.
        JsonObject fix = server.list("map_gps").get(0).getAsJsonObject();
        assertEquals("30.5928", fix.get("latitude").getAsString());
        assertEquals("114.3055", fix.get("longitude").getAsString());

        // Located at zoom 16: ships within 3 km that reported in the last two hours.
        tap(R.id.iv_location);
        // Polls until three ship markers exist, then compares their names as a sorted set.
        assertTrue(Wait.until(() -> shipsOnMap().size() == 3, 5000));
        assertEquals(new TreeSet<>(Arrays.asList("汉江货8", "鄂武汉货1688", "长江之星")), shipsOnMap());
        assertTrue(overlayOf("武汉长江大桥").isEnabled());
        // The bridge overlay holds two points.
        assertEquals(2, overlayOf("武汉长江大桥").getItems().size());
        // The anchorage name is drawn exactly once as map text.
        assertEquals(1, map.getTexts().stream().filter(t -> t.getText().equals("汉口锚地")).count());
        // Every control zone the server lists is drawn, in its order.
        assertEquals(2, map.getPolygons().size());
        // Polygon order follows the server list. The first zone's first point is at latitude
        // 30.5460 and the second zone's at 30.6155, each checked within 1e-9.
        assertEquals(30.5460, map.getPolygons().get(0).getPoints().get(0).latitude, 1e-9);
        assertEquals(30.6155, map.getPolygons().get(1).getPoints().get(0).latitude, 1e-9);
        // The tide tiles are added asynchronously, so the check polls for up to 3000 ms.
        assertTrue(Wait.until(() -> hasTiles(TideTileProvider.class), 3000));
    }

    @Test
    public void drawerSwitchesLayersAndElements() {
        // Opens the drawer so that its rows exist as children for toggleElement.
        tap(R.id.ll_set_map);
        // At the start zoom (13.9) the bridges are switched off and on again; zooming in shows them.
        toggleElement("桥梁");
        toggleElement("桥梁");
        toggleElement("服务点");
        tap(R.id.iv_location);
        assertTrue(Wait.until(() -> overlayOf("武汉长江大桥").isEnabled(), 3000));
        assertFalse(overlayOf("武汉海事服务点").isEnabled());

        // Depth tiles are absent before the tap and present right after it, with no wait, and the
        // choice is stored under key_map_layer_depth.
        assertFalse(hasTiles(DepthOfWaterTiltProvider.class));
        tap(R.id.iv_layer_depth);
        assertTrue(hasTiles(DepthOfWaterTiltProvider.class));
        assertEquals(true, PreferencesUtil.getInstance().getParam("key_map_layer_depth", false));
        // The saved layer comes back when the home opens again.
        openHome();
        // A fresh MainActivity reads key_map_layer_depth and adds the depth tiles again.
        assertTrue(hasTiles(DepthOfWaterTiltProvider.class));
    }

    @Test
    public void elementDetailWithCallAndNearby() {
        zoomIn();
        // performMultiPointClick fires the map's multi-point click handling as a tap on that point
        // would.
        map.performMultiPointClick(item("武汉长江大桥"));
        assertTrue(Wait.until(() -> popup() != null && popup().isShowing(), 5000));
        assertEquals("武汉长江大桥", popupText(R.id.tv_element_name));
        assertEquals("桥梁", popupText(R.id.tv_element_type));
        // The description starts with padding spaces, then gives the clearance, then the distance
        // in km. Those digits depend on the fix, so the line is matched against a pattern.
        assertTrue(popupText(R.id.tv_element_dec).matches(" *通航高度18米 +距你[0-9.]+千米"));
        // A bridge has no phone number, so its call row is GONE.
        assertEquals(View.GONE, popup().getContentView().findViewById(R.id.ll_tel).getVisibility());

        popup().getContentView().findViewById(R.id.ll_near).performClick();
        Intent near = shadowOf(activity).getNextStartedActivity();
        assertEquals(NearElementActivity.class.getName(), near.getComponent().getClassName());
        // The nearby screen receives the bridge position as strings with three decimals.
        assertEquals("30.549", near.getStringExtra("lat"));
        assertEquals("114.288", near.getStringExtra("lng"));

        // A lock with a phone number: the call row dials it.
        map.performMultiPointClick(item("汉江口船闸"));
        assertTrue(Wait.until(() -> "汉江口船闸".equals(popupText(R.id.tv_element_name)), 5000));
        popup().getContentView().findViewById(R.id.ll_tel).performClick();
        // Tapping the call row asks for confirmation first; confirming in the latest dialog starts
        // the dial intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in rather than
        // placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:027-82880001", dial.getDataString());
    }

    @Test
    public void tideStationForecastByDay() {
        zoomIn();
        // Both dates come from TimeUtil, so they match the format the popup uses; yesterday is the
        // day before today.
        String today = TimeUtil.getDateYMD(), yesterday = TimeUtil.getPerDay(today);
        map.performMultiPointClick(item("武汉关潮位站"));
        assertTrue(Wait.until(() -> popup() != null && popup().isShowing(), 5000));
        // The label is the date, two spaces, then the relative day in brackets.
        assertEquals(today + "  (今天)", popupText(R.id.tv_select_date));
        // A day holds one or two high waters, before or after noon.
        assertTrue((popupText(R.id.tv_forecast_early_time) + popupText(R.id.tv_forecast_night_time)).matches(".*\\d\\d:\\d\\d.*"));
        assertTrue((popupText(R.id.tv_forecast_early_height) + popupText(R.id.tv_forecast_night_height)).contains("米"));
        // Today has no observed height yet, so it is shown as dashes.
        assertEquals("--", popupText(R.id.tv_actual_early_height));

        // The day before has observed tides as well.
        popup().getContentView().findViewById(R.id.tv_pre_day).performClick();
        // Stepping back reloads the popup, so the label is polled until it reads yesterday.
        assertTrue(Wait.until(() -> popupText(R.id.tv_select_date).equals(yesterday + "  (昨天)"), 5000));
        assertTrue((popupText(R.id.tv_actual_early_height) + popupText(R.id.tv_actual_night_height)).contains("米"));
    }

    @Test
    public void nearbyPickReturnsToTheMap() {
        zoomIn();
        map.performMultiPointClick(item("武汉港客运码头"));
        assertTrue(Wait.until(() -> popup() != null && popup().isShowing(), 5000));
        popup().getContentView().findViewById(R.id.ll_near).performClick();
        // The nearby screen is started for a result, and its request intent is reused below to
        // deliver that result.
        Intent near = shadowOf(activity).getNextStartedActivityForResult().intent;

        NearElementActivity nearby = Robolectric.buildActivity(NearElementActivity.class, near).setup().get();
        RecyclerView elements = nearby.findViewById(R.id.rv_element);
        // Seven elements are listed around the pier.
        assertTrue(Wait.until(() -> elements.getAdapter().getItemCount() == 7, 5000));
        // Nearest first: the pier itself, then the tide station about 350 m away.
        elements.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The pick finishes with result code 123 and carries the chosen element as a serializable
        // SearchBean under data.
        assertEquals(123, shadowOf(nearby).getResultCode());
        Intent result = shadowOf(nearby).getResultIntent();
        assertEquals("武汉关潮位站", ((SearchBean) result.getSerializableExtra("data")).getName());

        // Robolectric does not pass results back by itself, so the result is delivered to the home
        // by hand together with the original request.
        shadowOf(activity).receiveResult(near, 123, result);
        assertTrue(Wait.until(() -> "武汉关潮位站".equals(popupText(R.id.tv_element_name)), 5000));
        // A station opened from the nearby pick starts on today.
        assertTrue(popupText(R.id.tv_select_date).endsWith("(今天)"));
    }

    @Test
    public void rulesOfTheMapHome() {
        zoomIn();
        // Ships and element points go when the map zooms out below 14.
        assertTrue(Wait.until(() -> !shipsOnMap().isEmpty(), 5000));
        // moveCamera jumps to zoom 12 without animation, and the checks below poll until the
        // markers are gone.
        map.moveCamera(CameraUpdateFactory.zoomTo(12));
        assertTrue(Wait.until(() -> shipsOnMap().isEmpty(), 3000));
        assertFalse(overlayOf("武汉长江大桥").isEnabled());

        // A station with no published forecast shows dashes, and there is no next day to step to.
        zoomIn();
        // zoomIn runs again because the points stopped taking taps at zoom 12.
        map.performMultiPointClick(item("青山潮位站"));
        // The popup shown may still be the previous one, so the station name is part of the wait.
        assertTrue(Wait.until(() -> popup() != null && "青山潮位站".equals(popupText(R.id.tv_element_name)), 5000));
        assertEquals("--", popupText(R.id.tv_forecast_early_time));
        popup().getContentView().findViewById(R.id.tv_next_day).performClick();
        // The toast is the only sign that the step to the next day was refused.
        assertEquals("已经是最后一天了", ShadowToast.getTextOfLatestToast());
    }
}
