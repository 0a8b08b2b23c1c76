/*
 * Drives route planning, navigation and the radar on the home map with Robolectric, the stub
 * server's waterway graph and a device position set through a system property. Positions are
 * WGS-84 {lng, lat} pairs interpolated along seeded channel segments by at(). locate() converts
 * them to map coordinates and writes the AMapLocationClient position property, and moveTo()
 * advances the main looper 2 s so the next fix arrives. Each test calls open() first, and most
 * then call routeToTheBridge(), whose planned route the swap, detail, share, search and navigation
 * steps build on. Spoken prompts are checked against the list kept by the fragment's TTS instance.
 */
package com.hh.shipmap.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.ui.search.newsearch.NewSearchActivity;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Routes over the stub server's waterway graph, navigation along one, and the radar. */
@RunWith(RobolectricTestRunner.class)
public class RouteNaviTest {
    // Seeded channel nodes (WGS-84 lng, lat): the Han river's last two and the Yangtze's junction and first bridge.
    private static final double[] HJ2 = {114.26, 30.575}, HJ3 = {114.285, 30.572}, CJ3 = {114.2975, 30.572}, CJ2 = {114.288, 30.549};
    /**
     * Both fields are set by open(). Every helper that reads the map or the views needs open() to
     * have run first.
     */
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");
        // The protocol flag and the location permissions are both in place before any activity is
        // built, so the home screen finds them when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // On the Han river, 1262 m above the lock.
        locate(at(HJ2, HJ3, 0.478));
    }

    @After
    public void tearDown() {
        // Removes the position property, so a fix set here does not leak into later tests in the
        // same JVM.
        System.clearProperty(AMapLocationClient.POSITION_PROPERTY);
    }

    private void open() {
        // After setup() the fragments are attached. The loop keeps the last HomeFragment it meets.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        // Waits up to 10 s for the bridge and lock points to be drawn, since the route and radar
        // checks depend on both.
        assertTrue(Wait.until(() -> item("武汉长江大桥") != null && item("汉江口船闸") != null, 10000));
    }

    /**
     * Walks every multi-point overlay and returns the first item whose title matches exactly, or
     * null so callers can poll.
     */
    private MultiPointItem item(String title) {
        for (MultiPointOverlay overlay : home.mapView.getMap().getMultiPointOverlays()) {
            for (MultiPointItem item : overlay.getItems()) {
                if (title.equals(item.getTitle())) return item;
            }
        }
        return null;
    }

    private MultiPointOverlay overlayOf(String title) {
        for (MultiPointOverlay overlay : home.mapView.getMap().getMultiPointOverlays()) {
            // Returns null when no overlay holds the titled item.
            if (overlay.getItems().contains(item(title))) return overlay;
        }
        return null;
    }

    private static double[] at(double[] a, double[] b, double t) {
        // Linear interpolation of both coordinates: t = 0 gives a and t = 1 gives b. For example,
        // at(HJ2, HJ3, 0.478) gives lng 114.26 + 0.025 × 0.478 = 114.27195 and lat 30.575 − 0.003
        // × 0.478 = 30.573566.
        return new double[]{a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t};
    }

    /** Puts the device at a WGS-84 point; it reports it in the map's coordinates. */
    private static void locate(double[] wgs) {
        // The arrays hold longitude first, so wgs[1] is the latitude passed to LatLng. The
        // property is written as "lat,lng" from the converted point.
        LatLng gcj = MyMapUtils.LatLng(RuntimeEnvironment.getApplication(), new LatLng(wgs[1], wgs[0]));
        System.setProperty(AMapLocationClient.POSITION_PROPERTY, gcj.latitude + "," + gcj.longitude);
    }

    /** Moves the device and lets its next fix (every 2 s while navigating) arrive. */
    private void moveTo(double[] wgs) {
        locate(wgs);
        // Robolectric's main looper is paused, so advancing its clock 2000 ms runs the callbacks
        // due in that span, including the next fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    private void tap(int id) {
        // Idles 600 ms of looper time first, so taps made back to back are spaced out for the
        // click debouncer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.findViewById(id).performClick();
        // Lets the click debouncer re-arm.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private PopupWindow popup() {
        // Returns the latest popup the application has shown, which may be an older one. That is
        // why callers check isShowing().
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private boolean spoken(String text) {
        // Polls up to 4 s until the TTS instance exists and its spoken list holds this exact
        // string.
        return Wait.until(() -> home.nui_tts_instance != null && home.nui_tts_instance.spoken.contains(text), 4000);
    }

    /** Plans the route from here to the first Yangtze bridge through its pop's "navigate". */
    private void routeToTheBridge() {
        // Tapping the locate button moves the map to the device, and the overlay wait below
        // depends on the zoom this brings.
        tap(R.id.iv_location);
        // Element points take taps from zoom 14 on.
        assertTrue(Wait.until(() -> overlayOf("武汉长江大桥").isEnabled(), 3000));
        // Clicks the bridge point through the map itself, which is what brings up the point's pop.
        home.mapView.getMap().performMultiPointClick(item("武汉长江大桥"));
        assertTrue(Wait.until(() -> popup() != null && popup().isShowing(), 5000));
        popup().getContentView().findViewById(R.id.ll_navi).performClick();
        // 1262 m to the lock, 1197 m to the Yangtze, 2714 m down to the bridge.
        Wait.until(() -> text(R.id.tv_distance).equals("5.17km"), 5000);
        assertEquals("5.17km", text(R.id.tv_distance));
    }

    @Test
    public void planSwapDetailAndShareARoute() {
        open();
        routeToTheBridge();
        assertEquals("武汉长江大桥", text(R.id.tv_route_end));
        assertEquals("1", text(R.id.tv_through_bridge));
        assertEquals("1", text(R.id.tv_through_lock));
        assertEquals("18米", text(R.id.tv_max_height));
        assertEquals("26分钟", text(R.id.tv_need_time));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_route_top).getVisibility());

        // Reversing the route makes the bridge its start. The length stays 5.17km because the same
        // path is planned the other way.
        tap(R.id.iv_change_route_direction);
        assertTrue(Wait.until(() -> text(R.id.tv_route_start).equals("武汉长江大桥"), 5000));
        assertTrue(Wait.until(() -> text(R.id.tv_distance).equals("5.17km"), 5000));

        tap(R.id.ll_navi_detail);
        // Robolectric only records started activities, so the detail screen is built from the
        // captured intent.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        RouteDetailActivity details = Robolectric.buildActivity(RouteDetailActivity.class, detail).setup().get();
        RecyclerView rows = details.findViewById(R.id.rv_route);
        assertTrue(Wait.until(() -> rows.getAdapter().getItemCount() == 4, 5000));
        // Measuring and laying the list out by hand gives it a size. Without this, RecyclerView
        // binds no rows and row() would find no view holder.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("起点： 武汉长江大桥", row(rows, 0, R.id.tv_name));
        assertEquals("汉江口船闸", row(rows, 2, R.id.tv_name));
        // The lock lies 2714 + 1197 = 3911 m from the bridge start, shown as "3.91km".
        assertEquals("3.91km", row(rows, 2, R.id.tv_dec));
        assertTrue(row(rows, 3, R.id.tv_name).startsWith("终点： "));

        tap(R.id.ll_navi_share);
        assertTrue(popup().isShowing());
        assertTrue(popup().getContentView().findViewById(R.id.ll_share_wx_friend).isShown());
    }

    private static String row(RecyclerView rows, int position, int id) {
        // Throws a NullPointerException if the row is not bound, which the layout above is there
        // to prevent.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void endsChosenThroughTheSearchScreen() {
        open();
        routeToTheBridge();
        tap(R.id.tv_route_end);
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NewSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen is started for a result, and the route end is asked for with
        // selectRouteType 2.
        assertEquals(2, search.getIntExtra("selectRouteType", 0));

        // The second bridge, on the Yangtze above the junction: no lock height limit of the first bridge.
        shadowOf(activity).receiveResult(search, 123, new Intent().putExtra("data", place("武汉长江二桥", 30.6185, 114.3145)));
        Wait.until(() -> text(R.id.tv_distance).equals("7.88km"), 5000);
        assertEquals("7.88km", text(R.id.tv_distance));
        assertEquals("武汉长江二桥", text(R.id.tv_route_end));
        assertEquals("24米", text(R.id.tv_max_height));

        // An end right beside the start is refused and the route stays.
        tap(R.id.tv_route_end);
        search = shadowOf(activity).getNextStartedActivityForResult().intent;
        // t = 0.49 is only 0.012 × 2417 ≈ 29 m past the current position at t = 0.478 on the 2417
        // m Han segment.
        double[] here = at(HJ2, HJ3, 0.49);
        shadowOf(activity).receiveResult(search, 123, new Intent().putExtra("data", place("这里", here[1], here[0])));
        assertTrue(Wait.until(() -> "距离过近".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The distance label still reads the previous route's length.
        assertEquals("7.88km", text(R.id.tv_distance));
    }

    private static SearchBean place(String name, double lat, double lng) {
        SearchBean bean = new SearchBean();
        bean.setName(name);
        bean.setLatitude(lat);
        bean.setLongitude(lng);
        return bean;
    }

    @Test
    public void navigateWithGuidanceAndWarnings() {
        open();
        routeToTheBridge();
        // Starting from the far end of the route is refused.
        tap(R.id.iv_change_route_direction);
        // With the route reversed, its start is the bridge more than 5 km away, so the start
        // button below is refused with a toast.
        assertTrue(Wait.until(() -> text(R.id.tv_route_start).equals("武汉长江大桥"), 5000));
        tap(R.id.btn_start_navi);
        assertEquals("请先前往航道起点位置", ShadowToast.getTextOfLatestToast());
        tap(R.id.iv_change_route_direction);
        assertTrue(Wait.until(() -> text(R.id.tv_route_end).equals("武汉长江大桥"), 5000));

        // Back in the first direction the device stands at the route's start, so navigation
        // begins.
        tap(R.id.btn_start_navi);
        assertTrue(spoken("导航开始，请注意航行安全"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_speed).getVisibility());
        PopupWindow navi = popup();
        assertTrue(navi.isShowing());

        // Down the Yangtze the route is planned again from each fix.
        moveTo(at(CJ3, CJ2, 0.32));
        // 0.68 × 2714 ≈ 1846 m at 200 m a minute comes to about 9 minutes. The pattern leaves the
        // second decimal free, since the replanned distance may shift by a few metres.
        TextView left = navi.getContentView().findViewById(R.id.tv_distance_and_time);
        // About 1845 m left, at 12 km/h.
        assertTrue(Wait.until(() -> left.getText().toString().matches("1\\.8\\d公里  9分钟"), 5000));
        // 400 m east of the channel's centre line, out of its banks, for three fixes.
        double[] off = at(CJ3, CJ2, 0.35);
        // A degree of longitude spans about 111195 m × cos(latitude). At this point's latitude of
        // about 30.564° that is roughly 95750 m, so 400 m comes to about 0.00418°.
        off[0] += 400 / (111195 * Math.cos(Math.toRadians(off[1])));
        // Sends up to four fixes at the off-channel point and stops as soon as the warning has
        // been spoken. The wait on a condition that is never true only pauses 300 ms between
        // fixes.
        for (int i = 0; i < 4 && !home.nui_tts_instance.spoken.contains("您已超出航行安全边线，请尽快驶回航道。"); i++) {
            moveTo(off);
            Wait.until(() -> false, 300);
        }
        assertTrue(spoken("您已超出航行安全边线，请尽快驶回航道。"));

        // 120 m before the bridge the navigation ends.
        moveTo(at(CJ3, CJ2, 1 - 120.0 / 2714));
        assertTrue(spoken("导航结束"));
        // The speed panel shown when navigation started is hidden again once it ends.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_speed).getVisibility());
    }

    @Test
    public void radarCallsOutWhatLiesAhead() {
        open();
        tap(R.id.ll_radar);
        // Without a token, the radar tap gets a login toast and a start of the login screen
        // instead.
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Saving a token is enough for the second tap to open the radar.
        PreferencesUtil.getInstance().saveParam("token", "tok-u1");
        tap(R.id.ll_radar);
        assertTrue(spoken("航行雷达已开启"));
        PopupWindow radar = popup();
        assertTrue(radar.isShowing());
        // Heading down the Han river towards the lock.
        moveTo(at(HJ2, HJ3, 1 - 450.0 / 2417));
        assertTrue(spoken("前方500米汉江口船闸"));
        // 150 m before the lock falls inside the 200 m call-out.
        moveTo(at(HJ2, HJ3, 1 - 150.0 / 2417));
        assertTrue(spoken("前方200米汉江口船闸"));
        List<String> said = home.nui_tts_instance.spoken;
        // The 500 m call-out must appear exactly once, not once per fix.
        assertEquals(1, said.stream().filter("前方500米汉江口船闸"::equals).count());

        radar.getContentView().findViewById(R.id.tv_quit_radar).performClick();
        assertTrue(spoken("航行雷达已关闭"));
        assertTrue(!radar.isShowing());
    }

    @Test
    public void radarScreenDrawsItsChannelBanksAndPiers() {
        RadarActivity radar = Robolectric.buildActivity(RadarActivity.class).setup().get();
        // The screen is built on its own, without the home map, and draws exactly two polylines.
        assertEquals(2, radar.mapView.getMap().getPolylines().size());
        // The region, twelve piers and the lock areas.
        assertTrue(radar.mapView.getMap().getPolygons().size() >= 13);
        // Quitting finishes the radar activity.
        radar.findViewById(R.id.ll_quit_radar).performClick();
        assertTrue(radar.isFinishing());
    }
}
