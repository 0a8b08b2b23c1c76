/*
 * Drives the personal tab of the main screen against the stub server through the PersonalScreens
 * helpers. Each test starts a fresh server in setUp, opens the tab signed in or out, presses rows
 * and checks either the intent a press starts or the screen it leads to. Most service rows are
 * checked only by the url extra of the consumed intent, while the points row is built and its
 * WebView's loaded URL read. The privacy test then walks one surviving privacy screen through
 * several sub-screens, checking stored preferences, server-filled fields and the export form's
 * toasts in order.
 */
package com.hh.shipmap.ui.personal;

import static com.hh.shipmap.ui.personal.PersonalScreens.follow;
import static com.hh.shipmap.ui.personal.PersonalScreens.loadedUrl;
import static com.hh.shipmap.ui.personal.PersonalScreens.next;
import static com.hh.shipmap.ui.personal.PersonalScreens.press;
import static com.hh.shipmap.ui.personal.PersonalScreens.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.ui.ai.AiModelDescriptionActivity;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.util.PreferencesUtil;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The service links open their pages; privacy switches, the personal-data screens and export. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    @Before
    public void setUp() throws Exception {
        // A new server per test means no profile or preference written by one test is read by
        // another, and every permission the manifest requests is granted, so only the app's own
        // notices remain to confirm.
        PersonalScreens.setUp();
    }

    @Test
    public void serviceItemsOpenTheirPages() throws Exception {
        // signedIn waits up to 8 s for the name to appear, so every press below runs after the
        // profile answer has been applied.
        MainActivity main = signedIn("tok-u1", "张船长");
        // items and pages are parallel arrays: the row at index i must open the page at the same
        // index, so a new row needs an entry in both at the same position.
        int[] items = {R.id.ll_coupons, R.id.ll_invoice, R.id.ll_business_cooperation, R.id.ll_about_ours, R.id.ll_common_question};
        String[] pages = {"myCardVoucher", "invoiceHead", "commerce", "about", "commonQuestion"};
        for (int i = 0; i < items.length; i++) {
            press(main.findViewById(items[i]));
            // next consumes the recorded intent, so each pass reads the intent its own press
            // started rather than the first one again.
            assertEquals("https://h5.app.example/" + pages[i], next(main).getStringExtra("url"));
        }
        press(main.findViewById(R.id.ll_my_integral));
        // follow builds the started screen itself, because Robolectric only records the intent;
        // the points screen is checked by what its WebView loaded, not by an extra.
        Activity points = follow(main);
        assertEquals("https://h5.app.example/integralSystem", loadedUrl(points));
        press(main.findViewById(R.id.ll_my_service));
        // The dial intent is only started after the app's notice is confirmed, so allow must run
        // before next.
        PersonalScreens.allow();
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void signedOutServicesAskForLoginButAboutOpens() {
        // A null token is saved as an empty string, which opens the tab signed out.
        MainActivity main = PersonalScreens.personal(null);
        press(main.findViewById(R.id.ll_coupons));
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        // The coupons row shows the login toast and starts the login screen; the about row below
        // opens without signing in.
        assertEquals(NewLoginActivity.class.getName(), next(main).getComponent().getClassName());
        press(main.findViewById(R.id.ll_about_ours));
        assertEquals("https://h5.app.example/about", next(main).getStringExtra("url"));
    }

    @Test
    public void privacySwitchesAndPersonalDataScreens() throws Exception {
        MainActivity main = signedIn("tok-u1", "张船长");
        press(main.findViewById(R.id.ll_privacy_set));
        PrivacySetActivity privacy = follow(main);
        SwitchButton personalPush = privacy.findViewById(R.id.sb_personal_push);
        // The personal push switch starts off for this user.
        assertTrue(!personalPush.isChecked());
        personalPush.setChecked(true);
        // Idling the main looper for a second lets posted work run before the stored value is
        // read; the switch stores "1" when on and "2" when off, not an empty value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", PreferencesUtil.getInstance().getParam("canPersonalPush", ""));
        personalPush.setChecked(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", PreferencesUtil.getInstance().getParam("canPersonalPush", ""));

        press(privacy.findViewById(R.id.rl_personal_info));
        Activity export = follow(privacy);
        TextView phone = export.findViewById(R.id.tv_phone_num);
        // The phone number arrives from the server after the screen opens, so the test waits up to
        // 8 s instead of reading it at once.
        assertTrue(Wait.until(() -> "13800138000".contentEquals(phone.getText()), 8000));
        EditText email = export.findViewById(R.id.et_email);
        press(export.findViewById(R.id.btn_export));
        // The three presses check the export rules in order: an empty email, then one the format
        // check refuses, then one that passes and shows the confirmation toast.
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        email.setText("zhang@chuan");
        press(export.findViewById(R.id.btn_export));
        assertEquals("邮箱格式错误!", ShadowToast.getTextOfLatestToast());
        email.setText("zhang@ship.cn");
        press(export.findViewById(R.id.btn_export));
        assertEquals("客服将在7个工作日内将个人信息文件发送到您的邮箱！", ShadowToast.getTextOfLatestToast());

        // The privacy screen is still live after the export screen was followed, so its other rows
        // can be pressed without reopening it.
        press(privacy.findViewById(R.id.rl_personal_info_collect));
        Activity collect = follow(privacy);
        press(collect.findViewById(R.id.ll_identity_info));
        Intent list = next(collect);
        assertEquals(PersonalInfoListActivity.class.getName(), list.getComponent().getClassName());
        // The identity row opens the info list with type 2.
        assertEquals(2, list.getIntExtra("type", 0));
        // Building the list screen from that intent checks it starts with type 2 without failing;
        // nothing on it is asserted.
        PersonalScreens.open(list);
        press(privacy.findViewById(R.id.rl_ai_des));
        assertEquals(AiModelDescriptionActivity.class.getName(), follow(privacy).getClass().getName());
    }
}
