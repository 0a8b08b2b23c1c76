/*
 * Shows an authorization prompt for another app whose icon URL, name and id arrive in the
 * launching Intent. Confirm asks the presenter to authorize mAppId, and the presenter replies
 * through IAuthoView callbacks. A returned code is passed on to loginByCode. A login result stores
 * the ship name and token and opens the boat pay screen. A plain success opens the web screen
 * matching the app name. Cancel and back just close.
 */
package com.hh.shipmap.other;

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
import com.hh.shipmap.boatpay.BoatPayActivity;
import com.hh.shipmap.boatpay.homepage.bean.LoginBean;
import com.hh.shipmap.boatpay.util.SPUtils;
import com.hh.shipmap.other.jinhua.GytWebActivity;
import com.hh.shipmap.other.jinhua.JinHuaWebActivity;
import com.hh.shipmap.other.net.AuthoPresenter;
import com.hh.shipmap.other.net.IAuthoContract;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accredit);
        ButterKnife.bind(this);
        // Created before any click can arrive, because every click path except back and cancel
        // goes through the presenter.
        mPresenter = new AuthoPresenter(AccreditActivity.this, this);

        Intent intent = getIntent();
        mImgUrl = intent.getStringExtra("imgUrl");
        mName = intent.getStringExtra("name");
        mAppId = intent.getStringExtra("appId");
        // Loads the icon cropped to a circle. If loading fails, the bundled default icon is shown
        // instead.
        Glide.with(this).load(mImgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.icon_cjb_new)).into(mIvAutho);
        mTvAuthoAppName.setText(mName);
    }

    @OnClick({R.id.tv_back_autho, R.id.tv_autho_confirm, R.id.tv_autho_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_autho:

                finish();
                break;
            case R.id.tv_autho_confirm:    //去授权登录
                mPresenter.getAutho(mAppId);


                break;
            case R.id.tv_autho_cancel:

                finish();
                break;

        }
    }

    @Override
    public void onSuccess(String code) {
        // The code from authorization is passed straight on to loginByCode, the next step of the
        // flow.
        mPresenter.loginByCode(code);

    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccessYj(LoginBean entity) {
        // The ship name goes to SPUtils and the access token goes to PreferencesUtil under
        // yz_token, two separate stores. The pay screen starts only after both writes.
        SPUtils.put(AccreditActivity.this, "shipName", entity.getShipName());
        PreferencesUtil.getInstance().saveParam("yz_token", entity.getAccessToken());
        Intent intent = new Intent(AccreditActivity.this, BoatPayActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSuccess() {

        // Routes on the display name taken from the Intent, and every web screen receives the same
        // app id. A name not listed does nothing and leaves this screen open. The 杭甬船闸 case
        // requests authorization again instead of opening a screen.
        switch (mName) {
            case "金华船闸": {
                Intent intent = new Intent(AccreditActivity.this, JinHuaWebActivity.class);
                intent.putExtra("appId", mAppId);

                startActivity(intent);
                finish();
            }
            break;
            case "港易通": {
                Intent intent = new Intent(AccreditActivity.this, GytWebActivity.class);
                intent.putExtra("appId", mAppId);

                startActivity(intent);
                finish();
            }
            break;
            case "杭甬船闸": {
                mPresenter.getAutho(mAppId);
            }
            break;
            case "过闸信息": {
                Intent intent = new Intent(AccreditActivity.this, GZXXWebActivity.class);
                intent.putExtra("appId", mAppId);
                startActivity(intent);
                finish();
            }
            break;
            case "金华报港": {
                Intent intent = new Intent(AccreditActivity.this, JHBGWebActivity.class);
                intent.putExtra("appId", mAppId);

                startActivity(intent);
                finish();
            }
            break;
            default:
                break;

        }

    }

    @Override
    public void onSuccessOrder(String payInfo, String payCode) {

    }
}
