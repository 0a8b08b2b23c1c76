/*
 * Checks the home screen's update offer against the stub server's home_versions list. The first
 * test adds a newer version entry, points binding to the file downloader's separate-process
 * service at an in-process binder, opens home, accepts the offer, and reads the download steps the
 * server records. The second opens home with the list as seeded, waits for the pop-up record that
 * follows the check, and expects that no alert dialog was shown.
 */
package com.hh.shipmap.ui.map;

import static com.hh.shipmap.ui.map.HomeAppsScreens.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hh.shipmap.Wait;
import com.hh.shipmap.stub.StubServer;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A newer release is offered and its download steps are reported; the installed one is not. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @Test
    public void newerReleaseIsOfferedAndItsDownloadIsReported() {
        // The added entry carries version code 2, name 1.0.1, forceUpdate 2, a download path on
        // the local host and its release notes.
        server.list("home_versions").add(JsonParser.parseString("{\"type\":1,\"code\":2,\"name\":\"1.0.1\",\"forceUpdate\":2,"
                + "\"url\":\"http://127.0.0.1:18080/files/shipmap-1.0.1.apk\",\"content\":\"新增过闸申报\"}"));
        // The downloader's service runs in this process (the phone would bind it).
        Application app = RuntimeEnvironment.getApplication();
        // With this binder registered, binding to that component name gets the in-process
        // service's binder, so the download can run inside the test.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));
        home(null);

        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 8000));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The title combines a fixed caption with the entry's name.
        assertEquals("发现新版本 1.0.1", shadowOf(offer).getTitle().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The recorded steps must be exactly downStart then downEnd, in that order and with
        // nothing else.
        assertTrue(Wait.until(() -> steps().equals("[downStart, downEnd]"), 10000));
        // The first step record's code reads "1", compared as a string whatever its JSON type.
        assertEquals("1", server.list("home_upgrade_steps").get(0).getAsJsonObject().get("code").getAsString());
    }

    @Test
    public void installedReleaseShowsNoUpdateAndGoesOnToThePopUp() {
        home(null);
        // One home_dialog_shown record shows the screen has moved past the update check. Only then
        // is the absence of an alert dialog meaningful.
        assertTrue(Wait.until(() -> server.list("home_dialog_shown").size() == 1, 8000));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private String steps() {
        // Joins each record's step with ", " inside brackets. Two records give "[downStart,
        // downEnd]" and none give "[]".
        StringBuilder s = new StringBuilder();
        for (JsonElement e : server.list("home_upgrade_steps")) {
            s.append(s.length() == 0 ? "" : ", ").append(e.getAsJsonObject().get("step").getAsString());
        }
        return "[" + s + "]";
    }
}
