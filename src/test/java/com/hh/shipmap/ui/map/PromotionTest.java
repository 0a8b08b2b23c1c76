/*
 * Checks the home screen's promotions against the stub server, using the shared HomeAppsScreens
 * helpers to open home, press views, tap RecyclerView rows and read the next started activity. The
 * first test follows the pop-up dialog, the scrolling notice and the banner pages to the pages
 * they open, and reads the visit counters the server keeps. The second edits the server's
 * app_display list before home opens, then checks the new-apps dialog, the reminder record that
 * confirming it leaves, and what the switched-off entries hide. Dialogs are matched by a view id
 * and by the activity that owns them.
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

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.login.change.NewLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The pop-up activity, scrolling advert and banners open their pages; new apps are announced once. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    /**
     * Kept so the tests can read and edit the server's named JSON lists directly.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void popUpAdvertAndBannersOpenTheirPages() {
        MainActivity home = home(null);
        assertTrue(Wait.until(() -> dialogWith(home, R.id.iv_dialog_logo) != null, 8000));
        // Fetches the dialog again instead of keeping the one the wait found, then presses its
        // logo image.
        press(dialogWith(home, R.id.iv_dialog_logo).findViewById(R.id.iv_dialog_logo));
        // The lottery page address carries the activity id 8 with platform=android appended.
        assertEquals("https://h5.shipmap.example/lottery?id=8&platform=android", loadedUrl(next(home)));
        // The press must raise act_lottery's visit count to exactly one.
        assertTrue(Wait.until(() -> visits("act_lottery") == 1, 5000));

        TextView advert = home.findViewById(R.id.tv_advert);
        assertTrue(Wait.until(() -> advert.getText().toString().startsWith("长江航道春季检修"), 5000));
        press(home.findViewById(R.id.ll_advert));
        assertEquals("https://h5.shipmap.example/notice?id=12", loadedUrl(next(home)));

        ConvenientBanner<?> banner = home.findViewById(R.id.active_banner);
        // The ConvenientBanner's first child is its RecyclerView of pages, which count() and tap()
        // work on.
        RecyclerView pages = (RecyclerView) banner.getChildAt(0);
        // The expired banner is not served.
        assertTrue(Wait.until(() -> count(pages) == 3, 5000));
        tap(pages, 0);
        assertEquals("https://h5.app.example/safetyMonth?id=3&platform=android", loadedUrl(next(home)));
        // The points banner needs a user.
        banner.setCurrentItem(2, false);
        tap(pages, 2);
        assertEquals(NewLoginActivity.class.getName(), next(home).getComponent().getClassName());
        // Zero visits shows that the login redirect happened before the points activity was
        // counted.
        assertEquals(0, visits("act_points"));
    }

    @Test
    public void newAppsAreConfirmedOnceAndSwitchedOffEntriesStayHidden() {
        // Turns enableOpen off on every type-19 entry before home is built, so the screen loads
        // the changed list.
        for (JsonElement display : server.list("app_display")) {
            if (display.getAsJsonObject().get("type").getAsInt() == 19) {
                display.getAsJsonObject().addProperty("enableOpen", 0);
            }
        }
        MainActivity home = home("tok-b8");
        assertTrue(Wait.until(() -> dialogWith(home, R.id.btn_confirm) != null, 8000));
        RecyclerView newApps = dialogWith(home, R.id.btn_confirm).findViewById(R.id.rv_apps);
        // The dialog lists exactly one new app for this token.
        assertEquals(1, count(newApps));
        press(dialogWith(home, R.id.btn_confirm).findViewById(R.id.btn_confirm));
        // Confirming must make the server store this token in home_reminded. That record is what
        // marks the announcement as done for this user.
        assertTrue(Wait.until(() -> server.list("home_reminded").contains(new JsonPrimitive("tok-b8")), 5000));

        // AI entry (type 19) off: no AI button, no AI banner; map legend (type 16) is outside its time.
        assertEquals(View.GONE, home.findViewById(R.id.iv_ai).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_map_dec).getVisibility());
        RecyclerView pages = (RecyclerView) ((ConvenientBanner<?>) home.findViewById(R.id.active_banner)).getChildAt(0);
        // Two banner pages are polled for here, against three in the guest test above.
        assertTrue(Wait.until(() -> count(pages) == 2, 5000));
    }

    /** A shown dialog of this test's screen: late answers to an earlier test's screen may show its dialogs too. */
    private static Dialog dialogWith(MainActivity home, int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.content.Context owner = dialog.getContext();
            // Unwraps ContextWrapper layers until an Activity is reached, so the dialog's owner
            // can be compared with home by identity.
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof android.app.Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            // A dialog matches only when it is still showing, contains the id and belongs to home.
            // When nothing matches, null comes back, which the callers poll on.
            if (dialog.isShowing() && dialog.findViewById(id) != null && owner == home) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Returns the visits field of the home_activities entry with this id. It gives 0 when that
     * entry has no such field and -1 when no entry has the id, so a mistyped id never passes as
     * zero visits.
     */
    private int visits(String id) {
        for (JsonElement e : server.list("home_activities")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().has("visits") ? e.getAsJsonObject().get("visits").getAsInt() : 0;
            }
        }
        return -1;
    }
}
