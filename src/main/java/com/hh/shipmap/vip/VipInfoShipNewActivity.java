/*
 * Shows one ship received through the launching intent: its name, identifier, audit status and two
 * certificate images. The user can preview either image, make the ship the default, or delete it.
 * onCreate reads the "bean" and "size" extras and fills the screen, and onViewClicked dispatches
 * every tap. Set-default and delete requests go to a VipListPresenter, which answers through the
 * IVipView callbacks at the bottom. The image URLs and the reusable image list are set in onCreate
 * and read by the preview branches, so clicks depend on onCreate having run.
 */
package com.hh.shipmap.vip;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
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
import com.hh.shipmap.bean.MemShipBean;
import com.hh.shipmap.bean.NewVipShipBean;
import com.hh.shipmap.ui.vip.net.IVipListContract;
import com.hh.shipmap.ui.vip.net.VipListPresenter;

import java.util.ArrayList;
import java.util.List;

public class VipInfoShipNewActivity extends BaseActivity implements IVipListContract.IVipView {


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
    @BindView(R.id.tv_vip_info_ship_name)
    TextView mTvVipInfoShipName;
    @BindView(R.id.tv_vip_info_ship_no)
    TextView mTvVipInfoShipNo;
    @BindView(R.id.iv_vip_info_ship_no)
    ImageView mIvVipInfoShipNo;
    @BindView(R.id.iv_vip_info_ship_bx)
    ImageView mIvVipInfoShipBx;
    @BindView(R.id.ll_set_default)
    LinearLayout mLlSetDefault;
    @BindView(R.id.tv_vip_status)
    TextView mTvVipStatus;
    /**
     * Ship passed in as the "bean" extra. onCreate uses it without a null check, so the launcher
     * must always supply it.
     */
    private NewVipShipBean mMemShipBean;
    /**
     * Created with this activity as its view, so its results arrive in the onSuccess and onFailed
     * methods below.
     */
    private IVipListContract.IVipListPresenter mIVipListPresenter;
    /**
     * Ship count from the "size" extra. It is 0 when the extra is absent, and that also blocks
     * deletion.
     */
    private int size;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_info_new);
        ButterKnife.bind(this);
        mIVipListPresenter = new VipListPresenter(this);
        mTvTitle.setText("绑定信息");
        mTvRightTitle.setVisibility(View.VISIBLE);
        mTvRightTitle.setText("删除");
        mTvRightTitle.setTextColor(getResources().getColor(R.color.color_red));
        Intent intent = getIntent();
        mMemShipBean = (NewVipShipBean) intent.getSerializableExtra("bean");
        size = intent.getIntExtra("size",0);
        // Only audit status 2 counts as passed; every other value, including 0, shows the
        // not-passed text.
        if (mMemShipBean.getAuditStatus() == 2){
            mTvVipStatus.setText("认证通过");
        }else {
            mTvVipStatus.setText("认证未通过");
        }
        mTvVipInfoShipName.setText(mMemShipBean.getShipName());
        mTvVipInfoShipNo.setText(mMemShipBean.getShipIdentifier());

        // Loads the certificate image cropped to a circle. Placeholder, fallback (null URL) and
        // error all use the default image, so the view is never left blank.
        Glide.with(this).load(mMemShipBean.getShipCertificateImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .fitCenter()
                        .placeholder(R.mipmap.img_default)
                        .fallback(R.mipmap.img_default)
                        .error(R.mipmap.img_default))
                .into(mIvVipInfoShipNo);
        // Stored so the preview branch can test for an empty URL without going back to the bean.
        mUrlCe = mMemShipBean.getShipCertificateImg();

        Glide.with(this).load(mMemShipBean.getShipInsuranceImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .fitCenter()
                        .placeholder(R.mipmap.img_default)
                        .fallback(R.mipmap.img_default)
                        .error(R.mipmap.img_default))
                .into(mIvVipInfoShipBx);
        mUrlIn = mMemShipBean.getShipInsuranceImg();
        mImageInfoList = new ArrayList<ImageInfo>();
    }

    /**
     * Certificate and insurance image URLs, set in onCreate. An empty or null value makes the
     * matching tap show a "no image" toast instead of a preview.
     */
    private String mUrlCe, mUrlIn;

    @OnClick({R.id.back_title, R.id.iv_vip_info_ship_no, R.id.ll_delete, R.id.tv_right_title,
            R.id.iv_vip_info_ship_bx, R.id.ll_set_default})
    public void onViewClicked(View view) {
        // Back, both images, the set-default row and the two delete controls all arrive here and
        // are told apart by view id.
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.iv_vip_info_ship_no:
                if (!TextUtils.isEmpty(mUrlCe)) {
                    String[] imageArr = {mUrlCe};
                    // Cleared first because both images reuse the same list. Without this, a
                    // second tap would add a second entry to the preview.
                    mImageInfoList.clear();
                    // The array always holds one URL, so the loop adds exactly one ImageInfo whose
                    // origin and thumbnail are the same address.
                    for (String url : imageArr) {
                        imageInfo = new ImageInfo();
                        imageInfo.setOriginUrl(url);
                        imageInfo.setThumbnailUrl(url);
                        mImageInfoList.add(imageInfo);
                        imageInfo = null;
                    }
                    // AlwaysOrigin loads the full image directly. The page indicator is hidden
                    // because only one image is shown.
                    ImagePreview.getInstance()
                            .setContext(this)
                            .setImageInfoList(mImageInfoList)
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                            .setZoomTransitionDuration(300)
                            .setShowDownButton(true)
                            .setShowIndicator(false)
                            .start();
                } else {
                    Toast.makeText(this, "暂无图片", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_vip_info_ship_bx:
                if (!TextUtils.isEmpty(mUrlIn)) {
                    String[] imageArr = {mUrlIn};
                    mImageInfoList.clear();
                    for (String url : imageArr) {
                        imageInfo = new ImageInfo();
                        imageInfo.setOriginUrl(url);
                        imageInfo.setThumbnailUrl(url);
                        mImageInfoList.add(imageInfo);
                        imageInfo = null;
                    }
                    ImagePreview.getInstance()
                            .setContext(this)
                            .setImageInfoList(mImageInfoList)
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                            .setZoomTransitionDuration(300)
                            .setShowDownButton(true)
                            .setShowIndicator(false)
                            .start();
                } else {
                    Toast.makeText(this, "暂无图片", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_set_default:
                // Set-default is refused unless the audit passed (status 2); the toast asks the
                // user to wait for review.
                if (mMemShipBean.getAuditStatus() != 2){
                    showToast("请等待审核通过");
                    return;
                }
                mIVipListPresenter.setDefault(mMemShipBean.getId());
                break;
            case R.id.ll_delete:
            // The title-bar text and the delete row share one path.
            case R.id.tv_right_title:
                // Deletion needs at least two ships. With size 1, or the default 0, a toast says
                // the only ship cannot be deleted and no dialog opens.
                if (size <=1 ){
                    showToast("当前只有一艘船舶，不能删除！");
                    return;
                }
                removeShip();
                break;
        }
    }

    /**
     * Asks for confirmation in a custom-layout dialog and sends the removal request only on
     * confirm; cancel just closes the dialog.
     */
    private void removeShip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View viewDia = getLayoutInflater().inflate(R.layout.layout_common_dialog, null);
        builder.setView(viewDia);

        final AlertDialog dialog = builder.create();
        dialog.show();

        // The views are looked up in the inflated layout itself, so this works whether it runs
        // before or after show().
        TextView tvCancel = viewDia.findViewById(R.id.tv_cancel);
        TextView tvDefine = viewDia.findViewById(R.id.tv_define);
        TextView tvContent = viewDia.findViewById(R.id.tv_content);
        tvDefine.setText("确定");
        tvContent.setText("你确定删除当前船舶？");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, so it does not stay open while the presenter handles
                // the request.
                dialog.dismiss();
                mIVipListPresenter.removeShip(mMemShipBean.getId());
            }
        });
    }

    /**
     * Scratch slot for building each ImageInfo; set back to null after the entry is added.
     */
    ImageInfo imageInfo;
    private List<ImageInfo> mImageInfoList;


    @Override
    public void onSuccess(List<MemShipBean> shipBeanList) {

    }

    /**
     * Shows the same toast and closes the screen for any string success. Nothing in the callback
     * tells which request it came from.
     */
    @Override
    public void onSuccess(String str) {
        showToast("设置成功");
        finish();
    }

    @Override
    public void onSuccessNew(List<NewVipShipBean> shipBeanList) {

    }

    /**
     * Shows any failure message from the presenter as a toast, and the screen stays open.
     */
    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }
}
