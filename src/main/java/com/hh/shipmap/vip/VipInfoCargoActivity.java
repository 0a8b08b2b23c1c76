/*
 * Displays a cargo member's certification details and lets the user open the business licence
 * image full screen. onCreate sets up the title and the back button, then asks the presenter for
 * the cargo info. The result arrives through onSuccess(CargoBean), which fills in the name,
 * company and licence number, loads the licence image and stores its URL. Tapping the image
 * previews that stored URL, so taps made before the data arrives are ignored.
 */
package com.hh.shipmap.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.hh.shipmap.bean.CargoBean;
import com.hh.shipmap.bean.MemShipBean;
import com.hh.shipmap.ui.vip.net.IVipContract;
import com.hh.shipmap.ui.vip.net.VipPresenter;

import java.util.ArrayList;
import java.util.List;

public class VipInfoCargoActivity extends BaseActivity implements IVipContract.IVipView {


    @BindView(R.id.back_title)
    ImageView mBackTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.tv_vip_license_name)
    TextView mTvVipLicenseName;
    @BindView(R.id.tv_vip_company_name)
    TextView mTvVipCompanyName;
    @BindView(R.id.tv_vip_license_no)
    TextView mTvVipLicenseNo;
    @BindView(R.id.iv_license)
    ImageView mIvLicense;
    private IVipContract.IVipPresenter mPresenter;
    /**
     * Scratch holder used while building the preview list; it is reset to null after each entry is
     * added.
     */
    ImageInfo imageInfo;
    /**
     * Licence image URL from the last CargoBean. It stays null until data arrives, or if the bean
     * carries no image URL.
     */
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_info_cargo);
        ButterKnife.bind(this);

        mTvTitle.setText("会员认证");
        mBackTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mPresenter = new VipPresenter(this);
        // Results come back through onSuccess(CargoBean) or onFailed, and the text views stay
        // empty until then.
        mPresenter.getVipCargoInfo();


    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onSuccess(CargoBean cargoBean) {

        mTvVipLicenseName.setText(cargoBean.getName());
        mTvVipCompanyName.setText(cargoBean.getCompanyName());
        mTvVipLicenseNo.setText(cargoBean.getBusinessLicenseNumber());

        // Glide shows the launcher icon while loading, when the URL is null, and when loading
        // fails.
        Glide.with(VipInfoCargoActivity.this)
                .load(cargoBean.getBusinessLicenseImg())
                .apply(RequestOptions
                        .fitCenterTransform().transform(new CircleCrop()).placeholder(R.mipmap.ic_launcher)
                        .fallback(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher))

                .into(mIvLicense);

        // The URL is saved on its own so the click handler does not need the bean.
        mUrl = cargoBean.getBusinessLicenseImg();

    }

    @Override
    public void onSuccess(MemShipBean memShipBean) {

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

    @OnClick(R.id.iv_license)
    public void onViewClicked() {
        // The guard makes taps do nothing before onSuccess(CargoBean) has run, or when the image
        // URL is null.
        if (mUrl != null) {
            // Single-element array, so the loop builds exactly one ImageInfo, with the same URL as
            // both original and thumbnail. Appending "" leaves a non-null string unchanged.
            String[] images = {mUrl + ""};
            List<ImageInfo> mImageInfoList = new ArrayList<>();
            for (String string : images){
                imageInfo = new ImageInfo();
                imageInfo.setOriginUrl(string);
                imageInfo.setThumbnailUrl(string);
                mImageInfoList.add(imageInfo);
                imageInfo = null;
            }
            // The preview is configured on the instance from getInstance right before start. The
            // index indicator is turned off because the list holds one image.
            ImagePreview
                    .getInstance()
                    // 上下文
                    .setContext(this)
                    // 设置需要显示的图片数据 List
                    .setImageInfoList(mImageInfoList)
                    // 设置原图的加载策略
                    .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                    // 设置缩放动画（从小到大）的执行时长
                    .setZoomTransitionDuration(300)
                    // 设置是否显示下载按钮
                    .setShowDownButton(true)
                    // 设置是否显示序号指示器
                    .setShowIndicator(false)
                    // 开启预览
                    .start();
        }
    }
}
