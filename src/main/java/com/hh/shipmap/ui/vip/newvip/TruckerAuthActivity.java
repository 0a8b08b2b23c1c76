/*
 * Shows the owner's current certification state and opens TruckerApplyActivity to apply or
 * reapply. The presenter is asked for the record in every onResume, so the screen reloads after
 * returning from the apply screen. queryInfoSuccess switches between the no-record panel and the
 * details panel and fills in status, name, number, image and failure reason. The resubmit button
 * shows only for status 3. certImageUrl keeps the loaded image address for the full-screen
 * preview.
 */
package com.hh.shipmap.ui.vip.newvip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.TruckerAuthInfo;
import com.hh.shipmap.boatpay.util.DisplayUtil;
import com.hh.shipmap.ui.vip.net.ITruckerAuthContract;
import com.hh.shipmap.ui.vip.net.TruckerAuthPresenter;
import com.hh.shipmap.util.GlideRoundTransform;

import java.util.ArrayList;

/**
 * 功能： 车主认证
 */
public class TruckerAuthActivity extends BaseActivity implements ITruckerAuthContract.ITruckerAuthView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.rl_no_auth_view)
    RelativeLayout rlNoAuthView;
    @BindView(R.id.ll_auth_info)
    LinearLayout llAuthInfo;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.iv_cert_img)
    ImageView ivCertImg;
    @BindView(R.id.btn_sub)
    Button btnSub;
    @BindView(R.id.tv_failed_reason)
    TextView tvFailedReason;

    private ITruckerAuthContract.ITruckerAuthPresenter presenter;

    /**
     * Starts as an empty string, not null, so the isEmpty check in onClick works before any record
     * has loaded.
     */
    private String certImageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trucker_auth);
        ButterKnife.bind(this);

        tvTitle.setText("车主认证");

        presenter = new TruckerAuthPresenter(this, this);

        setView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than in onCreate refreshes the display each time the screen returns
        // to the foreground, e.g. after TruckerApplyActivity finishes.
        presenter.queryAuthInfo();
    }

    private void setView() {
        ViewGroup.LayoutParams layoutParams = ivTop.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenWidth(this) - (DisplayUtil.dip2px(this, 20) * 2);
        layoutParams.height = (int) ((DisplayUtil.getScreenWidth(this) - (DisplayUtil.dip2px(this, 20) * 2)) / 3.63);
        ivTop.setLayoutParams(layoutParams);

    }

    @OnClick({R.id.back_title, R.id.btn_to_auth, R.id.iv_cert_img, R.id.btn_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.btn_to_auth:
                // btn_to_auth and btn_sub both open the same apply screen; btn_sub is visible only
                // for status 3.
                startActivity(new Intent(this, TruckerApplyActivity.class));
                break;
            case R.id.iv_cert_img:
                // Taps on the image are ignored until a record with an image address has loaded.
                if (certImageUrl.isEmpty()) {
                    return;
                }
                toPreImage(certImageUrl);
                break;
            case R.id.btn_sub:
                startActivity(new Intent(this, TruckerApplyActivity.class));
                break;
        }
    }

//    status 1： 待审核 2: 通过 3： 认证失败
    @Override
    public void queryInfoSuccess(TruckerAuthInfo authInfo) {
        // A null record means no application: show the empty panel and hide details, the resubmit
        // button and the reason.
        if (authInfo == null) {
            rlNoAuthView.setVisibility(View.VISIBLE);
            llAuthInfo.setVisibility(View.GONE);
            btnSub.setVisibility(View.GONE);
            tvFailedReason.setVisibility(View.GONE);
        } else {
            rlNoAuthView.setVisibility(View.GONE);
            llAuthInfo.setVisibility(View.VISIBLE);
            // The reason is hidden first and shown again only for status 3 with a non-empty
            // description, so a reason from an earlier refresh does not stay visible.
            tvFailedReason.setVisibility(View.GONE);
            // Statuses other than 1, 2 and 3 leave tvAuthStatus with whatever text it already had.
            if (authInfo.getStatus().intValue() == 1) {
                tvAuthStatus.setText("待审核");
            } else if (authInfo.getStatus().intValue() == 2) {
                tvAuthStatus.setText("通过");
            } else if (authInfo.getStatus().intValue() == 3) {
                tvAuthStatus.setText("认证失败");
                if (!TextUtils.isEmpty(authInfo.getDescription())) {
                    tvFailedReason.setText(authInfo.getDescription());
                    tvFailedReason.setVisibility(View.VISIBLE);
                }
            }

            // The resubmit button follows the same status-3 rule as the reason.
            btnSub.setVisibility(authInfo.getStatus().intValue() == 3 ? View.VISIBLE : View.GONE);

            tvName.setText(authInfo.getCertName());
            tvCardNum.setText(authInfo.getCertNo());

            // The preview address is updated only when the record has an image; otherwise the
            // placeholder image is shown.
            if (!TextUtils.isEmpty(authInfo.getCertImage())) {
                certImageUrl = authInfo.getCertImage();
                RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform(this, 8)); //圆角
                Glide.with(this).load(authInfo.getCertImage()).apply(options).into(ivCertImg);
            } else {
                ivCertImg.setImageResource(R.mipmap.img_default);
            }
        }
    }

    @Override
    public void onFailed(String msg) {

    }

    /**
     * Opens the given address full screen as a single image at index 0, always loading the
     * original image, with a download button.
     */
    private void toPreImage(String url) {
        // 创建图片地址list
        ArrayList<ImageInfo> imageInfos = new ArrayList<>();

        // 创建图片地址对象
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setOriginUrl(url);
        imageInfos.add(imageInfo);

        // 打开大图预览界面
        ImagePreview.getInstance()
                .setContext(this)
                .setImageInfoList(imageInfos)
                .setShowIndicator(true)
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                .setZoomTransitionDuration(300)
                .setShowDownButton(true)
                .setIndex(0)
                .start();
    }

}
