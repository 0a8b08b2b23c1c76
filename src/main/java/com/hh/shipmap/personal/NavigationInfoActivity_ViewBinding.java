/*
 * Generated Butter Knife binder that assigns the category screen's indicator, pager and two back
 * views from the decor view or a given root, attaches no listeners, and nulls the fields in
 * unbind.
 */
package com.hh.shipmap.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NavigationInfoActivity_ViewBinding implements Unbinder {
  private NavigationInfoActivity target;

  @UiThread
  public NavigationInfoActivity_ViewBinding(NavigationInfoActivity target) {
    // Resolves against the decor view, so the activity must have called setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationInfoActivity_ViewBinding(NavigationInfoActivity target, View source) {
    this.target = target;

    target.mMagicNaviInfo = Utils.findRequiredViewAsType(source, R.id.magic_navi_info, "field 'mMagicNaviInfo'", MagicIndicator.class);
    target.mNaviInfoVp = Utils.findRequiredViewAsType(source, R.id.navi_info_vp, "field 'mNaviInfoVp'", ViewPager.class);
    target.mIvNaviInfoBack = Utils.findRequiredViewAsType(source, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack'", ImageView.class);
    target.mTvNaviinfoBack = Utils.findRequiredViewAsType(source, R.id.tv_naviinfo_back, "field 'mTvNaviinfoBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw here rather than touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicNaviInfo = null;
    target.mNaviInfoVp = null;
    target.mIvNaviInfoBack = null;
    target.mTvNaviinfoBack = null;
  }
}
