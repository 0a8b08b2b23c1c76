/*
 * Shows the member-verification waiting screen and lets the user call VipPresenter.cancel() from
 * it. Tapping tv_vip_wait calls cancel(), and the presenter reports back in one of two ways.
 * onSuccess(String) toasts the message and closes the screen. onFailed toasts the message and
 * leaves the screen open.
 */
package com.hh.shipmap.vip;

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

public class VipWaitActivity extends BaseActivity implements IVipContract.IVipView {

    @BindView(R.id.back_title)
    ImageView mBackTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.tv_vip_wait)
    TextView mTvVipWait;

    private IVipContract.IVipPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_vip);
        ButterKnife.bind(this);
        mTvTitle.setText("会员认证");
        // The back button is wired here by hand, because the binding class attaches a listener
        // only to tv_vip_wait.
        mBackTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Created before onCreate returns, so onViewClicked, which needs it, finds a non-null
        // presenter once the screen is shown.
        mPresenter = new VipPresenter(this);
    }

    @Override
    public void onSuccessAvatar(String avatarUrl, int mType) {

    }

    @Override
    public void onAddShipFailed(String message) {
    }

    @Override
    public void onSuccess(String message) {
        showToast(message);
        finish();
    }

    @Override
    public void onFailed(String message) {
        showToast(message);
    }

    @Override
    public void onSuccess(MemShipBean bean) {
    }

    @Override
    public void onSuccess(CargoBean bean) {

    }

    @OnClick({R.id.tv_vip_wait})
    public void onViewClicked() {
        mPresenter.cancel();
    }
}
