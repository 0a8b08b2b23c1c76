/*
 * Screen that shows one ship's archive. onCreate reads the shipName extra, shows it as the title
 * and asks ShipInfoPresenter for the archive. The reply arrives in getShipArchivesSuccess, which
 * writes each value into its tv_da_* row, adding a unit or a "--" placeholder. The other callbacks
 * are left empty, so a failed request leaves the rows as the layout defines them.
 */
package com.hh.shipmap.map;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipHistoryBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.fragment.net.IShipInfoContract;
import com.hh.shipmap.fragment.net.ShipInfoPresenter;

public class ShipDaActivity extends BaseActivity implements IShipInfoContract.IShipInfoView {


    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    /**
     * The da_* views are bound but not written in this class. Values go only to the tv_da_* views.
     */
    @BindView(R.id.da_mmsi)
    TextView daMmsi;
    @BindView(R.id.da_cjg)
    TextView daCjg;
    @BindView(R.id.da_type)
    TextView daType;
    @BindView(R.id.da_ckzzd)
    TextView daCkzzd;
    @BindView(R.id.da_jdw)
    TextView daJdw;
    @BindView(R.id.da_cbzc)
    TextView daCbzc;
    @BindView(R.id.da_cbxk)
    TextView daCbxk;
    @BindView(R.id.da_cbxs)
    TextView daCbxs;
    @BindView(R.id.da_mzcs)
    TextView daMzcs;
    @BindView(R.id.da_cbpsl)
    TextView daCbpsl;
    @BindView(R.id.da_zjxh)
    TextView daZjxh;
    @BindView(R.id.da_hxqy)
    TextView daHxqy;
    @BindView(R.id.da_zjzgl)
    TextView daZjzgl;
    @BindView(R.id.da_jzrq)
    TextView daJzrq;
    @BindView(R.id.da_zccmc)
    TextView daZccmc;
    /**
     * Value views filled by getShipArchivesSuccess.
     */
    @BindView(R.id.tv_da_mmsi)
    TextView tvDaMmsi;
    @BindView(R.id.tv_da_cjg)
    TextView tvDaCjg;
    @BindView(R.id.tv_da_type)
    TextView tvDaType;
    @BindView(R.id.tv_da_ckzzd)
    TextView tvDaCkzzd;
    @BindView(R.id.tv_da_jdw)
    TextView tvDaJdw;
    @BindView(R.id.tv_da_cbzc)
    TextView tvDaCbzc;
    @BindView(R.id.tv_da_cbxk)
    TextView tvDaCbxk;
    @BindView(R.id.tv_da_cbxs)
    TextView tvDaCbxs;
    @BindView(R.id.tv_da_mzcs)
    TextView tvDaMzcs;
    @BindView(R.id.tv_da_cbpsl)
    TextView tvDaCbpsl;
    @BindView(R.id.tv_da_zjxh)
    TextView tvDaZjxh;
    @BindView(R.id.tv_da_hxqy)
    TextView tvDaHxqy;
    @BindView(R.id.tv_da_zjzgl)
    TextView tvDaZjzgl;
    @BindView(R.id.tv_da_jzrq)
    TextView tvDaJzrq;
    @BindView(R.id.tv_da_zccmc)
    TextView tvDaZccmc;




    /**
     * Created in onCreate after binding; this activity receives its callbacks.
     */
    private IShipInfoContract.IShipPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_da);
        ButterKnife.bind(this);
        mPresenter = new ShipInfoPresenter(this);
        // The return icon closes the screen.
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The caller passes the name under the key shipName. getStringExtra returns null when the
        // extra is absent.
        String shipName= getIntent().getStringExtra("shipName");
        // Asynchronous; the result comes back through getShipArchivesSuccess.
        mPresenter.getShipArchives(shipName, "https://api.shipmap.example/collaboration/ship/findByZwcm");
        tvShipName.setText(shipName);
    }


    /**
     * Contract callbacks that this screen does not use.
     */
    @Override
    public void onSuccess(String msg) {

    }


    @Override
    public void onSuccess(ShipDetailBean shipDetailBean) {

    }

    @Override
    public void onSuccess(ShipHistoryBean historyBean) {

    }

    /**
     * Failures are not shown to the user.
     */
    @Override
    public void onFailed(String msg) {

    }

    /**
     * Fills the archive rows and appends units (吨, 米, 千瓦). When the bean is null, nothing is
     * changed.
     */
    @Override
    public void getShipArchivesSuccess(ShipInfoBean shipInfoBean) {
        if (shipInfoBean != null) {
            // Values without a unit are passed to setText as the getters return them.
            tvDaMmsi.setText(shipInfoBean.getMmsi());
            tvDaCjg.setText(shipInfoBean.getCjgmc());

            // The type row is written only when the value is present; otherwise the layout's text
            // stays.
            if (shipInfoBean.getCblxmc() != null) {
                tvDaType.setText("" + shipInfoBean.getCblxmc());
            }
            tvDaCkzzd.setText(shipInfoBean.getCkzzd());
            // String concatenation turns the value into text ahead of the unit, so 1200 gives
            // 1200吨.
            tvDaJdw.setText(""+shipInfoBean.getJdw()+"吨");
            tvDaCbzc.setText(""+shipInfoBean.getCbzc()+"米");
            tvDaCbxk.setText(""+shipInfoBean.getCbxk()+"米");
            tvDaCbxs.setText(""+shipInfoBean.getCbxs()+"米");
            // Optional fields fall back to "--". For example, mzcs 3.5 gives 3.5米 and null gives
            // "--".
            tvDaMzcs.setText(shipInfoBean.getMzcs()!=null?shipInfoBean.getMzcs()+"米":"--");
            // This row reads getMzpsl and shows it in 吨, or "--" when it is null.
            tvDaCbpsl.setText(shipInfoBean.getMzpsl()!=null?shipInfoBean.getMzpsl()+"吨":"--");
            tvDaZjxh.setText(shipInfoBean.getZjxh()!=null? ""+ shipInfoBean.getZjxh():"--");
            tvDaHxqy.setText(shipInfoBean.getHxqy()!=null? ""+shipInfoBean.getHxqy() :"--");
            // Power is shown in 千瓦, so 500 gives 500千瓦.
            tvDaZjzgl.setText(""+shipInfoBean.getZjzgl()+"千瓦");
            // Keeps the first 10 characters. A missing value shows "--" and a shorter one is
            // shown whole.
            String jzrq = shipInfoBean.getJzrq();
            tvDaJzrq.setText(jzrq != null ? (jzrq.length() > 10 ? jzrq.substring(0,10) : jzrq) : "--");
            tvDaZccmc.setText(shipInfoBean.getZccmc());
        }
    }

}
