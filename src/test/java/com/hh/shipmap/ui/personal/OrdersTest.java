/*
 * Checks the order list reached from the personal tab of u1, using the shared stub held by
 * PersonalScreens. Lists are read from the pager's fragments by page, and row actions go through
 * pressButton, which waits for a row's first button to carry the expected label before tapping it.
 * After each action the test reads the stub's stored orders or pay orders by id through order and
 * pay, so it sees what the app sent and not only what it shows. pay is also used by the BeiDou
 * tests.
 */
package com.hh.shipmap.ui.personal;

import static com.hh.shipmap.ui.personal.PersonalScreens.follow;
import static com.hh.shipmap.ui.personal.PersonalScreens.next;
import static com.hh.shipmap.ui.personal.PersonalScreens.open;
import static com.hh.shipmap.ui.personal.PersonalScreens.press;
import static com.hh.shipmap.ui.personal.PersonalScreens.shown;
import static com.hh.shipmap.ui.personal.PersonalScreens.signedIn;
import static com.hh.shipmap.ui.personal.PersonalScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.WeChatApp;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.ui.personal.order.AllOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/** My orders by tab, type and keyword; paying one; a logistics order's steps. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        PersonalScreens.setUp();
        // Each test starts from the main screen signed in as u1.
        main = signedIn("tok-u1", "张船长");
    }

    @Test
    public void ordersListByTabTypeAndKeyword() throws Exception {
        TextView unpaid = main.findViewById(R.id.tv_no_pay_order);
        // The unpaid counter is filled in asynchronously, so it is awaited before the
        // pending-payment entry is tapped.
        assertTrue(Wait.until(() -> unpaid.getText().toString().contains("1个订单未支付"), 8000));
        press(main.findViewById(R.id.tv_wait_pay_order));
        AllOrderActivity orders = follow(main);
        // That entry opens the order list on page 1 rather than the first page.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.vp_order_list)).getCurrentItem());
        // Each tab loads its orders when it is shown.
        int[] counts = {6, 1, 2, 1, 1};
        // Pages are visited from last to first and counts[page] is the expected number of rows:
        // page 0 lists all 6 orders, page 1 the single unpaid one.
        for (int page = 4; page >= 0; page--) {
            ((ViewPager) orders.findViewById(R.id.vp_order_list)).setCurrentItem(page);
            RecyclerView shownList = list(orders, page);
            int expected = counts[page];
            assertTrue(Wait.until(() -> count(shownList) == expected, 8000));
        }
        // Page 0's list is kept; filtering and search below change its contents in place.
        RecyclerView all = list(orders, 0);

        press(orders.findViewById(R.id.tv_choose));
        RecyclerView types = orders.findViewById(R.id.rv_choose);
        assertTrue(Wait.until(() -> types.findViewHolderForAdapterPosition(2) != null, 8000));
        press(types.findViewHolderForAdapterPosition(2).itemView);
        press(orders.findViewById(R.id.tv_define));
        // Picking the third type and confirming narrows the list to one row and relabels the
        // filter button.
        assertTrue(Wait.until(() -> count(all) == 1, 8000));
        assertEquals("已筛选", ((TextView) orders.findViewById(R.id.tv_choose)).getText().toString());
        pressButton(all, 0, "重新预约");
        // The row action opens a web screen whose url extra carries the order id o105.
        assertEquals("https://h5.app.example/haircutAgain?id=o105", next(orders).getStringExtra("url"));

        press(orders.findViewById(R.id.tv_choose));
        press(orders.findViewById(R.id.tv_reset));
        // Reset brings back all 6 rows before the keyword search.
        assertTrue(Wait.until(() -> count(all) == 6, 8000));
        EditText search = orders.findViewById(R.id.et_search);
        search.setText("煤炭");
        // The search runs on the editor's search action, not on each change of text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Wait.until(() -> count(all) == 1 && all.findViewHolderForAdapterPosition(0) != null, 8000));
        press(all.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("https://h5.app.example/orderDetail?id=o103", next(orders).getStringExtra("url"));
    }

    @Test
    public void payingAnOrderByAlipayAndWeChat() throws Exception {
        press(main.findViewById(R.id.tv_all_order));
        AllOrderActivity orders = follow(main);
        RecyclerView all = list(orders, 0);
        // The final payment of o104 through Alipay: the pay order is made, Alipay answers unpaid.
        pressButton(all, 3, "支付尾款");
        press(shown(R.id.ll_alipay));
        press(shown(R.id.btn_to_pay));
        // Alipay answers unpaid, so the failure toast shows; the stub still holds the
        // final-payment order o104-final at 300.00.
        assertTrue(Wait.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals("300.00", pay("o104-final").get("amount").getAsString());

        pressButton(all, 0, "去支付");
        press(shown(R.id.ll_wx));
        press(shown(R.id.btn_to_pay));
        assertTrue(Wait.until(() -> pay("o101") != null, 8000));
        // Choosing WeChat records payCode 3 and leaves the pay order waiting until its status is
        // changed below.
        assertEquals("3", pay("o101").get("payCode").getAsString());
        assertEquals("WAIT_BUYER_PAY", pay("o101").get("tradeStatus").getAsString());
        // Test only: the billing backend is told the order was paid; WeChat then reports back.
        pay("o101").addProperty("tradeStatus", "TRADE_SUCCESS");
        Activity result = open(WeChatApp.payResult(0));
        // The result screen finishes at once, and the list then opens the paid order's detail
        // page.
        assertTrue(result.isFinishing());
        assertEquals("https://h5.app.example/orderDetail?id=o101", next(orders).getStringExtra("url"));
    }

    @Test
    public void logisticsOrderGoesFromDeliveryToReceipt() throws Exception {
        press(main.findViewById(R.id.tv_all_order));
        AllOrderActivity orders = follow(main);
        RecyclerView all = list(orders, 0);
        // Row 1 is the logistics order o102; its first button changes label with each step of the
        // order.
        pressButton(all, 1, "开始发货");
        assertTrue(Wait.until(() -> shown(R.id.et_meal) != null, 8000));
        EditText tonnage = shown(R.id.et_meal);
        // The dialog pre-fills a tonnage of 800; an empty value is rejected before any request.
        assertEquals("800", tonnage.getText().toString());
        tonnage.setText("");
        press(shown(R.id.btn_confirm));
        assertEquals("请输入吨位", ShadowToast.getTextOfLatestToast());

        // The bill photo, picked from the gallery and uploaded.
        press(shown(R.id.iv_bill));
        press(text(null, "从相册选择"));
        // The gallery intent is consumed, then answered with a file URI for a 40x40 PNG written to
        // the cache folder.
        Intent pick = next(orders);
        File bill = new File(orders.getCacheDir(), "bill.png");
        try (FileOutputStream out = new FileOutputStream(bill)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(orders).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bill)));
        assertTrue(Wait.until(() -> shown(R.id.iv_del_bill) != null, 8000));
        tonnage.setText("790");
        press(shown(R.id.btn_confirm));
        // After the upload and a confirm with 790, the stub's order moves to step tone and stores
        // the tonnage and the uploaded image path.
        assertTrue(Wait.until(() -> "tone".equals(order("o102").get("step").getAsString()), 8000));
        JsonObject cargo = order("o102").getAsJsonObject("logistics");
        assertEquals("790", cargo.get("tone").getAsString());
        assertTrue(cargo.get("imgPath").getAsString().startsWith("https://api.app.example/storage/storage/upload/"));

        pressButton(all, 1, "确认吨位");
        assertTrue(Wait.until(() -> shown(R.id.tv_meal) != null, 8000));
        press(shown(R.id.btn_confirm));
        // Each confirmation advances the stub's step: tone, then unload, then receipt, and the
        // receipt ends with orderStatus 2.
        assertTrue(Wait.until(() -> "unload".equals(order("o102").get("step").getAsString()), 8000));
        pressButton(all, 1, "确认卸货");
        press(text(null, "完成卸货"));
        assertTrue(Wait.until(() -> "receipt".equals(order("o102").get("step").getAsString()), 8000));
        pressButton(all, 1, "确认收货");
        press(text(null, "已送达"));
        assertTrue(Wait.until(() -> order("o102").get("orderStatus").getAsInt() == 2, 8000));
    }

    @Test
    public void cancelledGalleryPickAfterACameraShotUploadsNothing() throws Exception {
        // FileProvider keeps the roots of the first test's files folder; each test has its own.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map, so reflection is needed to reach and clear it.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        press(main.findViewById(R.id.tv_all_order));
        AllOrderActivity orders = follow(main);
        pressButton(list(orders, 0), 1, "开始发货");
        assertTrue(Wait.until(() -> shown(R.id.iv_bill) != null, 8000));
        // A bill photo is taken with the camera ...
        press(shown(R.id.iv_bill));
        press(text(null, "拍照"));
        Intent camera = next(orders);
        // The photo is written to the output URI the camera intent names, then success is reported
        // with no data.
        try (OutputStream out = orders.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(orders).receiveResult(camera, Activity.RESULT_OK, null);
        // ... then the gallery is opened and left without a pick: nothing is uploaded or shown.
        press(shown(R.id.iv_bill));
        press(text(null, "从相册选择"));
        // The gallery answers cancelled with no data.
        shadowOf(orders).receiveResult(next(orders), Activity.RESULT_CANCELED, null);
        // Passes only if, for the whole wait, nothing reaches the stub's nearby_storage list and
        // no delete icon appears: the wait returning false is the passing case.
        assertFalse("the cancelled pick uploaded the earlier photo", Wait.until(
                () -> !PersonalScreens.server.list("nearby_storage").isEmpty() || shown(R.id.iv_del_bill) != null, 4000));
    }

    private static RecyclerView list(AllOrderActivity orders, int page) {
        ViewPager pager = orders.findViewById(R.id.vp_order_list);
        // Looks up the order list inside the view of the fragment the pager's adapter gives for
        // that page.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.rv_order_list);
    }

    private static int count(RecyclerView list) {
        // A list without an adapter counts as empty, so waits keep polling instead of failing on
        // null.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the row's order button once it shows the label. */
    private static void pressButton(RecyclerView list, int row, String label) {
        assertTrue(Wait.until(() -> button(list, row) != null
                && label.contentEquals(((TextView) button(list, row).findViewById(R.id.tv_name)).getText()), 8000));
        press(button(list, row));
    }

    /**
     * Returns the first button of the row's button list, or null while the row or its buttons are
     * unbound; a missing row is scrolled to so a later poll can find it.
     */
    private static View button(RecyclerView list, int row) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        if (holder == null) {
            list.scrollToPosition(row);
        }
        RecyclerView buttons = holder == null ? null : holder.itemView.findViewById(R.id.rv_btn);
        RecyclerView.ViewHolder button = buttons == null ? null : buttons.findViewHolderForAdapterPosition(0);
        return button == null ? null : button.itemView;
    }

    private static JsonObject order(String id) {
        // Searches u1's array in the stub's personal_orders data by id; returns null when absent.
        for (JsonElement e : PersonalScreens.server.data("personal_orders").getAsJsonObject().getAsJsonArray("u1")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The first pay order in the stub whose orderId matches; null until the app creates one, which
     * callers use as their wait condition.
     */
    static JsonObject pay(String orderId) {
        for (JsonElement e : PersonalScreens.server.list("personal_pays")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
