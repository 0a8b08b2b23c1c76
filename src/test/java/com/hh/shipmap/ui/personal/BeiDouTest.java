/*
 * Exercises the BeiDou device screens against the stub held by PersonalScreens: an application
 * whose delivery address is edited in a dialog and paid through WeChat, and a renewal paid through
 * Alipay. Each test waits for a pay order in the stub, found through OrdersTest.pay by an id built
 * from the screen's id, and checks its amount. WeChat success is simulated by marking the stub's
 * pay order as paid and then opening the result screen WeChatApp builds.
 */
package com.hh.shipmap.ui.personal;

import static com.hh.shipmap.ui.personal.OrdersTest.pay;
import static com.hh.shipmap.ui.personal.PersonalScreens.open;
import static com.hh.shipmap.ui.personal.PersonalScreens.press;
import static com.hh.shipmap.ui.personal.PersonalScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.WeChatApp;
import com.idlefish.flutterboost.FlutterBoost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Paying for a BeiDou device application (address changed first) and renewing a device's service. */
@RunWith(RobolectricTestRunner.class)
public class BeiDouTest {

    @Before
    public void setUp() throws Exception {
        // Shared stub and preferences setup must come before any screen is opened.
        PersonalScreens.setUp();
        // The app starts on its main screen, which sets up the SDKs (WeChat among them).
        PersonalScreens.personal("tok-u1");
    }

    @Test
    public void applicationAddressChangesAndItsPaymentIsConfirmedAfterWeChat() throws Exception {
        // The id extra ap1 selects the application; its total must be shown before anything is
        // tapped.
        BeiDouPayActivity apply = open(new Intent(RuntimeEnvironment.getApplication(), BeiDouPayActivity.class).putExtra("id", "ap1"));
        TextView total = apply.findViewById(R.id.tv_total_fee);
        assertTrue(Wait.until(() -> "￥ 612".contentEquals(total.getText()), 8000));
        assertEquals("张船长  13800138000", ((TextView) apply.findViewById(R.id.tv_name)).getText().toString());

        press(apply.findViewById(R.id.tv_mod_address));
        EditText address = shown(R.id.et_team_name);
        // An empty address is confirmed first; the dialog's confirm is still found afterwards, so
        // the edit proceeds with a real address.
        address.setText("");
        press(shown(R.id.tv_confirm));
        address.setText("湖北省武汉市汉阳区滨江大道8号");
        press(shown(R.id.tv_confirm));
        TextView shownAddress = apply.findViewById(R.id.tv_address);
        assertTrue(Wait.until(() -> "湖北省武汉市汉阳区滨江大道8号".contentEquals(shownAddress.getText()), 8000));

        press(apply.findViewById(R.id.btn_pay));
        press(shown(R.id.btn_to_pay));
        // The pay order id is bd- followed by the application id; its amount matches the shown
        // total of 612.
        assertTrue(Wait.until(() -> pay("bd-ap1") != null, 8000));
        assertEquals("612", pay("bd-ap1").get("amount").getAsString());
        // Test only: the billing backend is told the application was paid; WeChat then reports back.
        pay("bd-ap1").addProperty("tradeStatus", "TRADE_SUCCESS");
        open(WeChatApp.payResult(0));
        // The application screen finishes once the paid state is confirmed, and the last event
        // sent through FlutterBoost must be refreshData.
        assertTrue(Wait.until(apply::isFinishing, 8000));
        java.util.List<java.util.Map.Entry<String, java.util.Map<String, Object>>> sent = FlutterBoost.instance().sentEvents;
        assertEquals("refreshData", sent.get(sent.size() - 1).getKey());
    }

    @Test
    public void renewalOfAnExpiredDeviceIsOrderedAndAlipayAnswersUnpaid() throws Exception {
        BeiDouRenewalActivity renewal = open(new Intent(RuntimeEnvironment.getApplication(), BeiDouRenewalActivity.class).putExtra("id", "dv1"));
        TextView number = renewal.findViewById(R.id.tv_no);
        assertTrue(Wait.until(() -> "BD-420100-0001".contentEquals(number.getText()), 8000));
        assertEquals("有效期至:2026-03-01", ((TextView) renewal.findViewById(R.id.tv_valid_date)).getText().toString());
        // The notice view is visible for this device, whose service has expired.
        assertEquals(View.VISIBLE, renewal.findViewById(R.id.tv_dec).getVisibility());

        RecyclerView plans = renewal.findViewById(R.id.rv_renewal);
        // Position 1 is the second plan; its holder exists only once the list is bound.
        assertTrue(Wait.until(() -> plans.findViewHolderForAdapterPosition(1) != null, 8000));
        press(plans.findViewHolderForAdapterPosition(1).itemView);
        press(renewal.findViewById(R.id.btn_renewal));
        assertTrue(Wait.until(() -> shown(R.id.ll_alipay) != null, 8000));
        press(shown(R.id.ll_alipay));
        press(shown(R.id.btn_to_pay));
        // The pay order for this renewal has id bdr-dv1-1 and the chosen plan's amount of 369.
        assertTrue(Wait.until(() -> pay("bdr-dv1-1") != null, 8000));
        assertEquals("369", pay("bdr-dv1-1").get("amount").getAsString());
        // Only the presence of a toast is required once Alipay answers unpaid.
        assertTrue(Wait.until(() -> ShadowToast.getTextOfLatestToast() != null, 8000));
    }
}
