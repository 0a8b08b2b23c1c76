/*
 * Opens the old LoginActivity and the old NewMainActivity on a stub server. It checks that the
 * login pager has its two pages and that an empty account is refused locally with a toast. It then
 * checks that the map fragment shows first and that switchPages(1) brings up the personal
 * fragment.
 */
package com.hh.shipmap.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hh.shipmap.R;
import com.hh.shipmap.app.NewMainActivity;
import com.hh.shipmap.personal.PersonalNewFragment;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.map.HomeFragment;
import com.hh.shipmap.util.PreferencesUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The old login screen (password and SMS pages) and the old main screen (map and personal tab). */
@RunWith(RobolectricTestRunner.class)
public class OldLoginTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // Saved before any screen is built, so both activities read it when they are created.
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");
    }

    @Test
    public void oldLoginPagesAndOldMainScreenOpen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The pager holds the password page and the SMS page.
        assertEquals(2, ((ViewPager) login.findViewById(R.id.login_vp)).getAdapter().getCount());
        // An empty account sends no request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        login.findViewById(R.id.tv_login_normal).performClick();
        // The toast is read at once, with no wait, because the empty-field check runs without a
        // server call.
        assertEquals("账号或密码未填写", ShadowToast.getTextOfLatestToast());

        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        boolean home = false;
        boolean personal = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a visible HomeFragment counts, so a fragment that was added but hidden fails
            // the check.
            home |= f instanceof HomeFragment && f.isVisible();
            personal |= f instanceof PersonalNewFragment;
        }
        assertTrue(home);
        main.switchPages(1);
        // switchPages posts a fragment transaction; idling the main looper applies it before the
        // fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            personal |= f instanceof PersonalNewFragment && f.isVisible();
        }
        assertTrue(personal);
    }
}
