/*
 * Drives WeChat and Alipay sign-in against the stub server. Each WeChat test builds
 * WXEntryActivity from an intent that imitates WeChat's auth answer, then checks the saved token,
 * the server's user records and the screens started. An unknown WeChat account goes to the
 * phone-binding screen and finishes with an SMS code; a signed-in user's answer binds WeChat, or a
 * WeChat pay account, instead; a cancelled answer only closes the entry. The press, next, sms and
 * toast helpers come from NewLoginActivityTest, and setUp must run first so the server and SDKs
 * are ready.
 */
package com.hh.shipmap.wxapi;

import static com.hh.shipmap.ui.login.change.NewLoginActivityTest.next;
import static com.hh.shipmap.ui.login.change.NewLoginActivityTest.press;
import static com.hh.shipmap.ui.login.change.NewLoginActivityTest.sms;
import static com.hh.shipmap.ui.login.change.NewLoginActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.login.WechatLoginActivity;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.util.PreferencesUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat login from the SDK's auth answer, Alipay login whose auth is cancelled; binding WeChat to a signed-in account. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Handle to the stub server; the tests read its users list to see what the app stored.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");
        ((MainApp) RuntimeEnvironment.getApplication()).initSDK();
    }

    /** The intent the WeChat app sends back through the SDK's channel after an auth request. */
    public static Intent wxAnswer(int errCode, String code) {
        // WeChat's SDK treats errCode 0 as success and -2 as a user cancel, and the tests pass
        // both.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // The SDK asks the app to start its WeChat entry activity. Robolectric starts nothing and
        // only records the intent, which is returned here so the tests can hand it to
        // Robolectric.buildActivity.
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Opens the login screen and taps the protocol view, after which the tests expect the WeChat
     * and Alipay buttons to act.
     */
    private NewLoginActivity loginAgreed() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        press(login.findViewById(R.id.iv_protocol));
        return login;
    }

    @Test
    public void boundWechatLogsInAndClosesTheLoginScreen() {
        NewLoginActivity login = loginAgreed();
        press(login.findViewById(R.id.ll_wx_login));
        // No WeChat app is present under Robolectric, so the tap only shows the not-installed
        // toast, and the answer is then injected directly.
        assertTrue(toast("您还未安装微信客户端"));

        // The stub server knows code wx-u1, so the entry logs in, saving the token tok-u1 and the
        // code itself under wxcode.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, wxAnswer(0, "wx-u1")).setup().get();
        // Login does not finish during setup, so the token is polled for up to 5000 ms.
        assertTrue(Wait.until(() -> "tok-u1".equals(PreferencesUtil.getInstance().getParam("token", "")), 5000));
        assertEquals("wx-u1", PreferencesUtil.getInstance().getParam("wxcode", ""));
        assertTrue(entry.isFinishing());
        // MainActivity is started by the login screen, not by the entry, so next reads it from the
        // login screen.
        assertEquals(MainActivity.class.getName(), next(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void newWechatBindsThePhoneCheckedBySms() {
        NewLoginActivity login = loginAgreed();
        // wx-new matches no user, so instead of logging in the entry starts the binding screen
        // with type 1.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, wxAnswer(0, "wx-new")).setup().get();
        assertTrue(Wait.until(() -> shadowOf(entry).peekNextStartedActivity() != null, 5000));
        Intent intent = shadowOf(entry).getNextStartedActivity();
        assertEquals(WechatLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));

        WechatLoginActivity bind = Robolectric.buildActivity(WechatLoginActivity.class, intent).setup().get();
        ((EditText) bind.findViewById(R.id.et_login_number)).setText("13900139000");
        // Asking for a code makes the stub server send an SMS, and sms reads that code back for
        // the same phone.
        press(bind.findViewById(R.id.tv_login_phone_getcode));
        ((EditText) bind.findViewById(R.id.et_login_code)).setText(sms(server, "13900139000", 1));
        press(bind.findViewById(R.id.tv_sub_wechat_login));
        // Binding signs in as the account that holds that phone (tok-u2), and the server stores
        // the WeChat id on the user at index 1.
        assertTrue(Wait.until(() -> "tok-u2".equals(PreferencesUtil.getInstance().getParam("token", "")), 5000));
        assertEquals("wx-new", server.list("users").get(1).getAsJsonObject().get("wxOpenId").getAsString());
        assertEquals(MainActivity.class.getName(), next(login));
    }

    @Test
    public void cancelledWechatAnswerOnlyClosesTheEntry() {
        // errCode -2 with no code: the entry is finishing right after setup, with no wait, and no
        // token is saved.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, wxAnswer(-2, null)).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals("", PreferencesUtil.getInstance().getParam("token", ""));
    }

    @Test
    public void signedInWechatAnswerBindsItToTheAccount() {
        // With a token already saved, the answer binds WeChat to that account instead of logging
        // in.
        PreferencesUtil.getInstance().saveParam("token", "tok-u2");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, wxAnswer(0, "wx-u2")).setup().get();
        // Finishing signals that the bind call answered; the user at index 1 then holds the open
        // id and bindWx 1.
        assertTrue(Wait.until(entry::isFinishing, 5000));
        assertEquals("wx-u2", server.list("users").get(1).getAsJsonObject().get("wxOpenId").getAsString());
        assertEquals(1, server.list("users").get(1).getAsJsonObject().get("bindWx").getAsInt());

        // Another account's WeChat is refused.
        WXEntryActivity again = Robolectric.buildActivity(WXEntryActivity.class, wxAnswer(0, "wx-u1")).setup().get();
        // wx-u1 already belongs to another account, so the bind is refused with a toast and the
        // entry closes.
        assertTrue(toast("该账号已绑定其他手机号"));
        assertTrue(again.isFinishing());

        // Authorized for a payout account, its open id is bound as the WeChat pay account (type 3).
        PreferencesUtil.getInstance().saveParam("isBindPay", true);
        // With isBindPay saved, the answer binds a pay account instead of binding WeChat for
        // sign-in.
        WXEntryActivity pay = Robolectric.buildActivity(WXEntryActivity.class, wxAnswer(0, "wx-pay2")).setup().get();
        assertTrue(toast("绑定成功"));
        assertTrue(pay.isFinishing());
        JsonObject account = server.list("users").get(1).getAsJsonObject().getAsJsonArray("payAccounts").get(0).getAsJsonObject();
        assertEquals(3, account.get("type").getAsInt());
        assertEquals("wx-pay2", account.get("openid").getAsString());
        // The default passed here is true, so false can only come from the app writing the flag
        // back.
        assertEquals(false, PreferencesUtil.getInstance().getParam("isBindPay", true));
    }

    @Test
    public void alipayLoginShowsTheCancelledAuth() {
        NewLoginActivity login = loginAgreed();
        // AuthTask.REQUESTS records every auth request, so its size before the tap is the index of
        // the request this tap adds.
        int before = AuthTask.REQUESTS.size();
        press(login.findViewById(R.id.ll_ali_login));
        // The request may arrive after the tap returns, so it is polled for up to 5000 ms.
        assertTrue(Wait.until(() -> AuthTask.REQUESTS.size() > before, 5000));
        assertTrue(AuthTask.REQUESTS.get(before).contains("apiname=com.alipay.account.auth"));
        // The Alipay auth comes back cancelled, so the app shows the auth-failed toast and saves
        // no token.
        assertTrue(toast("授权失败！"));
        assertEquals("", PreferencesUtil.getInstance().getParam("token", ""));
    }
}
