/*
 * Displays the waybill screen layout and binds its back label and tab indicator through
 * ButterKnife; it attaches no listeners and loads no data.
 */
package com.hh.shipmap.express.shipper;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.ui.login.ManagerAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyWaybillActivity extends BaseActivity {

    @BindView(R.id.tv_back_express)
    TextView mTvBackExpress;
    @BindView(R.id.magic_waybill)
    MagicIndicator mMagicWaybill;
    private ManagerAdapter managerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_waybill);
        // Binding has to come after setContentView, because the binding looks up the views in the
        // inflated layout.
        ButterKnife.bind(this);

    }
}
