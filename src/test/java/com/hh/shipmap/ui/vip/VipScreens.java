package com.hh.shipmap.ui.vip;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hh.shipmap.Views;
import com.hh.shipmap.Wait;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.util.PreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** Drives the role, ship and ship-trade screens on the stub server as a signed-in user would. */
public final class VipScreens {
    private VipScreens() {
    }

    /** Signs in with the token and grants camera and storage, as the user would when asked. */
    public static void signIn(String token) {
        PreferencesUtil.getInstance().saveParam("token", token);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The vip data of a user in the stub server's store. */
    public static JsonObject user(StubServer server, String id) {
        return server.data("vip_users").getAsJsonObject().getAsJsonObject(id);
    }

    /** Taps the view once the app's 500 ms guard against double taps has passed. */
    public static void press(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The next activity the screen started (consumed). */
    public static Intent next(Activity from) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null, 3000);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps the shown dialog's view with that text (a sheet item, a button). */
    public static void tapText(String text) {
        View view = null;
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0 && view == null; i--) {
            if (dialogs.get(i).isShowing()) {
                view = find(dialogs.get(i).getWindow().getDecorView(), text);
            }
        }
        assertNotNull("no shown dialog has " + text, view);
        press(view);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Turns the wheel of the shown picker to that row and confirms. */
    public static void pick(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Views.first(dialog.getWindow().getDecorView(), NumberPicker.class).setValue(row);
        tapText("确定");
    }


    /** A small photo file; with card lines, the sidecar the OCR reads an ID card from. */
    public static File photo(String name, String... card) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 111, 217));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (card.length > 0) {
            Files.write(new File(file.getPath() + ".txt").toPath(), String.join("\n", card).getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** Taps the photo slot, chooses the album (allowing storage if asked) and picks the file there. */
    public static void pickPhoto(Activity screen, View slot, File photo) {
        press(slot);
        tapText("从相册选择");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), "允许") != null) {
                press(find(dialog.getWindow().getDecorView(), "允许"));
            }
        }
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity();
        assertTrue(chooser.getAction(), Intent.ACTION_GET_CONTENT.equals(chooser.getAction()) || Intent.ACTION_PICK.equals(chooser.getAction()));
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the ID card slot and holds the card (a photo with its OCR sidecar lines) before the OCR camera. */
    public static String scanCard(Activity screen, View slot, String... card) throws Exception {
        press(slot);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), "允许") != null) {
                press(find(dialog.getWindow().getDecorView(), "允许"));
            }
        }
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        File shot = new File(camera.intent.getStringExtra(com.baidu.ocr.ui.camera.CameraActivity.KEY_OUTPUT_FILE_PATH));
        shot.getParentFile().mkdirs();
        File photo = photo("card.png", card);
        Files.copy(photo.toPath(), shot.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Files.copy(new File(photo.getPath() + ".txt").toPath(), new File(shot.getPath() + ".txt").toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Activity ocr = Robolectric.buildActivity(com.baidu.ocr.ui.camera.CameraActivity.class, camera.intent).setup().get();
        shadowOf(screen).receiveResult(camera.intent, shadowOf(ocr).getResultCode(), shadowOf(ocr).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return shot.getName();
    }

    /** Waits until the stub server stored the upload of that file and the screen had its answer. */
    public static void uploaded(StubServer server, String file) {
        assertTrue(Wait.until(() -> stored(server, file) != null, 5000));
        Wait.until(() -> false, 1000);
    }

    /** Name under which the stub server's upload endpoint kept the file (its name ends with the file's). */
    public static String stored(StubServer server, String file) {
        try {
            for (com.google.gson.JsonElement upload : server.list("nearby_storage")) {
                String name = upload.getAsJsonObject().get("name").getAsString();
                if (name.endsWith("-" + file)) {
                    return name;
                }
            }
        } catch (java.util.ConcurrentModificationException e) {
            // The server is keeping another upload at this moment: a waiting caller asks again.
        }
        return null;
    }
}
