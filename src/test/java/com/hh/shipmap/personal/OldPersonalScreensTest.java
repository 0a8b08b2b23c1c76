package com.hh.shipmap.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @Test
    public void navigationInformationListsTheArticlesOfEachCategory() {
        NavigationInfoActivity screen = Robolectric.buildActivity(NavigationInfoActivity.class).setup().get();
        // The first page is the first category the server names; it lists that category's articles.
        assertTrue(Wait.until(() -> screen.findViewById(R.id.rv_navi_info) != null
                && ((RecyclerView) screen.findViewById(R.id.rv_navi_info)).getAdapter().getItemCount() == 2, 8000));
        TextView title = screen.findViewById(R.id.tv_item_navi_title);
        assertEquals("长江武汉段航道维护公告", title.getText().toString());
    }

    @Test
    public void oldOrderListShowsTheUsersOrdersAndTheDetailItsParcels() {
        PreferencesUtil.getInstance().saveParam("token", "tok-u1");
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        assertTrue(Wait.until(() -> ((RecyclerView) orders.findViewById(R.id.rv_order_list)).getAdapter().getItemCount() == 2, 8000));

        OrderInfoActivity detail = Robolectric.buildActivity(OrderInfoActivity.class,
                new Intent().putExtra("orderId", "OD2026120101")).setup().get();
        TextView number = detail.findViewById(R.id.tv_order_no);
        assertTrue(Wait.until(() -> number.getText().toString().equals("订单号：OD2026120101"), 8000));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_order_num)).getText().toString());
    }
}
