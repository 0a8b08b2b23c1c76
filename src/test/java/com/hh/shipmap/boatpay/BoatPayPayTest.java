/*
 * Drives the lock-fee pay screens against a stub server, signed in as user u1 with a saved ship
 * name. Each test opens BoatPayActivity through BoatPayScreens.open and follows the intent it
 * starts into PayActivity. It then checks the outcome in three places: the latest toast, the
 * server's boatpay_orders list and the order strings the Alipay stub PayTask recorded. The
 * controller field is shared between each test and tearDown, so every test must assign it before
 * tearDown runs.
 */
package com.hh.shipmap.boatpay;

import static com.hh.shipmap.boatpay.BoatPayScreens.count;
import static com.hh.shipmap.boatpay.BoatPayScreens.next;
import static com.hh.shipmap.boatpay.BoatPayScreens.open;
import static com.hh.shipmap.boatpay.BoatPayScreens.ship;
import static com.hh.shipmap.boatpay.BoatPayScreens.tab;
import static com.hh.shipmap.boatpay.BoatPayScreens.tap;
import static com.hh.shipmap.boatpay.BoatPayScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.boatpay.pay.PayActivity;
import com.hh.shipmap.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

/** Lock fees are paid through Alipay (which answers unpaid here) and paid ones give invoices. */
@RunWith(RobolectricTestRunner.class)
public class BoatPayPayTest {
    /**
     * Set before each test; tests read its boatpay_orders list and edit its ship records directly.
     */
    private StubServer server;
    /**
     * Assigned by each test through open() and released in tearDown; it is null until a test
     * assigns it.
     */
    private ActivityController<BoatPayActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        // Runs the activity down in lifecycle order; a test that ends before assigning controller
        // makes this throw NullPointerException.
        controller.pause().stop().destroy();
    }

    /** The pay tab's list once it shows both of u1's charges, newest (unpaid c-1002) first. */
    private RecyclerView charges(BoatPayActivity pay) {
        // The radio button switches to the pay tab, whose fragment is then found by its tag.
        tap(pay, R.id.rb_pay);
        RecyclerView list = tab(pay, "PayListFragment").findViewById(R.id.rv_pay_list);
        // findViewHolderForAdapterPosition stays null until a row is bound, so the wait also
        // requires row 1, letting callers read row 0 or row 1 without a null check.
        assertTrue(Wait.until(() -> count(list) == 2 && list.findViewHolderForAdapterPosition(1) != null, 5000));
        return list;
    }

    @Test
    public void payingAnUnpaidFeeHandsItsOrderToAlipayWhichAnswersUnpaid() {
        controller = open("tok-u1", "鄂宜昌货1688");
        BoatPayActivity pay = controller.get();
        View unpaid = charges(pay).findViewHolderForAdapterPosition(0).itemView;
        // An unpaid row hides its invoice download button.
        assertFalse(unpaid.findViewById(R.id.tv_download_item).isShown());
        unpaid.findViewById(R.id.tv_pay_item).performClick();
        // next() consumes the started intent, so a later next() or getNextStartedActivity sees
        // only screens started after this one.
        PayActivity fee = next(pay, PayActivity.class);
        // The price arrives asynchronously, so the test waits up to 5000 ms for it.
        assertTrue(Wait.until(() -> text(fee, R.id.tv_pay_price).equals("￥980.50"), 5000));
        assertEquals("过闸吨 1400吨", text(fee, R.id.tv_pay_gzd));

        tap(fee, R.id.tv_pay_info);
        // The Alipay stub answers unpaid, which the screen reports with this failure toast.
        assertTrue(Wait.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonArray orders = server.list("boatpay_orders");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        // Joining id and status into one string makes a failed check show both values together.
        assertEquals("c-1002 WAIT_BUYER_PAY", order.get("chargeId").getAsString() + " " + order.get("status").getAsString());
        // The last string handed to PayTask must hold the server's outTradeNo and the same amount
        // the screen showed, 980.50.
        String sent = PayTask.ORDERS.get(PayTask.ORDERS.size() - 1);
        assertTrue(sent.contains(order.get("outTradeNo").getAsString()) && sent.contains("980.50"));
        // An unpaid answer leaves the pay screen open for another try.
        assertFalse(fee.isFinishing());
    }

    @Test
    public void aFeeAlreadyPaidGetsNoNewOrderFromTheHomeScreen() {
        // The returned record is edited in place before open(), so the home screen is built from
        // step 3 with number G035 and lock id sl-G035.
        JsonObject home = ship(server, "u1").getAsJsonObject("home");
        home.addProperty("step", 3);
        home.addProperty("number", "G035");
        home.addProperty("shipLockId", "sl-G035");
        controller = open("tok-u1", "鄂宜昌货1688");
        BoatPayActivity pay = controller.get();
        // The home view's wait-pay button leads straight to PayActivity without the charge list.
        tap(pay, R.id.tv_wait_pay);
        PayActivity fee = next(pay, PayActivity.class);
        assertTrue(Wait.until(() -> text(fee, R.id.tv_pay_price).equals("￥1260.00"), 5000));
        tap(fee, R.id.tv_pay_info);
        assertTrue(Wait.until(() -> "该费用已缴纳".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Besides the paid-fee toast, no order reaches the server for a fee already paid.
        assertEquals(0, server.list("boatpay_orders").size());
    }

    @Test
    public void paidFeesInvoiceDownloadsAsPdfAndOpens() throws Exception {
        controller = open("tok-u1", "鄂宜昌货1688");
        BoatPayActivity pay = controller.get();
        // On a phone the public Download folder lies under external storage, which MyProvider shares.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider keeps its path roots in the static sCache, so clearing it makes the
        // provider read its roots again after the storage directory change above.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        View paid = charges(pay).findViewHolderForAdapterPosition(1).itemView;
        // A paid row hides its pay button and offers the invoice instead.
        assertFalse(paid.findViewById(R.id.tv_pay_item).isShown());
        paid.findViewById(R.id.tv_download_item).performClick();

        // The invoice is saved under the charge id, here c-1001, in the public Download folder.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "c-1001.pdf");
        assertTrue(Wait.until(() -> shadowOf(pay).peekNextStartedActivity() != null, 5000));
        Intent view = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " application/pdf", view.getAction() + " " + view.getType());
        // ISO-8859-1 maps each byte to one char, so the binary parts of the PDF cannot break the
        // text checks.
        String content = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(content.startsWith("%PDF-1.4") && content.contains("(Invoice 04403260011)") && content.contains("CNY 1260.00"));

        // The open button on the same paid row does not show the invoice; the test waits for its
        // refusal toast.
        paid.findViewById(R.id.tv_open_item).performClick();
        assertTrue(Wait.until(() -> "无法查看发票".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
