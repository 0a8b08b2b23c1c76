/*
 * Connects AllOrderActivity to its layout: each bound field is looked up by id and cast to its
 * type, and the five clickable views are wired to the activity's onViewClicked. The views that
 * received listeners are kept in fields so that unbind can detach those listeners and null every
 * field.
 */
package com.hh.shipmap.ui.personal.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which marks these bindings as cleared.
   */
  private AllOrderActivity target;

  private View ivBackView;
  private View ivChooseView;
  private View tvResetView;
  private View tvDefineView;
  private View tvChooseView;

  /**
   * Uses the window's decor view as the root to search, so any view in the activity layout can be
   * found.
   */
  public AllOrderActivity_ViewBinding(AllOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllOrderActivity_ViewBinding(final AllOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field name, if the id
    // is missing or the view has a different type.
    target.mMagicOrderList = Utils.findRequiredViewAsType(source, R.id.magic_order_list, "field 'mMagicOrderList'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // processed, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mVpOrderList = Utils.findRequiredViewAsType(source, R.id.vp_order_list, "field 'mVpOrderList'", ViewPager.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    ivChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvChoose = Utils.findRequiredViewAsType(source, R.id.rv_choose, "field 'rvChoose'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_define, "field 'tvDefine' and method 'onViewClicked'");
    target.tvDefine = Utils.castView(view, R.id.tv_define, "field 'tvDefine'", TextView.class);
    tvDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.llChooseBg = Utils.findRequiredViewAsType(source, R.id.ll_choose_bg, "field 'llChooseBg'", LinearLayout.class);
    target.rlChoose = Utils.findRequiredViewAsType(source, R.id.rl_choose, "field 'rlChoose'", RelativeLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // tv_choose shares onViewClicked with iv_choose; both ids reach the same toggle branch there.
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AllOrderActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicOrderList = null;
    target.ivBack = null;
    target.mVpOrderList = null;
    target.etSearch = null;
    target.ivChoose = null;
    target.rvChoose = null;
    target.tvReset = null;
    target.tvDefine = null;
    target.llChoose = null;
    target.llChooseBg = null;
    target.rlChoose = null;
    target.rlTop = null;
    target.tvChoose = null;

    // Removing the listeners drops their references to the activity, and nulling the saved views
    // releases the views themselves.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvDefineView.setOnClickListener(null);
    tvDefineView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
  }
}
