/*
 * Checks the news and article lists on the home sheet and the full HotNewsActivity list behind
 * them. The home is opened signed out, and both lists are polled until each holds three items.
 * Item layouts are checked by view type, and taps by the detail URL loaded. The full list is built
 * by hand, from the started intent or from an intent with type publicHot, and a pull-up gesture at
 * the bottom of the list requests the next page.
 */
package com.hh.shipmap.ui.map;

import static com.hh.shipmap.ui.map.HomeAppsScreens.count;
import static com.hh.shipmap.ui.map.HomeAppsScreens.home;
import static com.hh.shipmap.ui.map.HomeAppsScreens.loadedUrl;
import static com.hh.shipmap.ui.map.HomeAppsScreens.next;
import static com.hh.shipmap.ui.map.HomeAppsScreens.press;
import static com.hh.shipmap.ui.map.HomeAppsScreens.pullUp;
import static com.hh.shipmap.ui.map.HomeAppsScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.nearby.HotNewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home sheet shows three news and three articles; "查看全部" pages through a whole class. */
@RunWith(RobolectricTestRunner.class)
public class HotNewsTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
    }

    @Test
    public void homeListsOpenDetailsAndSeeAllPagesThroughTheNews() {
        // Signed out is enough, since both lists load without a token.
        MainActivity home = home(null);
        RecyclerView news = home.findViewById(R.id.rv_news);
        RecyclerView articles = home.findViewById(R.id.rv_article);
        assertTrue(Wait.until(() -> count(news) == 3 && count(articles) == 3, 8000));
        // The layout follows the number of cover images: none, one, two.
        assertEquals(0, news.getAdapter().getItemViewType(0));
        assertEquals(1, news.getAdapter().getItemViewType(1));
        assertEquals(2, news.getAdapter().getItemViewType(2));
        tap(news, 1);
        // Detail URLs carry the item id and the list code: hotNews for news and publicHot for
        // articles.
        assertEquals("https://h5.app.example/commonNewsDetail?id=news_02&code=hotNews", loadedUrl(next(home)));
        tap(articles, 0);
        assertEquals("https://h5.app.example/commonNewsDetail?id=art_01&code=publicHot", loadedUrl(next(home)));

        press(home.findViewById(R.id.tv_check_all_news));
        Intent all = next(home);
        HotNewsActivity list = Robolectric.buildActivity(HotNewsActivity.class, all).setup().get();
        RecyclerView items = list.findViewById(R.id.rv_news);
        // The first page holds ten items; the pull-up below loads a next page of two, for a total
        // of 12.
        assertTrue(Wait.until(() -> count(items) == 10, 5000));
        items.scrollToPosition(9);
        // Scrolling to the end and waiting until the list can scroll no further puts the refresh
        // layout at the bottom, where a pull-up loads more. The result of this wait is not
        // asserted.
        Wait.until(() -> !items.canScrollVertically(1), 2000);
        pullUp(list.findViewById(R.id.refresh_layout));
        assertTrue(Wait.until(() -> count(items) == 12, 5000));
    }

    @Test
    public void articleListLeavesDraftsOutAndStopsAfterTheLastPage() {
        // The type extra selects the article class, which also sets the title checked below.
        HotNewsActivity list = Robolectric.buildActivity(HotNewsActivity.class,
                new Intent().putExtra("type", "publicHot")).setup().get();
        RecyclerView items = list.findViewById(R.id.rv_news);
        // Four articles are listed; drafts are not counted.
        assertTrue(Wait.until(() -> count(items) == 4, 5000));
        assertEquals("热门文章", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        pullUp(list.findViewById(R.id.refresh_layout));
        // A fixed 1000 ms pause gives any extra page time to arrive; the count staying at 4 shows
        // that no further page was loaded.
        Wait.until(() -> false, 1000);
        assertEquals(4, count(items));
    }
}
