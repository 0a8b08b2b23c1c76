package com.hh.shipmap.boatpay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hh.shipmap.Wait;
import com.hh.shipmap.boatpay.util.SPUtils;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.util.PreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Opens the lock-fee screens of a boatman on the stub server and reads back what they show. */
final class BoatPayScreens {
    private BoatPayScreens() {
    }

    /** BoatPayActivity of the signed-in user who authorised it (AccreditActivity keeps the ship name). */
    static ActivityController<BoatPayActivity> open(String token, String shipName) {
        PreferencesUtil.getInstance().saveParam("token", token);
        SPUtils.put(RuntimeEnvironment.getApplication(), "shipName", shipName);
        return Robolectric.buildActivity(BoatPayActivity.class).setup();
    }

    /** The text of the shown view with this id, or "" while there is none. */
    static String text(Activity activity, int id) {
        View view = shown(activity.getWindow().getDecorView(), id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }

    static View shown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void tap(Activity activity, int id) {
        assertTrue(Wait.until(() -> shown(activity.getWindow().getDecorView(), id) != null, 5000));
        shown(activity.getWindow().getDecorView(), id).performClick();
    }

    /** Taps the view, then picks the item at index in the picker it opens. */
    static void pick(Activity activity, int id, int index) {
        Dialog before = ShadowDialog.getLatestDialog();
        tap(activity, id);
        assertTrue(Wait.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup picker = (ViewGroup) root.getChildAt(0);
        ((NumberPicker) picker.getChildAt(1)).setValue(index);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
    }

    /** The view of the tab fragment with this tag, once the tab shows it. */
    static View tab(BoatPayActivity pay, String tag) {
        assertTrue(Wait.until(() -> pay.getSupportFragmentManager().findFragmentByTag(tag) != null
                && pay.getSupportFragmentManager().findFragmentByTag(tag).getView() != null, 5000));
        return pay.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The next screen the activity started (consumed), opened. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        assertTrue(Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null, 5000));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The stub server's record of this user's ship. */
    static JsonObject ship(StubServer server, String userId) {
        for (JsonElement e : server.list("boatpay_ships")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
