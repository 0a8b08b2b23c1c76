/*
 * Connects HomepageFragment's bound fields to views in a source hierarchy and wires the back
 * arrow's click to onViewClicked. The constructor looks up each id and throws if one is missing or
 * has the wrong type. unbind nulls every field and detaches the click listener, and it may be
 * called only once. HomepageFragment keeps this Unbinder from ButterKnife.bind and calls unbind in
 * onDestroyView.
 */
package com.hh.shipmap.boatpay.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomepageFragment_ViewBinding implements Unbinder {
  private HomepageFragment target;

  /**
   * Kept so unbind can remove the click listener set on the iv_home_back view.
   */
  private View view7f090218;

  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    target.mTvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'mTvShipName'", TextView.class);
    target.mTvShipLock = Utils.findRequiredViewAsType(source, R.id.tv_ship_lock, "field 'mTvShipLock'", TextView.class);
    target.mHomepageWater = Utils.findRequiredViewAsType(source, R.id.homepage_water, "field 'mHomepageWater'", ImageView.class);
    target.mTvDeep = Utils.findRequiredViewAsType(source, R.id.tv_deep, "field 'mTvDeep'", TextView.class);
    target.mHomepageTemp = Utils.findRequiredViewAsType(source, R.id.homepage_temp, "field 'mHomepageTemp'", ImageView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'mTvTemp'", TextView.class);
    target.mHomepageWind = Utils.findRequiredViewAsType(source, R.id.homepage_wind, "field 'mHomepageWind'", ImageView.class);
    target.mTvWind = Utils.findRequiredViewAsType(source, R.id.tv_wind, "field 'mTvWind'", TextView.class);
    target.mLlHomepage = Utils.findRequiredViewAsType(source, R.id.ll_homepage, "field 'mLlHomepage'", LinearLayout.class);
    target.mRvHomepage = Utils.findRequiredViewAsType(source, R.id.rv_homepage, "field 'mRvHomepage'", RecyclerView.class);
    target.mHomepageWeather = Utils.findRequiredViewAsType(source, R.id.homepage_weather, "field 'mHomepageWeather'", ImageView.class);
    target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
    target.mHomepageContainer = Utils.findRequiredViewAsType(source, R.id.homepage_container, "field 'mHomepageContainer'", FrameLayout.class);
    target.mRefreshHomepage = Utils.findRequiredViewAsType(source, R.id.refresh_homepage, "field 'mRefreshHomepage'", SmartRefreshLayout.class);
    target.llWaterInfo = Utils.findRequiredViewAsType(source, R.id.ll_water_info, "field 'llWaterInfo'", LinearLayout.class);
    // The view is looked up once and used both for the field cast and for the listener, which is
    // why the error text names both.
    view7f090218 = Utils.findRequiredView(source, R.id.iv_home_back, "field 'mIvHomeBack' and method 'onViewClicked'");
    target.mIvHomeBack = Utils.castView(view7f090218, R.id.iv_home_back, "field 'mIvHomeBack'", ImageView.class);
    // DebouncingOnClickListener ignores repeated clicks in quick succession before forwarding to
    // onViewClicked.
    view7f090218.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomepageFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShipName = null;
    target.mTvShipLock = null;
    target.mHomepageWater = null;
    target.mTvDeep = null;
    target.mHomepageTemp = null;
    target.mTvTemp = null;
    target.mHomepageWind = null;
    target.mTvWind = null;
    target.mLlHomepage = null;
    target.mRvHomepage = null;
    target.mHomepageWeather = null;
    target.mTvWeather = null;
    target.mHomepageContainer = null;
    target.mRefreshHomepage = null;
    target.llWaterInfo = null;
    target.mIvHomeBack = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    view7f090218.setOnClickListener(null);
    view7f090218 = null;
  }
}
