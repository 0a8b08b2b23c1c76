/*
 * Drives MainActivity under Robolectric with the stub server running. tab() finds a label in the
 * magic_main view tree, clicks it and drains the main looper. shown() then asks the fragment
 * manager which tab fragment is attached and not hidden. Each assertion follows a completed tab
 * switch, so it reads the settled state.
 */
package com.hh.shipmap.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.map.HomeFragment;
import com.hh.shipmap.ui.nearby.NearFragment;
import com.hh.shipmap.ui.personal.PersonalFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main screen's three tabs, and back on the tabs other than the map. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsSwitchBetweenMapNearbyAndPersonal() {
        assertTrue(shown(HomeFragment.class));
        tab("附近");
        assertTrue(shown(NearFragment.class));
        assertFalse(shown(HomeFragment.class));
        tab("我的");
        assertTrue(shown(PersonalFragment.class));
        tab("地图");
        assertTrue(shown(HomeFragment.class));
    }

    @Test
    public void backTwiceOnAnotherTabExits() {
        tab("我的");
        // The first back press shows the toast and leaves the activity open. The second press,
        // coming straight after, finishes it.
        main.onBackPressed();
        assertEquals("再按一次返回退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreatedScreenKeepsOneFragmentPerTab() {
        // A fresh controller is built because recreate() is driven through ActivityController, and
        // setUp keeps only the activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Counts HomeFragment instances after recreation. A second one would mean the fragment
        // came back twice instead of once.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        tab("附近");
        assertTrue(shown(NearFragment.class));
        assertFalse(shown(HomeFragment.class));
    }

    /**
     * Clicks the first view in magic_main whose text equals the label, then idles the main looper
     * so the work the click posts has run before the caller checks the fragments.
     */
    private void tab(String label) {
        find(main.findViewById(com.hh.shipmap.R.id.magic_main), label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String label) {
        // contentEquals compares the label with the view's CharSequence directly, so a styled
        // label still matches its plain text. Views that are not TextViews never match.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean shown(Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // Only the first fragment of the given type is judged, and any later instance is
                // ignored. A type with no fragment in the manager counts as not shown.
                return fragment.isAdded() && !fragment.isHidden();
            }
        }
        return false;
    }
}
