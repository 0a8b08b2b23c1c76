/*
 * Checks that the cargo owner's membership screen, opened with the token tok-u2 saved, shows the
 * company name and licence number the stub server returns for that account.
 */
package com.hh.shipmap.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.Wait;
import com.hh.shipmap.stub.StubServer;
import com.hh.shipmap.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The old membership screen of a cargo owner shows the company the server holds for them. */
@RunWith(RobolectricTestRunner.class)
public class VipInfoCargoActivityTest {

    @Before
    public void setUp() throws Exception {
        // A fresh stub server runs before each test, and the screen below fetches its data from
        // it.
        StubServer.start();
    }

    @Test
    public void cargoOwnerMembershipShowsTheCompany() {
        PreferencesUtil.getInstance().saveParam("token", "tok-u2");
        VipInfoCargoActivity screen = Robolectric.buildActivity(VipInfoCargoActivity.class).setup().get();
        TextView company = screen.findViewById(R.id.tv_vip_company_name);
        // The server's answer lands after setup, so the company is polled for up to 8000 ms; the
        // licence number is then read without waiting, so it must arrive with the same answer.
        assertTrue(Wait.until(() -> "武汉顺达物流有限公司".equals(company.getText().toString()), 8000));
        assertEquals("91420100MA4K000001", ((TextView) screen.findViewById(R.id.tv_vip_license_no)).getText().toString());
    }
}
