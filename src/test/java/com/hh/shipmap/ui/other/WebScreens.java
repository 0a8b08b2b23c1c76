package com.hh.shipmap.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.util.PreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.time.Duration;

/** Opens the app's screens on the stub server and drives the web container as its pages would. */
public final class WebScreens {
    private WebScreens() {
    }

    /** The main screen of a user who agreed to the protocol; signed in when token is not null. */
    public static MainActivity main(String token) {
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");
        if (token != null) {
            PreferencesUtil.getInstance().saveParam("token", token);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Switches the main screen to the tab with that label. */
    public static void tab(MainActivity main, String label) {
        press(find(main.findViewById(R.id.magic_main), label));
    }

    /** Taps the view once the app's 500 ms guard against opening the same screen twice has passed. */
    public static void press(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the screen started (consumed). */
    public static Intent next(Activity from) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null, 3000);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the web screen that this intent starts. */
    public static CompositeWebActivity web(Intent intent) {
        assertEquals(CompositeWebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CompositeWebActivity.class, intent).setup().get();
    }

    public static String url(Activity web) {
        return shadowOf(webView(web)).getLastLoadedUrl();
    }

    /** Waits until the page is sent a URL (a JS call) containing part. */
    public static String waitUrl(Activity web, String part) {
        assertTrue("no " + part + " in " + url(web), Wait.until(() -> url(web) != null && url(web).contains(part), 8000));
        return url(web);
    }

    /** Calls the page's bridge object "Android" as the page's script would. */
    public static Object bridge(Activity web, String method, Object... args) throws Exception {
        Object android = ((ShadowWebView) shadowOf(webView(web))).getJavascriptInterface("Android");
        for (Method m : android.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                Object result = m.invoke(android, args);
                shadowOf(Looper.getMainLooper()).idle();
                return result;
            }
        }
        throw new NoSuchMethodException(method);
    }

    public static WebView webView(Activity activity) {
        return (WebView) first(activity.getWindow().getDecorView(), WebView.class, null);
    }

    /** The first view showing this text, or null. */
    public static View find(View root, String text) {
        return first(root, TextView.class, text);
    }

    private static View first(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
