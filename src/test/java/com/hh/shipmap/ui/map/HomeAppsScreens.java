package com.hh.shipmap.ui.map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.shipmap.Views;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.ui.other.CompositeWebActivity;
import com.hh.shipmap.util.PreferencesUtil;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Opens the map home (MainActivity tab 0) on the stub server and reads back what a tap opened. */
public final class HomeAppsScreens {
    private HomeAppsScreens() {
    }

    /** The main screen of a user who agreed to the protocol; signed in when token is not null. */
    static MainActivity home(String token) {
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");
        if (token != null) {
            PreferencesUtil.getInstance().saveParam("token", token);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the view once the app's 500 ms guard against opening the same screen twice has passed. */
    static void press(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    /** Waits until the list shows that item, then taps it. */
    static void tap(RecyclerView list, int position) {
        assertTrue(Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null, 8000));
        press(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The next activity the screen started (consumed). */
    static Intent next(Activity from) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null, 3000);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The URL the web screen opened by this intent loads. */
    static String loadedUrl(Intent intent) {
        assertTrue(intent.getComponent().getClassName().equals(CompositeWebActivity.class.getName()));
        Activity web = Robolectric.buildActivity(CompositeWebActivity.class, intent).setup().get();
        return shadowOf(Views.first(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }


    /** Drags a finger up across the view, as a user pulls a list for more. */
    public static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 600, 0));
    }
}
