/*
 * Shows the old search result card in a bare FragmentActivity and reads three of its fields. The
 * card is given its two beans before show, and the test checks that each value appears in its own
 * text view.
 */
package com.hh.shipmap.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.QueryShipBean;
import com.hh.shipmap.bean.ShipInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The old search result card shows the found ship's name with its archive data. */
@RunWith(RobolectricTestRunner.class)
public class SearchDialogFragmentTest {

    @Test
    public void searchCardShowsTheShip() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Both beans are set before show, so the card's views are filled from them when the dialog
        // is built.
        SearchDialogFragment card = new SearchDialogFragment();
        card.setQueryShipBean(new Gson().fromJson("{\"shipName\":\"长航货运001\"}", QueryShipBean.class));
        // Gson fills only the fields present in the JSON; the test sets just the port and tonnage
        // it checks.
        card.setShipInfoBean(new Gson().fromJson("{\"cjgmc\":\"武汉\",\"jdw\":\"3000\"}", ShipInfoBean.class));
        card.show(host.getSupportFragmentManager());
        // show commits a fragment transaction; idling the main looper creates the dialog so
        // getDialog is non-null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("长航货运001", ((TextView) card.getDialog().findViewById(R.id.tv_dialog_name)).getText().toString());
        assertEquals("武汉", ((TextView) card.getDialog().findViewById(R.id.tv_dialog_port)).getText().toString());
        assertEquals("3000", ((TextView) card.getDialog().findViewById(R.id.tv_dialog_ton)).getText().toString());
    }
}
