/*
 * Flips the guide's banner between pages and checks that tv_next is shown only on page index 2,
 * the last page. Tapping it then saves isGuide as "1", starts MainActivity and finishes the guide.
 */
package com.hh.shipmap.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The guide's last page leads to the main screen, once. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void lastPageEntersMainAndRecordsTheGuideAsSeen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        View next = guide.findViewById(R.id.tv_next);
        ConvenientBanner<?> banner = guide.findViewById(R.id.convenient_banner);
        assertEquals(View.GONE, next.getVisibility());

        // false turns off smooth scrolling, so the page changes at once and visibility can be
        // checked on the next line.
        banner.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, next.getVisibility());
        // Going back to page 1 hides the button again, so visibility follows the current page
        // rather than a one-time reveal.
        banner.setCurrentItem(1, false);
        assertEquals(View.GONE, next.getVisibility());
        banner.setCurrentItem(2, false);
        next.performClick();
        // Lets ButterKnife's click debouncer re-arm before the next test.
        shadowOf(Looper.getMainLooper()).idle();

        // This saved "1" is what later launches read to skip the guide.
        assertEquals("1", PreferencesUtil.getInstance().getParam("isGuide", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
