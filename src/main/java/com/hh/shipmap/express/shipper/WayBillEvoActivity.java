/*
 * Inflates activity_way_bill_evo as its only work; it binds no views, sets no listeners and loads
 * no data.
 */
package com.hh.shipmap.express.shipper;

import android.os.Bundle;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;

public class WayBillEvoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_way_bill_evo);
    }
}
