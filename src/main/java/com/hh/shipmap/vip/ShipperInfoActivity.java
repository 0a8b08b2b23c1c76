/*
 * Shows one shipper authentication record, chosen by the "id" intent extra. onCreate binds the
 * views, creates the presenter and asks it for the record. The presenter answers through
 * onSuccess(ShipperInfoBean), which stores the bean and fills the labels and images according to
 * the auth type: 1 shows a company with a business license, and 2 shows a person with ID card
 * images. Tapping either image opens a full-screen preview of the stored URL, and taps made before
 * the record arrives are ignored. The upgrade row reopens the authentication screen for the same
 * id.
 */
package com.hh.shipmap.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.ShipperInfoBean;
import com.hh.shipmap.bean.ShipperListBean;
import com.hh.shipmap.ui.vip.net.IShipperContract;
import com.hh.shipmap.ui.vip.net.ShipperListPresenter;

import java.util.ArrayList;
import java.util.List;

public class ShipperInfoActivity extends BaseActivity implements IShipperContract.IShipperVipView, View.OnClickListener {

    @BindView(R.id.back_title)
    ImageView mBackTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_set_default)
    TextView mTvSetDefault;
    @BindView(R.id.tv_shipper_info_status)
    TextView mTvShipperInfoStatus;
    @BindView(R.id.tv_shipper_info_name)
    TextView mTvShipperInfoName;
    @BindView(R.id.tv_shipper_info_name_r)
    TextView mTvShipperInfoNameR;
    @BindView(R.id.tv_shipper_info_type)
    TextView mTvShipperInfoType;
    @BindView(R.id.tv_shipper_info_no)
    TextView mTvShipperInfoNo;
    @BindView(R.id.tv_shipper_info_no_r)
    TextView mTvShipperInfoNoR;
    @BindView(R.id.tv_shipper_info_pic)
    TextView mTvShipperInfoPic;
    @BindView(R.id.iv_shipper_info_f)
    ImageView mIvShipperInfoF;
    @BindView(R.id.iv_shipper_info_b)
    ImageView mIvShipperInfoB;

    /**
     * Set up in onCreate; the activity is both the view it reports to and the target of its
     * callbacks.
     */
    private IShipperContract.IShipperPresenter mPresenter;
    /**
     * Null until the presenter delivers the record; onClick relies on that to ignore early taps.
     */
    private ShipperInfoBean mShipperInfoBean;

    @BindView(R.id.ll_upgrade)
    LinearLayout mLlUpgrade;
    /**
     * Reused by every preview and cleared before each fill, so a preview only ever holds the one
     * tapped image.
     */
    private List<ImageInfo> mImageInfoList = new ArrayList<>();

    /**
     * Comes from the intent; getStringExtra yields null when the extra is absent. It is both
     * requested from the presenter and forwarded on upgrade.
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipper_info);
        // Must run before any @BindView field is used, such as mTvTitle on the next line.
        ButterKnife.bind(this);
        mTvTitle.setText("认证详情");
        mPresenter = new ShipperListPresenter(this, this);
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        // Asynchronous from this screen's view: the views show layout defaults until
        // onSuccess(ShipperInfoBean) runs.
        mPresenter.getShipperInfo(mId);

        // These two images use the plain View.OnClickListener path (onClick below), separate from
        // the @OnClick handler.
        mIvShipperInfoB.setOnClickListener(this);
        mIvShipperInfoF.setOnClickListener(this);
    }

    @OnClick({R.id.back_title, R.id.ll_upgrade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.ll_upgrade:
                // Reopens the authentication screen in upgrade mode for the same record.
                Intent intent = new Intent(this, ShipperAuthActivity.class);
                Bundle bundle = new Bundle();
                // Flag and id travel inside a nested Bundle stored under the "bundle" key, so the
                // receiving screen must read that bundle rather than top-level extras.
                bundle.putInt("flag",1);//升级
                bundle.putString("id",mId);
                intent.putExtra("bundle",bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(ShipperInfoBean shipperInfoBean) {
        this.mShipperInfoBean = shipperInfoBean;
        // Audit status 2, 1 and 3 each map to a label; any other value leaves the status text as
        // the layout set it.
        if (shipperInfoBean.getAuditStatus() == 2) {
            mTvShipperInfoStatus.setText("通过");
        } else if (shipperInfoBean.getAuditStatus() == 1) {
            mTvShipperInfoStatus.setText("待审核");
        } else if (shipperInfoBean.getAuditStatus() == 3) {
            mTvShipperInfoStatus.setText("未通过");
        }
        // Auth type 1 fills company labels and type 2 fills personal labels; any other value
        // leaves all labels and images untouched.
        switch (shipperInfoBean.getAuthType()) {
            case 1:
                //企业
                mTvShipperInfoName.setText("公司名称");
                mTvShipperInfoNameR.setText(shipperInfoBean.getCompanyName());
                mTvShipperInfoType.setText("营业执照");
                mTvShipperInfoNo.setText("社会信用代码");
                mTvShipperInfoNoR.setText(shipperInfoBean.getBusinessLicenseNumber());
                // INVISIBLE keeps the front slot's space, so the license image stays in the same
                // position in the back slot.
                mIvShipperInfoF.setVisibility(View.INVISIBLE);
                // Glide shows the default image while loading, when the URL is null (fallback) and
                // when loading fails (error).
                Glide.with(this).load(shipperInfoBean.getBusinessLicenseImg()).apply(RequestOptions.bitmapTransform(new CircleCrop()).fitCenter().placeholder(R.mipmap.img_default).fallback(R.mipmap.img_default).error(R.mipmap.img_default)).into(mIvShipperInfoB);
                mLlUpgrade.setVisibility(View.INVISIBLE);
                break;
            case 2:
                //个人
                mLlUpgrade.setVisibility(shipperInfoBean.getAuditStatus() == 2 ? View.VISIBLE : View.INVISIBLE);
                mTvShipperInfoName.setText("姓名");
                mTvShipperInfoNameR.setText(shipperInfoBean.getName());
                mTvShipperInfoType.setText("居民身份证");
                mTvShipperInfoNo.setText("身份证号");
                mTvShipperInfoNoR.setText(shipperInfoBean.getIdcard());
                mIvShipperInfoF.setVisibility(View.VISIBLE);

                // Front ID image goes to the front slot and the reverse image to the back slot;
                // onClick reads the same two fields when showing previews.
                Glide.with(this).load(shipperInfoBean.getIdcardImgFacade()).apply(RequestOptions.bitmapTransform(new CircleCrop()).fitCenter().placeholder(R.mipmap.img_default).fallback(R.mipmap.img_default).error(R.mipmap.img_default)).into(mIvShipperInfoF);
                Glide.with(this).load(shipperInfoBean.getIdcardImgObverse()).apply(RequestOptions.bitmapTransform(new CircleCrop()).fitCenter().placeholder(R.mipmap.img_default).fallback(R.mipmap.img_default).error(R.mipmap.img_default)).into(mIvShipperInfoB);
                break;
            default:
                break;
        }
    }

    /**
     * The contract's remaining callbacks have no effect on this screen, including onFailed, so a
     * failed request leaves the default views in place.
     */
    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onSuccess(List<ShipperListBean> list) {

    }

    @Override
    public void onSuccessAvatar(String url, int id) {

    }

    @Override
    public void onClick(View v) {
        String[] smallImg;
        // Guards both images until the record has loaded.
        if (mShipperInfoBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_shipper_info_f:
                //正面
                if (TextUtils.isEmpty(mShipperInfoBean.getIdcardImgFacade())) {
                    Toast.makeText(this, "暂无图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A one-element array, so the loop adds exactly one ImageInfo, using the same URL
                // as both original and thumbnail.
                smallImg = new String[]{mShipperInfoBean.getIdcardImgFacade()};

                mImageInfoList.clear();
                for (String anArrSmall : smallImg) {
                    ImageInfo info = new ImageInfo();
                    info.setOriginUrl(anArrSmall);
                    info.setThumbnailUrl(anArrSmall);
                    mImageInfoList.add(info);
                }
                // AlwaysOrigin loads the full URL directly; the page indicator is hidden because
                // there is only one image.
                ImagePreview.getInstance()
                        .setContext(this)
                        .setImageInfoList(mImageInfoList)
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                        .setZoomTransitionDuration(300)
                        .setShowDownButton(true)
                        .setShowIndicator(false)
                        .start();
                break;
            case R.id.iv_shipper_info_b:
                //背面
                if (mShipperInfoBean.getAuthType() == 2 && TextUtils.isEmpty(mShipperInfoBean.getIdcardImgObverse())) {
                    Toast.makeText(this, "暂无图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mShipperInfoBean.getAuthType() == 1 && TextUtils.isEmpty(mShipperInfoBean.getBusinessLicenseImg())) {
                    Toast.makeText(this, "暂无图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // For example, auth type 2 previews getIdcardImgObverse; types 1 or any other
                // value take getBusinessLicenseImg.
                smallImg = new String[]{mShipperInfoBean.getAuthType() == 2 ? mShipperInfoBean.getIdcardImgObverse() : mShipperInfoBean.getBusinessLicenseImg()};

                mImageInfoList.clear();
                for (String anArrSmall : smallImg) {
                    ImageInfo info = new ImageInfo();
                    info.setOriginUrl(anArrSmall);
                    info.setThumbnailUrl(anArrSmall);
                    mImageInfoList.add(info);
                }
                ImagePreview.getInstance()
                        .setContext(this)
                        .setImageInfoList(mImageInfoList)
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                        .setZoomTransitionDuration(300)
                        .setShowDownButton(true)
                        .setShowIndicator(false)
                        .start();
                break;
            default:
                break;
        }
    }
}
