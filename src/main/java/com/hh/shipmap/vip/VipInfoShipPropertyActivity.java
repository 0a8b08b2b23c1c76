/*
 * Displays the registration, dimension and operator details of one ship, read-only, taken from the
 * NewVipShipBean passed as the "bean" extra. onCreate binds the views, sets the title and hands
 * the bean to setShipData, which copies each getter into its TextView. Length and tonnage values
 * get a unit suffix and show zero when absent. Back is the only control that responds to taps.
 */
package com.hh.shipmap.vip;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.NewVipShipBean;
import com.hh.shipmap.bean.VipShipInfoBean;
import com.hh.shipmap.vip.net.IVipShipInfoContract;

//船舶信息
public class VipInfoShipPropertyActivity extends BaseActivity implements IVipShipInfoContract.IVipShipInfoView {
    @BindView(R.id.back_title)
    ImageView mBackTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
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
    @BindView(R.id.tv_set_default)
    TextView mTvSetDefault;
    /**
     * Null when the launcher supplies no "bean" extra; the views then keep what the layout shows.
     */
    private NewVipShipBean mMemShipBean;
    private IVipShipInfoContract.IVipShipInfoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_info_vip);
        ButterKnife.bind(this);
        mTvTitle.setText("船舶信息");
        mMemShipBean = (NewVipShipBean) getIntent().getSerializableExtra("bean");
        // Skips filling when the extra is missing, so the screen opens with its layout defaults
        // instead of crashing.
        if (mMemShipBean != null) {
            setShipData(mMemShipBean);
        }
    }

    /**
     * The parameter shadows the field of the same name; only the argument is read here.
     */
    private void setShipData(NewVipShipBean mMemShipBean) {
        mTvShipName.setText(mMemShipBean.getShipName());
        mTvShipCbsbh.setText(mMemShipBean.getCbsbh());
        mTvShipCbdjh.setText(mMemShipBean.getCbdjh());
        mTvShipCcdjh.setText(mMemShipBean.getCcdjh());
        mTvShipCjdjh.setText(mMemShipBean.getCjdjh());
        mTvShipCjg.setText(mMemShipBean.getCjgmc());

        // This row shows the bean's MMSI value.
        mTvShipHhcbzdm.setText(mMemShipBean.getMmsi());

        mTvShipCbzl.setText(mMemShipBean.getCbzlmc());
        mTvShipJzrq.setText(mMemShipBean.getJzrq());
        // A null value shows as "0米" instead of "null米". Otherwise the value is printed with 米
        // appended, so 45.5 becomes "45.5米". The next two rows follow the same rule.
        mTvShipCbzc.setText(mMemShipBean.getCbzc() == null ? "0米" : mMemShipBean.getCbzc() + "米");
        mTvShipCbxk.setText(mMemShipBean.getCbxk() == null ? "0米" : mMemShipBean.getCbxk() + "米");
        mTvShipCbxs.setText(mMemShipBean.getCbxs() == null ? "0米" : mMemShipBean.getCbxs() + "米");

        mTvShipZccmc.setText(mMemShipBean.getZccmc());
        // Tonnage rows use the same null rule with 吨, so a missing value reads "0吨" and 1200 reads
        // "1200吨".
        mTvShipZdw.setText(mMemShipBean.getZdw() == null ? "0吨" : mMemShipBean.getZdw() + "吨");
        mTvShipJdw.setText(mMemShipBean.getJdw() == null ? "0吨" : mMemShipBean.getJdw() + "吨");
        mTvShipCkzzd.setText(mMemShipBean.getCkzzd() == null ? "0吨" : mMemShipBean.getCkzzd() + "吨");
        mTvShipZjzgl.setText(mMemShipBean.getZjzgl());


        mTvShipJyr.setText(mMemShipBean.getJyr());
        mTvShipJyrdz.setText(mMemShipBean.getJyrdz());
        mTvShipJyrlxdh.setText(mMemShipBean.getJyrlxdh());
        mTvShipJyrfrdb.setText(mMemShipBean.getJyrfrdb());
    }


    /**
     * Bound only to back_title; it closes the screen.
     */
    @OnClick(R.id.back_title)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSuccess(VipShipInfoBean bean) {

    }

    /**
     * Shows a presenter failure message as a toast, and the screen stays open.
     */
    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }
}
