/*
 * Shows the shipper home screen and sends taps on its controls to a single handler. ButterKnife
 * binds nine views, and the @OnClick annotation routes clicks from all of them to onViewClicked.
 * Only two of them act: the empty-boat icon opens EmptyShipActivity, and the back label closes the
 * screen.
 */
package com.hh.shipmap.express.shipper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;

public class ShipperActivity extends BaseActivity {

    @BindView(R.id.tv_back_express)
    TextView mTvBackExpress;
    @BindView(R.id.iv_empty_boat)
    ImageView mIvEmptyBoat;
    @BindView(R.id.tv_waybill_all)
    TextView mTvWaybillAll;
    @BindView(R.id.iv_shipper_sub)
    ImageView mIvShipperSub;
    @BindView(R.id.iv_shipper_transport)
    ImageView mIvShipperTransport;
    @BindView(R.id.iv_shipper_published)
    ImageView mIvShipperPublished;
    @BindView(R.id.ll_one)
    LinearLayout mLlOne;
    @BindView(R.id.iv_shipper_transport_in)
    ImageView mIvShipperTransportIn;
    @BindView(R.id.iv_shipper_finshed)
    ImageView mIvShipperFinshed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipper);
        ButterKnife.bind(this);
    }

    /**
     * This id list decides which views receive the shared listener in the generated binding; a new
     * id must also be added to the switch before its tap does anything.
     */
    @OnClick({R.id.iv_empty_boat, R.id.tv_back_express,R.id.iv_shipper_sub,R.id.iv_shipper_transport,R.id.iv_shipper_published, R.id.ll_one, R.id.iv_shipper_transport_in, R.id.iv_shipper_finshed,R.id.tv_waybill_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps on these seven views fall through to break and have no effect.
            case R.id.iv_shipper_finshed:
            case R.id.iv_shipper_transport:
            case R.id.iv_shipper_published:
            case R.id.iv_shipper_sub:
            case R.id.iv_shipper_transport_in:
            case R.id.ll_one:
            case R.id.tv_waybill_all:
                break;
            case R.id.iv_empty_boat:
                // Starts the new screen without finishing this one, so pressing back returns here.
                startActivity(new Intent(this, EmptyShipActivity.class));
                break;
            case R.id.tv_back_express:
                finish();
                break;
        }
    }
}
