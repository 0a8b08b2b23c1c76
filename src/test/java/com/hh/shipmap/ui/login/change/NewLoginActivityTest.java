/*
 * Runs login, register and password reset screens against StubServer's users and its login_codes
 * store. SMS codes are read back from the store under the key "phone:type" instead of being
 * guessed. press waits out the screens' 500 ms double-tap guard before each tap, so taps made in
 * quick succession are all handled. Success is judged by the saved token, preferences, the started
 * screen and the server's user list.
 */
package com.hh.shipmap.ui.login.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.login.NameActivity;
import com.hh.shipmap.util.PreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Password and SMS-code login, register and password reset against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {
    /**
     * Kept so tests can read sent codes and created users.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");
    }

    /** Taps the view once the 500 ms guard against double taps has passed. */
    public static void press(View view) {
        // 600 ms is past the 500 ms guard, so even two presses in a row are both handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    public static boolean toast(String text) {
        // True once the latest toast has exactly this text within 5 s; an earlier toast with other
        // text does not count.
        return Wait.until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** The SMS code the stub server last sent to the phone for that purpose. */
    public static String sms(StubServer server, String phone, int type) {
        // Codes are keyed "phone:type"; these tests use type 4 for SMS login, 5 for register and 2
        // for reset.
        assertTrue(Wait.until(() -> server.store.containsKey("login_codes")
                && server.store.get("login_codes").getAsJsonObject().has(phone + ":" + type), 5000));
        return server.store.get("login_codes").getAsJsonObject().get(phone + ":" + type).getAsString();
    }

    public static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started, so callers can assert on it directly.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private NewLoginActivity login() {
        return Robolectric.buildActivity(NewLoginActivity.class).setup().get();
    }

    @Test
    public void passwordLoginRefusesWrongPasswordThenKeepsTokenAndSetsUpSdks() {
        NewLoginActivity login = login();
        // fragmentList holds the SMS-code fragment at 0 and the password fragment at 1.
        NewPswLoginFragment psw = (NewPswLoginFragment) login.fragmentList.get(1);
        psw.etLoginAccount.setText("13800138000");
        psw.etLoginPwAccount.setText("111111");
        // The protocol box is ticked before the first login attempt.
        press(psw.ivProtocol);
        press(psw.tvLoginNormal);
        assertTrue(toast("密码错误"));
        // A refused login leaves the token empty.
        assertEquals("", PreferencesUtil.getInstance().getParam("token", ""));

        psw.etLoginPwAccount.setText("123456");
        press(psw.tvLoginNormal);
        assertTrue(Wait.until(() -> "tok-u1".equals(PreferencesUtil.getInstance().getParam("token", "")), 5000));
        assertEquals(MainActivity.class.getName(), next(login));
        assertEquals("13800138000", PreferencesUtil.getInstance().getParam("loginName", ""));
        // The account is also passed to the analytics sign-in, and the WeChat API is set up.
        assertEquals("13800138000", MobclickAgent.signInId);
        assertNotNull(MainApp.sIWXAPI);
        assertTrue(login.isFinishing());
    }

    @Test
    public void unknownAccountOnlyShowsTheServersText() {
        NewPswLoginFragment psw = (NewPswLoginFragment) login().fragmentList.get(1);
        psw.etLoginAccount.setText("13000000000");
        psw.etLoginPwAccount.setText("123456");
        press(psw.ivProtocol);
        press(psw.tvLoginNormal);
        assertTrue(toast("用户不存在"));
        assertEquals("", PreferencesUtil.getInstance().getParam("token", ""));
    }

    @Test
    public void smsLoginOfNewPhoneAsksForNameAndCreatesTheAccount() {
        NewLoginActivity login = login();
        NewPhoneLoginFragment phone = (NewPhoneLoginFragment) login.fragmentList.get(0);
        phone.etLoginNumber.setText("13700137000");
        press(phone.tvLoginPhoneGetcode);
        String code = sms(server, "13700137000", 4);
        press(phone.ivProtocol);
        // Picks a code that differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        phone.etLoginCode.setText(code.equals("000000") ? "111111" : "000000");
        press(phone.tvLoginPhone);
        assertTrue(toast("验证码错误"));

        phone.etLoginCode.setText(code);
        press(phone.tvLoginPhone);
        assertTrue(Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null, 5000));
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(NameActivity.class.getName(), intent.getComponent().getClassName());
        NameActivity name = Robolectric.buildActivity(NameActivity.class, intent).setup().get();
        ((EditText) name.findViewById(R.id.et_login_name)).setText("王船东");
        ((EditText) name.findViewById(R.id.et_login_pw)).setText("abc123");
        ((EditText) name.findViewById(R.id.et_login_pw_t)).setText("abc123");
        press(name.findViewById(R.id.tv_sub_name));
        assertTrue(toast("注册成功"));
        assertEquals(MainActivity.class.getName(), next(name));

        // Two users are seeded, so the account created here is entry 2.
        JsonObject user = server.list("users").get(2).getAsJsonObject();
        assertEquals("13700137000", user.get("phone").getAsString());
        assertEquals("王船东", user.get("nickName").getAsString());
        assertEquals("abc123", user.get("password").getAsString());
    }

    @Test
    public void registerChecksTheCodeSentToThatPhone() {
        NewRegisterActivity register = Robolectric.buildActivity(NewRegisterActivity.class).setup().get();
        register.etLoginNumber.setText("13800138000");
        press(register.tvLoginPhoneGetcode);
        // A phone already in users gets no code.
        assertTrue(toast("该手机号已注册"));

        register.etLoginNumber.setText("13600136000");
        press(register.tvLoginPhoneGetcode);
        String code = sms(server, "13600136000", 5);
        // The reply to the code request is shown before the code is submitted, so its late toast
        // can't hide the result.
        assertTrue(toast("验证码已发送"));
        register.etLoginCode.setText(code);
        register.etFirstPsw.setText("qwe123");
        register.etRepsw.setText("qwe123");
        register.etName.setText("赵船员");
        press(register.tvRegister);
        // The protocol box starts unticked, so the first attempt is refused.
        assertTrue(toast("请先阅读协议并勾选同意后再进行注册"));
        press(register.ivProtocol);
        press(register.tvRegister);
        assertTrue(toast("注册成功"));
        assertEquals("13600136000", PreferencesUtil.getInstance().getParam("loginName", ""));
        // The new account is again entry 2 and keeps the password entered here.
        assertEquals("qwe123", server.list("users").get(2).getAsJsonObject().get("password").getAsString());

        // The code is used up: the same code registers nothing twice.
        assertTrue(server.store.get("login_codes").getAsJsonObject().keySet().isEmpty());
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        NewForgetPswActivity forget = Robolectric.buildActivity(NewForgetPswActivity.class).setup().get();
        forget.etLoginNumber.setText("13800138000");
        press(forget.tvGetCode);
        String code = sms(server, "13800138000", 2);
        forget.etLoginCode.setText(code);
        forget.etPsw.setText("888888");
        forget.etPswRe.setText("888888");
        press(forget.tvModPsw);
        assertTrue(toast("密码修改成功"));
        assertTrue(forget.isFinishing());

        NewPswLoginFragment psw = (NewPswLoginFragment) login().fragmentList.get(1);
        psw.etLoginAccount.setText("13800138000");
        psw.etLoginPwAccount.setText("123456");
        press(psw.ivProtocol);
        press(psw.tvLoginNormal);
        assertTrue(toast("密码错误"));
        psw.etLoginPwAccount.setText("888888");
        press(psw.tvLoginNormal);
        assertTrue(Wait.until(() -> "tok-u1".equals(PreferencesUtil.getInstance().getParam("token", "")), 5000));
        // The reset code is removed once used, as with the register code.
        assertNull(server.store.get("login_codes").getAsJsonObject().get("13800138000:2"));
    }
}
