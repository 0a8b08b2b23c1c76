/*
 * Exercises the profile editor, the sign-in expiry path and the two QR screens against the stub
 * server, checking results in the server's personal_profiles records through
 * PersonalScreens.field. Each edit screen is followed from the one info screen, which stays live,
 * and every save is confirmed by polling the record rather than by the screen's own text. The
 * avatar flow chains a choice dialog, the app's permission notice, a gallery pick intent whose
 * result is delivered by hand, an upload and a profile save. The expiry test shows a rejected
 * token sending the user to login and clearing the stored token.
 */
package com.hh.shipmap.ui.personal;

import static com.hh.shipmap.ui.personal.PersonalScreens.field;
import static com.hh.shipmap.ui.personal.PersonalScreens.follow;
import static com.hh.shipmap.ui.personal.PersonalScreens.next;
import static com.hh.shipmap.ui.personal.PersonalScreens.press;
import static com.hh.shipmap.ui.personal.PersonalScreens.signedIn;
import static com.hh.shipmap.ui.personal.PersonalScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The profile screen edits name, signature, region and avatar in the store; my QR code and the app-download QR. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    @Before
    public void setUp() throws Exception {
        // Starts a new server per test, so edits written here never reach another test's profile.
        PersonalScreens.setUp();
    }

    @Test
    public void profileEditsReachTheStore() throws Exception {
        MainActivity main = signedIn("tok-u1", "张船长");
        // The level line joins the member level and role with two spaces.
        assertEquals("认证会员  船主", ((TextView) main.findViewById(R.id.tv_personal_level_new)).getText().toString());
        press(main.findViewById(R.id.tv_edit_personal_info));
        PersonalInfoActivity info = follow(main);
        TextView region = info.findViewById(R.id.tv_personal_info_region);
        // The region comes from the profile request, so the test waits up to 8 s for it.
        assertTrue(Wait.until(() -> "湖北省 武汉市".contentEquals(region.getText()), 8000));

        press(info.findViewById(R.id.rl_personal_info_name));
        Activity name = follow(info);
        ((EditText) name.findViewById(R.id.et_update_name)).setText(" 张大副 ");
        // Saving finishes the name screen; the stored name is the typed one with its surrounding
        // spaces removed, so " 张大副 " becomes "张大副".
        press(name.findViewById(R.id.tv_save));
        assertTrue(Wait.until(name::isFinishing, 8000));
        assertEquals("张大副", field("personal_profiles", "u1", "name"));

        press(info.findViewById(R.id.rl_personal_info_userAutograph));
        Activity signature = follow(info);
        // The signature screen opens with the stored signature already filled in.
        assertEquals("一路顺风", ((EditText) signature.findViewById(R.id.et_signature)).getText().toString());
        ((EditText) signature.findViewById(R.id.et_signature)).setText("安全第一");
        // The save is asynchronous, so the record is polled until the new signature appears.
        press(signature.findViewById(R.id.tv_right_title));
        assertTrue(Wait.until(() -> "安全第一".equals(field("personal_profiles", "u1", "signature")), 8000));

        press(info.findViewById(R.id.rl_personal_info_region));
        Activity city = follow(info);
        // With a null root, text searches every shown window from the newest, which finds the city
        // row in the region screen's list.
        View hangzhou = text(null, "杭州");
        ListView cities = (ListView) hangzhou.getParent();
        // performItemClick needs the row's adapter position, taken from the view found by its
        // text.
        cities.performItemClick(hangzhou, cities.getPositionForView(hangzhou), 0);
        // Picking the bare city name stores the city with its suffix and also stores the province
        // it belongs to.
        assertTrue(Wait.until(() -> "杭州市".equals(field("personal_profiles", "u1", "city")), 8000));
        assertEquals("浙江省", field("personal_profiles", "u1", "province"));

        // The avatar: picked from the gallery, uploaded, then saved as the user's photo.
        press(info.findViewById(R.id.rl_personal_info_head));
        // The avatar row shows a dialog; the gallery option is looked up in the latest dialog's
        // view tree.
        press(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册中选择"));
        PersonalScreens.allow();
        Intent pick = next(info);
        File image = new File(info.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 40 by 40 PNG written to the app cache gives the result handler a real file to read
            // and upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Robolectric never runs the gallery, so the pick intent's result is delivered to the info
        // screen by hand with the file's URI.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The photo field is set only after the upload answers and the profile save follows, hence
        // the wait before checking its prefix.
        assertTrue(Wait.until(() -> field("personal_profiles", "u1", "photo") != null, 8000));
        assertTrue(field("personal_profiles", "u1", "photo").startsWith("https://api.shipmap.example/storage/storage/upload/"));
    }

    @Test
    public void emptyNameIsRefusedAndAnExpiredLoginAsksToSignInAgain() throws Exception {
        MainActivity main = signedIn("tok-u1", "张船长");
        press(main.findViewById(R.id.tv_edit_personal_info));
        PersonalInfoActivity info = follow(main);
        press(info.findViewById(R.id.rl_personal_info_name));
        Activity name = follow(info);
        ((EditText) name.findViewById(R.id.et_update_name)).setText("");
        press(name.findViewById(R.id.tv_save));
        // An empty name shows a prompt toast and the stored name stays unchanged.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertEquals("张船长", field("personal_profiles", "u1", "name"));

        // The server rejects this token when the profile is requested, which starts the login
        // screen with a toast.
        MainActivity expired = PersonalScreens.personal("tok-gone");
        Intent login = next(expired);
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The default "x" tells a cleared token apart from a missing key: the stored token must be
        // an empty string.
        assertEquals("", PreferencesUtil.getInstance().getParam("token", "x"));
    }

    @Test
    public void myQrCodeShowsMeAndAppDownloadOpensItsQr() throws Exception {
        MainActivity main = signedIn("tok-u1", "张船长");
        press(main.findViewById(R.id.ll_my_qr_code));
        Activity qr = follow(main);
        // The same screen type serves both QR entries, told apart by its title; my code also shows
        // the profile name.
        assertEquals("我的二维码", ((TextView) qr.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("张船长", ((TextView) qr.findViewById(R.id.tv_personal_name)).getText().toString());
        press(main.findViewById(R.id.ll_app_download));
        Activity download = follow(main);
        assertEquals(QrCodeActivity.class, download.getClass());
        assertEquals("APP下载", ((TextView) download.findViewById(R.id.tv_title)).getText().toString());
    }
}
