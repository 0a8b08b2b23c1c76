/*
 * Runs the fleet screen and the ship history fragment against the stub server. Each test waits
 * with Wait.until until a recycler adapter reaches the expected count, and only then reads row
 * text. The fleet tests save the token first and pass the position as lat/lng extras. The history
 * test hosts its fragment in a bare FragmentActivity.
 */
package com.hh.shipmap.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.fragment.ShipHistoryFragment;
import com.hh.shipmap.util.PreferencesUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** "My fleet" lists the user's ships with their distance from the position sent and state; a ship's sailing reports. */
@RunWith(RobolectricTestRunner.class)
public class ShipTeamActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @Test
    public void myFleetListsTheShipsAndRemoveAllEmptiesIt() {
        // The token is saved before setup(), so it is already in place when the screen starts.
        PreferencesUtil.getInstance().saveParam("token", "tok-u1");
        ShipTeamActivity fleet = Robolectric.buildActivity(ShipTeamActivity.class,
                new Intent().putExtra("lat", 30.62).putExtra("lng", 114.10)).setup().get();
        RecyclerView ships = fleet.findViewById(R.id.rv_shipteam);
        assertTrue(Wait.until(() -> ships.getAdapter().getItemCount() == 2, 8000));
        assertEquals("长航货运001", ((TextView) fleet.findViewById(R.id.tv_team_name)).getText().toString());
        // The expected text keeps its trailing space exactly as the screen formats it. The
        // distance is measured from the extras 30.62, 114.10.
        assertEquals("20.24km ", ((TextView) fleet.findViewById(R.id.tv_team_distance)).getText().toString());

        // Lets 600 ms of delayed main-thread work run before the remove-all click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        fleet.findViewById(R.id.tv_remove_all).performClick();
        assertTrue(Wait.until(() -> ships.getAdapter().getItemCount() == 0, 8000));
        assertEquals(View.VISIBLE, fleet.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void deletingAShipRemovesItsOwnRow() {
        PreferencesUtil.getInstance().saveParam("token", "tok-u1");
        ShipTeamActivity fleet = Robolectric.buildActivity(ShipTeamActivity.class,
                new Intent().putExtra("lat", 30.62).putExtra("lng", 114.10)).setup().get();
        RecyclerView ships = fleet.findViewById(R.id.rv_shipteam);
        assertTrue(Wait.until(() -> ships.getAdapter().getItemCount() == 2, 8000));
        // Deletes the second row, so the check below proves that the first row, and not just some
        // row, is the one left.
        ships.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_menu_delete).performClick();
        assertTrue(Wait.until(() -> ships.getAdapter().getItemCount() == 1, 8000));
        // Idles so the RecyclerView lays out again and position 0 has a view holder to read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("长航货运001", ((TextView) ships.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_team_name)).getText().toString());
    }

    @Test
    public void sailingReportsOfAShipAreListed() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment goes into android.R.id.content of a plain FragmentActivity, so no app
        // activity is involved.
        ShipHistoryFragment.start(android.R.id.content, host.getSupportFragmentManager(), "长航货运001");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView reports = host.findViewById(R.id.rv_history_ship);
        assertTrue(Wait.until(() -> reports.getAdapter().getItemCount() == 2, 8000));
        // findViewById returns the first tv_item_history in the tree, which is the first report's
        // row.
        assertEquals("武汉港-准予进港", ((TextView) host.findViewById(R.id.tv_item_history)).getText().toString());
    }
}
