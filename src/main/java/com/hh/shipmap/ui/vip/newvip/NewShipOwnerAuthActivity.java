/*
 * Shows the ship-owner / ship-agent authentication record of the current user and routes to
 * applying for, resubmitting or previewing it. Each onResume asks the presenter for the owner
 * list, and the presenter reports back through the view callbacks. onSuccess with a list decides
 * which panel is shown and stores the personal and enterprise records in two fields. onClick reads
 * those fields to choose which images to preview and what data to pass to the next screen.
 * myOptions is set at the end of onCreate, before onResume can trigger any image load that uses
 * it.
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

import cn.qqtheme.framework.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.ShipOwnerBean;
import com.hh.shipmap.bean.ShipOwnerInfoBean;
import com.hh.shipmap.boatpay.util.DisplayUtil;
import com.hh.shipmap.ui.vip.AddNewShipActivity;
import com.hh.shipmap.ui.vip.net.IShipOwnerContract;
import com.hh.shipmap.ui.vip.net.ShipOwnerPresenter;
import com.hh.shipmap.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class NewShipOwnerAuthActivity extends BaseActivity implements IShipOwnerContract.IShipOwnerView {
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_to_auth)
    Button btnToAuth;
    @BindView(R.id.rl_no_auth_view)
    RelativeLayout rlNoAuthView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_memship_auth_type)
    TextView tvMemshipAuthType;
    @BindView(R.id.tv_memship_name)
    TextView tvMemshipName;
    @BindView(R.id.ll_memship_way)
    LinearLayout llMemshipWay;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_ship_num)
    TextView tvShipNum;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.iv_ship_credential)
    ImageView ivShipCredential;
    @BindView(R.id.iv_ship_insurance)
    ImageView ivShipInsurance;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_personal_auth)
    LinearLayout llPersonalAuth;
    @BindView(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.tv_enterprise_num)
    TextView tvEnterpriseNum;
    @BindView(R.id.iv_business)
    ImageView ivBusiness;
    @BindView(R.id.ll_enterprise_auth)
    LinearLayout llEnterpriseAuth;
    @BindView(R.id.ll_bottom_bg)
    LinearLayout llBottomBg;
    @BindView(R.id.tv_to_apply_enterprise_status)
    TextView tvToApplyEnterpriseStatus;
    @BindView(R.id.ll_to_apply_enterprise)
    LinearLayout llToApplyEnterprise;
    @BindView(R.id.nest_content)
    NestedScrollView nestContent;
    @BindView(R.id.btn_sub_again)
    Button btnSubAgain;
    /**
     * Created once in onCreate with this activity as both context and view, so its results arrive
     * in the callbacks below.
     */
    private ShipOwnerPresenter mShipperPresenter;
    private SinglePicker mSinglePicker;
    /**
     * Filled only by onSuccess(List) and read by onClick. The field stays null until a personal
     * record has arrived.
     */
    private ShipOwnerBean mPersonalInfoBean;
    private ShipOwnerBean mEnterPriseInfoBean;
    /**
     * Shared by every image load on this screen: a center crop with corners rounded by 8.
     */
    private RequestOptions myOptions;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_set_default)
    TextView tvSetDefault;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ship_owner_auth);
        ButterKnife.bind(this);
        tvTitle.setText("船东\\船代认证");
        // The presenter must exist before onResume, which calls it on every return to the screen.
        mShipperPresenter = new ShipOwnerPresenter(this, this);
        // initView runs before myOptions is built, which works because initView only sizes views
        // and sets backgrounds.
        initView();

        myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(this, 8));

    }

    private void initView() {
        ViewGroup.LayoutParams layoutParams = ivTop.getLayoutParams();
        // The banner fills the screen width minus 20 dp on each side, and its height keeps a fixed
        // ratio of 3.63. For example, a 1080 px screen where dip2px(20) gives 60 yields a width of
        // 960 and a height of (int)(960 / 3.63) = 264.
        layoutParams.width = DisplayUtil.getScreenWidth(this) - DisplayUtil.dip2px(this, 20) * 2;
        layoutParams.height = (int) ((DisplayUtil.getScreenWidth(this) - DisplayUtil.dip2px(this, 20) * 2) / 3.63);
        ivTop.setLayoutParams(layoutParams);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(getResources().getColor(R.color.white));
        // The radii come in pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the two bottom corners are rounded, by 15 px.
        gd.setCornerRadii(new float[]{0, 0, 0, 0, 15, 15, 15, 15});
        llBottomBg.setBackground(gd);

        GradientDrawable applyEnterpriseBg = new GradientDrawable();
        applyEnterpriseBg.setColor(getResources().getColor(R.color.white));
        applyEnterpriseBg.setCornerRadius(10);
        llToApplyEnterprise.setBackground(applyEnterpriseBg);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched on every resume, not just once, so returning from an apply or
        // resubmit screen shows the updated status.
        mShipperPresenter.getOwnerList(1);
    }

    @OnClick({R.id.back_title, R.id.btn_sub_again, R.id.btn_to_auth, R.id.iv_business, R.id.iv_ship_credential, R.id.iv_ship_insurance, R.id.ll_to_apply_enterprise})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.btn_sub_again:
                // Opens the ship form in mode 2 with the current personal record.
                Intent intent = new Intent(NewShipOwnerAuthActivity.this, AddNewShipActivity.class);
                intent.putExtra("flag", 2);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", mPersonalInfoBean);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.btn_to_auth:
                startActivity(new Intent(this, NewApplyShipperActivity.class));
                break;
            // Preview is only offered once a record with a non-empty image URL has loaded; tapping
            // before that does nothing.
            case R.id.iv_business:
                if (mEnterPriseInfoBean != null && !TextUtils.isEmpty(mEnterPriseInfoBean.getBusinessLicenseImg())) {
                    toPreImage(mEnterPriseInfoBean.getBusinessLicenseImg());
                }
                break;
            case R.id.iv_ship_credential:
                if (mPersonalInfoBean != null && !TextUtils.isEmpty(mPersonalInfoBean.getCertificateImg())) {
                    toPreImage(mPersonalInfoBean.getCertificateImg());
                }
                break;
            case R.id.iv_ship_insurance:
                if (mPersonalInfoBean != null && !TextUtils.isEmpty(mPersonalInfoBean.getInsuranceImg())) {
                    toPreImage(mPersonalInfoBean.getInsuranceImg());
                }
                break;
            case R.id.ll_to_apply_enterprise:
                //去申请船东\船代企业认证
                Intent go_to_apply_enterprise_intent;
                // Only a pending (1) or rejected (3) enterprise record is sent to the form in mode
                // 2. Any other status, or no record at all, opens a blank form in mode 1.
                if (mEnterPriseInfoBean != null && (mEnterPriseInfoBean.getAuditStatus() == 1 || mEnterPriseInfoBean.getAuditStatus() == 3)) {
                    //审核中 和 审核未通过时，点击携带数据跳转
                    go_to_apply_enterprise_intent = new Intent(this, NewApplyShipperActivity.class);
                    go_to_apply_enterprise_intent.putExtra("flag", 2);
                    Bundle enterpriseBundle = new Bundle();
                    enterpriseBundle.putSerializable("data", mEnterPriseInfoBean);
                    go_to_apply_enterprise_intent.putExtra("bundle", enterpriseBundle);
                } else {
                    //直接去申请
                    go_to_apply_enterprise_intent = new Intent(this, NewApplyShipperActivity.class);
                    go_to_apply_enterprise_intent.putExtra("flag", 1);

                }
                startActivity(go_to_apply_enterprise_intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(ShipOwnerInfoBean bean) {

    }

    @Override
    public void onSuccess(List<ShipOwnerBean> bean) {
        // A null or empty list means no authentication exists, so the apply prompt replaces the
        // detail scroll view.
        if (bean == null || bean.size() == 0) {
            rlNoAuthView.setVisibility(View.VISIBLE);
            nestContent.setVisibility(View.GONE);
        } else {
            rlNoAuthView.setVisibility(View.GONE);
            nestContent.setVisibility(View.VISIBLE);
            // The status label follows only the first record: 2 passed, 1 pending, 3 rejected. Any
            // other value leaves the label, enterprise entry and resubmit button as they were.
            if (bean.get(0).getAuditStatus() == 2) {
                tvAuthStatus.setText("通过");
                // The enterprise entry appears only when the first record has passed. A lone
                // enterprise record hides it again inside setEnterpriseData, which runs after this
                // block.
                llToApplyEnterprise.setVisibility(View.VISIBLE);
                btnSubAgain.setVisibility(View.GONE);
            } else if (bean.get(0).getAuditStatus() == 1) {
                tvAuthStatus.setText("待审核");
                llToApplyEnterprise.setVisibility(View.GONE);
                btnSubAgain.setVisibility(View.GONE);
            } else if (bean.get(0).getAuditStatus() == 3) {
                tvAuthStatus.setText("未通过");
                llToApplyEnterprise.setVisibility(View.GONE);
                btnSubAgain.setVisibility(View.VISIBLE);
            }
            // One record is routed by its auth type: 2 personal, 1 enterprise. Any other type
            // fills neither panel.
            if (bean.size() == 1) {
                if (bean.get(0).getAuthType() == 2) {
                    //如果是2，则是个人认证
                    mPersonalInfoBean = bean.get(0);
                    setPersonalData();
                } else if (bean.get(0).getAuthType() == 1) {
                    //企业认证
                    mEnterPriseInfoBean = bean.get(0);
                    setEnterpriseData();
                }
            } else if (bean.size() == 2) {
                mPersonalInfoBean = bean.get(0);
                setPersonalData();

                // The second record only drives the badge on the enterprise entry;
                // setEnterpriseData is not called, so the personal panel stays visible.
                mEnterPriseInfoBean = bean.get(1);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(5);
                // Pending shows an orange badge and rejected shows a grey one. Any other status
                // leaves the badge text and background untouched.
                if (mEnterPriseInfoBean.getAuditStatus() == 1) {
                    gd.setColor(Color.parseColor("#FC9834"));
                    tvToApplyEnterpriseStatus.setTextColor(getResources().getColor(R.color.white));
                    tvToApplyEnterpriseStatus.setText("审核中");
                    tvToApplyEnterpriseStatus.setBackground(gd);

                } else if (mEnterPriseInfoBean.getAuditStatus() == 3) {
                    gd.setColor(Color.parseColor("#C8C8C7"));
                    tvToApplyEnterpriseStatus.setTextColor(getResources().getColor(R.color.white));
                    tvToApplyEnterpriseStatus.setText("审核失败");
                    tvToApplyEnterpriseStatus.setBackground(gd);
                }
            }
        }
    }

    /**
     * Switches the shared detail area to the enterprise panel and relabels the auth-type line. The
     * entry for applying as an enterprise is hidden, since the record shown is already the
     * enterprise one.
     */
    private void setEnterpriseData() {
        llEnterpriseAuth.setVisibility(View.VISIBLE);
        llPersonalAuth.setVisibility(View.GONE);
        tvEnterpriseName.setText(mEnterPriseInfoBean.getCompanyName());
        tvEnterpriseNum.setText(mEnterPriseInfoBean.getBusinessLicenseNumber());
        tvMemshipAuthType.setText("营业执照");
        tvName.setText(mEnterPriseInfoBean.getName());
        // An empty image URL skips the load, leaving the layout's default image in place.
        if (!TextUtils.isEmpty(mEnterPriseInfoBean.getBusinessLicenseImg())) {
            Glide.with(this).load(mEnterPriseInfoBean.getBusinessLicenseImg())
                    .apply(myOptions).into(ivBusiness);
        }
        llToApplyEnterprise.setVisibility(View.GONE);
    }

    /**
     * Mirror of setEnterpriseData for the personal panel. It reuses tvName and tvMemshipAuthType,
     * so whichever setter runs last decides their text.
     */
    private void setPersonalData() {
        llPersonalAuth.setVisibility(View.VISIBLE);
        llEnterpriseAuth.setVisibility(View.GONE);
        tvName.setText(mPersonalInfoBean.getName());
        tvMemshipAuthType.setText("个人船户信息");
        tvShipName.setText(mPersonalInfoBean.getShipName());
        tvShipNum.setText(mPersonalInfoBean.getCbsbh());
        tvApplyTime.setText(mPersonalInfoBean.getAddTimeString());
        if (!TextUtils.isEmpty(mPersonalInfoBean.getCertificateImg())) {
            Glide.with(this).load(mPersonalInfoBean.getCertificateImg())
                    .apply(myOptions).into(ivShipCredential);
        }
        if (!TextUtils.isEmpty(mPersonalInfoBean.getInsuranceImg())) {
            Glide.with(this).load(mPersonalInfoBean.getInsuranceImg())
                    .apply(myOptions).into(ivShipInsurance);
        }
    }

    /**
     * Wraps the single URL in a one-item list, so the preview opens at index 0 and the indicator
     * has one dot.
     */
    private void toPreImage(String url) {
        List<ImageInfo> list = new ArrayList<>();
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setOriginUrl(url);
        list.add(imageInfo);

        ImagePreview.getInstance()
                .setContext(this)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(0)
                .setImageInfoList(list)
                // 加载方式：仅查看原图
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                // 设置缩放动画时长（单位：毫秒）
                .setZoomTransitionDuration(300)
                // 设置显示下方的点状指示器
                .setShowIndicator(true)
                // 设置是否显示下载按钮
                .setShowDownButton(true)
                .start();
    }

    /**
     * A failed fetch changes nothing on screen, so the views keep the state from the last
     * successful load or their layout defaults.
     */
    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onSuccessAvatar(String url, int type) {

    }
}
