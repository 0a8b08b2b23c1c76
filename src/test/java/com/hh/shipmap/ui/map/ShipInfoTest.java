/*
 * Checks the ship card that opens from a map marker, plus the ship archive and voyage screens,
 * each built with Robolectric against the stub server. setUp starts the server, saves the protocol
 * flag and grants location permissions before any activity exists. The marker test taps the locate
 * button so ship markers load, clicks one through AMap, and follows the card's buttons by reading
 * the intents the activity records. The other tests push a search hit straight into the home
 * fragment, or start the archive and voyage screens with the extras the card passes.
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

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.shiptrack.TrackActivity;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A ship's card on the map home, its archive and its voyages. */
@RunWith(RobolectricTestRunner.class)
public class ShipInfoTest {
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The latest popup the application has shown. The ship card and then the share sheet each
     * become the latest in turn.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Fails the test at once with an AssertionError when no HomeFragment is attached, instead of
     * returning null.
     */
    private static HomeFragment home(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home");
    }

    /**
     * Returns the first marker whose title matches exactly, or null so callers can poll.
     */
    private static Marker marker(AMap map, String title) {
        for (Marker m : map.getMarkers()) {
            if (title.equals(m.getTitle())) return m;
        }
        return null;
    }

    @Test
    public void shipCardFromAMarkerOpensArchiveVoyagesTrackAndShare() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AMap map = home(activity).mapView.getMap();
        // Waits for the locate button to show before clicking it. Idling afterwards runs the work
        // the click posted.
        assertTrue(Wait.until(() -> activity.findViewById(R.id.iv_location).isShown(), 5000));
        activity.findViewById(R.id.iv_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Wait.until(() -> marker(map, "长江之星") != null, 8000));

        map.performMarkerClick(marker(map, "长江之星"));
        // The share row's visibility is part of the wait, so the asserts below read a card whose
        // share row has appeared.
        assertTrue(Wait.until(() -> popup() != null && popup().isShowing()
                && popup().getContentView().findViewById(R.id.ll_share).getVisibility() == View.VISIBLE, 8000));
        View card = popup().getContentView();
        assertEquals("长江之星", text(card, R.id.tv_ship_name));
        assertEquals("MMSI:  413800001", text(card, R.id.tv_MMSI));
        assertEquals("载货吨:  3200吨", text(card, R.id.tv_zhd));
        assertEquals("8.2节", text(card, R.id.tv_ship_speed));

        card.findViewById(R.id.ll_ship_detail).performClick();
        // getNextStartedActivity takes each recorded intent off the queue, so every click below is
        // paired with its own read.
        Intent archive = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShipDaActivity.class.getName(), archive.getComponent().getClassName());
        assertEquals("长江之星", archive.getStringExtra("shipName"));
        card.findViewById(R.id.ll_voyages).performClick();
        Intent voyages = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShipHistoryTrackActivity.class.getName(), voyages.getComponent().getClassName());
        // The voyages screen receives Cjgmc "武汉" from the card, the same extra the voyages test
        // below passes.
        assertEquals("武汉", voyages.getStringExtra("Cjgmc"));
        card.findViewById(R.id.ll_track).performClick();
        assertEquals(TrackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        card.findViewById(R.id.ll_share).performClick();
        assertTrue(popup().getContentView().findViewById(R.id.ll_share_wx_friend).isShown());
    }

    @Test
    public void aShipHitWithoutPositionIsNotFound() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchBean hit = new SearchBean();
        hit.setName("无此船名");
        // The hit has a name and a type but no latitude or longitude set.
        hit.setType("g");
        // Delivers the hit as the search screen's result would arrive. A ship that cannot be
        // placed must end in a toast.
        home(activity).onActivityResult(1002, 123, new Intent().putExtra("data", hit));
        assertTrue(Wait.until(() -> "未找到该船舶".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void archiveOfAShip() {
        ShipDaActivity archive = Robolectric.buildActivity(ShipDaActivity.class,
                new Intent().putExtra("shipName", "鄂武汉货1688")).setup().get();
        // Only the MMSI is waited on. The other fields are asserted straight away, so they must
        // already be filled by then.
        assertTrue(Wait.until(() -> text(archive.getWindow().getDecorView(), R.id.tv_da_mmsi).equals("413800003"), 5000));
        View root = archive.getWindow().getDecorView();
        assertEquals("内河船", text(root, R.id.tv_da_type));
        assertEquals("1500吨", text(root, R.id.tv_da_jdw));
        assertEquals("2020-09-30", text(root, R.id.tv_da_jzrq));
        assertEquals("武昌造船厂", text(root, R.id.tv_da_zccmc));
    }

    @Test
    public void voyagesNewestFirstWithTimeSpentAndProvinceOncePerRun() {
        ShipHistoryTrackActivity voyages = Robolectric.buildActivity(ShipHistoryTrackActivity.class,
                new Intent().putExtra("shipName", "长江之星").putExtra("Cjgmc", "武汉").putExtra("Cbzlmc", "干货船")).setup().get();
        RecyclerView list = voyages.findViewById(R.id.rv_voyage);
        // Waiting for more than two children makes sure the first two rows are laid out before
        // getChildAt reads them.
        assertTrue(Wait.until(() -> list.getAdapter() != null && list.getChildCount() > 2, 5000));
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("湖北省", text(list.getChildAt(0), R.id.tv_province));
        assertEquals("武汉市江岸区", text(list.getChildAt(0), R.id.tv_city));
        assertEquals("3时19分", text(list.getChildAt(0), R.id.tv_use_time));
        // The second row's province is blank while the first row's shows, and use times are
        // written in hours and minutes without padding, such as "10时0分".
        assertEquals("", text(list.getChildAt(1), R.id.tv_province));
        assertEquals("10时0分", text(list.getChildAt(1), R.id.tv_use_time));
    }
}
