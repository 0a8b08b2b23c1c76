package com.hh.shipmap.ui.personal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.Views;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.util.PreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** Opens the personal tab of the main screen on the stub server and follows the screens its taps open. */
public final class PersonalScreens {
    public static StubServer server;

    private PersonalScreens() {
    }

    /** Starts the stub server and grants the manifest's permissions, as the user would. */
    public static void setUp() throws Exception {
        server = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** The main screen on its "我的" tab, signed in with the token when not null. */
    public static MainActivity personal(String token) {
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");
        PreferencesUtil.getInstance().saveParam("token", token == null ? "" : token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(text(main.findViewById(R.id.magic_main), "我的"));
        return main;
    }

    /** The signed-in personal tab once the profile has arrived. */
    public static MainActivity signedIn(String token, String name) {
        MainActivity main = personal(token);
        TextView shown = main.findViewById(R.id.tv_personal_name_new);
        assertTrue(Wait.until(() -> name.contentEquals(shown.getText()), 8000));
        return main;
    }

    /** Taps the view once the app's 500 ms guard against double taps has passed. */
    public static void press(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNotNull(view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the app's own permission notice when it is shown ("允许" on screens, "确定" on tabs). */
    public static void allow() {
        View ok = text(null, "允许");
        ok = ok != null ? ok : text(null, "确定");
        if (ok != null) {
            press(ok);
        }
    }

    /** The next activity the screen started (consumed). */
    public static Intent next(Activity from) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the screen that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T follow(Activity from) throws Exception {
        return open(next(from));
    }

    /** The shown view with this text in the tree, or in any shown window (dialogs, popups) when root is null. */
    public static View text(View root, String label) {
        if (root == null) {
            List<View> windows = windows();
            for (int i = windows.size() - 1; i >= 0; i--) {
                View found = text(windows.get(i), label);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = text(((ViewGroup) root).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown view with this id in the last shown window holding it (dialogs and popups too). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(int id) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = windows.get(i).findViewById(id);
            if (found != null && found.isShown()) {
                return (T) found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return (List<View>) views.get(instance);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The URL the web screen loaded. */
    public static String loadedUrl(Activity web) {
        return shadowOf(Views.first(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }


    /** The stub server's record for the user in a personal_* data file. */
    public static JsonObject record(String file, String userId) {
        JsonElement e = server.data(file).getAsJsonObject().get(userId);
        return e == null ? null : e.getAsJsonObject();
    }

    public static String field(String file, String userId, String name) {
        JsonObject record = record(file, userId);
        return record == null || !record.has(name) || record.get(name).isJsonNull() ? null : record.get(name).getAsString();
    }
}
