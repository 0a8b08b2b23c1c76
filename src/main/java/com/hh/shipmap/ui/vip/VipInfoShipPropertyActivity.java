/*
 * Shows the details of one ship handed over in the launching Intent, and lets the user delete it,
 * set it as default, or open its certificate and insurance images full screen. onCreate sets up
 * the title bar, creates the presenter and fills the fields once through setShipData. Clicks
 * arrive through onViewClicked, which either finishes, opens the delete dialog, opens an image
 * preview or asks the presenter to set the default. Presenter results come back through the
 * IVipView callbacks, where a failure shows a toast and a success closes the screen. mShipBean is
 * the shared state; every action except back needs it to be non-null.
 */
package com.hh.shipmap.ui.vip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.MemShipBean;
import com.hh.shipmap.bean.NewVipShipBean;
import com.hh.shipmap.ui.vip.net.IVipListContract;
import com.hh.shipmap.ui.vip.net.VipListPresenter;
import com.hh.shipmap.util.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class VipInfoShipPropertyActivity extends BaseActivity implements IVipListContract.IVipView {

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
    @BindView(R.id.tv_ship_name)
    TextView mTvShipName;
    @BindView(R.id.tv_ship_cbsbh)
    TextView mTvShipCbsbh;
    @BindView(R.id.tv_ship_cbdjh)
    TextView mTvShipCbdjh;
    @BindView(R.id.tv_ship_ccdjh)
    TextView mTvShipCcdjh;
    @BindView(R.id.tv_ship_cjdjh)
    TextView mTvShipCjdjh;
    @BindView(R.id.tv_ship_cjg)
    TextView mTvShipCjg;
    @BindView(R.id.tv_ship_hhcbzdm)
    TextView mTvShipHhcbzdm;
    @BindView(R.id.tv_ship_cbzl)
    TextView mTvShipCbzl;
    @BindView(R.id.tv_ship_jzrq)
    TextView mTvShipJzrq;
    @BindView(R.id.tv_ship_cbzc)
    TextView mTvShipCbzc;
    @BindView(R.id.tv_ship_cbxk)
    TextView mTvShipCbxk;
    @BindView(R.id.tv_ship_cbxs)
    TextView mTvShipCbxs;
    @BindView(R.id.tv_ship_zccmc)
    TextView mTvShipZccmc;
    @BindView(R.id.tv_ship_zdw)
    TextView mTvShipZdw;
    @BindView(R.id.tv_ship_jdw)
    TextView mTvShipJdw;
    @BindView(R.id.tv_ship_ckzzd)
    TextView mTvShipCkzzd;
    @BindView(R.id.tv_ship_zjzgl)
    TextView mTvShipZjzgl;
    @BindView(R.id.tv_ship_jyr)
    TextView mTvShipJyr;
    @BindView(R.id.tv_ship_jyrdz)
    TextView mTvShipJyrdz;
    @BindView(R.id.tv_ship_jyrlxdh)
    TextView mTvShipJyrlxdh;
    @BindView(R.id.tv_ship_jyrfrdb)
    TextView mTvShipJyrfrdb;
    @BindView(R.id.iv_ship_credential)
    ImageView ivShipCredential;
    @BindView(R.id.iv_ship_credential2)
    ImageView ivShipCredential2;
    @BindView(R.id.iv_ship_insurance)
    ImageView ivShipInsurance;
    @BindView(R.id.btn_set_default)
    Button btnSetDefault;

    /**
     * Created in onCreate with this activity as its view, so presenter results come back through
     * the onFailed and onSuccess callbacks below.
     */
    private IVipListContract.IVipListPresenter mIVipListPresenter;
    /**
     * Read once from the "bean" extra and never reassigned; it stays null when the extra is
     * missing, and then every click except back is ignored.
     */
    private NewVipShipBean mShipBean;

    /**
     * 入口
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in this content view and throws when a required view is missing.
        setContentView(R.layout.activity_ship_info_vip);
        ButterKnife.bind(this);
        mTvTitle.setText("船舶信息");
        // The right-hand title text is used as the delete action and is routed to removeShip
        // through onViewClicked.
        mTvRightTitle.setText("删除");
        mTvRightTitle.setVisibility(View.VISIBLE);
        mTvRightTitle.setTextColor(getResources().getColor(R.color.color_red));
        mIVipListPresenter = new VipListPresenter(this);
        mShipBean = (NewVipShipBean) getIntent().getSerializableExtra("bean");
        if (mShipBean != null) {
            // Without a bean the views keep their layout defaults and the set-default button keeps
            // its layout visibility.
            setShipData(mShipBean);
        }
    }

    /**
     * Copies the bean's getters straight into the text views. The six size fields get a unit
     * suffix and fall back to a zero value when blank. The three images are loaded only when a URL
     * is present, and the set-default button is shown or hidden from the audit status.
     */
    private void setShipData(NewVipShipBean bean) {
        mTvShipName.setText(bean.getShipName());
        mTvShipCbsbh.setText(bean.getCbsbh());
        mTvShipCbdjh.setText(bean.getCbdjh());
        mTvShipCcdjh.setText(bean.getCcdjh());
        mTvShipCjdjh.setText(bean.getCjdjh());
        mTvShipCjg.setText(bean.getCjgmc());
        mTvShipHhcbzdm.setText(bean.getMmsi());
        mTvShipCbzl.setText(bean.getCbzlmc());
        mTvShipJzrq.setText(bean.getJzrq());
        // TextUtils.isEmpty treats null and "" alike, so a bean with cbzc "35" shows "35米" and one
        // with null or "" shows "0米"; the width, depth and tonnage lines below follow the same
        // pattern.
        mTvShipCbzc.setText(TextUtils.isEmpty(bean.getCbzc()) ? "0米" : bean.getCbzc() + "米");
        mTvShipCbxk.setText(TextUtils.isEmpty(bean.getCbxk()) ? "0米" : bean.getCbxk() + "米");
        mTvShipCbxs.setText(!TextUtils.isEmpty(bean.getCbxs()) ? bean.getCbxs() + "米" : "0米");
        mTvShipZccmc.setText(bean.getZccmc());
        mTvShipZdw.setText(TextUtils.isEmpty(bean.getZdw()) ? "0吨" : bean.getZdw() + "吨");
        mTvShipJdw.setText(TextUtils.isEmpty(bean.getJdw()) ? "0吨" : bean.getJdw() + "吨");
        // Unlike the lines above, this one checks only for null and not for an empty value.
        mTvShipCkzzd.setText(bean.getCkzzd() != null ? bean.getCkzzd() + "吨" : "0吨");
        mTvShipZjzgl.setText(bean.getZjzgl());

        mTvShipJyr.setText(bean.getJyr());
        mTvShipJyrdz.setText(bean.getJyrdz());
        mTvShipJyrlxdh.setText(bean.getJyrlxdh());
        mTvShipJyrfrdb.setText(bean.getJyrfrdb());
        // A single options object is shared by all three image loads, so they are all
        // center-cropped and given the same GlideRoundTransform.
        RequestOptions options = new RequestOptions().centerCrop().
                transform(new GlideRoundTransform(this, 8));
        // A load is started only for a non-empty URL; otherwise the ImageView keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(bean.getCertificateImg())) {
            Glide.with(this).load(bean.getCertificateImg()).apply(options).into(ivShipCredential);
        }
        if (!TextUtils.isEmpty(bean.getInsuranceImg())) {
            Glide.with(this).load(bean.getInsuranceImg()).apply(options).into(ivShipInsurance);
        }
        if (!TextUtils.isEmpty(bean.getSecondCertificateImg())) {
            Glide.with(this).load(bean.getSecondCertificateImg()).apply(options).into(ivShipCredential2);
        }
        //审核通过后才显示设为默认按钮
        if (bean.getAuditStatus() == 2) {
            // onViewClicked checks the same status value of 2 again, so a press is rejected even
            // if the button were shown some other way.
            btnSetDefault.setVisibility(View.VISIBLE);
        } else {
            btnSetDefault.setVisibility(View.GONE);
        }
    }

    /**
     * This and onSuccessNew are empty; this screen only needs the failure and message callbacks of
     * the shared view contract.
     */
    @Override
    public void onSuccess(List<MemShipBean> memShipBeans) {
    }

    @Override
    public void onSuccessNew(List<NewVipShipBean> newVipShipBeans) {

    }

    @Override
    public void onFailed(String message) {
        showToast(message);
    }

    /**
     * The server message is ignored; a fixed success toast is shown and the screen closes.
     */
    @Override
    public void onSuccess(String message) {
        showToast("设置成功");
        finish();
    }

    @OnClick({R.id.back_title, R.id.tv_right_title, R.id.iv_ship_credential, R.id.btn_set_default, R.id.iv_ship_credential2, R.id.iv_ship_insurance})
    public void onViewClicked(View view) {
        // Back must keep working even without a bean, so it is the only id let through the null
        // check; the other branches dereference mShipBean.
        if (mShipBean == null && view.getId() != R.id.back_title) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.tv_right_title:
                removeShip();
                break;
            case R.id.iv_ship_credential:
                // An image view that was never loaded does not open an empty preview, because the
                // same non-empty URL check is used as in setShipData.
                if (!TextUtils.isEmpty(mShipBean.getCertificateImg())) {
                    toPreImage(mShipBean.getCertificateImg());
                }
                break;
            case R.id.iv_ship_credential2:
                if (!TextUtils.isEmpty(mShipBean.getSecondCertificateImg())) {
                    toPreImage(mShipBean.getSecondCertificateImg());
                }
                break;
            case R.id.iv_ship_insurance:
                if (!TextUtils.isEmpty(mShipBean.getInsuranceImg())) {
                    toPreImage(mShipBean.getInsuranceImg());
                }
                break;
            case R.id.btn_set_default:
                if (mShipBean.getAuditStatus() == 2) {
                    // Only the ship's id is passed; the result comes back through onSuccess or
                    // onFailed.
                    mIVipListPresenter.setDefault(mShipBean.getId());
                } else {
                    showToast("请等待审核通过");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 移除整个船舶
     */
    private void removeShip() {
        // The dialog is shown before the inner views are looked up. This works because the views
        // come from the view inflated here, not from the dialog's window.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_common_dialog, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView define = view.findViewById(R.id.tv_define);
        TextView content = view.findViewById(R.id.tv_content);
        define.setText("确定");
        content.setText("你确定删除当前船舶？");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        define.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed first, and only the confirm button sends the ship id to
                // the presenter; cancel just closes the dialog.
                mIVipListPresenter.removeShip(mShipBean.getId());
            }
        });
    }

    /**
     * Builds a list with only one ImageInfo, so setIndex(0) points at that image. AlwaysOrigin
     * makes the preview load the given URL directly.
     */
    private void toPreImage(String url) {
        ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setOriginUrl(url);
        imageInfoList.add(imageInfo);
        ImagePreview.getInstance()
                .setContext(this)
                .setImageInfoList(imageInfoList)
                .setShowIndicator(true)
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                .setZoomTransitionDuration(300)
                .setShowDownButton(true)
                .setIndex(0)
                .start();
    }


}
