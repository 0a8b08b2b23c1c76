/*
 * Shows one ship's certification record, passed in through the Intent, and lets the user preview
 * its certificate and insurance images or make it the default ship. onCreate reads the MemShipBean
 * extra "bean", fills in the name and number, loads both images with Glide and keeps their URLs
 * for the click handler. onViewClicked switches on the clicked view. The two image views open a
 * one-image preview of the matching URL, and the set-default view asks the presenter to mark the
 * ship as default, but only when its audit status is 2. The presenter reports back through
 * onSuccess(String) or onFailed.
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
import com.hh.shipmap.bean.MemShipBean;
import com.hh.shipmap.bean.NewVipShipBean;
import com.hh.shipmap.ui.vip.net.IVipListContract;
import com.hh.shipmap.ui.vip.net.VipListPresenter;

import java.util.ArrayList;
import java.util.List;

public class VipInfoShipActivity extends BaseActivity implements IVipListContract.IVipView {


    @BindView(R.id.back_title)
    ImageView mBackTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_set_default)
    TextView mTvSetDefault;
    @BindView(R.id.tv_vip_ship_name)
    TextView mTvVipShipName;
    @BindView(R.id.tv_vip_ship_no)
    TextView mTvVipShipNo;
    @BindView(R.id.iv_ce)
    ImageView mIvCe;
    @BindView(R.id.iv_insurance)
    ImageView mIvInsurance;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    /**
     * Used only for the setDefault request.
     */
    private IVipListContract.IVipListPresenter mIVipListPresenter;
    /**
     * Ship record from the Intent. onCreate reads it, and the audit check on click reads it again.
     */
    private MemShipBean mMemShipBean;

    /**
     * One list reused for every preview: it is cleared and refilled with a single entry on each
     * image tap.
     */
    private List<ImageInfo> mImageInfoList;
    ImageInfo imageInfo;
    /**
     * Certificate and insurance image URLs saved from the bean for the previews.
     */
    private String mUrlCe;
    private String mUrlIn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_info);
        ButterKnife.bind(this);

        mTvTitle.setText("船舶认证");
        // Made visible here; whether tapping it does anything is decided on click by the audit
        // status.
        mTvSetDefault.setVisibility(View.VISIBLE);
        mBackTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mIVipListPresenter = new VipListPresenter(this);

        // The launching Intent must carry a MemShipBean under "bean", because the calls below read
        // it straight away.
        mMemShipBean = (MemShipBean) getIntent().getSerializableExtra("bean");

        mTvVipShipName.setText(mMemShipBean.getShipName());
        mTvVipShipNo.setText(mMemShipBean.getCbdjh());

        // The placeholder, the fallback for a null URL and the error image are all the launcher
        // icon.
        Glide.with(VipInfoShipActivity.this)
                .load(mMemShipBean.getShipCertificateImg())
                .apply(RequestOptions
                        .fitCenterTransform().transform(new CircleCrop()).placeholder(R.mipmap.ic_launcher)
                        .fallback(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher))

                .into(mIvCe);

        mUrlCe = mMemShipBean.getShipCertificateImg();

        Glide.with(VipInfoShipActivity.this)
                .load(mMemShipBean.getShipInsuranceImg())
                .apply(RequestOptions
                        .fitCenterTransform().transform(new CircleCrop()).placeholder(R.mipmap.ic_launcher)
                        .fallback(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher))

                .into(mIvInsurance);

        mUrlIn = mMemShipBean.getShipInsuranceImg();

        // Created once; onViewClicked clears it before each use instead of allocating a new list.
        mImageInfoList = new ArrayList<>();
    }

    /**
     * The list results are not used on this screen; this callback is empty only to satisfy
     * IVipListContract.IVipView.
     */
    @Override
    public void onSuccess(List<MemShipBean> memShipBeanList) {

    }

    @Override
    public void onFailed(String error) {
        showToast(error);
    }

    /**
     * The only presenter request this screen issues is setDefault in onViewClicked; a success
     * message is shown, then the screen closes.
     */
    @Override
    public void onSuccess(String msg) {
        showToast(msg);
        finish();
    }

    @Override
    public void onSuccessNew(List<NewVipShipBean> vipShipBeans) {

    }

    @OnClick({R.id.iv_ce, R.id.iv_insurance, R.id.tv_set_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ce:
                // A one-element array, so the loop adds exactly one ImageInfo, using the same URL
                // for both original and thumbnail.
                String[] images = {mUrlCe};
                // Clearing first keeps an entry from a previous preview out of this one.
                mImageInfoList.clear();
                for (String string : images){
                    imageInfo = new ImageInfo();
                    imageInfo.setOriginUrl(string);
                    imageInfo.setThumbnailUrl(string);
                    mImageInfoList.add(imageInfo);
                    imageInfo = null;
                }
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
                break;
            case R.id.iv_insurance:
                // Same steps as the certificate case, but with the insurance URL.
                String[] images2 = {mUrlIn};
                mImageInfoList.clear();
                for (String string : images2){
                    imageInfo = new ImageInfo();
                    imageInfo.setOriginUrl(string);
                    imageInfo.setThumbnailUrl(string);
                    mImageInfoList.add(imageInfo);
                    imageInfo = null;
                }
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
                break;
            case R.id.tv_set_default:

                // Only audit status 2 allows setting the default. Any other status shows a toast
                // asking the user to wait for the review to pass.
                if (mMemShipBean.getAuditStatus() == 2) {
                    // The ship name is read back from the text view and trimmed, not taken from
                    // the bean. onCreate set that text from mMemShipBean.getShipName(), so the two
                    // match unless the view's text has changed since.
                    mIVipListPresenter.setDefault(mTvVipShipName.getText().toString().trim());
                } else {
                    showToast("请等待审核通过");
                }
                break;
        }
    }
}
