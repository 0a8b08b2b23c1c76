/*
 * Shows one ship's archive data as label and value text pairs inside a container of the host
 * activity. start decides whether to add a new fragment, reveal a hidden one or leave a visible
 * one alone, and it hides the other visible fragments so only this one shows. The ship bean
 * travels in the arguments, is read back in onCreateView, and fills the value views in
 * onActivityCreated once ButterKnife has bound them.
 */
package com.hh.shipmap.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.ShipInfoBean;

import java.util.List;

/**
 * 船档
 */
public class ShipDaFragment extends BaseFragment {

    @BindView(R.id.da_mmsi)
    TextView mDaMmsi;
    @BindView(R.id.tv_da_mmsi)
    TextView mTvDaMmsi;
    @BindView(R.id.da_cjg)
    TextView mDaCjg;
    @BindView(R.id.tv_da_cjg)
    TextView mTvDaCjg;
    @BindView(R.id.da_type)
    TextView mDaType;
    @BindView(R.id.tv_da_type)
    TextView mTvDaType;
    @BindView(R.id.da_ckzzd)
    TextView mDaCkzzd;
    @BindView(R.id.tv_da_ckzzd)
    TextView mTvDaCkzzd;
    @BindView(R.id.da_jdw)
    TextView mDaJdw;
    @BindView(R.id.tv_da_jdw)
    TextView mTvDaJdw;
    @BindView(R.id.da_cbzc)
    TextView mDaCbzc;
    @BindView(R.id.tv_da_cbzc)
    TextView mTvDaCbzc;
    @BindView(R.id.da_cbxk)
    TextView mDaCbxk;
    @BindView(R.id.tv_da_cbxk)
    TextView mTvDaCbxk;
    @BindView(R.id.da_cbxs)
    TextView mDaCbxs;
    @BindView(R.id.tv_da_cbxs)
    TextView mTvDaCbxs;
    @BindView(R.id.da_mzcs)
    TextView mDaMzcs;
    @BindView(R.id.tv_da_mzcs)
    TextView mTvDaMzcs;
    @BindView(R.id.da_cbpsl)
    TextView mDaCbpsl;
    @BindView(R.id.tv_da_cbpsl)
    TextView mTvDaCbpsl;
    @BindView(R.id.da_zjxh)
    TextView mDaZjxh;
    @BindView(R.id.tv_da_zjxh)
    TextView mTvDaZjxh;
    @BindView(R.id.da_hxqy)
    TextView mDaHxqy;
    @BindView(R.id.tv_da_hxqy)
    TextView mTvDaHxqy;
    @BindView(R.id.da_zjzgl)
    TextView mDaZjzgl;
    @BindView(R.id.tv_da_zjzgl)
    TextView mTvDaZjzgl;
    @BindView(R.id.da_jzrq)
    TextView mDaJzrq;
    @BindView(R.id.tv_da_jzrq)
    TextView mTvDaJzrq;
    @BindView(R.id.da_zccmc)
    TextView mDaZccmc;
    @BindView(R.id.tv_da_zccmc)
    TextView mTvDaZccmc;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private ShipInfoBean mShipInfoBean;

    /**
     * 开启ShipDaFragment
     */
    public static void start(int containerViewId, FragmentManager fragmentManager,
                             ShipInfoBean shipInfoBean) {
        // A zero container id or a missing manager is rejected before any transaction opens.
        if (containerViewId == 0 || fragmentManager == null) {
            throw new IllegalArgumentException("params can not be null");
        }

        ShipDaFragment fragmentByTag = (ShipDaFragment)
                fragmentManager.findFragmentByTag("ShipDaFragment");

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        // An instance made for another ship's archive is replaced, so the new archive is shown.
        if (fragmentByTag != null && fragmentByTag.getArguments().getSerializable("shipInfoBean") != shipInfoBean) {
            transaction.remove(fragmentByTag);
            fragmentByTag = null;
        }

        if (fragmentByTag == null) {
            ShipDaFragment fragment = new ShipDaFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_RESID, containerViewId);
            bundle.putSerializable("shipInfoBean", shipInfoBean);
            fragment.setArguments(bundle);
            transaction.add(containerViewId, fragment, "ShipDaFragment");
        } else {
            // A fragment that is already visible needs no change, so the transaction is committed
            // empty and the method returns without touching the back stack or hiding other
            // fragments.
            if (fragmentByTag.isHidden()) {
                transaction.show(fragmentByTag);
            } else {
                transaction.commit();
                return;
            }
        }
        // The add or show goes on the back stack, so Back undoes it and also restores the
        // fragments hidden below.
        transaction.addToBackStack(null);
        if (fragments != null && fragments.size() > 0) {
            for (Fragment childFragment : fragments) {
                // Hides every other visible fragment, skipping ShipDaFragment instances, null
                // entries and fragments that are already hidden.
                if (!(childFragment instanceof ShipDaFragment)
                        && childFragment != null
                        && !childFragment.isHidden()) {
                    transaction.hide(childFragment);
                }
            }
        }
        // State loss is tolerated, so the call does not throw when it is made after the host has
        // saved its state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ship_da, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The bean is read on each view creation, and the arguments must hold it, as start sets
        // them.
        mShipInfoBean = (ShipInfoBean) getArguments().getSerializable("shipInfoBean");

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the views are bound. Numeric values get a unit suffix, and fields with a null
        // check show "--" when missing.
        mTvDaMmsi.setText(mShipInfoBean.getMmsi());
        mTvDaCjg.setText(mShipInfoBean.getCjgmc());
        // When the type is null, the type value view keeps its layout text.
        if (mShipInfoBean.getCblxmc() != null) {
            mTvDaType.setText(mShipInfoBean.getCblxmc() + "");
        }
        mTvDaCkzzd.setText(mShipInfoBean.getCkzzd());
        mTvDaJdw.setText(mShipInfoBean.getJdw() + "吨");
        mTvDaCbzc.setText(mShipInfoBean.getCbzc() + "米");
        mTvDaCbxk.setText(mShipInfoBean.getCbxk() + "米");
        mTvDaCbxs.setText(mShipInfoBean.getCbxs() + "米");
        mTvDaMzcs.setText(mShipInfoBean.getMzcs() == null ? "--" : mShipInfoBean.getMzcs() + "米");
        mTvDaCbpsl.setText(mShipInfoBean.getMzpsl() == null ? "--" : mShipInfoBean.getMzpsl() + "吨");
        mTvDaZjxh.setText(mShipInfoBean.getZjxh() == null ? "--" : mShipInfoBean.getZjxh() + "");
        mTvDaHxqy.setText(mShipInfoBean.getHxqy() == null ? "--" : mShipInfoBean.getHxqy() + "");
        mTvDaZjzgl.setText(mShipInfoBean.getZjzgl() + "千瓦");
        // Keeps the first 10 characters, such as a yyyy-MM-dd prefix. A shorter string is shown
        // whole, and a null one shows "--".
        String jzrq = mShipInfoBean.getJzrq();
        mTvDaJzrq.setText(jzrq == null ? "--" : jzrq.length() > 10 ? jzrq.substring(0, 10) : jzrq);
        mTvDaZccmc.setText(mShipInfoBean.getZccmc());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so the fragment holds no views once its view is gone.
        unbinder.unbind();
    }

}
