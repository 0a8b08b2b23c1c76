/*
 * Shows an authorization screen for an entry whose icon, name, app id, coordinates and url arrive
 * as intent extras, and walks a presenter through the grant flow. Tapping confirm asks the
 * presenter for an auth code for the app id, and onSuccessAuth passes that code back to the
 * presenter's loginByCode. onSuccessYj stores the returned ship name and access token and closes
 * the screen, while onSuccess opens CompositeWebActivity with the extras this screen received.
 * Back and cancel just finish, and failures appear as a toast.
 */
package com.hh.shipmap.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.boatpay.homepage.bean.LoginBean;
import com.hh.shipmap.boatpay.util.SPUtils;
import com.hh.shipmap.ui.other.net.AuthoPresenter;
import com.hh.shipmap.ui.other.net.IAuthoContract;
import com.hh.shipmap.util.PreferencesUtil;

public class AccreditActivity extends BaseActivity implements IAuthoContract.IAuthoView {

    @BindView(R.id.tv_back_autho)
    TextView mTvBackAutho;
    @BindView(R.id.tv_autho)
    TextView mTvAutho;
    @BindView(R.id.iv_autho)
    ImageView mIvAutho;
    @BindView(R.id.tv_autho_app_name)
    TextView mTvAuthoAppName;
    @BindView(R.id.tv_autho_confirm)
    TextView mTvAuthoConfirm;
    @BindView(R.id.tv_autho_cancel)
    TextView mTvAuthoCancel;
    private String mImgUrl;
    private String mName;
    private String mAppId;
    private IAuthoContract.IAuthoPresenter mPresenter;
    private double mLat;
    private double mLng;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accredit);
        ButterKnife.bind(this);

        // The presenter is created before the views can be clicked, since onViewClicked and every
        // callback go through it.
        mPresenter = new AuthoPresenter(this, this);

        Intent intent = getIntent();
        mImgUrl = intent.getStringExtra("imgUrl");
        mName = intent.getStringExtra("typeName");
        mAppId = intent.getStringExtra("appId");
        // Missing coordinates default to 0, and onSuccess forwards those zeros unchanged.
        mLat = intent.getDoubleExtra("lat", 0);
        mLng = intent.getDoubleExtra("lng", 0);
        mUrl = intent.getStringExtra("url");

        // The icon is cropped to a circle, and a bundled mipmap is shown if the load fails.
        Glide.with(this).load(mImgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.icon_cjb_new)).into(mIvAutho);
        mTvAuthoAppName.setText(mName);
    }

    @OnClick({R.id.tv_autho_cancel, R.id.tv_autho_confirm, R.id.tv_back_autho})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_autho:
            case R.id.tv_autho_cancel:
                finish();
                break;
            case R.id.tv_autho_confirm:

                // Starts the grant chain; the result comes back through onSuccessAuth or onFailed.
                mPresenter.getAutho(mAppId);
                break;
        }
    }

    @Override
    public void onSuccessAuth(String code) {
        // Second step of the chain: exchanges the code delivered for the getAutho request.
        mPresenter.loginByCode(code);
    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccessYj(LoginBean loginBean) {
        // Ship name and token go to two different preference stores, SPUtils and PreferencesUtil,
        // so readers must use the matching one.
        SPUtils.put(this, "shipName", loginBean.getShipName());
        PreferencesUtil.getInstance().saveParam("yz_token", loginBean.getAccessToken());
        finish();
    }

    @Override
    public void onSuccessOrder(String orderInfo, String payCode) {

    }

    @Override
    public void onSuccess() {
        // Forwards every extra this screen received except imgUrl; unlike onSuccessYj this does
        // not finish, so the authorization screen stays on the back stack.
        Intent intent = new Intent(this, CompositeWebActivity.class);
        intent.putExtra("appId", mAppId);
        intent.putExtra("typeName", mName);
        intent.putExtra("lat", mLat);
        intent.putExtra("lng", mLng);
        intent.putExtra("url",mUrl);
        startActivity(intent);
    }
}
