/*
 * Opens the nearby-elements screen with Robolectric against the stub server and checks its count
 * labels, section visibility and search filtering. Each test starts the server, builds the screen
 * from an intent carrying a name and a coordinate pair, and then polls the labels until the loaded
 * lists show. Searches go through the text box and its search editor action.
 */
package com.hh.shipmap.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The nearby-elements screen's rules: the nearby lists, the search box filter and an empty neighbourhood. */
@RunWith(RobolectricTestRunner.class)
public class NearElementActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every screen built below has a server to load its nearby lists
        // from.
        StubServer.start();
    }

    private NearElementActivity open(String lat, String lng) {
        // Latitude and longitude travel as strings. The element name is the same fixed value for
        // both tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NearElementActivity.class)
                .putExtra("elementName", "武汉港客运码头").putExtra("lat", lat).putExtra("lng", lng);
        // setup() takes the activity through creation and resume before returning. The lists still
        // load after that, so the tests poll for them instead of asserting at once.
        return Robolectric.buildActivity(NearElementActivity.class, intent).setup().get();
    }

    private static String text(NearElementActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void search(NearElementActivity activity, String words) {
        EditText box = activity.findViewById(R.id.et_search);
        box.setText(words);
        // Fires IME_ACTION_SEARCH on the box itself, so the box's editor-action listener sees the
        // words just set, as it would from a keyboard.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchBoxFiltersTheNearbyListsAndEmptyReloads() {
        NearElementActivity activity = open("30.5860", "114.3020");
        // Both counts are polled together for up to 5 s. At this coordinate the lists hold seven
        // elements and three ships.
        assertTrue(Wait.until(() -> text(activity, R.id.tv_element_num).equals("附近的要素(7)")
                && text(activity, R.id.tv_ship_num).equals("附近的船舶(3)"), 5000));

        search(activity, "锚地");
        // These asserts run without waiting, so the test needs the "锚地" filter to apply at once.
        // One element matches, no ship matches, and the empty ship section is hidden.
        assertEquals("附近的要素(1)", text(activity, R.id.tv_element_num));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_ship_num).getVisibility());

        // An empty search brings back the full lists. This is polled, so the restore may come from
        // a fresh load.
        search(activity, "");
        assertTrue(Wait.until(() -> text(activity, R.id.tv_element_num).equals("附近的要素(7)")
                && activity.findViewById(R.id.ll_ship_num).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void nothingNearbyHidesBothSections() {
        // A point with nothing around it, so both lists come back empty and both sections hide.
        NearElementActivity activity = open("31.2000", "115.2000");
        assertTrue(Wait.until(() -> activity.findViewById(R.id.ll_element_num).getVisibility() == View.GONE
                && activity.findViewById(R.id.ll_ship_num).getVisibility() == View.GONE, 5000));
    }
}
