/*
 * Shows the refund-refused screen. The back arrow and the return button both finish it, and the
 * call button opens the phone dialer with the service number filled in.
 */
package com.hh.shipmap.ui.andianrefund;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;

/**
 * 退款申请未通过：可联系客服或返回。
 */
public class RefundErrorActivity extends BaseActivity {
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_call)
    Button btnCall;
    @BindView(R.id.btn_return)
    Button btnReturn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_error);
        // Must follow setContentView so the bound views exist in the layout.
        ButterKnife.bind(this);
        tvTitle.setText("退款申请");
        backTitle.setOnClickListener(v -> finish());
        btnReturn.setOnClickListener(v -> finish());
        // ACTION_DIAL only opens the dialer with the number filled in and leaves placing the call
        // to the user, so no call permission is needed.
        btnCall.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-555-0100"))));
    }
}
