/*
 * Checks HomeFunctionManageActivity for token tok-b7. setUp waits until both lists have loaded.
 * Each test then enters edit mode with tv_right and changes the grid. It then either saves with a
 * second tv_right click, which the server records under home_index keyed by the token, or cancels,
 * which must record nothing and reload the grid.
 */
package com.hh.shipmap.ui.map;

import static com.hh.shipmap.ui.map.HomeAppsScreens.count;
import static com.hh.shipmap.ui.map.HomeAppsScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Editing "my tools" saves the home grid's apps and order; cancelling keeps what was saved. */
@RunWith(RobolectricTestRunner.class)
public class HomeFunctionManageTest {
    /**
     * Kept so the tests can read back what the activity sent to the server.
     */
    private StubServer server;
    private HomeFunctionManageActivity screen;
    private RecyclerView mine;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Saved before the activity is built so its requests carry this token, which is also the
        // key the saved grid is looked up under.
        PreferencesUtil.getInstance().saveParam("token", "tok-b7");
        screen = Robolectric.buildActivity(HomeFunctionManageActivity.class).setup().get();
        mine = screen.findViewById(R.id.rv_my);
        RecyclerView all = screen.findViewById(R.id.rv_all);
        // Six home apps plus the "编辑" tile; four groups of all apps.
        assertTrue(Wait.until(() -> count(mine) == 7 && count(all) == 4, 8000));
    }

    @Test
    public void removingAndAddingAppsSavesTheGrid() {
        // This first tv_right click enters edit mode; the second click, after the changes, saves
        // them.
        screen.findViewById(R.id.tv_right).performClick();
        // Position 4 of the my grid is removed, and row 3 of all apps then supplies the app that
        // is added.
        tap(mine, 4);
        RecyclerView all = screen.findViewById(R.id.rv_all);
        assertTrue(Wait.until(() -> all.findViewHolderForAdapterPosition(3) != null, 5000));
        // Each group row in the all list holds its own rv_app grid; its first app is added here.
        tap(all.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rv_app), 0);
        screen.findViewById(R.id.tv_right).performClick();

        assertTrue(Wait.until(() -> server.data("home_index").getAsJsonObject().has("tok-b7"), 5000));
        // The saved list has six ids: one app was removed and one added. The grid's seventh entry,
        // the edit tile, is not part of what is saved.
        assertEquals("[\"app_water\",\"app_refuel\",\"app_refund\",\"app_express\",\"app_lock\",\"app_cert\"]",
                server.data("home_index").getAsJsonObject().get("tok-b7").toString());
        // After saving, the grid reloads to six apps plus the edit tile.
        assertTrue(Wait.until(() -> count(mine) == 7, 5000));
    }

    @Test
    public void cancelDropsTheEditAndReloadsTheSavedGrid() {
        screen.findViewById(R.id.tv_right).performClick();
        tap(mine, 0);
        // Read at once with no wait: a single tap in edit mode takes the count from 7 to 5.
        assertEquals(5, count(mine));
        screen.findViewById(R.id.tv_cancel).performClick();

        assertTrue(Wait.until(() -> count(mine) == 7, 5000));
        // The edit was never sent, so the server holds no entry for this token.
        assertTrue(!server.data("home_index").getAsJsonObject().has("tok-b7"));
    }
}
