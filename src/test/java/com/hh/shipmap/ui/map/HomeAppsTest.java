/*
 * Checks the home app grid, the category rows and the full category list. Grid and category tiles
 * are tapped through HomeAppsScreens. Web tiles are checked by the URL their CompositeWebActivity
 * loads, and native tiles by the class name in the started intent. The category list screen is
 * built by hand, either from the intent the home started or from a hand-made intent for a category
 * that does not exist.
 */
package com.hh.shipmap.ui.map;

import static com.hh.shipmap.ui.map.HomeAppsScreens.count;
import static com.hh.shipmap.ui.map.HomeAppsScreens.home;
import static com.hh.shipmap.ui.map.HomeAppsScreens.loadedUrl;
import static com.hh.shipmap.ui.map.HomeAppsScreens.next;
import static com.hh.shipmap.ui.map.HomeAppsScreens.press;
import static com.hh.shipmap.ui.map.HomeAppsScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.andianrefund.AnDianRefundActivity;
import com.hh.shipmap.ui.express.ExpressMainActivity;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.ui.other.AccreditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home app grid and category tiles open their services; "查看全部" lists a whole category. */
@RunWith(RobolectricTestRunner.class)
public class HomeAppsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @Test
    public void tilesOpenWebAndNativeServicesAndCategoryListsAllItsApps() {
        MainActivity home = home("tok-b6");
        RecyclerView grid = home.findViewById(R.id.rv_app);
        tap(grid, 0);
        assertEquals("https://h5.shipmap.example/waterTide", loadedUrl(next(home)));
        // Type-2 tiles name native screens by class.
        Class<?>[] natives = {AnDianRefundActivity.class, ExpressMainActivity.class, AccreditActivity.class};
        for (int i = 0; i < natives.length; i++) {
            // Grid positions 2, 3 and 4 pair with natives[0], [1] and [2]. For example, for i = 1
            // the tap at position 3 must start ExpressMainActivity. Position 1 is left for the
            // signed-out test.
            tap(grid, 2 + i);
            assertEquals(natives[i].getName(), next(home).getComponent().getClassName());
        }

        RecyclerView categories = home.findViewById(R.id.rv_classify_app);
        // Rows of the category list bind after their data loads, so the holder at position 1 is
        // polled before its nested list is read.
        assertTrue(Wait.until(() -> categories.findViewHolderForAdapterPosition(1) != null, 8000));
        // Each category row carries its own nested tile list, found inside that row's item view
        // rather than on the activity.
        RecyclerView lifeTiles = categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_classify_app_list);
        tap(lifeTiles, 0);
        assertEquals(ExpressMainActivity.class.getName(), next(home).getComponent().getClassName());

        // Row 0 is the ship category. Its check-all link must pass the id face_ship, which the
        // list screen then resolves to the title 船舶服务.
        press(categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_check_all));
        Intent more = next(home);
        assertEquals("face_ship", more.getStringExtra("id"));
        // Robolectric records started intents without launching them, so the list screen is built
        // from the recorded intent to follow the flow.
        ClassifyAppsListActivity list = Robolectric.buildActivity(ClassifyAppsListActivity.class, more).setup().get();
        RecyclerView apps = list.findViewById(R.id.rv_classify_apps);
        // The list is polled until it holds four apps; position 3, tapped below, is the last of
        // them.
        assertTrue(Wait.until(() -> count(apps) == 4, 5000));
        assertEquals("船舶服务", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        tap(apps, 3);
        assertEquals("https://h5.shipmap.example/lockApply", loadedUrl(next(list)));
    }

    @Test
    public void signedOutTilesAskForLoginAndUnknownCategoryIsReported() {
        MainActivity home = home(null);
        RecyclerView grid = home.findViewById(R.id.rv_app);
        // With no token, the tile at position 1 shows the login toast and opens NewLoginActivity
        // instead of its own service.
        tap(grid, 1);
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(NewLoginActivity.class.getName(), next(home).getComponent().getClassName());
        // The last tile, "更多工具", also needs a user.
        tap(grid, count(grid) - 1);
        assertEquals(NewLoginActivity.class.getName(), next(home).getComponent().getClassName());

        // No component is set, because buildActivity supplies the class and only the id extra
        // matters.
        Intent unknown = new Intent().putExtra("id", "face_none");
        ClassifyAppsListActivity list = Robolectric.buildActivity(ClassifyAppsListActivity.class, unknown).setup().get();
        // The category lookup answers after setup, so the toast text is polled rather than read
        // once.
        assertTrue(Wait.until(() -> "分类不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // count gives 0 both when no adapter is set and when the adapter is empty, so either
        // outcome passes.
        assertEquals(0, count(list.findViewById(R.id.rv_classify_apps)));
    }
}
