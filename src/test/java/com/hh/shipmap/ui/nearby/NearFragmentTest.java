/*
 * Covers the main screen's nearby tab through the WebScreens helpers: opening the main screen with
 * or without a token, switching tabs, pressing views, finding views by text, and reading the page
 * address a started intent carries. nearby() opens the tab and waits for the weather and the
 * logistics list, so each test starts from a loaded tab. Where the expected texts and ids depend
 * on the city, they switch on whether the location label reads 杭州市, so those tests hold for either
 * city. The tests cover the city picker's result, service areas and notices, oil ships behind
 * sign-in, trade listings with their visit counts, and the logistics rows chosen by the saved role
 * tag.
 */
package com.hh.shipmap.ui.nearby;

import static com.hh.shipmap.ui.other.WebScreens.find;
import static com.hh.shipmap.ui.other.WebScreens.main;
import static com.hh.shipmap.ui.other.WebScreens.next;
import static com.hh.shipmap.ui.other.WebScreens.press;
import static com.hh.shipmap.ui.other.WebScreens.tab;
import static com.hh.shipmap.ui.other.WebScreens.url;
import static com.hh.shipmap.ui.other.WebScreens.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.ui.other.CityChooseActivity;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The nearby tab of a user in Wuhan (the location stand-in's default). */
@RunWith(RobolectricTestRunner.class)
public class NearFragmentTest {
    @Before
    public void setUp() throws Exception {
        // Starts the server before each test, so every main screen below loads from it.
        StubServer.start();
    }

    private static MainActivity nearby(String token) {
        // A null token opens the tab as a guest, as the first half of the oil-ship test relies on.
        MainActivity main = main(token);
        tab(main, "附近");
        TextView temp = main.findViewById(R.id.tv_temp);
        // Needs both the temperature text and at least one logistics row before returning.
        assertTrue(Wait.until(() -> temp.getText().length() > 0 && count(main, R.id.rv_logistics) > 0, 8000));
        return main;
    }

    private static int count(MainActivity main, int list) {
        RecyclerView view = main.findViewById(list);
        // A list with no adapter counts as zero, so callers can poll it before the data arrives.
        return view.getAdapter() == null ? 0 : view.getAdapter().getItemCount();
    }

    private static View row(MainActivity main, int list, int position) {
        RecyclerView view = main.findViewById(list);
        // Waits for the row to be bound, then reads it again. A row that never binds fails the
        // assert here instead of coming back null.
        assertTrue(Wait.until(() -> view.findViewHolderForAdapterPosition(position) != null, 5000));
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void choosingACityShowsItsWeatherAndServices() {
        MainActivity main = nearby(null);
        press(main.findViewById(R.id.tv_my_location));
        Intent request = next(main);
        assertEquals(CityChooseActivity.class.getName(), request.getComponent().getClassName());
        // The chooser is built from the recorded intent, so its result code and data can be read
        // back.
        CityChooseActivity chooser = Robolectric.buildActivity(CityChooseActivity.class, request).setup().get();
        // The city picker, even when another dialog of the main screen came up after it.
        View hangzhou = null;
        for (Dialog picker : ShadowDialog.getShownDialogs()) {
            // Looks through every shown dialog and keeps the first view labelled 湖州. Once one is
            // found, the remaining dialogs are skipped.
            hangzhou = hangzhou != null ? hangzhou : find(picker.getWindow().getDecorView(), "湖州");
        }
        // The label's parent is the city list, and its list position is passed as both the
        // position and the id.
        ListView cities = (ListView) hangzhou.getParent();
        int position = cities.getPositionForView(hangzhou);
        cities.performItemClick(hangzhou, position, position);
        // The chooser answers with result code 1002, and its intent carries the city with the 市
        // suffix.
        assertEquals(1002, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals("湖州市", result.getStringExtra("city"));
        // Passes the chooser's answer back to the main screen, which should then show that city's
        // weather.
        shadowOf(main).receiveResult(request, 1002, result);
        TextView temp = main.findViewById(R.id.tv_temp);
        // The weather reads condition, three spaces, then temperature. contentEquals compares it
        // with the view's CharSequence directly.
        assertTrue(Wait.until(() -> "阴   10℃".contentEquals(temp.getText()), 8000));
        assertEquals("湖州市", ((TextView) main.findViewById(R.id.tv_my_location)).getText().toString());
    }

    @Test
    public void serviceAreaAndNoticeOpenTheirPages() throws Exception {
        MainActivity main = nearby(null);
        String city = ((TextView) main.findViewById(R.id.tv_my_location)).getText().toString();
        // Users in 杭州市 expect service area SA1 and notice NI2, others SA3 and NI3.
        String area = "杭州市".equals(city) ? "SA1" : "SA3";
        View banner = main.findViewById(R.id.banner_service);
        assertTrue(Wait.until(() -> find(banner, "杭州市".equals(city) ? "钱塘江服务区" : "阳逻港服务区") != null, 8000));
        // Presses the banner item that holds the label, not the label itself.
        press((View) find(banner, "杭州市".equals(city) ? "钱塘江服务区" : "阳逻港服务区").getParent());
        assertEquals("https://h5.shipmap.example/serviceAreaDetail?id=" + area, url(web(next(main))));
        TextView notice = main.findViewById(R.id.tv_information);
        assertTrue(Wait.until(() -> notice.getText().toString().equals("杭州市".equals(city) ? "钱塘江大潮期间禁止小型船舶通行" : "长江武汉段雾天限航"), 8000));
        press(notice);
        assertEquals("https://h5.shipmap.example/channelMessage/info?id=" + ("杭州市".equals(city) ? "NI2" : "NI3"), url(web(next(main))));
        // The all-notices button opens the notices list page, titled "通航信息" through typeName.
        press(main.findViewById(R.id.iv_all_info));
        Intent all = next(main);
        assertEquals("通航信息", all.getStringExtra("typeName"));
        assertEquals("https://h5.shipmap.example/channelMessage", url(web(all)));
    }

    @Test
    public void oilShipOpensTheRefuelPageOnlyWhenSignedIn() {
        MainActivity guest = nearby(null);
        // Row 1 is pressed in both cases. A guest gets a login toast and the login screen.
        press(row(guest, R.id.rv_oil, 1));
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(NewLoginActivity.class.getName(), next(guest).getComponent().getClassName());

        MainActivity main = nearby("tok-u1");
        press(row(main, R.id.rv_oil, 1));
        Intent refuel = next(main);
        // Signed in, the same row opens the refuel page titled with that ship's name.
        assertEquals("鄂汉油2号", refuel.getStringExtra("typeName"));
        assertEquals("https://h5.shipmap.example/refuel", url(web(refuel)));
    }

    @Test
    public void tradeRowsOpenTheirListingsAndCountTheVisit() {
        MainActivity main = nearby("tok-u1");
        String city = ((TextView) main.findViewById(R.id.tv_my_location)).getText().toString();
        boolean hangzhou = "杭州市".equals(city);
        // The listings arrive on their own answer.
        assertTrue(Wait.until(() -> count(main, R.id.rv_merchandise_ship) == 2, 8000));
        // Row 0 is a buy listing and row 1 a sale listing.
        View buy = row(main, R.id.rv_merchandise_ship, 0);
        assertEquals(hangzhou ? "求购集装箱船" : "求购油船", ((TextView) buy.findViewById(R.id.tv_title)).getText().toString());
        press(buy);
        assertEquals("https://h5.shipmap.example/buyDetails?id=" + (hangzhou ? "TB2" : "TB3"), url(web(next(main))));
        // Idling lets the updated visit count reach the row before its time text is read. The
        // count reads 4 in Hangzhou and 8 elsewhere.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) row(main, R.id.rv_merchandise_ship, 0).findViewById(R.id.tv_time)).getText().toString().endsWith((hangzhou ? "4" : "8") + "次浏览"));
        press(row(main, R.id.rv_merchandise_ship, 1));
        assertEquals("https://h5.shipmap.example/saleDetails?id=" + (hangzhou ? "TS1" : "TS2"), url(web(next(main))));
        press(main.findViewById(R.id.tv_check_all_ship_buy));
        assertEquals("https://h5.shipmap.example/shipTrading", url(web(next(main))));
    }

    @Test
    public void logisticsListFollowsTheUsersRole() {
        MainActivity cargo = nearby("tok-u1");
        assertNotNull(row(cargo, R.id.rv_logistics, 0).findViewById(R.id.tv_cargo_owner_name));
        press(row(cargo, R.id.rv_logistics, 0));
        assertTrue(url(web(next(cargo))).startsWith("https://h5.shipmap.example/goodsDateDetails?id=CG"));

        // Saving tag 2 before building a fresh main screen switches the logistics rows from cargo
        // owners to ships.
        PreferencesUtil.getInstance().saveParam("tag", 2);
        MainActivity ship = nearby("tok-u1");
        assertNotNull(row(ship, R.id.rv_logistics, 0).findViewById(R.id.tv_ship_name));
        press(row(ship, R.id.rv_logistics, 0));
        // Each role's rows open detail pages whose ids are prefixed, CG for cargo and SD for
        // ships.
        assertTrue(url(web(next(ship))).startsWith("https://h5.shipmap.example/shipDateDetails?id=SD"));
        press(ship.findViewById(R.id.iv_check_all_logistics));
        assertEquals("https://h5.shipmap.example/logistics", url(web(next(ship))));
    }
}
