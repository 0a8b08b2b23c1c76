/*
 * Shows the authentication records returned by the shipper presenter and opens
 * NewApplyCargoOwnerActivity to start, resubmit or add an enterprise application. onCreate binds
 * the views and builds the presenter and the Glide options. onResume asks the presenter for page
 * 1, and the answer comes back through onSuccess(List) or getCargoOwnerFailed. onSuccess saves the
 * personal and enterprise records in two fields. onClick later reads those fields to choose the
 * flag and data it passes on, and which image to preview.
 */
package com.hh.shipmap.ui.vip.newvip;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.ShipperInfoBean;
import com.hh.shipmap.bean.ShipperListBean;
import com.hh.shipmap.boatpay.util.DisplayUtil;
import com.hh.shipmap.ui.vip.net.IShipperContract;
import com.hh.shipmap.ui.vip.net.ShipperListPresenter;
import com.hh.shipmap.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class NewCargoOwnerAuthActivity extends BaseActivity implements IShipperContract.IShipperVipView{

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.tv_cargo_auth_type)
    TextView tvCargoAuthType;
    @BindView(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.iv_id_card_reverse)
    ImageView ivIdCardReverse;
    @BindView(R.id.tv_id_card_num)
    TextView tvIdCardNum;
    @BindView(R.id.iv_business)
    ImageView ivBusiness;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_enterprise_num)
    TextView tvEnterpriseNum;
    @BindView(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.ll_to_apply_enterprise)
    LinearLayout llToApplyEnterprise;
    @BindView(R.id.btn_sub_again)
    Button btnSubAgain;
    @BindView(R.id.tv_to_apply_enterprise_status)
    TextView tvToApplyEnterpriseStatus;
    @BindView(R.id.btn_to_auth)
    Button btnToAuth;
    @BindView(R.id.ll_personal_auth)
    LinearLayout llPersonalAuth;
    @BindView(R.id.ll_enterprise_auth)
    LinearLayout llEnterpriseAuth;
    @BindView(R.id.ll_bottom_bg)
    LinearLayout llBottomBg;
    @BindView(R.id.nest_content)
    NestedScrollView nestContent;
    @BindView(R.id.rl_no_auth_view)
    RelativeLayout rlNoAuthView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_memship_way)
    LinearLayout llMemshipWay;


    private IShipperContract.IShipperPresenter mShipperPresenter;

    /**
     * Never changed here, so every request made in onResume asks for page 1.
     */
    int page = 1;
    /**
     * Only ever assigned, never reset to null here, so a record from an earlier response stays
     * until a later response replaces it; onClick reads both fields.
     */
    private ShipperListBean mPersonalInfoBean;
    private ShipperListBean mEnterPriseInfoBean;
    /**
     * Built in onCreate before any request is made, because the data setters apply it when results
     * arrive.
     */
    private RequestOptions myOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_cargo_owner_auth);
        ButterKnife.bind(this);
        tvTitle.setText("货主\\货代认证");
        mShipperPresenter = new ShipperListPresenter(this,this);
        // Center-crops each image, then rounds its corners with radius 8; the three document
        // images all share these options.
        myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(NewCargoOwnerAuthActivity.this, 8));
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is made here rather than in onCreate, so the status reloads each time the
        // screen returns, for example after the apply screen closes.
        mShipperPresenter.getShipperList(page);
    }

    private void initView() {
        ViewGroup.LayoutParams layoutParams = ivTop.getLayoutParams();
        // Width is the screen width minus a 20-dip margin on each side; for example, a 1080 px
        // screen with a 60 px margin gives 960.
        layoutParams.width = DisplayUtil.getScreenWidth(NewCargoOwnerAuthActivity.this) - DisplayUtil.dip2px(this,20) * 2;
        // Height keeps a width-to-height ratio of 3.63: 960 / 3.63 = 264.46, and the cast cuts it
        // to 264.
        layoutParams.height = (int) ((DisplayUtil.getScreenWidth(NewCargoOwnerAuthActivity.this) - DisplayUtil.dip2px(this,20) * 2) / 3.63);
        ivTop.setLayoutParams(layoutParams);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.white));
        // The radii come in x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the bottom two corners get radius 15.
        drawable.setCornerRadii(new float[] {0,0,0,0,15, 15, 15, 15});
        llBottomBg.setBackground(drawable);

        GradientDrawable applyEnterpriseBg = new GradientDrawable();
        applyEnterpriseBg.setColor(getResources().getColor(R.color.white));
        applyEnterpriseBg.setCornerRadius(10);
        llToApplyEnterprise.setBackground(applyEnterpriseBg);
    }

    @OnClick({R.id.back_title, R.id.btn_to_auth,R.id.ll_to_apply_enterprise
            ,R.id.btn_sub_again,R.id.iv_id_card_front,R.id.iv_id_card_reverse
            ,R.id.iv_business})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.btn_to_auth:
                startActivity(new Intent(NewCargoOwnerAuthActivity.this,NewApplyCargoOwnerActivity.class));
                break;
            case R.id.ll_to_apply_enterprise:
                // A pending (1) or failed (3) enterprise record opens the apply screen with flag 2
                // and that record. Otherwise, including when there is no enterprise record, it
                // opens with flag 1 and no data.
                if (mEnterPriseInfoBean != null && (mEnterPriseInfoBean.getAuditStatus() == 1 ||
                            mEnterPriseInfoBean.getAuditStatus() == 3) ) {
                    Intent intent = new Intent(NewCargoOwnerAuthActivity.this,NewApplyCargoOwnerActivity.class);
                    intent.putExtra("flag",2);
                        Bundle enterpriseBundle = new Bundle();
                        enterpriseBundle.putSerializable("data",mEnterPriseInfoBean);
                        intent.putExtra("bundle",enterpriseBundle);
                        startActivity(intent);
                } else {
                    Intent intent = new Intent(NewCargoOwnerAuthActivity.this,NewApplyCargoOwnerActivity.class);
                    intent.putExtra("flag",1);
                    startActivity(intent);
                }
                break;
            case R.id.btn_sub_again:
                // Resubmits with flag 2, passing the personal record, or the enterprise record
                // when there is no personal one.
                Intent intent = new Intent(NewCargoOwnerAuthActivity.this,NewApplyCargoOwnerActivity.class);
                intent.putExtra("flag",2);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",mPersonalInfoBean != null ? mPersonalInfoBean : mEnterPriseInfoBean);
                intent.putExtra("bundle",bundle);
                startActivity(intent);
                break;
            case R.id.iv_id_card_front:
                // The preview opens only when the record exists and has a non-empty image URL;
                // otherwise the tap does nothing. The same check applies to the other two images.
                if (mPersonalInfoBean != null && !TextUtils.isEmpty(mPersonalInfoBean.getIdcardImgFacade())) {
                    toPreImage(mPersonalInfoBean.getIdcardImgFacade());
                }
                break;
            case R.id.iv_id_card_reverse:
                if (mPersonalInfoBean != null && !TextUtils.isEmpty(mPersonalInfoBean.getIdcardImgObverse())) {
                    toPreImage(mPersonalInfoBean.getIdcardImgObverse());
                }
                break;
            case R.id.iv_business:
                if (mEnterPriseInfoBean != null && !TextUtils.isEmpty(mEnterPriseInfoBean.getBusinessLicenseImg())) {
                    toPreImage(mEnterPriseInfoBean.getBusinessLicenseImg());
                }
                break;
            default:
                break;
        }
    }

    /**
     * This callback and the two after it are part of the view contract; on this screen they do
     * nothing.
     */
    @Override
    public void onSuccessAvatar(String url, int type) {

    }

    @Override
    public void onSuccess(ShipperInfoBean bean) {

    }

    @Override
    public void onSuccess(String msg) {

    }


    @Override
    public void onSuccess(List<ShipperListBean> bean) {
        // A null or empty list shows the empty state and hides the content, the same as
        // getCargoOwnerFailed does.
        if (bean == null || bean.size() == 0) {
            rlNoAuthView.setVisibility(View.VISIBLE);
            nestContent.setVisibility(View.GONE);
        } else {
            rlNoAuthView.setVisibility(View.GONE);
            nestContent.setVisibility(View.VISIBLE);

            // The status text and the two buttons follow the first record only. Status 2 shows
            // approved and offers the enterprise application, 1 shows pending and hides both, and
            // 3 shows failed and offers resubmission. Any other value leaves these views as they
            // were.
            int auditStatus = bean.get(0).getAuditStatus();
            if (auditStatus == 2) {
                tvAuthStatus.setText("通过");
                llToApplyEnterprise.setVisibility(View.VISIBLE);
                btnSubAgain.setVisibility(View.GONE);
            } else if (auditStatus == 1) {
                tvAuthStatus.setText("待审核");
                llToApplyEnterprise.setVisibility(View.GONE);
                btnSubAgain.setVisibility(View.GONE);
            } else if (auditStatus == 3) {
                tvAuthStatus.setText("未通过");
                llToApplyEnterprise.setVisibility(View.GONE);
                btnSubAgain.setVisibility(View.VISIBLE);
            }

            // With one record, authType 2 fills the personal block and 1 fills the enterprise
            // block; any other type stores and shows nothing.
            if (bean.size() == 1) {
                if (bean.get(0).getAuthType() == 2) {
                    //个人
                    mPersonalInfoBean = bean.get(0);
                    setPersonalData();
                } else if (bean.get(0).getAuthType() == 1){
                    //公司
                    mEnterPriseInfoBean = bean.get(0);
                    setEnterpriseData();
                }
            } else if (bean.size() == 2){
                //两种类型
                mPersonalInfoBean = bean.get(0);
                setPersonalData();
                mEnterPriseInfoBean = bean.get(1);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(5);
                // Enterprise status 1 or 3 gets its own label and tag color; any other status
                // leaves the tag as the layout set it.
                if (mEnterPriseInfoBean.getAuditStatus() == 1) {
                    drawable.setColor(Color.parseColor("#FC9834"));
                    tvToApplyEnterpriseStatus.setTextColor(getResources().getColor(R.color.white));
                    tvToApplyEnterpriseStatus.setText("审核中");
                    tvToApplyEnterpriseStatus.setBackground(drawable);
                } else if (mEnterPriseInfoBean.getAuditStatus() == 3) {
                    drawable.setColor(Color.parseColor("#C8C8C7"));
                    tvToApplyEnterpriseStatus.setTextColor(getResources().getColor(R.color.white));
                    tvToApplyEnterpriseStatus.setText("审核失败");
                    tvToApplyEnterpriseStatus.setBackground(drawable);
                }
            }
        }
    }

    /**
     * Needs mPersonalInfoBean set. Each caller assigns it just before the call.
     */
    private void setPersonalData() {
        tvApplyTime.setText(mPersonalInfoBean.getAddTimeString());
        tvIdCardNum.setText(mPersonalInfoBean.getIdcard());
        tvName.setText(mPersonalInfoBean.getName());

        Glide.with(NewCargoOwnerAuthActivity.this).load(mPersonalInfoBean.getIdcardImgFacade())
                .apply(myOptions).into(ivIdCardFront);
        Glide.with(NewCargoOwnerAuthActivity.this).load(mPersonalInfoBean.getIdcardImgObverse())
                .apply(myOptions).into(ivIdCardReverse);

        tvCargoAuthType.setText("居民身份证");
        // Showing the personal block always hides the enterprise block, so only one of them is
        // visible at a time.
        llPersonalAuth.setVisibility(View.VISIBLE);
        llEnterpriseAuth.setVisibility(View.GONE);
    }

    private void setEnterpriseData() {
        tvEnterpriseName.setText(mEnterPriseInfoBean.getCompanyName());
        tvEnterpriseNum.setText(mEnterPriseInfoBean.getBusinessLicenseNumber());
        tvCargoAuthType.setText("营业执照");

        Glide.with(NewCargoOwnerAuthActivity.this).load(mEnterPriseInfoBean.getBusinessLicenseImg())
                .apply(myOptions).into(ivBusiness);

        llPersonalAuth.setVisibility(View.GONE);
        llEnterpriseAuth.setVisibility(View.VISIBLE);
        // This runs after the status branch. A single approved enterprise record therefore ends
        // with the enterprise-application entry hidden, even though status 2 had just made it
        // visible.
        llToApplyEnterprise.setVisibility(View.GONE);
    }


    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void getCargoOwnerFailed() {
        // A failed request shows the same empty state as an empty list, and leaves the saved
        // records unchanged.
        rlNoAuthView.setVisibility(View.VISIBLE);
        nestContent.setVisibility(View.GONE);
    }

    /**
     * 跳转到预览图片的方法
     *
     * @param url
     */
    private void toPreImage(String url) {

        // The preview gets a one-item list and starts at index 0. It always loads the original
        // image and shows a download button.
        ArrayList<ImageInfo> listInfo = new ArrayList<>();
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setOriginUrl(url);
        listInfo.add(imageInfo);
        ImagePreview.getInstance()
                .setContext(NewCargoOwnerAuthActivity.this)

                .setImageInfoList(listInfo)

                //显示下标器
                .setShowIndicator(true)

                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)

                //设置缩放动画时长（单位毫秒）
                .setZoomTransitionDuration(300)
                .setShowDownButton(true)

                // 设置从第几张开始看（索引从0开始）
                .setIndex(0)

                .start(); // 启动


    }
}
