/*
 * Exercises the search screen against the stub server from a fixed place passed as lat and lng
 * extras. A search is typed into etSearch and fired with the search editor action; names reads the
 * rows on screen, while results reads every loaded bean from SearchAllAdapter. A pick sets result
 * code 123 with the bean and records it in the "history" preference, which a later open of the
 * screen shows instead of results. The tests also cover no hits, an empty keyword, paging by
 * pulling up the list, and the history's length limit and reordering.
 */
package com.hh.shipmap.ui.search.newsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.hh.shipmap.ui.map.HomeAppsScreens.pullUp;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.ui.search.SearchAllAdapter;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Searching ships, places and map elements by name from the device's place, with history. */
@RunWith(RobolectricTestRunner.class)
public class NewSearchActivityTest {
    /**
     * Reassigned by open(), so helpers always read the most recently opened screen.
     */
    private NewSearchActivity activity;
    /**
     * Kept so a test can add records to the server's lists before searching.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        activity = open();
    }

    private NewSearchActivity open() {
        // Distances for ordering results are measured from this latitude and longitude.
        Intent intent = new Intent().putExtra("lat", 30.5928).putExtra("lng", 114.3055);
        return Robolectric.buildActivity(NewSearchActivity.class, intent).setup().get();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rv_search);
    }

    /** The names the "all" tab lists. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Only attached rows are read, so rows scrolled off screen are missing; rows without a
        // name view, such as the footer, are skipped.
        for (int i = 0; i < list().getChildCount(); i++) {
            TextView name = list().getChildAt(i).findViewById(R.id.tv_search_all_item);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** The results the "all" tab holds, loaded pages included. */
    private List<SearchBean> results() {
        RecyclerView.Adapter<?> adapter = list().getAdapter();
        // Before a search answers the list holds another adapter, such as the history one; an
        // empty list is returned then.
        return adapter instanceof SearchAllAdapter ? ((SearchAllAdapter) adapter).getData() : new ArrayList<>();
    }

    private void search(String keyword) {
        activity.etSearch.setText(keyword);
        // The search runs on the editor's search action, as from the keyboard, not on each text
        // change.
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchesNearestFirstAndKeepsThePickInHistory() {
        search("长江");
        assertTrue(Wait.until(() -> names().contains("武汉长江大桥"), 5000));
        // The ship and the elements whose name holds the keyword, nearest first.
        assertEquals("长江之星", names().get(0));
        // The second bridge is listed before the first because it lies nearer the given place.
        assertTrue(names().indexOf("武汉长江二桥") < names().indexOf("武汉长江大桥"));

        // Picking a row finishes the screen with result code 123 and the picked bean in the "data"
        // extra.
        list().getChildAt(0).performClick();
        assertEquals(123, shadowOf(activity).getResultCode());
        SearchBean picked = (SearchBean) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals("g", picked.getType());
        assertEquals(30.595, picked.getLatitude(), 1e-9);

        // The next search opens on the history, which the footer clears.
        activity = open();
        // Reopening shows the history, which holds only the pick above.
        assertEquals(List.of("长江之星"), names());
        // The footer sits in the adapter's footer layout.
        ((ViewGroup) list().getChildAt(list().getChildCount() - 1)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The footer removes the whole history preference rather than saving an empty list.
        assertNull(PreferencesUtil.getInstance().getObject("history"));
        assertTrue(names().isEmpty());
    }

    @Test
    public void noHitAndEmptyKeyword() {
        search("无此船名");
        assertTrue(Wait.until(() -> list().getAdapter() instanceof SearchAllAdapter, 5000));
        // A keyword with no hits still sets the results adapter, with zero items, so the wait
        // above ends.
        assertEquals(0, list().getAdapter().getItemCount());

        search("");
        // An empty keyword is refused with a toast before any request.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadMoreOnTheAllTabAppendsAShortLastPage() {
        // 23 berths hold the keyword, nearest first by number: a full page of 20, then 3.
        for (int i = 1; i <= 23; i++) {
            JsonObject berth = new JsonObject();
            berth.addProperty("id", "9" + i);
            berth.addProperty("type", "c");
            berth.addProperty("name", "阳逻港泊位" + i);
            // Latitude grows with i, so berth 1 is nearest and berth 23 farthest, and results come
            // back in number order.
            berth.addProperty("latitude", 30.5928 + i * 0.001);
            berth.addProperty("longitude", 114.3055);
            // The berths are added to the server's map_elements list before the search reads it.
            server.list("map_elements").add(berth);
        }
        search("阳逻港泊位");
        // The first page holds 20 of the 23 matches.
        assertTrue(Wait.until(() -> results().size() == 20, 5000));
        list().scrollToPosition(19);
        Wait.until(() -> !list().canScrollVertically(1), 2000);
        // Pulling up on the list's parent asks for the next page once the list cannot scroll
        // further down.
        pullUp((View) list().getParent());
        Wait.until(() -> results().size() != 20, 5000);
        // The extra 500 ms lets any further page arrive, so the count of 23 proves no third page
        // was appended.
        Wait.until(() -> false, 500);
        assertEquals(23, results().size());
        assertEquals("阳逻港泊位1", results().get(0).getName());
        // The short page of 3 is appended after the first 20, keeping nearest-first order across
        // pages.
        assertEquals("阳逻港泊位23", results().get(22).getName());
    }

    @Test
    public void historyKeepsElevenNamesNewestFirstWithoutRepeats() {
        List<SearchBean> history = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            SearchBean bean = new SearchBean();
            bean.setName("船" + i);
            bean.setType("g");
            history.add(bean);
        }
        // The saved history lists names 船0 to 船10, index 0 shown first.
        PreferencesUtil.getInstance().saveParam("history", history);
        activity = open();
        // Picking "船2" again moves it to the front; picking a new name drops the oldest.
        list().getChildAt(2).performClick();
        // Worked order: picking row 2 gives 船2, 船0, 船1, 船3 … 船10; a new pick then goes first and
        // the last entry, 船10, is dropped, so 11 entries remain.
        activity = open();
        search("长江之星");
        assertTrue(Wait.until(() -> names().contains("长江之星"), 5000));
        list().getChildAt(0).performClick();

        List<SearchBean> saved = (List<SearchBean>) PreferencesUtil.getInstance().getObject("history");
        assertEquals(11, saved.size());
        assertEquals("长江之星", saved.get(0).getName());
        assertEquals("船2", saved.get(1).getName());
        assertEquals("船0", saved.get(2).getName());
        // The last kept entry is 船9, since 船10 was the one dropped.
        assertEquals("船9", saved.get(10).getName());
    }
}
