/*
 * Checks the express screens against StubServer. From a given position, the service list is
 * ordered nearest first with distances. The waiting-parcel list holds only the signed-in user's
 * parcels, newest first, and a tapped parcel opens its details. The token saved in preferences
 * decides whose parcels are listed, so each test saves its own before opening a screen.
 */
package com.hh.shipmap.ui.express;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Service points nearest first, the parcels awaiting pickup and a parcel's details. */
@RunWith(RobolectricTestRunner.class)
public class ExpressTest {

    @Before
    public void setUp() throws Exception {
        // No token is saved here, because the tests differ in which user is signed in.
        StubServer.start();
    }

    @After
    public void tearDown() {
        // Lets ButterKnife's click debouncer re-arm before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assumes the row is already bound; an unbound position gives a null holder and a
     * NullPointerException, so callers wait for holders first.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void servicePointsParcelsAndTheirDetails() {
        PreferencesUtil.getInstance().saveParam("token", "tok-u1");
        // At Hankou, by the passenger terminal.
        Intent intent = new Intent().putExtra("lat", "30.5900").putExtra("lng", "114.3000");
        ExpressMainActivity main = Robolectric.buildActivity(ExpressMainActivity.class, intent).setup().get();
        RecyclerView points = main.findViewById(R.id.rv_service);
        // Waiting for the holder at position 2 means all three rows are bound before they are
        // read.
        assertTrue(Wait.until(() -> points.getAdapter() != null && points.findViewHolderForAdapterPosition(2) != null, 5000));
        assertEquals("武汉港客运码头驿站", text(points, 0, R.id.tv_service_name));
        assertEquals("汉阳港区快递驿站", text(points, 1, R.id.tv_service_name));
        assertEquals("阳逻港船员服务站", text(points, 2, R.id.tv_service_name));
        // The farthest point shows its distance rounded to whole kilometres.
        assertEquals("27km", text(points, 2, R.id.tv_distance));

        // Tapping the waiting-parcels entry starts the list screen, whose intent is reused as it
        // stands.
        main.findViewById(R.id.ll_stay_take).performClick();
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        ExpressListActivity list = Robolectric.buildActivity(ExpressListActivity.class, listIntent).setup().get();
        RecyclerView parcels = list.findViewById(R.id.rv_express_list);
        // Two of u1's three parcels still wait, the newest first.
        assertTrue(Wait.until(() -> parcels.getAdapter().getItemCount() == 2 && parcels.findViewHolderForAdapterPosition(1) != null, 5000));
        assertEquals("YT7788123400021", text(parcels, 0, R.id.tv_express_no));
        assertEquals("SF1402938475610", text(parcels, 1, R.id.tv_express_no));

        // Row 0 is the newest waiting parcel, YT7788123400021, so the details below belong to it.
        parcels.findViewHolderForAdapterPosition(0).itemView.performClick();
        ExpressDetailActivity detail = Robolectric.buildActivity(ExpressDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("圆通速递", text(detail, R.id.tv_express_company));
        assertEquals("大件", text(detail, R.id.tv_express_type));
        assertEquals("C-01-05", text(detail, R.id.tv_cargo_shelf));
        assertEquals("汉阳港区快递驿站", text(detail, R.id.tv_save_address));
    }

    @Test
    public void parcelsAreThoseOfTheSignedInPhoneOnly() {
        // u2 has a single parcel waiting.
        PreferencesUtil.getInstance().saveParam("token", "tok-u2");
        ExpressListActivity list = Robolectric.buildActivity(ExpressListActivity.class).setup().get();
        RecyclerView parcels = list.findViewById(R.id.rv_express_list);
        assertTrue(Wait.until(() -> parcels.getAdapter().getItemCount() == 1, 5000));
        // An empty token stands for nobody signed in; the list must then stay empty.
        PreferencesUtil.getInstance().saveParam("token", "");
        ExpressListActivity nobody = Robolectric.buildActivity(ExpressListActivity.class).setup().get();
        // The condition never holds, so this only waits out the second and gives any reply time to
        // arrive before the count is checked.
        Wait.until(() -> false, 1000);
        assertEquals(0, ((RecyclerView) nobody.findViewById(R.id.rv_express_list)).getAdapter().getItemCount());
    }
}
