/*
 * Shows one ship's details in a pop-up fragment layered over a container. The static start method
 * adds or re-shows the single instance tagged ShipInfoFragment, with the ShipDetailBean in its
 * arguments, and hides the other visible fragments. onCreateView binds the views,
 * onActivityCreated reads the bean back from the arguments and fills the value text views, and
 * onDestroyView releases the bindings, so the view fields are usable only between those calls.
 */
package com.hh.shipmap.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.ShipDetailBean;

import java.util.List;

public class ShipInfoFragment extends BaseFragment {

  @BindView(R.id.tv_dialog)
  TextView mTvDialog;
  @BindView(R.id.tv_mmsi_shipinfo)
  TextView mTvMmsiShipinfo;
  @BindView(R.id.tv_shipinfo_mmsi)
  TextView mTvShipinfoMmsi;
  @BindView(R.id.tv_type_shipinfo)
  TextView mTvTypeShipinfo;
  @BindView(R.id.tv_shipinfo_type)
  TextView mTvShipinfoType;
  @BindView(R.id.tv_cjg_shipinfo)
  TextView mTvCjgShipinfo;
  @BindView(R.id.tv_shipinfo_cjg)
  TextView mTvShipinfoCjg;
  @BindView(R.id.tv_speed_shipinfo)
  TextView mTvSpeedShipinfo;
  @BindView(R.id.tv_shipinfo_speed)
  TextView mTvShipinfoSpeed;
  @BindView(R.id.tv_direct_shipinfo)
  TextView mTvDirectShipinfo;
  @BindView(R.id.tv_shipinfo_direct)
  TextView mTvShipinfoDirect;
  @BindView(R.id.tv_water_h_shipinfo)
  TextView mTvWaterHShipinfo;
  @BindView(R.id.tv_shipinfo_water_h)
  TextView mTvShipinfoWaterH;
  @BindView(R.id.tv_ton_shipinfo)
  TextView mTvTonShipinfo;
  @BindView(R.id.tv_shipinfo_ton)
  TextView mTvShipinfoTon;
  @BindView(R.id.tv_tel_shipinfo)
  TextView mTvTelShipinfo;
  @BindView(R.id.tv_shipinfo_tel)
  TextView mTvShipinfoTel;
  @BindView(R.id.tv_update_shipinfo)
  TextView mTvUpdateShipinfo;
  @BindView(R.id.tv_shipinfo_update)
  TextView mTvShipinfoUpdate;
  @BindView(R.id.rl_info_dialog)
  RelativeLayout mRlInfoDialog;
  Unbinder unbinder;

  /**
   * Throws when resId is 0 or the manager is null; a null shipDetailBean passes this check, but
   * onActivityCreated then throws when it reads the MMSI.
   */
  public static void start(int resId, FragmentManager manager, ShipDetailBean shipDetailBean) {
    if (resId == 0 || manager == null) {
      throw new IllegalArgumentException("params can not be null");
    }
    ShipInfoFragment fragment = (ShipInfoFragment) manager.findFragmentByTag("ShipInfoFragment");
    FragmentTransaction ft = manager.beginTransaction();
    List<Fragment> fragmentList = manager.getFragments();
    // An instance made for another ship is replaced, so the new ship's details are shown.
    if (fragment != null && fragment.getArguments().getSerializable("shipDetailBean") != shipDetailBean) {
      // The check above compares references, so a separate bean object with equal content also
      // causes a replacement.
      ft.remove(fragment);
      fragment = null;
    }
    if (fragment == null) {
      fragment = new ShipInfoFragment();
      Bundle args = new Bundle();
      args.putInt(KEY_RESID, resId);
      args.putSerializable("shipDetailBean", shipDetailBean);
      fragment.setArguments(args);
      ft.add(resId, fragment, "ShipInfoFragment");
    } else {
      // Already visible for the same ship: the transaction holds nothing, so it is committed and
      // the call ends without a back stack entry and without hiding anything.
      if (!fragment.isHidden()) {
        ft.commit();
        return;
      }
      ft.show(fragment);
    }
    // With a back stack entry, Back undoes the add or show together with the hides below as one
    // step.
    ft.addToBackStack(null);
    if (fragmentList != null && fragmentList.size() > 0) {
      for (Fragment f : fragmentList) {
        // Each other visible fragment is hidden so only the ship details stay on screen;
        // ShipInfoFragment instances, including one removed above, are skipped.
        if (!(f instanceof ShipInfoFragment)) {
          if (f != null && !f.isHidden()) {
            ft.hide(f);
          }
        }
      }
    }
    // commitAllowingStateLoss lets the call go through even after the activity state has been
    // saved, but then the change can be lost on restore.
    ft.commitAllowingStateLoss();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.ship_info_pop, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ShipDetailBean shipDetailBean = (ShipDetailBean) getArguments().getSerializable("shipDetailBean");
    // A null MMSI, or a null owner phone further down, leaves the text view with its layout text
    // rather than setting null.
    if (shipDetailBean.getMmsi() != null) {
      mTvShipinfoMmsi.setText(shipDetailBean.getMmsi());
    }
    mTvShipinfoSpeed.setText(shipDetailBean.getSpeed() + "节");
    mTvShipinfoType.setText(shipDetailBean.getCbzlmc());
    mTvShipinfoCjg.setText(shipDetailBean.getCjgmc());
    mTvShipinfoDirect.setText(shipDetailBean.getHeadDirection() + "°");
    // For these two fields a null value shows a -- placeholder; otherwise the value is followed by
    // a unit suffix.
    mTvShipinfoWaterH.setText(shipDetailBean.getMzcs() == null ? "--  米" : shipDetailBean.getMzcs() + "米");
    mTvShipinfoTon.setText(shipDetailBean.getCkzzd() == null ? "--" : shipDetailBean.getCkzzd() + "吨");
    if (shipDetailBean.getSyrlxdh() != null) {
      mTvShipinfoTel.setText(shipDetailBean.getSyrlxdh());
    }
    mTvShipinfoUpdate.setText(shipDetailBean.getPositionTime());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
