/*
 * Connects ShipOwnerInfoActivity's layout to its @BindView fields and its @OnClick method through
 * ButterKnife. The constructor looks up and casts every required view under source and stores it
 * on the activity. Four views also get a debounced listener that forwards to onViewClicked: the
 * back button, both document images and the upgrade row. This object keeps those four views.
 * unbind clears the activity's fields and those four listeners, and may be called only once.
 */
package com.hh.shipmap.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ShipOwnerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; nulled by unbind so that a second unbind call throws.
   */
  private ShipOwnerInfoActivity target;

  private View mBackTitleView;
  private View mIvShipperInfoFView;
  private View mIvShipperInfoBView;
  private View mLlUpgradeView;

  @UiThread
  public ShipOwnerInfoActivity_ViewBinding(ShipOwnerInfoActivity target) {
    // Searches from the window's decor view, so it must run after setContentView;
    // ShipOwnerInfoActivity.onCreate calls ButterKnife.bind right after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipOwnerInfoActivity_ViewBinding(final ShipOwnerInfoActivity target, View source) {
    this.target = target;

    View view;
    // back_title is both a field and a click target, so a single lookup is cast, stored and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'mBackTitle' and method 'onViewClicked'");
    target.mBackTitle = Utils.castView(view, R.id.back_title, "field 'mBackTitle'", ImageView.class);
    mBackTitleView = view;
    // The debounced listener ignores a click that arrives before the previous one has been
    // handled, then passes p0 so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing id or wrong view type throws IllegalStateException naming the field, so a layout
    // lacking any of these ids fails when the activity binds.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mTvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'mTvSetDefault'", TextView.class);
    target.mTvShipperInfoStatus = Utils.findRequiredViewAsType(source, R.id.tv_shipper_info_status, "field 'mTvShipperInfoStatus'", TextView.class);
    target.mTvShipperInfoName = Utils.findRequiredViewAsType(source, R.id.tv_shipper_info_name, "field 'mTvShipperInfoName'", TextView.class);
    target.mTvShipperInfoNameR = Utils.findRequiredViewAsType(source, R.id.tv_shipper_info_name_r, "field 'mTvShipperInfoNameR'", TextView.class);
    target.mTvShipperInfoType = Utils.findRequiredViewAsType(source, R.id.tv_shipper_info_type, "field 'mTvShipperInfoType'", TextView.class);
    target.mTvShipperInfoNo = Utils.findRequiredViewAsType(source, R.id.tv_shipper_info_no, "field 'mTvShipperInfoNo'", TextView.class);
    target.mTvShipperInfoNoR = Utils.findRequiredViewAsType(source, R.id.tv_shipper_info_no_r, "field 'mTvShipperInfoNoR'", TextView.class);
    target.mTvShipperInfoPic = Utils.findRequiredViewAsType(source, R.id.tv_shipper_info_pic, "field 'mTvShipperInfoPic'", TextView.class);
    // Both image views forward clicks; onViewClicked opens no preview while the record has not
    // loaded.
    view = Utils.findRequiredView(source, R.id.iv_shipper_info_f, "field 'mIvShipperInfoF' and method 'onViewClicked'");
    target.mIvShipperInfoF = Utils.castView(view, R.id.iv_shipper_info_f, "field 'mIvShipperInfoF'", ImageView.class);
    mIvShipperInfoFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shipper_info_b, "field 'mIvShipperInfoB' and method 'onViewClicked'");
    target.mIvShipperInfoB = Utils.castView(view, R.id.iv_shipper_info_b, "field 'mIvShipperInfoB'", ImageView.class);
    mIvShipperInfoBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The upgrade row forwards clicks that start ShipOwnerAuthActivity with the current record id.
    view = Utils.findRequiredView(source, R.id.ll_upgrade, "field 'mLlUpgrade' and method 'onViewClicked'");
    target.mLlUpgrade = Utils.castView(view, R.id.ll_upgrade, "field 'mLlUpgrade'", LinearLayout.class);
    mLlUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvShipownerInfoMmsi = Utils.findRequiredViewAsType(source, R.id.tv_shipowner_info_mmsi, "field 'mTvShipownerInfoMmsi'", TextView.class);
    target.mTvShipownerInfoMmsiR = Utils.findRequiredViewAsType(source, R.id.tv_shipowner_info_mmsi_r, "field 'mTvShipownerInfoMmsiR'", TextView.class);
    target.mLlShipownerMmsi = Utils.findRequiredViewAsType(source, R.id.ll_shipowner_mmsi, "field 'mLlShipownerMmsi'", LinearLayout.class);
    target.mTvShipOwnerN = Utils.findRequiredViewAsType(source, R.id.tv_ship_owner_n, "field 'mTvShipOwnerN'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipOwnerInfoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the layout be collected even if the activity object is
    // still referenced.
    target.mBackTitle = null;
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mIvAdd = null;
    target.mTvSetDefault = null;
    target.mTvShipperInfoStatus = null;
    target.mTvShipperInfoName = null;
    target.mTvShipperInfoNameR = null;
    target.mTvShipperInfoType = null;
    target.mTvShipperInfoNo = null;
    target.mTvShipperInfoNoR = null;
    target.mTvShipperInfoPic = null;
    target.mIvShipperInfoF = null;
    target.mIvShipperInfoB = null;
    target.mLlUpgrade = null;
    target.mTvShipownerInfoMmsi = null;
    target.mTvShipownerInfoMmsiR = null;
    target.mLlShipownerMmsi = null;
    target.mTvShipOwnerN = null;

    // Each listener captures target, so removing them stops a late click from reaching
    // onViewClicked after unbinding.
    mBackTitleView.setOnClickListener(null);
    mBackTitleView = null;
    mIvShipperInfoFView.setOnClickListener(null);
    mIvShipperInfoFView = null;
    mIvShipperInfoBView.setOnClickListener(null);
    mIvShipperInfoBView = null;
    mLlUpgradeView.setOnClickListener(null);
    mLlUpgradeView = null;
  }
}
