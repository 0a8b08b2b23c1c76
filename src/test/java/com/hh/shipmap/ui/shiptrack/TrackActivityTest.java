/*
 * Robolectric tests of TrackActivity, opened with a shipName extra against the StubServer's seeded
 * tracks. Each test waits for the average-speed label to show a loaded track. It then checks the
 * map's polylines and markers, confirms periods in the picker dialog through a helper that finds a
 * button by its text, and advances the main looper's clock so playback runs.
 */
package com.hh.shipmap.ui.shiptrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Playing back a ship's track over a chosen period, with its speeds. */
@RunWith(RobolectricTestRunner.class)
public class TrackActivityTest {
    @Before
    public void setUp() throws Exception {
        // The seeded tracks the speeds below come from are served by this stub.
        StubServer.start();
    }

    @Test
    public void trackOverAChosenPeriodWithItsSpeeds() {
        TrackActivity track = Robolectric.buildActivity(TrackActivity.class,
                new Intent().putExtra("shipName", "长江之星")).setup().get();
        TextView average = track.findViewById(R.id.tv_average_speed);
        // Six days back: the whole seeded track, 57.0 knots over 7 points.
        assertTrue(Wait.until(() -> average.getText().toString().equals("8.14节"), 5000));
        assertEquals(1, track.mapView.getMap().getPolylines().size());
        assertEquals(7, track.mapView.getMap().getPolylines().get(0).getPoints().size());

        // The first period offered, one day: the last three positions.
        track.findViewById(R.id.tv_select_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The dialog is confirmed without scrolling, so the first offered period is chosen.
        click(picker.getWindow().getDecorView(), "确定");
        // Over three positions an average of 7.70 means their speeds sum to 23.10.
        assertTrue(Wait.until(() -> average.getText().toString().equals("7.70节"), 5000));
        assertEquals("1天", ((TextView) track.findViewById(R.id.tv_select_time)).getText().toString().trim());
    }

    @Test
    public void newPeriodPickedDuringPlaybackPlaysAgainOnOneTap() {
        TrackActivity track = Robolectric.buildActivity(TrackActivity.class,
                new Intent().putExtra("shipName", "长江之星")).setup().get();
        TextView average = track.findViewById(R.id.tv_average_speed);
        TextView play = track.findViewById(R.id.tv_play_status);
        assertTrue(Wait.until(() -> average.getText().toString().equals("8.14节"), 5000));
        play.performClick();
        // The tap's posted work runs before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂停", play.getText().toString());

        // While the boat moves, the user picks the one-day period: its track is drawn paused.
        track.findViewById(R.id.tv_select_time).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(Wait.until(() -> average.getText().toString().equals("7.70节"), 5000));
        assertEquals("播放", play.getText().toString());

        // One tap plays the new track: the button turns to pause and the boat sails to its end.
        List<Marker> markers = track.mapView.getMap().getMarkers();
        // Markers keep the order they were added in: the track's end is the second, and the moving
        // boat is the last.
        Marker end = markers.get(1), boat = markers.get(markers.size() - 1);
        // A point picked on the speed chart first: the boat goes on from there.
        View chart = track.findViewById(R.id.line_chart);
        // Only ACTION_DOWN is sent, at the chart's centre, to pick a point without finishing a
        // gesture.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, chart.getWidth() / 2f, chart.getHeight() / 2f, 0));
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂停", play.getText().toString());
        // Eleven seconds of looper time let the playback run out and park the boat on the end
        // marker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(end.getPosition(), boat.getPosition());
        // The time shown follows the boat.
        assertEquals(end.getTitle().substring(10), ((TextView) track.findViewById(R.id.tv_cur_time)).getText().toString());
    }

    @Test
    public void noTrackKeepsTheMapAndSaysSo() {
        // No track is seeded for this ship, so the toast is the only thing to wait for.
        Robolectric.buildActivity(TrackActivity.class, new Intent().putExtra("shipName", "安达油6")).setup();
        assertTrue(Wait.until(() -> "未查询到轨迹数据".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    /**
     * Searches depth-first and clicks the first TextView whose text equals the label. It returns
     * performClick's result, or false if no view matches.
     */
    private static boolean click(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }
}
