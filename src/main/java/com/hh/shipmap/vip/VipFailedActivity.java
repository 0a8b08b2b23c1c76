/*
 * Shows why a membership application failed and lets the user start a new one. onCreate reuses the
 * activity_wait_vip layout and relabels it for the failed state. It reads two Intent extras:
 * "status", kept for the click handler, and "data", shown as the failure text. The retry click
 * sends status "5" or "6" on to VipActivity and closes this screen.
 */
package com.hh.shipmap.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.CargoBean;
import com.hh.shipmap.bean.MemShipBean;
import com.hh.shipmap.ui.vip.net.IVipContract;
import com.hh.shipmap.ui.vip.net.VipPresenter;

public class VipFailedActivity extends BaseActivity implements IVipContract.IVipView {


    @BindView(R.id.back_title)
    ImageView mBackTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.tv_vip_wait)
    TextView mTvVipWait;
    @BindView(R.id.tv_failed_status)
    TextView mTvFailedStatus;
    @BindView(R.id.tv_failed)
    TextView mTvFailed;
    private IVipContract.IVipPresenter mPresenter;
    /**
     * Status code from the launching Intent; onViewClicked uses it to decide whether the retry
     * leads anywhere.
     */
    private String mStatus;
    private String mMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_vip);
        ButterKnife.bind(this);

        mTvTitle.setText("会员认证");
        mTvFailedStatus.setText("认证失败");
        // The view that the wait layout uses for its waiting text is relabelled as the retry
        // button, which onViewClicked handles.
        mTvVipWait.setText("重新申请");
        mBackTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mPresenter = new VipPresenter(this);

        Intent intent = getIntent();

        mStatus = intent.getStringExtra("status");
        mMsg = intent.getStringExtra("data");

        // If the "data" extra is missing, setText receives null and the text view shows nothing.
        mTvFailed.setText(mMsg);
    }

    /**
     * The empty callbacks exist only to satisfy IVipContract.IVipView; this screen ignores those
     * results.
     */
    @Override
    public void onSuccess(MemShipBean memShipBean) {

    }

    @Override
    public void onSuccess(String msg) {
        showToast(msg);
        finish();

    }

    @Override
    public void onSuccess(CargoBean cargoBean) {

    }

    @Override
    public void onFailed(String error) {
        showToast(error);
    }

    @Override
    public void onAddShipFailed(String msg) {

    }

    @Override
    public void onSuccessAvatar(String string, int code) {

    }

    @OnClick(R.id.tv_vip_wait)
    public void onViewClicked() {
        // Only statuses "5" and "6" lead anywhere, and both do the same thing: they forward the
        // status to VipActivity and finish, so back navigation skips this failed screen. Any other
        // value makes the click do nothing.
        switch (mStatus){
            case "5":
                Intent intent = new Intent(VipFailedActivity.this,VipActivity.class);
                intent.putExtra("status",mStatus);
                startActivity(intent);
                finish();
                break;
            case "6":
                Intent intent2 = new Intent(VipFailedActivity.this,VipActivity.class);
                intent2.putExtra("status",mStatus);
                startActivity(intent2);
                finish();
                break;
        }
    }
}
