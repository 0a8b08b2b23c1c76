/*
 * Inflates activity_waybill_cancel as its only work; it binds no views, sets no listeners and
 * loads no data.
 */
package com.hh.shipmap.express.shipper;

import android.os.Bundle;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;

public class WaybillCancelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waybill_cancel);
    }
}
