/*
 * Checks two old personal screens against data in the stub server. The navigation-information
 * screen must list the first category's articles. The order list must show the user's orders,
 * including one added to the stub, with placeholders where data is missing. The order detail must
 * load one order by its id.
 */
package com.hh.shipmap.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Navigation information by category, and the old order list and order detail. */
@RunWith(RobolectricTestRunner.class)
public class OldPersonalScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Kept so the order test can add a record to old_orders before the list is built.
        server = StubServer.start();
    }

    @Test
    public void navigationInformationListsTheArticlesOfEachCategory() {
        NavigationInfoActivity screen = Robolectric.buildActivity(NavigationInfoActivity.class).setup().get();
        // The first page is the first category the server names; it lists that category's articles.
        assertTrue(Wait.until(() -> screen.findViewById(R.id.rv_navi_info) != null
                && ((RecyclerView) screen.findViewById(R.id.rv_navi_info)).getAdapter().getItemCount() == 2, 8000));
        // findViewById on the activity returns the first matching view, which is the first article
        // row's title.
        TextView title = screen.findViewById(R.id.tv_item_navi_title);
        assertEquals("长江武汉段航道维护公告", title.getText().toString());
    }

    @Test
    public void oldOrderListShowsTheUsersOrdersAndTheDetailItsParcels() {
        // Saved before the list screen is built, so its request is made as u1.
        PreferencesUtil.getInstance().saveParam("token", "tok-u1");
        // A lock-fee order (type 5) that came without its order list still shows its row.
        server.list("old_orders").add(JsonParser.parseString("{\"id\": \"OD5\", \"type\": 5, \"paymentStatus\": 2, \"orderStatus\": 1,"
                + " \"addTimeString\": \"2026-12-03 08:00:00\", \"orderList\": []}"));
        // The two orders already in the stub plus the added one make three rows; the test reads
        // the added one at index 2.
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_order_list);
        assertTrue(Wait.until(() -> list.getAdapter().getItemCount() == 3, 8000));
        // Row 2 may lie beyond the visible rows and have no holder, so the list is scrolled to it
        // first.
        list.scrollToPosition(2);
        assertTrue(Wait.until(() -> list.findViewHolderForAdapterPosition(2) != null, 8000));
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        // With an empty orderList, the total and the contact both fall back to "--".
        assertEquals("合计：￥ --", ((TextView) row.findViewById(R.id.tv_item_order_total)).getText().toString());
        assertEquals("联系人: --", ((TextView) row.findViewById(R.id.tv_item_order_name)).getText().toString());

        // The detail screen loads the order named by its orderId extra.
        OrderInfoActivity detail = Robolectric.buildActivity(OrderInfoActivity.class,
                new Intent().putExtra("orderId", "OD2026120101")).setup().get();
        TextView number = detail.findViewById(R.id.tv_order_no);
        assertTrue(Wait.until(() -> number.getText().toString().equals("订单号：OD2026120101"), 8000));
        // This order's parcel count is shown as 1.
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_order_num)).getText().toString());
    }
}
