/*
 * Checks the shipper's empty-ship flow: the list of empty ships, one ship's details, and the
 * start-city filter. Each screen is built directly with Robolectric from the intent the previous
 * screen started, so every hop checks both the intent and the screen it opens. The opened helper
 * waits out the app's 500 ms guard before each click, and the click is followed by reading the
 * started intent.
 */
package com.hh.shipmap.express;

import static com.hh.shipmap.ui.other.WebScreens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.express.shipper.EmptyShipActivity;
import com.hh.shipmap.express.shipper.LogistCityActivity;
import com.hh.shipmap.express.shipper.ShipInfoActivity;
import com.hh.shipmap.express.shipper.ShipperActivity;
import com.hh.shipmap.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A shipper looks for an empty ship and opens one ship's details. */
@RunWith(RobolectricTestRunner.class)
public class EmptyShipTest {

    @Before
    public void setUp() throws Exception {
        // The server handle is not kept; the tests only read what the screens show.
        StubServer.start();
    }

    @Test
    public void emptyShipsAreListedAndATappedShipShowsItsDetails() {
        ShipperActivity shipper = Robolectric.buildActivity(ShipperActivity.class).setup().get();
        // The shipper's empty-boat button must target EmptyShipActivity.
        assertEquals(EmptyShipActivity.class.getName(), opened(shipper, R.id.iv_empty_boat).getComponent().getClassName());

        EmptyShipActivity list = Robolectric.buildActivity(EmptyShipActivity.class).setup().get();
        RecyclerView ships = list.findViewById(R.id.rv_empty_ship);
        // The stub returns two empty ships; loading is asynchronous, so the test waits up to 8000
        // ms.
        assertTrue(Wait.until(() -> ships.getAdapter().getItemCount() == 2, 8000));
        // Without a measure and layout the RecyclerView has no size and binds no rows, so
        // findViewHolderForAdapterPosition would return null.
        ships.measure(0, 0);
        ships.layout(0, 0, 1080, 1000);
        // Waits past the 500 ms guard so the row click is not swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        ships.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        // The second row, position 1, carries id es2 in its detail intent.
        assertEquals("es2", detail.getStringExtra("id"));

        // Built from the started intent so the id extra reaches the detail screen.
        ShipInfoActivity ship = Robolectric.buildActivity(ShipInfoActivity.class, detail).setup().get();
        TextView contact = ship.findViewById(R.id.tv_empty_info_name);
        assertTrue(Wait.until(() -> "赵船东".equals(contact.getText().toString()), 8000));
        // The date range is shown as start date, separator and end date in one text.
        assertEquals("2026-12-22至2026-12-30", ((TextView) ship.findViewById(R.id.tv_empty_info_date)).getText().toString());
    }

    @Test
    public void cityFilterOpensBeforeAnyPositionIsSaved() {
        // Nothing has located the user yet, so no position is saved.
        EmptyShipActivity list = Robolectric.buildActivity(EmptyShipActivity.class).setup().get();
        Intent request = opened(list, R.id.tv_ship_start);
        LogistCityActivity city = Robolectric.buildActivity(LogistCityActivity.class, request).setup().get();
        // Idling runs the posted work that shows the city dialog.
        shadowOf(Looper.getMainLooper()).idle();
        View hangzhou = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "杭州");
        ListView cities = (ListView) hangzhou.getParent();
        // performItemClick with the row's position goes through the ListView's item-click listener
        // as a tap would.
        cities.performItemClick(hangzhou, cities.getPositionForView(hangzhou), 0);
        // The picked city comes back with result code 123 and the city name as the "city" extra.
        assertEquals(123, shadowOf(city).getResultCode());
        assertEquals("杭州", shadowOf(city).getResultIntent().getStringExtra("city"));
    }

    private static Intent opened(android.app.Activity from, int id) {
        // Past the app's guard against opening two screens within 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        from.findViewById(id).performClick();
        // Returns null when the click started nothing.
        return shadowOf(from).getNextStartedActivity();
    }
}
