/*
 * Drives the app under Robolectric as a phone would, keeping its own stack of activity controllers
 * in place of the system's task. open pushes a screen after pausing and hiding the one below it.
 * settle, run after each step, drains the main looper, opens the app's own started activities,
 * records requests to other apps for pick and photo, and tears down finished screens while passing
 * their results to the caller. roots reads the window manager's view list, so find, print and shot
 * see dialogs and popups as well as activities. Steps share the stack, the pending outside request
 * and the armed camera card.
 */
package com.hh.shipmap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.shipmap.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the phone: starts the stub server, opens the manifest's launcher activity with the
 * manifest's permissions granted, then runs the steps read from -Dsteps=FILE (else standard
 * input), one per line: tap ID|text:LABEL, type ID TEXT, swipe ID [left|right|up|down], mapclick TITLE, scan ID TEXT, wait MS,
 * back, shot NAME, dump, pick NAME (a picker hands back a photo), camera [key=value ...] (the next OCR camera
 * takes a photo of a card with those fields),
 * start ACTIVITY [key=value ...], js METHOD [ARG|ARG...] (the web page's bridge call), photo COLOR (the
 * camera's answer). After each step it prints the foreground activity, the views of
 * every shown window and any new toast. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHarness {
    /** An open activity and the activity that started it, for results. */
    private static class Screen {
        /**
         * caller and requestCode are null and -1 for screens opened by the launcher, start or
         * wxpay steps; settle delivers a result only when requestCode is 0 or more.
         */
        ActivityController<? extends Activity> controller;
        Activity caller;
        int requestCode;
    }

    private final List<Screen> stack = new ArrayList<>();
    /** The last intent the app sent outside for a result (camera, picker), for the photo step. */
    private ShadowActivity.IntentForResult outside;
    /**
     * Number of toasts already reported; print shows the latest toast only when the shown count
     * has grown past it.
     */
    private int toastCount;
    /** Who asked for the last request for a result that went to another app. */
    private Activity outsideCaller;
    /** What the next camera opened with an output file takes a photo of (lines of the card), armed by "camera". */
    private String[] cameraCard;

    @Test
    public void run() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Every permission the manifest requests is granted up front, so the app's permission
        // checks pass.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // As on a phone, the public folders (Download ...) lie under external storage.
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(android.os.Environment.getExternalStorageDirectory().toPath());
        // Services bind in this process, as the system would start them on a bind.
        android.content.pm.ServiceInfo[] services = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        // Each declared service is created once and its onBind result is registered, so a
        // bindService for that component gets this binder; a manifest with no services yields
        // null, hence the empty array.
        for (android.content.pm.ServiceInfo service : services == null ? new android.content.pm.ServiceInfo[0] : services) {
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Service> cls = (Class<? extends android.app.Service>) Class.forName(service.name);
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, cls),
                    Robolectric.buildService(cls).create().get().onBind(new Intent()));
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        // The launcher activity opens with no caller and request code -1, so no result is ever
        // delivered for it.
        open(launcher.setComponent(new ComponentName(app, info.activityInfo.name)), null, -1);
        settle();
        print("start");
        String file = System.getProperty("steps", "");
        // The steps file comes from -Dsteps; an empty property means standard input, so steps can
        // be typed or piped in.
        BufferedReader in = new BufferedReader(file.isEmpty() ? new InputStreamReader(System.in) : new FileReader(file));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // A failing step is printed with its stack trace and the run goes on; the state is
            // still printed after it.
            try {
                step(line);
                settle();
            } catch (Throwable e) {
                System.out.println("!! " + line + ": " + e);
                e.printStackTrace(System.out);
            }
            print(line);
        }
    }

    private void step(String line) throws Exception {
        // Split into at most three words, so the third keeps its spaces: 'type et_name Hello
        // World' gives the text 'Hello World'.
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                // tap takes the rest of the line rather than words[1], so a text:LABEL key may
                // contain spaces.
                View view = find(line.substring(4).trim());
                // A list row is clicked through its AdapterView, so the item-click listener fires
                // with the row's position and id rather than the row's own click.
                if (view.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                    list.performItemClick(view, list.getPositionForView(view), list.getItemIdAtPosition(list.getPositionForView(view)));
                    break;
                }
                // Otherwise the click goes to the nearest clickable ancestor, as a touch on a
                // label inside a clickable row would.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                break;
            case "type":
                ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            // ime sends the editor action named by the EditText's imeOptions, masked to the action
            // bits, as the keyboard's action key would.
            case "ime":
                ((EditText) find(words[1])).onEditorAction(((EditText) find(words[1])).getImeOptions() & EditorInfo.IME_MASK_ACTION);
                break;
            case "wait":
                // Time passes in 50 ms slices, both real time for threads and looper time for
                // posted callbacks, settling after each slice; wait 120 runs three slices, 150 ms
                // in all.
                for (long left = Long.parseLong(words[1]); left > 0; left -= 50) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    settle();
                }
                break;
            case "back":
                // Back goes to the topmost shown window, so an open dialog gets it before the
                // activity does.
                View root = roots().get(roots().size() - 1);
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "swipe":
                swipe(find(words[1]), words.length > 2 ? words[2] : "left");
                break;
            case "hold":
                hold(find(words[1]), Long.parseLong(words[2]));
                break;
            case "flutter":
                com.idlefish.flutterboost.FlutterBoost.instance().sendEventToNative(words[1], new java.util.HashMap<>());
                break;
            case "scan":
                // The QR text is whatever follows the view id on the line, spaces included.
                scan(find(words[1]), line.substring(line.indexOf(words[1]) + words[1].length()).trim());
                break;
            case "mapclick":
                // "mapclick " is nine characters, so the title is the rest of the line and may
                // contain spaces.
                mapClick(line.substring(9).trim());
                break;
            case "shot":
                shot(words[1]);
                break;
            case "start":
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), words[1]);
                // Every key=value word of the line becomes a String extra; a key ending in :double
                // becomes a double extra without that seven-letter suffix, e.g. lat:double=30.5
                // puts lat = 30.5.
                for (String extra : line.split("\\s+")) {
                    int eq = extra.indexOf('=');
                    if (eq > 0 && extra.substring(0, eq).endsWith(":double")) {
                        intent.putExtra(extra.substring(0, eq - 7), Double.parseDouble(extra.substring(eq + 1)));
                    } else if (eq > 0) {
                        intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
                    }
                }
                open(intent, null, -1);
                break;
            case "locate":
                System.setProperty("amap.location", words[1]);
                break;
            case "wxpay":
                // The WeChat app answers the pay request with errCode N (0 paid, -2 cancelled).
                open(WeChatApp.payResult(Integer.parseInt(words[1])), null, -1);
                break;
            case "pick":
                // The picker of another app hands back a small photo file named NAME.
                File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), words[1]);
                photo(picked, new String[0]);
                // The result goes to the activity that made the last outside request, carrying the
                // file's URI; outside is cleared, so each pick needs a fresh outside request.
                shadowOf(outsideCaller).receiveResult(outside.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
                outside = null;
                break;
            case "camera":
                // camera with no key=value words arms an empty card; settle then still writes the
                // photo, but with no .txt sidecar, since photo writes one only for a non-empty
                // card.
                cameraCard = line.substring(words[0].length()).trim().isEmpty() ? new String[0] : line.substring(words[0].length()).trim().split("\\s+");
                break;
            case "wxauth":
                wxAuth(words[1]);
                break;
            case "js":
                // Bridge arguments are split on |, and the -1 limit keeps trailing empties, so
                // 'a|' gives two arguments, the second one empty.
                js(words[1], words.length > 2 ? words[2].split("\\|", -1) : new String[0]);
                break;
            case "photo":
                // Color.parseColor takes #RRGGBB, #AARRGGBB or a colour name such as red.
                photo(android.graphics.Color.parseColor(words[1]));
                break;
            case "dump":
                break;
            default:
                throw new IllegalArgumentException("unknown step");
        }
    }

    /** A small solid photo; with card lines (key=value) also the sidecar an OCR reads a card from. */
    private static void photo(File file, String[] card) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF1E6FD9);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (card.length > 0) {
            // The sidecar is the photo's path plus .txt, with one key=value line per card field.
            java.nio.file.Files.write(new File(file.getPath() + ".txt").toPath(),
                    String.join("\n", card).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /** Plays the WeChat app answering the app's auth request: the SDK's channel hands WXEntryActivity a SendAuth.Resp with CODE. */
    private static void wxAuth(String code) throws Exception {
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.code = code;
        resp.state = "cjb_wx";
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        Application app = RuntimeEnvironment.getApplication();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        com.tencent.mm.opensdk.channel.MMessageActV2.send(app, args);
    }

    /** Calls the page's bridge object "Android" of the top screen's WebView as the page's script would. */
    private void js(String method, String[] args) throws Exception {
        // Only the first WebView in the top activity's window is used, and the object called is
        // its registered interface named Android.
        Object bridge = ((org.robolectric.shadows.ShadowWebView) shadowOf(Views.first(top().getWindow().getDecorView(), android.webkit.WebView.class)))
                .getJavascriptInterface("Android");
        for (java.lang.reflect.Method m : bridge.getClass().getDeclaredMethods()) {
            // Methods match by name and argument count only, so of two overloads with equal counts
            // the first one returned by getDeclaredMethods is called.
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    Class<?> type = m.getParameterTypes()[i];
                    // int and boolean parameters are parsed from the text; a parameter of any
                    // other type is passed the string as it is.
                    values[i] = type == int.class ? (Object) Integer.parseInt(args[i]) : type == boolean.class ? (Object) Boolean.parseBoolean(args[i]) : args[i];
                }
                m.setAccessible(true);
                System.out.println("js " + method + " -> " + m.invoke(bridge, values));
                return;
            }
        }
        throw new IllegalArgumentException("no bridge method " + method);
    }


    /** Plays the camera the app opened: a photo of one colour written to its output, then RESULT_OK. */
    private void photo(int color) throws Exception {
        // Needs a pending outside request whose intent carries EXTRA_OUTPUT; the photo is written
        // there as a 400×400 JPEG before RESULT_OK is sent with no data.
        android.net.Uri output = outside.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        try (java.io.OutputStream out = top().getContentResolver().openOutputStream(output)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result goes to the current top activity, not to outsideCaller as in pick.
        shadowOf(top()).receiveResult(outside.intent, Activity.RESULT_OK, null);
    }

    /** Holds a QR code of TEXT in front of the camera of the scan view: one frame with the code. */
    private static void scan(View view, String text) throws Exception {
        // Encodes at 300×300 so the matrix matches the frame pixel for pixel: set modules become
        // black pixels and the rest white.
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        Bitmap frame = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                frame.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ((cn.bingoogolapple.qrcode.core.QRCodeView) view).onPreviewFrame(frame);
    }

    /** Taps the map point or marker with this title, as the map's own hit test would report it. */
    private static void mapClick(String title) throws Exception {
        // Each shown window is searched, lowest first, and within it the first shown
        // TextureMapView.
        for (View root : roots()) {
            com.amap.api.maps.TextureMapView map = findMap(root);
            if (map == null) {
                continue;
            }
            com.amap.api.maps.AMap aMap = map.getMap();
            for (com.amap.api.maps.model.MultiPointOverlay overlay : aMap.getMultiPointOverlays()) {
                for (com.amap.api.maps.model.MultiPointItem item : overlay.getItems()) {
                    // Multi-point items are tried before markers; a matching item counts only when
                    // performMultiPointClick returns true, otherwise the search goes on.
                    if (title.equals(item.getTitle()) && aMap.performMultiPointClick(item)) {
                        return;
                    }
                }
            }
            for (com.amap.api.maps.model.Marker marker : aMap.getMarkers()) {
                if (title.equals(marker.getTitle())) {
                    aMap.performMarkerClick(marker);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no map point " + title);
    }

    private static com.amap.api.maps.TextureMapView findMap(View view) {
        if (view instanceof com.amap.api.maps.TextureMapView && view.isShown()) {
            return (com.amap.api.maps.TextureMapView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                com.amap.api.maps.TextureMapView found = findMap(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Drags a finger across the view: left, right, up or down. */
    private static void swipe(View view, String direction) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // Moves 0.8 of half the view's size away from the centre: on a 1000 px wide view, left
        // ends 400 px left of the centre. Any other direction word gives no movement.
        float dx = direction.equals("left") ? -0.8f : direction.equals("right") ? 0.8f : 0;
        float dy = direction.equals("up") ? -0.8f : direction.equals("down") ? 0.8f : 0;
        View root = view.getRootView();
        long time = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten evenly spaced moves 10 ms apart, then the up at 110 ms on the end point.
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i * 10, android.view.MotionEvent.ACTION_MOVE,
                    x + dx * view.getWidth() / 2 * i / 10, y + dy * view.getHeight() / 2 * i / 10, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 110, android.view.MotionEvent.ACTION_UP,
                x + dx * view.getWidth() / 2, y + dy * view.getHeight() / 2, 0));
    }

    /** Presses the view with a finger for MS of real time (push to talk), then lifts it where it went down. */
    private void hold(View view, long millis) throws Exception {
        long time = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // Events go straight to the view in its own coordinates, at its centre; the wait step in
        // between lets both real and looper time run for MS.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        step("wait " + millis);
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + millis, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens started activities, closes finished ones and hands results back, until nothing changes. */
    private void settle() throws Exception {
        // Runs all due main-looper work first, so started activities and finish calls are recorded
        // before the stack is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        boolean changed = true;
        while (changed) {
            changed = false;
            ShadowActivity.IntentForResult next;
            // Only the top activity's started intents are read; an intent with no component or for
            // another package becomes the pending outside request and is not opened.
            while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                ComponentName component = next.intent.getComponent();
                if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    System.out.println("intent to outside: " + next.intent);
                    outside = next;
                    outsideCaller = top();
                    continue;
                }
                // An app screen started with an outputFilePath extra while a camera card is armed
                // gets the card photo written there first; the card is then disarmed.
                String output = next.intent.getStringExtra("outputFilePath");
                if (cameraCard != null && output != null) {
                    photo(new File(output), cameraCard);
                    cameraCard = null;
                }
                open(next.intent, top(), next.requestCode);
                changed = true;
            }
            // Scanned from the top down so that removing an entry does not shift the ones still to
            // check.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen screen = stack.get(i);
                Activity activity = screen.controller.get();
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    continue;
                }
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                // A screen the app already destroyed is only dropped; any other finished screen is
                // driven through the lifecycle to destroy.
                if (!activity.isDestroyed()) {
                    // Only the top screen is still resumed; the others were stopped when covered.
                    if (wasTop) {
                        screen.controller.pause().stop();
                    }
                    screen.controller.destroy();
                }
                // Results go back only to a live caller that asked with requestCode 0 or more,
                // using the code and data the finished activity set.
                if (screen.caller != null && screen.requestCode >= 0 && !screen.caller.isDestroyed()) {
                    ShadowActivity result = shadowOf(activity);
                    shadowOf(screen.caller).receiveResult(activity.getIntent(), result.getResultCode(), result.getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) {
                    // The screen now on top is restarted, resumed and made visible again, undoing
                    // what open did to it.
                    stack.get(stack.size() - 1).controller.restart().resume().get().getWindow().getDecorView().setVisibility(View.VISIBLE);
                }
                changed = true;
            }
            // Idles again before the next pass, so screens started or finished by the callbacks
            // just run are picked up; the loop ends after a pass that opened and closed nothing.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void open(Intent intent, Activity caller, int requestCode) throws Exception {
        if (!stack.isEmpty()) {
            // The covered screen is paused, stopped and hidden; roots then skips windows of any
            // activity whose decor view is not visible.
            stack.get(stack.size() - 1).controller.pause().stop().get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
        }
        Screen screen = new Screen();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        screen.controller = Robolectric.buildActivity(cls, intent);
        screen.caller = caller;
        screen.requestCode = requestCode;
        // Only the first screen is the root of the task; back finishes the others.
        shadowOf(screen.controller.get()).setIsTaskRoot(stack.isEmpty());
        stack.add(screen);
        // setup runs create, start, postCreate, resume and visible in turn.
        screen.controller.setup();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    private static List<View> roots() throws Exception {
        // Every window's root view comes from WindowManagerGlobal's private mViews field, read by
        // reflection.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> shown = new ArrayList<>();
        for (View root : (List<View>) views.get(instance)) {
            // Dialogs and popups of a covered screen are hidden with it.
            Activity owner = activityOf(root.getContext());
            // A root is kept only if it is shown and, when it belongs to an activity, that
            // activity's decor view is visible.
            if (root.isShown() && (owner == null || owner.getWindow().getDecorView().getVisibility() == View.VISIBLE)) {
                shown.add(root);
            }
        }
        // Lowest first: the activity's window, then dialogs, then popups and panels.
        shown.sort(java.util.Comparator.comparingInt(StartHarness::layer));
        return shown;
    }

    private static Activity activityOf(android.content.Context context) {
        // Unwraps ContextWrapper layers, since a dialog's context may wrap its activity; a context
        // with no activity underneath yields null.
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static int layer(View root) {
        int type = ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).type;
        // Base application windows sort as 0 and every other window by its type number, so higher
        // types come later.
        return type == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0 : type;
    }

    /** The view with this id name, or text:LABEL for the view showing that text, topmost window first. */
    private static View find(String key) throws Exception {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), key);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("no shown view " + key);
    }

    private static View find(View view, String key) {
        // A hidden view and its whole subtree are skipped.
        if (!view.isShown()) {
            return null;
        }
        // text: compares the trimmed shown text exactly; otherwise the key must equal the view's
        // id entry name. The first match in depth-first order wins.
        if (key.startsWith("text:") ? view instanceof TextView && ((TextView) view).getText().toString().trim().equals(key.substring(5))
                : key.equals(idName(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        // Ids below 0x01000000 carry no package part, as with View.generateViewId, so they have no
        // resource name.
        if (view.getId() == View.NO_ID || view.getId() < 0x01000000) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private void print(String step) throws Exception {
        System.out.println("=== after: " + step);
        // Reports the top activity's class and how many screens are on the harness stack.
        System.out.println("activity: " + (stack.isEmpty() ? "none" : top().getClass().getName() + " (" + stack.size() + " open)"));
        for (View root : roots()) {
            System.out.println("window: " + root.getClass().getSimpleName() + " (type " + layer(root) + ")");
            printView(root, "  ");
        }
        // Only the newest toast is printed, even if several appeared during the step.
        if (ShadowToast.shownToastCount() > toastCount) {
            toastCount = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void printView(View view, String indent) {
        if (!view.isShown()) {
            // A page still loading is hidden; its URL is what was asked for.
            if (view instanceof android.webkit.WebView && view.getParent() instanceof View && ((View) view.getParent()).isShown()) {
                System.out.println(indent + "WebView (hidden) \"url: " + shadowOf((android.webkit.WebView) view).getLastLoadedUrl() + "\"");
            }
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString().replace('\n', ' ') : "";
        if (view instanceof android.webkit.WebView) {
            text = "url: " + shadowOf((android.webkit.WebView) view).getLastLoadedUrl();
        }
        // Views with neither a resource id nor text are not printed, but their children still are,
        // one indent deeper.
        if (id != null || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id == null ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printView(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /** Draws every shown window over the activity's, at its place on the screen. */
    private void shot(String name) throws Exception {
        View base = top().getWindow().getDecorView();
        // The bitmap is the size of the top activity's decor view; windows are drawn lowest first
        // at their screen offsets, so dialogs land on top.
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots()) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        // Written under target/screens relative to the working directory, replacing any earlier
        // shot of the same name.
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getPath());
    }
}
