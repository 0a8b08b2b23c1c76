/*
 * Shows the details of one ship-owner authentication record. onCreate binds the views, creates a
 * ShipOwnerPresenter and asks it for the record whose id came in the launching Intent's "id"
 * extra. The presenter answers through the IShipOwnerView callbacks; only
 * onSuccess(ShipOwnerInfoBean) acts, storing the record and filling labels, values and images by
 * audit status and auth type. onViewClicked reads that stored record to preview the certificate,
 * licence or insurance image full screen, and the upgrade row opens ShipOwnerAuthActivity with the
 * same id.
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
import com.hh.shipmap.bean.ShipOwnerBean;
import com.hh.shipmap.bean.ShipOwnerInfoBean;
import com.hh.shipmap.ui.vip.net.IShipOwnerContract;
import com.hh.shipmap.ui.vip.net.ShipOwnerPresenter;

import java.util.ArrayList;
import java.util.List;

public class ShipOwnerInfoActivity extends BaseActivity implements IShipOwnerContract.IShipOwnerView, View.OnClickListener {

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
    @BindView(R.id.ll_upgrade)
    LinearLayout mLlUpgrade;
    @BindView(R.id.tv_shipowner_info_mmsi)
    TextView mTvShipownerInfoMmsi;
    @BindView(R.id.tv_shipowner_info_mmsi_r)
    TextView mTvShipownerInfoMmsiR;
    @BindView(R.id.ll_shipowner_mmsi)
    LinearLayout mLlShipownerMmsi;
    @BindView(R.id.tv_ship_owner_n)
    TextView mTvShipOwnerN;
    /**
     * Record id from the launch Intent; null when the extra is absent, and passed both to the
     * presenter and on to ShipOwnerAuthActivity.
     */
    private String mId;
    private IShipOwnerContract.IShipOwnerPresenter mPresenter;
    /**
     * Last record delivered by the presenter; null until onSuccess runs, which is why the image
     * click cases check it first.
     */
    private ShipOwnerInfoBean mShipOwnerInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipper_info);
        // Binding must come before the setText calls below, because the @BindView fields stay null
        // until ButterKnife assigns them from the layout inflated on the line above.
        ButterKnife.bind(this);
        mTvTitle.setText("认证详情");
        mTvShipOwnerN.setText("船东/船代");
        mPresenter = new ShipOwnerPresenter(this, this);
        mId = getIntent().getStringExtra("id");
        // The request goes out only after binding, so the success callback finds every view it
        // fills already assigned.
        mPresenter.getShipOwnerInfo(mId);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSuccess(List<ShipOwnerBean> list) {

    }

    @Override
    public void onSuccess(ShipOwnerInfoBean data) {
        mShipOwnerInfoBean = data;
        // Status 2, 1 and 3 each pick a label; any other value leaves the status text as the
        // layout set it.
        if (data.getAuditStatus() == 2) {
            mTvShipperInfoStatus.setText("通过");
        } else if (data.getAuditStatus() == 1) {
            mTvShipperInfoStatus.setText("待审核");
        } else if (data.getAuditStatus() == 3) {
            mTvShipperInfoStatus.setText("未通过");
        }
        // Type 1 fills company data and type 2 individual ship data; any other type changes none
        // of the views, so labels, images and row visibility stay as laid out.
        switch (data.getAuthType()) {
            case 1:
                mTvShipperInfoName.setText("公司名称");
                mTvShipperInfoNameR.setText(data.getCompanyName());
                mTvShipperInfoType.setText("营业执照");
                mTvShipperInfoNo.setText("社会信用代码");
                mTvShipperInfoNoR.setText(data.getBusinessLicenseNumber());
                // Type 1 has no certificate image, so the front view is made INVISIBLE, which
                // keeps its space, and the licence goes into the back view.
                mIvShipperInfoF.setVisibility(View.INVISIBLE);
                // Glide loads asynchronously; the same default image serves as placeholder while
                // loading, as fallback for a null url and on load error, and CircleCrop crops the
                // result to a circle.
                Glide.with(this).load(data.getBusinessLicenseImg()).apply(RequestOptions.bitmapTransform(new CircleCrop()).fitCenter().placeholder(R.mipmap.img_default).fallback(R.mipmap.img_default).error(R.mipmap.img_default)).into(mIvShipperInfoB);
                // The upgrade row is INVISIBLE and keeps its space, while the MMSI row is GONE and
                // gives its space up.
                mLlUpgrade.setVisibility(View.INVISIBLE);
                mLlShipownerMmsi.setVisibility(View.GONE);
                break;
            case 2:
                mLlUpgrade.setVisibility(View.VISIBLE);
                mTvShipperInfoName.setText("姓名");
                mTvShipperInfoNameR.setText(data.getName());
                mTvShipperInfoType.setText("个体船户信息");
                mTvShipperInfoNo.setText("船舶名称");
                mTvShipperInfoNoR.setText(data.getShipName());
                mIvShipperInfoF.setVisibility(View.VISIBLE);

                mLlShipownerMmsi.setVisibility(View.VISIBLE);
                // The value shown in the MMSI row is the record's getCbdjh().
                mTvShipownerInfoMmsiR.setText(data.getCbdjh());

                // Type 2 fills both image views, certificate in front and insurance in back;
                // onViewClicked previews by the same pairing.
                Glide.with(this).load(data.getCertificateImg()).apply(RequestOptions.bitmapTransform(new CircleCrop()).fitCenter().placeholder(R.mipmap.img_default).fallback(R.mipmap.img_default).error(R.mipmap.img_default)).into(mIvShipperInfoF);
                Glide.with(this).load(data.getInsuranceImg()).apply(RequestOptions.bitmapTransform(new CircleCrop()).fitCenter().placeholder(R.mipmap.img_default).fallback(R.mipmap.img_default).error(R.mipmap.img_default)).into(mIvShipperInfoB);
                break;
        }
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onSuccessAvatar(String content, int code) {

    }

    @Override
    public void onSuccess(String content) {

    }

    @OnClick({R.id.back_title, R.id.iv_shipper_info_f, R.id.iv_shipper_info_b, R.id.ll_upgrade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.iv_shipper_info_f:
                // details may not have loaded yet
                if (mShipOwnerInfoBean == null) {
                    break;
                }
                // The front image always previews the certificate url; an empty one ends in the
                // toast inside toImagePreview.
                toImagePreview(mShipOwnerInfoBean.getCertificateImg());
                break;
            case R.id.iv_shipper_info_b:
                if (mShipOwnerInfoBean == null) {
                    break;
                }
                // The back image holds a different document per type, so the preview picks the one
                // onSuccess loaded into it; any other type opens nothing.
                if (mShipOwnerInfoBean.getAuthType() == 1) {
                    toImagePreview(mShipOwnerInfoBean.getBusinessLicenseImg());
                } else if (mShipOwnerInfoBean.getAuthType() == 2) {
                    toImagePreview(mShipOwnerInfoBean.getInsuranceImg());
                }
                break;
            case R.id.ll_upgrade:
                // id and flag 1 travel inside a nested Bundle under the key "bundle", not as
                // top-level extras, so the receiving activity must read that bundle; mId is sent
                // even if no record has loaded.
                Intent intent = new Intent(this, ShipOwnerAuthActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", mId);
                bundle.putInt("flag", 1);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;

        }
    }

    /**
     * Opens the full-screen preview for one image url; a null or empty url shows a short toast and
     * returns without starting the viewer.
     */
    private void toImagePreview(String img) {
        if (TextUtils.isEmpty(img)) {
            Toast.makeText(this, "暂无图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loop builds one ImageInfo per url, here exactly one, using the url for both original
        // and thumbnail; AlwaysOrigin below makes the viewer load the original.
        String[] urls = new String[]{img};
        List<ImageInfo> imageInfoList = new ArrayList<>();
        for (String u : urls) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setOriginUrl(u);
            imageInfo.setThumbnailUrl(u);
            imageInfoList.add(imageInfo);
        }
        //启动相册预览
        ImagePreview.getInstance()
                .setContext(this)
                //设置图片地址
                .setImageInfoList(imageInfoList)
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                //缩放动画时长
                .setZoomTransitionDuration(300)
                //显示下载按钮
                .setShowDownButton(true)
                //隐藏顶部的指示器
                .setShowIndicator(false)
                //开启预览
                .start();
    }

}
