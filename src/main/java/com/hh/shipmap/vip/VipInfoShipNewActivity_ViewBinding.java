/*
 * Binds VipInfoShipNewActivity's views to its fields. It wires six of them to the activity's
 * onViewClicked(View): back, right title, both ship images, the set-default row and the delete
 * row. The constructor finds each id under the given root and assigns the activity field. For each
 * clickable view it also stores the view and sets a debouncing listener. unbind reverses both
 * steps once, nulling the activity's fields and detaching each stored listener, and throws if
 * called again.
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

public class VipInfoShipNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind nulls it first, so a repeated call fails fast.
   */
  private VipInfoShipNewActivity target;

  private View viewBackTitle;

  private View viewTvRightTitle;

  private View viewIvVipInfoShipNo;

  private View viewIvVipInfoShipBx;

  private View viewLlSetDefault;

  private View viewLlDelete;

  @UiThread
  public VipInfoShipNewActivity_ViewBinding(VipInfoShipNewActivity target) {
    // Shortcut for activities: the decor view covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipInfoShipNewActivity_ViewBinding(final VipInfoShipNewActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views go through findRequiredView and then castView, so one lookup serves the
    // field, the stored reference and the listener. A missing id or a wrong type throws with the
    // quoted description.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'mBackTitle' and method 'onViewClicked'");
    target.mBackTitle = Utils.castView(view, R.id.back_title, "field 'mBackTitle'", ImageView.class);
    viewBackTitle = view;
    // The debouncing listener ignores further taps until the current click has been handled on the
    // main thread. This keeps a double tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are looked up and typed in one call, and no reference to them is kept
    // here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'mTvRightTitle' and method 'onViewClicked'");
    target.mTvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    viewTvRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mIvAdd and mTvSetDefault are bound but get no listener. The set-default tap comes through
    // ll_set_default instead.
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mTvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'mTvSetDefault'", TextView.class);
    target.mTvVipInfoShipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_info_ship_name, "field 'mTvVipInfoShipName'", TextView.class);
    target.mTvVipInfoShipNo = Utils.findRequiredViewAsType(source, R.id.tv_vip_info_ship_no, "field 'mTvVipInfoShipNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_vip_info_ship_no, "field 'mIvVipInfoShipNo' and method 'onViewClicked'");
    target.mIvVipInfoShipNo = Utils.castView(view, R.id.iv_vip_info_ship_no, "field 'mIvVipInfoShipNo'", ImageView.class);
    viewIvVipInfoShipNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip_info_ship_bx, "field 'mIvVipInfoShipBx' and method 'onViewClicked'");
    target.mIvVipInfoShipBx = Utils.castView(view, R.id.iv_vip_info_ship_bx, "field 'mIvVipInfoShipBx'", ImageView.class);
    viewIvVipInfoShipBx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_default, "field 'mLlSetDefault' and method 'onViewClicked'");
    target.mLlSetDefault = Utils.castView(view, R.id.ll_set_default, "field 'mLlSetDefault'", LinearLayout.class);
    viewLlSetDefault = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvVipStatus = Utils.findRequiredViewAsType(source, R.id.tv_vip_status, "field 'mTvVipStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete' and method 'onViewClicked'");
    target.mLlDelete = Utils.castView(view, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
    viewLlDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipInfoShipNewActivity target = this.target;
    // Guards against a second unbind, which would otherwise call through listener references that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy of target, because this.target is already null.
    target.mBackTitle = null;
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mIvAdd = null;
    target.mTvSetDefault = null;
    target.mTvVipInfoShipName = null;
    target.mTvVipInfoShipNo = null;
    target.mIvVipInfoShipNo = null;
    target.mIvVipInfoShipBx = null;
    target.mLlSetDefault = null;
    target.mTvVipStatus = null;
    target.mLlDelete = null;

    // Each stored view has its listener removed before its reference is dropped, so the anonymous
    // listeners no longer tie the view to the activity.
    viewBackTitle.setOnClickListener(null);
    viewBackTitle = null;
    viewTvRightTitle.setOnClickListener(null);
    viewTvRightTitle = null;
    viewIvVipInfoShipNo.setOnClickListener(null);
    viewIvVipInfoShipNo = null;
    viewIvVipInfoShipBx.setOnClickListener(null);
    viewIvVipInfoShipBx = null;
    viewLlSetDefault.setOnClickListener(null);
    viewLlSetDefault = null;
    viewLlDelete.setOnClickListener(null);
    viewLlDelete = null;
  }
}
