/*
 * Covers the launcher. On first run it shows the ProtocolDialog fragment. Agreeing saves
 * isAgreeProtocol as "2" and opens the guide; disagreeing saves "1", and the next launch asks
 * again. With agreement already saved, a server skin is applied and MainActivity opens after a
 * delay, unless back was pressed during the splash. The last test calls the presenter directly to
 * check how a server error code is reported.
 */
package com.hh.shipmap.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import androidx.fragment.app.DialogFragment;

import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher asks for consent once, then goes on to the guide or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() throws Exception {
        // No token is needed; the launcher's requests are made without one.
        StubServer.start();
    }

    @Test
    public void firstRunShowsProtocolAndAgreeingOpensGuide() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs the pending fragment transaction so the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ProtocolDialog");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());

        dialog.getDialog().findViewById(com.hh.shipmap.R.id.tv_agree).performClick();

        // "2" marks agreement; the disagree test expects "1".
        assertEquals("2", PreferencesUtil.getInstance().getParam("isAgreeProtocol", ""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The page-record switch comes from the stub server.
        assertTrue(Wait.until(() -> (Integer) PreferencesUtil.getInstance().getParam("key_visit_status", 0) == 1, 5000));
    }

    @Test
    public void agreedBeforeAppliesServerSkinAndOpensMainAfterTwoSeconds() {
        // Agreement saved in advance skips the dialog.
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(welcome.getSupportFragmentManager().findFragmentByTag("ProtocolDialog"));

        // The skin type comes from the server's answer and is stored as the string "3".
        assertTrue(Wait.until(() -> "3".equals(PreferencesUtil.getInstance().getParam("skin_type", "")), 5000));
        // The 8 s wait covers the two-second delay before the main screen.
        assertTrue(Wait.until(() -> shadowOf(welcome).peekNextStartedActivity() != null, 8000));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backDuringTheSplashOpensNothing() {
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.onBackPressed();
        // Three seconds passes the two-second delay, so any launch still pending would have been
        // started by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(welcome).peekNextStartedActivity());
    }

    @Test
    public void disagreeingStillGoesOnButAsksAgainNextLaunch() {
        // isGuide "1" sends the launch past the guide to the main screen.
        PreferencesUtil.getInstance().saveParam("isGuide", "1");
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("ProtocolDialog");
        dialog.getDialog().findViewById(com.hh.shipmap.R.id.tv_disagree).performClick();

        assertEquals("1", PreferencesUtil.getInstance().getParam("isAgreeProtocol", ""));
        // The guide was seen, so the main screen follows after the delay.
        assertTrue(Wait.until(() -> shadowOf(first).peekNextStartedActivity() != null, 8000));
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // isAgreeProtocol is "1", not "2", so a fresh launch shows the dialog again.
        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNotNull(second.getSupportFragmentManager().findFragmentByTag("ProtocolDialog"));
    }

    @Test
    public void serverCodeErrorReachesTheViewAsFailure() throws Exception {
        // Overrides the skin route so it answers with code 500 and a message; the presenter has to
        // turn that into onFailed rather than getSkinInfo.
        StubServer.start().route("order/orderAppDisplay/findByType", r -> StubServer.fail(500, "维护中"));
        // A one-slot array lets the anonymous view write its result for the wait below to read.
        String[] failed = new String[1];
        new com.hh.shipmap.ui.login.net.WelComePresenter(new com.hh.shipmap.ui.login.net.IWelComeContract.WelComeView() {
            @Override
            public void onFailed(String str) {
                failed[0] = str;
            }

            @Override
            public void getSkinInfo(com.hh.shipmap.bean.SkinInfoBean bean, int skinType) {
                // Marks the wrong callback, so a success path would fail the equality check
                // instead of passing the wait.
                failed[0] = "success";
            }

            @Override
            public void getPageRecordSet(com.hh.shipmap.bean.PageRecordSetBean bean) {
            }
        }).getSkinInfo(3);
        assertTrue(Wait.until(() -> failed[0] != null, 5000));
        // The view receives the server's message behind a fixed prefix.
        assertEquals("系统异常：维护中", failed[0]);
    }
}
