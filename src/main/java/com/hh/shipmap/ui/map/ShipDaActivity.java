/*
 * Shows the archive record of one ship. onCreate reads the ship name from the launching intent,
 * puts it in the header and asks ShipInfoPresenter for the archive at a fixed endpoint. The result
 * comes back through the IShipInfoContract view callbacks, and getShipArchivesSuccess writes it
 * into the value views, adding units where a number needs them. When the activity is destroyed, it
 * reports its class name through useRecordReport before BaseActivity's own teardown runs.
 */
package com.hh.shipmap.ui.map;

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
import com.hh.shipmap.ui.fragment.net.IShipInfoContract;
import com.hh.shipmap.ui.fragment.net.ShipInfoPresenter;

public class ShipDaActivity extends BaseActivity implements IShipInfoContract.IShipInfoView {

    /**
     * Views come in pairs such as daMmsi/tvDaMmsi, and this class writes only the tvDa* view of
     * each pair.
     */
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.da_mmsi)
    TextView daMmsi;
    @BindView(R.id.tv_da_mmsi)
    TextView tvDaMmsi;
    @BindView(R.id.da_cjg)
    TextView daCjg;
    @BindView(R.id.tv_da_cjg)
    TextView tvDaCjg;
    @BindView(R.id.da_type)
    TextView daType;
    @BindView(R.id.tv_da_type)
    TextView tvDaType;
    @BindView(R.id.da_ckzzd)
    TextView daCkzzd;
    @BindView(R.id.tv_da_ckzzd)
    TextView tvDaCkzzd;
    @BindView(R.id.da_jdw)
    TextView daJdw;
    @BindView(R.id.tv_da_jdw)
    TextView tvDaJdw;
    @BindView(R.id.da_cbzc)
    TextView daCbzc;
    @BindView(R.id.tv_da_cbzc)
    TextView tvDaCbzc;
    @BindView(R.id.da_cbxk)
    TextView daCbxk;
    @BindView(R.id.tv_da_cbxk)
    TextView tvDaCbxk;
    @BindView(R.id.da_cbxs)
    TextView daCbxs;
    @BindView(R.id.tv_da_cbxs)
    TextView tvDaCbxs;
    @BindView(R.id.da_mzcs)
    TextView daMzcs;
    @BindView(R.id.tv_da_mzcs)
    TextView tvDaMzcs;
    @BindView(R.id.da_cbpsl)
    TextView daCbpsl;
    @BindView(R.id.tv_da_cbpsl)
    TextView tvDaCbpsl;
    @BindView(R.id.da_zjxh)
    TextView daZjxh;
    @BindView(R.id.tv_da_zjxh)
    TextView tvDaZjxh;
    @BindView(R.id.da_hxqy)
    TextView daHxqy;
    @BindView(R.id.tv_da_hxqy)
    TextView tvDaHxqy;
    @BindView(R.id.da_zjzgl)
    TextView daZjzgl;
    @BindView(R.id.tv_da_zjzgl)
    TextView tvDaZjzgl;
    @BindView(R.id.da_jzrq)
    TextView daJzrq;
    @BindView(R.id.tv_da_jzrq)
    TextView tvDaJzrq;
    @BindView(R.id.da_zccmc)
    TextView daZccmc;
    @BindView(R.id.tv_da_zccmc)
    TextView tvDaZccmc;
    @BindView(R.id.iv_return)
    ImageView ivReturn;

    private IShipInfoContract.IShipPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_da);
        // Binding must follow setContentView, since the lookups search the inflated layout, and
        // every later use of the view fields depends on it.
        ButterKnife.bind(this);
        mPresenter = new ShipInfoPresenter(this);
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The name is passed on unchanged to both the request and the header, even when the intent
        // carries no such extra.
        String name = getIntent().getStringExtra("shipName");
        // The request starts here, and its answer is handled later in getShipArchivesSuccess, so
        // the views are not filled yet when onCreate returns.
        mPresenter.getShipArchives(name,"https://api.shipdata.example/collaboration/ship/findByZwcm");
        tvShipName.setText(name);
    }

    @Override
    public void onSuccess(ShipDetailBean result) {

    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onSuccess(ShipHistoryBean result) {

    }

    @Override
    public void getShipArchivesSuccess(ShipInfoBean result) {
        // A null result writes nothing, so every value view keeps the text from the layout.
        if (result!=null){
            tvDaMmsi.setText(result.getMmsi());
            tvDaCjg.setText(result.getCjgmc());
            // The type view is only written when cblxmc is present, so otherwise it keeps its
            // earlier text.
            if (result.getCblxmc()!=null){
                tvDaType.setText(""+result.getCblxmc());
            }
            tvDaCkzzd.setText(result.getCkzzd());
            // Units are added by string concatenation: a jdw of 500 shows "500吨" (tons), the next
            // three lengths get "米" (metres), and zjzgl gets "千瓦" (kilowatts).
            tvDaJdw.setText(result.getJdw()+"吨");
            tvDaCbzc.setText(result.getCbzc()+"米");
            tvDaCbxk.setText(result.getCbxk()+"米");
            tvDaCbxs.setText(result.getCbxs()+"米");
            // These optional fields show "--" when their getter returns null, instead of a value
            // with its unit.
            tvDaMzcs.setText(result.getMzcs() != null?result.getMzcs()+"米" :"--");
            tvDaCbpsl.setText(result.getMzpsl() != null?result.getMzpsl()+"吨":"--");
            tvDaZjxh.setText(result.getZjxh() != null ? ""+result.getZjxh() : "--");
            tvDaHxqy.setText(result.getHxqy()!= null ?""+result.getHxqy() : "--");
            tvDaZjzgl.setText(result.getZjzgl()+"千瓦");
            // Keeps at most the first ten characters of getJzrq. A null value shows "--", and a
            // shorter one is shown whole.
            String jzrq = result.getJzrq();
            tvDaJzrq.setText(jzrq == null ? "--" : (jzrq.length() > 10 ? jzrq.substring(0,10) : jzrq));
            tvDaZccmc.setText(result.getZccmc());
        }
    }


    @Override
    public void onFailed(String err) {

    }

    @Override
    protected void onDestroy() {
        // The usage report, with this class's name and an empty second argument, goes out before
        // BaseActivity's onDestroy runs.
        useRecordReport(getClass().getName(),"");
        super.onDestroy();
    }

}
