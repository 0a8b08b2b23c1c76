/*
 * Walks the shore-power refund screens: the state card on AnDianRefundActivity, the data screen,
 * the payout account chooser, the signature pad and the progress page. All of them read records
 * that StubServer keeps under refund_users. Tests change u1's record in place between screen
 * openings, so each freshly opened screen fetches the changed state, and the order of the edits
 * inside a test matters. Routing is checked through the intent each tap starts. Results between
 * separately built screens are handed over by hand.
 */
package com.hh.shipmap.ui.andianrefund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.personal.PostIdCardActivity;
import com.hh.shipmap.ui.personal.RealNameActivity;
import com.hh.shipmap.ui.personal.ReceiveAccountSetActivity;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The shore-power card refund against the stub server's refund records. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    /**
     * Kept so tests can edit the server's data between screen openings.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        PreferencesUtil.getInstance().saveParam("token", "tok-u1");
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debouncer re-arm before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns u1's record as the server holds it; edits made through it change what the next
     * request is answered with.
     */
    private JsonObject u1() {
        return server.data("refund_users").getAsJsonObject().getAsJsonObject("u1");
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The wait's result is not checked. If nothing starts within 5 s, null is returned and the
     * caller fails on getComponent. getNextStartedActivity consumes the intent, so a second call
     * moves on to the next one.
     */
    private static Intent next(Activity from) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        return shadowOf(from).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the state card once the state has arrived. */
    private static Intent tapState(AnDianRefundActivity home) {
        // Taps only once refundState has left 0, so the click is handled with the fetched state.
        // The result is null when the tap shows only a dialog.
        assertTrue(Wait.until(() -> home.refundState != 0, 5000));
        home.findViewById(R.id.rl_state).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Reads the most recent dialog, so it has to run after the tap that shows it; tapping
     * tv_define accepts it.
     */
    private static void confirmDialog(String expected) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(expected, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_define).performClick();
    }

    @Test
    public void withoutRealNameTheStateCardLeadsToRealNameEntry() {
        // Token of u2, who has not passed real-name checks.
        PreferencesUtil.getInstance().saveParam("token", "tok-u2");
        AnDianRefundActivity home = open(AnDianRefundActivity.class, new Intent());
        tapState(home);
        confirmDialog("请先完成实名认证！");
        Intent realName = next(home);
        assertEquals(RealNameActivity.class.getName(), realName.getComponent().getClassName());
        assertEquals("refund", realName.getStringExtra("from"));
        // The home screen finishes after handing off to real-name entry.
        assertTrue(home.isFinishing());
    }

    @Test
    public void stateCodesRouteToTheirScreens() {
        // Real name passed, photo saved, not applied: the refund data.
        assertEquals(RefundDataActivity.class.getName(), tapState(open(AnDianRefundActivity.class, new Intent())).getComponent().getClassName());
        // No handheld ID photo yet: the photo screen after the prompt.
        u1().remove("idCardPic");
        AnDianRefundActivity home = open(AnDianRefundActivity.class, new Intent());
        tapState(home);
        // A missing photo shows the same prompt as a missing real name; only the next screen
        // differs.
        confirmDialog("请先完成实名认证！");
        assertEquals(PostIdCardActivity.class.getName(), next(home).getComponent().getClassName());
        // Real name in review: the prompt only.
        u1().addProperty("realName", 1);
        home = open(AnDianRefundActivity.class, new Intent());
        // The review state starts nothing, so tapState returns null.
        assertEquals(null, tapState(home));
        confirmDialog("您的实名认证资料正在审核中，请通过后重试！");
        assertTrue(!home.isFinishing());
        // A rejected application: the error screen; a paid one: the progress.
        u1().addProperty("realName", 2);
        u1().addProperty("idCardPic", "p.jpg");
        u1().add("refund", JsonParser.parseString("{\"id\":\"r1\",\"status\":4,\"payCode\":2,\"details\":[]}"));
        home = open(AnDianRefundActivity.class, new Intent());
        assertEquals(RefundErrorActivity.class.getName(), tapState(home).getComponent().getClassName());
        assertEquals("审核失败", text(home, R.id.tv_refund_status));
        // Only the status changes, from 4 to 9, and the route moves from the error screen to the
        // progress screen.
        u1().getAsJsonObject("refund").addProperty("status", 9);
        assertEquals(ProgressQueryActivity.class.getName(), tapState(open(AnDianRefundActivity.class, new Intent())).getComponent().getClassName());
        // No card at all: the notice.
        u1().remove("cards");
        tapState(open(AnDianRefundActivity.class, new Intent()));
        assertEquals("未查询到退费卡号", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_content)).getText());
    }

    @Test
    public void applyForTheRefundToTheChosenPayoutAccount() {
        // u1 has bound an Alipay payout account.
        server.list("users").get(0).getAsJsonObject().add("payAccounts", JsonParser.parseString(
                "[{\"id\":\"p1\",\"type\":2,\"account\":\"13800138000\",\"nickName\":\"张船长\"}]"));
        RefundDataActivity data = open(RefundDataActivity.class, new Intent());
        RecyclerView cards = data.findViewById(R.id.rv_refund_data);
        // Waits for two card rows, so the labels below are read only after the data has arrived.
        assertTrue(Wait.until(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2, 5000));
        assertEquals("张船长", text(data, R.id.tv_name));
        // The total shows "--" while the application is not yet approved; compare 166.50 once
        // approved.
        assertEquals("--", text(data, R.id.tv_total));
        assertEquals("申请退费", text(data, R.id.btn_next));
        // With the call permission refused for good, the support number still opens in the dialer.
        data.findViewById(R.id.tv_phone).performClick();
        // Answers request code 10000 as if the call permission prompt had been refused; a dialer
        // intent with the support number is still started.
        data.onRequestPermissionsResult(10000, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("tel:400-555-0100", next(data).getDataString());

        data.findViewById(R.id.btn_next).performClick();
        Intent choose = next(data);
        // The from extra of "refund" makes the account screen act as a chooser that returns a
        // result.
        assertEquals("refund", choose.getStringExtra("from"));
        ReceiveAccountSetActivity accounts = open(ReceiveAccountSetActivity.class, choose);
        // The result is not asserted; the click below depends on the bound account's name being
        // loaded.
        Wait.until(() -> "张船长".equals(text(accounts, R.id.tv_ali_name)), 5000);
        accounts.findViewById(R.id.rl_ali).performClick();
        confirmDialog("你确定选择当前退款账号？");
        assertTrue(accounts.isFinishing());
        // The two screens were built separately, so the chooser's result intent is delivered back
        // to the data screen by hand.
        shadowOf(data).receiveResult(choose, Activity.RESULT_OK, shadowOf(accounts).getResultIntent());
        assertTrue(Wait.until(() -> "审核中".equals(text(data, R.id.btn_next)), 5000));
        JsonObject refund = u1().getAsJsonObject("refund");
        // The saved application carries status 2 and payCode 2.
        assertEquals(2, refund.get("status").getAsInt());
        assertEquals(2, refund.get("payCode").getAsInt());
    }

    @Test
    public void withoutPayoutAccountNothingIsApplied() {
        RefundDataActivity data = open(RefundDataActivity.class, new Intent());
        assertTrue(Wait.until(() -> "申请退费".equals(text(data, R.id.btn_next)), 5000));
        data.findViewById(R.id.btn_next).performClick();
        ReceiveAccountSetActivity accounts = open(ReceiveAccountSetActivity.class, next(data));
        // u1 has no payAccounts here, so the Alipay row reads as unbound.
        assertTrue(Wait.until(() -> "未绑定".equals(text(accounts, R.id.tv_ali_name)), 5000));
        // An unbound account starts binding instead of being chosen; Alipay answers cancelled.
        accounts.findViewById(R.id.rl_ali).performClick();
        assertTrue(Wait.until(() -> "授权失败！".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(!accounts.isFinishing());
        // No result is set and no refund record is created, so a cancelled binding leaves both
        // screens as they were.
        assertEquals(null, shadowOf(accounts).getResultIntent());
        assertTrue(!u1().has("refund"));
    }

    /** An application of u1 to Alipay that the review has approved. */
    private void approved() {
        // reviewSeconds is set to 0 in refund_settings, and a status 2 record with one detail step
        // is attached. Both tests that call this rely on it to get the immediate-refund button.
        server.data("refund_settings").getAsJsonObject().addProperty("reviewSeconds", 0);
        u1().add("refund", JsonParser.parseString("{\"id\":\"r1\",\"status\":2,\"payCode\":2,\"applyTime\":\"2026-01-05 08:00:00\","
                + "\"details\":[{\"orderInfo\":\"提交申请\",\"orderDesc\":\"等待审核\",\"addTimeString\":\"2026-01-05 08:00:00\"}]}"));
    }

    @Test
    public void signAndSubmitTheTransfer() {
        approved();
        RefundDataActivity data = open(RefundDataActivity.class, new Intent());
        assertTrue(Wait.until(() -> "立即退费".equals(text(data, R.id.btn_next)), 5000));
        assertEquals("166.50", text(data, R.id.tv_total));
        data.findViewById(R.id.btn_next).performClick();
        Intent signIntent = next(data);
        // The signature screen receives the id of the refund to sign, r1.
        assertEquals("r1", signIntent.getStringExtra("id"));
        RefundSignatureActivity sign = open(RefundSignatureActivity.class, signIntent);

        // Nothing signed yet.
        sign.findViewById(R.id.btn_next).performClick();
        assertEquals("请先进行签名!", ShadowToast.getTextOfLatestToast());

        View pad = sign.findViewById(R.id.view_sign);
        long t = SystemClock.uptimeMillis();
        // One stroke: DOWN at (20,20), then five MOVEs 20 ms apart, each 30 px right and 10 px
        // down, ending at (170,70) at t + 100. UP comes at the same point at t + 120.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 5; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 20 + i * 30, 20 + i * 10, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 170, 70, 0));
        sign.findViewById(R.id.btn_next).performClick();
        Intent success = next(sign);
        assertEquals(SubmitSuccessActivity.class.getName(), success.getComponent().getClassName());
        JsonObject refund = u1().getAsJsonObject("refund");
        // After submission the record has moved to status 12.
        assertEquals(12, refund.get("status").getAsInt());
        // The signature is stored as an uploaded .jpg address under the server's storage path, not
        // as raw image data.
        assertTrue(refund.get("signaturePic").getAsString().startsWith("https://api.refund-service.example/storage/storage/"));
        assertTrue(refund.get("signaturePic").getAsString().endsWith(".jpg"));
    }

    @Test
    public void progressMovesFromReviewToPayout() {
        approved();
        RefundDataActivity data = open(RefundDataActivity.class, new Intent());
        assertTrue(Wait.until(() -> "立即退费".equals(text(data, R.id.btn_next)), 5000));
        data.findViewById(R.id.tv_check_progress).performClick();
        ProgressQueryActivity progress = open(ProgressQueryActivity.class, next(data));
        // Waits for the approved label before checking the amount and the channel.
        assertTrue(Wait.until(() -> "审核通过".equals(text(progress, R.id.tv_state)), 5000));
        assertEquals("166.50元", text(progress, R.id.tv_refund_money));
        assertEquals("支付宝", text(progress, R.id.tv_channel));

        // Signed and paid out.
        server.data("refund_settings").getAsJsonObject().addProperty("transferSeconds", 0);
        JsonObject refund = u1().getAsJsonObject("refund");
        // Status 12 and a transfer time are written straight into the record, standing for the
        // signed and paid case.
        refund.addProperty("status", 12);
        refund.addProperty("transferTime", "2026-01-05 09:00:00");
        ProgressQueryActivity paid = open(ProgressQueryActivity.class, new Intent());
        assertTrue(Wait.until(() -> "退款成功".equals(text(paid, R.id.tv_state)), 5000));
        RecyclerView steps = paid.findViewById(R.id.rv_progress);
        // Advances the looper 100 ms so the list binds its rows before position 2 is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, steps.getAdapter().getItemCount());
        assertNotNull(steps.findViewHolderForAdapterPosition(2));
        // The home screen's state label reads the same paid record.
        AnDianRefundActivity home = open(AnDianRefundActivity.class, new Intent());
        assertTrue(Wait.until(() -> "退款成功".equals(text(home, R.id.tv_state)), 5000));
    }
}
