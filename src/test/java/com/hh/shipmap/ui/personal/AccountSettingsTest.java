/*
 * Drives the account-settings screens of the first stub user against a stub server and checks both
 * what the app shows (toasts, labels, started screens) and the user record the stub holds
 * afterwards. Each test starts from setUp, which starts the server and seeds preferences with an
 * agreed protocol, the token tok-u1 and a login name, so every screen opens already signed in.
 * Screens are built directly with Robolectric; where a tap starts another screen, the started
 * intent is taken from the shadow and built in turn. Flows that end the session are checked
 * through signedOut.
 */
package com.hh.shipmap.ui.personal;

import static com.hh.shipmap.ui.login.change.NewLoginActivityTest.press;
import static com.hh.shipmap.ui.login.change.NewLoginActivityTest.sms;
import static com.hh.shipmap.ui.login.change.NewLoginActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Phone, password, third-party bindings, payout account, switching account, logout and the delete-account screen of u1. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /**
     * A fresh stub per test; u1() and the sms helper read its stored data, so assertions see what
     * the app actually sent.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Together these three values make screens behave as if u1 has agreed to the protocol and
        // signed in; loginName is what the bind-phone screen shows and what the phone-change test
        // expects to be rewritten.
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");
        PreferencesUtil.getInstance().saveParam("token", "tok-u1");
        PreferencesUtil.getInstance().saveParam("loginName", "13800138000");
    }

    /**
     * The first record of the stub's users list, read again on each call so assertions see changes
     * the app made through the server.
     */
    private JsonObject u1() {
        return server.list("users").get(0).getAsJsonObject();
    }

    /**
     * Builds and fully sets up an activity; a null intent is passed for screens that need no
     * extras.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Consumes the next intent the screen started and fails unless it targets cls; the intent is
     * then reused to open that screen with its extras.
     */
    private static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The logout broadcast clears the session and opens the login screen. */
    private static boolean signedOut() {
        // Both must hold within the wait: the stored token is empty, and some activity started on
        // the application is the login screen.
        return Wait.until(() -> {
            if (!"".equals(PreferencesUtil.getInstance().getParam("token", ""))) {
                return false;
            }
            // Drains the application's started-activity queue, discarding intents for other
            // screens; if the queue empties first, this poll returns false and the wait tries
            // again.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (NewLoginActivity.class.getName().equals(i.getComponent().getClassName())) {
                    return true;
                }
            }
            return false;
        }, 5000);
    }

    @Test
    public void changePhoneMovesTheAccountAndSignsOut() {
        BindPhoneActivity bind = open(BindPhoneActivity.class, null);
        assertEquals("13800138000", ((TextView) bind.findViewById(R.id.tv_bind_phone)).getText().toString());
        press(bind.findViewById(R.id.tv_bind_phone_change));
        ChangeNumerActivity change = open(ChangeNumerActivity.class, started(bind, ChangeNumerActivity.class));
        // Seven digits: rejected as a malformed number before any screen is started.
        type(change, R.id.et_bind_number, "1350013");
        press(change.findViewById(R.id.tv_change_number));
        assertTrue(toast("请输入正确手机号"));
        // A well-formed number the stub already has registered, so this attempt is refused by the
        // server's reply.
        type(change, R.id.et_bind_number, "13900139000");
        press(change.findViewById(R.id.tv_change_number));
        assertTrue(toast("该手机号已注册"));

        type(change, R.id.et_bind_number, "13500135000");
        press(change.findViewById(R.id.tv_change_number));
        // Only the accepted number starts the code screen; had either earlier attempt started
        // something, started() would fail on the wrong class.
        GetCodeActivity code = open(GetCodeActivity.class, started(change, GetCodeActivity.class));
        // The code is taken from the stub for the new number, not the old one.
        type(code, R.id.et_bind_number_code, sms(server, "13500135000", 3));
        // The code request's reply comes on its own thread: let it land before submitting, or its
        // toast may come after (and hide) the toast of the change.
        assertTrue(toast("验证码已发送"));
        press(code.findViewById(R.id.tv_bind_phone_code));
        assertTrue(toast("修改成功"));
        // The stub's record and the local login name both carry the new number before the session
        // is ended.
        assertEquals("13500135000", u1().get("phone").getAsString());
        assertEquals("13500135000", PreferencesUtil.getInstance().getParam("loginName", ""));
        assertTrue(signedOut());
    }

    @Test
    public void changePasswordNeedsTheCodeAndSignsOut() {
        ChangePwActivity change = open(ChangePwActivity.class, null);
        // The stored login name shows masked, keeping the first three and last four digits:
        // 13800138000 becomes 138****8000.
        assertEquals("138****8000", ((TextView) change.findViewById(R.id.et_changepw_number)).getText().toString());
        press(change.findViewById(R.id.tv_changepw_get));
        // The code the stub issued for the login name after the tap; it is read before the send
        // toast is awaited.
        String code = sms(server, "13800138000", 2);
        assertTrue(toast("验证码已发送"));
        type(change, R.id.et_changepw_code, code);
        type(change, R.id.et_changepw_pw, "777777");
        // The confirmation differs by one digit, so submission stops at the mismatch toast and the
        // stored password stays unchanged.
        type(change, R.id.et_changepw_pw_t, "777778");
        press(change.findViewById(R.id.tv_change_sub));
        assertTrue(toast("请确认密码是否一致"));
        type(change, R.id.et_changepw_pw_t, "777777");
        press(change.findViewById(R.id.tv_change_sub));
        assertTrue(toast("密码修改成功"));
        assertEquals("777777", u1().get("password").getAsString());
        assertTrue(signedOut());
    }

    @Test
    public void unbindWechatThenAlipayBindingIsCancelled() {
        PersonalSetActivity set = open(PersonalSetActivity.class, null);
        // Waits for the settings screen's own load to show Alipay as not bound, so later checks
        // start from that state.
        assertTrue(Wait.until(() -> "未绑定".contentEquals(((TextView) set.findViewById(R.id.tv_ali_state)).getText()), 5000));

        Intent unbindIntent = new Intent().putExtra("type", 0);
        // setClass changes and returns the same intent, so the reuse below targets the same screen
        // with type 0.
        UnbindWechatActivity unbind = open(UnbindWechatActivity.class, unbindIntent.setClass(set, UnbindWechatActivity.class));
        press(unbind.findViewById(R.id.tv_unbind));
        // Success shows only as the screen finishing; the stub has then dropped the WeChat id and
        // set bindWx to 2.
        assertTrue(Wait.until(unbind::isFinishing, 5000));
        assertFalse(u1().has("wxOpenId"));
        assertEquals(2, u1().get("bindWx").getAsInt());
        // A second unbind of an account no longer bound gets a refusal toast instead of finishing.
        UnbindWechatActivity again = open(UnbindWechatActivity.class, unbindIntent);
        press(again.findViewById(R.id.tv_unbind));
        assertTrue(toast("未绑定"));

        press(set.findViewById(R.id.rl_set_ali_bind));
        // The Alipay row opens the shared bind screen, whose label is set for Alipay.
        BindWechatActivity bind = open(BindWechatActivity.class, started(set, BindWechatActivity.class));
        assertEquals("绑定支付宝", ((TextView) bind.findViewById(R.id.tv_bind)).getText().toString());
        // Authorisation fails here, so the failure toast shows and no Alipay id reaches the stub.
        press(bind.findViewById(R.id.tv_bind));
        assertTrue(toast("授权失败！"));
        assertFalse(u1().has("aliUserId"));
    }

    @Test
    public void savedAlipayPayoutAccountShowsOnTheReceivingAccountScreen() {
        ReceiveAccountSetActivity receive = open(ReceiveAccountSetActivity.class, null);
        assertTrue(Wait.until(() -> "未绑定".contentEquals(((TextView) receive.findViewById(R.id.tv_ali_name)).getText()), 5000));

        AlipayAccountSetActivity form = open(AlipayAccountSetActivity.class, null);
        // Saving an empty form is rejected before any request, with the account-required toast.
        press(form.findViewById(R.id.btn_save));
        assertTrue(toast("请输入支付宝账号"));
        type(form, R.id.et_alipay, "zhang@example.com");
        type(form, R.id.et_name, "张三");
        press(form.findViewById(R.id.btn_save));
        assertTrue(toast("绑定成功！"));
        // The saved account becomes the first entry of u1's payAccounts in the stub.
        assertEquals("zhang@example.com", u1().getAsJsonArray("payAccounts").get(0).getAsJsonObject().get("account").getAsString());

        ReceiveAccountSetActivity again = open(ReceiveAccountSetActivity.class, null);
        // A fresh screen reloads from the server and shows a provider label followed by the saved
        // account.
        assertTrue(Wait.until(() -> "支付宝用户zhang@example.com".contentEquals(((TextView) again.findViewById(R.id.tv_ali_name)).getText()), 5000));
    }

    @Test
    public void logoutEndsTheServerSessionAndAccountFooterSignsOut() {
        PersonalSetActivity set = open(PersonalSetActivity.class, null);
        press(set.findViewById(R.id.rl_set_logout));
        // The confirm button lives in the dialog the row opened, found through the latest shown
        // dialog.
        press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_logout));
        assertTrue(toast("退出成功"));
        assertTrue(set.isFinishing());
        // Both the server-side token and the local one are emptied.
        assertEquals("", u1().get("token").getAsString());
        assertEquals("", PreferencesUtil.getInstance().getParam("token", ""));
        // The token is restored so the account list below loads as signed in; signedOut then needs
        // the footer tap to empty it again.
        PreferencesUtil.getInstance().saveParam("token", "tok-u1");

        AccountActivity accounts = open(AccountActivity.class, null);
        RecyclerView list = accounts.findViewById(R.id.rv_account);
        ArrayList<View> footer = new ArrayList<>();
        // The list fills asynchronously; findViewsWithText appends matches, so footer stays empty
        // until the footer row is bound.
        assertTrue(Wait.until(() -> {
            list.findViewsWithText(footer, "退出登录", View.FIND_VIEWS_WITH_TEXT);
            return !footer.isEmpty();
        }, 5000));
        // The tap goes to the parent of the matched text, the footer row that holds it.
        press((View) footer.get(0).getParent());
        assertTrue(signedOut());
        assertTrue(accounts.isFinishing());
    }

    @Test
    public void switchAccountListsEachAccountSignedInOnThePersonalTab() {
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ArrayList<View> tab = new ArrayList<>();
        main.get().findViewById(R.id.magic_main).findViewsWithText(tab, "我的", View.FIND_VIEWS_WITH_TEXT);
        // Opening the personal tab stores the signed-in account in the list preference, awaited
        // next.
        press(tab.get(0));
        assertTrue(Wait.until(() -> PreferencesUtil.getInstance().getObject("list") != null, 5000));
        PreferencesUtil.getInstance().saveParam("token", "tok-u2");
        // Changing the stored token and resuming makes the screen load the second user, adding a
        // second entry to the list.
        main.pause().resume();
        assertTrue(Wait.until(() -> ((java.util.List<?>) PreferencesUtil.getInstance().getObject("list")).size() == 2, 5000));

        RecyclerView list = open(AccountActivity.class, null).findViewById(R.id.rv_account);
        // The account screen must show a row for each stored account, found by its phone number.
        for (String number : new String[]{"13800138000", "13900139000"}) {
            ArrayList<View> row = new ArrayList<>();
            assertTrue(Wait.until(() -> {
                list.findViewsWithText(row, number, View.FIND_VIEWS_WITH_TEXT);
                return !row.isEmpty();
            }, 5000));
        }
    }

    @Test
    public void deleteAccountScreenDialsCustomerService() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        BindPhoneActivity bind = open(BindPhoneActivity.class, null);
        press(bind.findViewById(R.id.tv_bind_phone_del));
        LogoutAccountActivity delete = open(LogoutAccountActivity.class, started(bind, LogoutAccountActivity.class));
        press(delete.findViewById(R.id.rl_call));
        // The dial intent is read from the delete screen's own started queue and carries the
        // service number as a tel: URI.
        Intent dial = shadowOf(delete).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
