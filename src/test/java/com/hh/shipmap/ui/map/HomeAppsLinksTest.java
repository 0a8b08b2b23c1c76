/*
 * Checks the three web links on the map home: the message row, the enterprise entrance and the
 * service row. Each test opens MainActivity through HomeAppsScreens, either signed in with a token
 * or signed out with null. It taps a view once the click guard has passed and takes the next
 * started intent. For web targets it builds the CompositeWebActivity that the intent names and
 * reads the URL its WebView loaded. Views that depend on server data are polled until they are
 * visible before they are tapped.
 */
package com.hh.shipmap.ui.map;

import static com.hh.shipmap.ui.map.HomeAppsScreens.home;
import static com.hh.shipmap.ui.map.HomeAppsScreens.loadedUrl;
import static com.hh.shipmap.ui.map.HomeAppsScreens.next;
import static com.hh.shipmap.ui.map.HomeAppsScreens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.login.change.NewLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home's web links: my messages, the enterprise portal and customer service. */
@RunWith(RobolectricTestRunner.class)
public class HomeAppsLinksTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the home built inside each test talks to a started server.
        StubServer.start();
    }

    @Test
    public void unreadBadgeShowsAndMessagesOpenThePersonalPage() {
        MainActivity home = home("tok-b10");
        View badge = home.findViewById(R.id.tv_my_msg);
        // The badge becomes visible only after data arrives, so the test polls for up to 8000 ms
        // and fails here if the badge never shows.
        assertTrue(Wait.until(() -> badge.getVisibility() == View.VISIBLE, 8000));
        press(home.findViewById(R.id.rl_msg));
        assertEquals("https://h5.ship-portal.example/personMessage", loadedUrl(next(home)));
    }

    @Test
    public void enterpriseEntranceAndServiceOpenThePortal() {
        MainActivity home = home("tok-b12");
        View entrance = home.findViewById(R.id.iv_enterprise_entrance);
        assertTrue(Wait.until(() -> entrance.getVisibility() == View.VISIBLE, 8000));
        press(entrance);
        assertEquals("https://h5.ship-portal.example/enterpriseHome?companyId=C1001", loadedUrl(next(home)));
        // The entrance intent was already consumed by next, so this call sees only the screen the
        // service row started.
        press(home.findViewById(R.id.ll_service));
        assertEquals("https://h5.ship-portal.example/commonQuestion", loadedUrl(next(home)));
    }

    @Test
    public void signedOutUsersGetNoBadgeNoEntranceAndAreSentToLogin() {
        MainActivity home = home(null);
        // The condition never holds, which turns this call into a 1500 ms pause. Any late response
        // has that time to change the views before they are checked as GONE.
        Wait.until(() -> false, 1500);
        assertEquals(View.GONE, home.findViewById(R.id.iv_enterprise_entrance).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_my_msg).getVisibility());
        press(home.findViewById(R.id.rl_msg));
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(NewLoginActivity.class.getName(), next(home).getComponent().getClassName());
    }
}
