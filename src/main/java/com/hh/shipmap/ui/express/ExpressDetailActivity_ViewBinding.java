/*
 * Connects ExpressDetailActivity's annotated fields to views in its layout and routes clicks from
 * three views to its onClick. The one-argument constructor searches the window's decor view; the
 * two-argument one accepts any root view. Each required lookup throws if the id is absent or the
 * view has the wrong type, and its message names the field or method involved. unbind reverses
 * every assignment and listener, and may succeed only once.
 */
package com.hh.shipmap.ui.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ExpressDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private ExpressDetailActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners later.
   */
  private View ivTitleH5BackView;

  private View tvTitleH5View;

  private View ivNaviInfoBackView;

  public ExpressDetailActivity_ViewBinding(ExpressDetailActivity target) {
    // The decor view is the window's root, so every id from the layout set by setContentView can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressDetailActivity_ViewBinding(final ExpressDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_h5_back, "field 'ivTitleH5Back' and method 'onClick'");
    target.ivTitleH5Back = Utils.castView(view, R.id.iv_title_h5_back, "field 'ivTitleH5Back'", ImageView.class);
    ivTitleH5BackView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'tvTitleH5' and method 'onClick'");
    target.tvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'tvTitleH5'", TextView.class);
    tvTitleH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tvExpressNo'", TextView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceivePhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_receive_phoneNum, "field 'tvReceivePhoneNum'", TextView.class);
    target.tvExpressType = Utils.findRequiredViewAsType(source, R.id.tv_express_type, "field 'tvExpressType'", TextView.class);
    target.tvCargoShelf = Utils.findRequiredViewAsType(source, R.id.tv_cargo_shelf, "field 'tvCargoShelf'", TextView.class);
    target.tvSaveAddress = Utils.findRequiredViewAsType(source, R.id.tv_save_address, "field 'tvSaveAddress'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // This view is looked up only to attach its click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "method 'onClick'");
    ivNaviInfoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressDetailActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleH5Back = null;
    target.tvTitleH5 = null;
    target.tvExpressCompany = null;
    target.tvExpressNo = null;
    target.tvReceiveName = null;
    target.tvReceivePhoneNum = null;
    target.tvExpressType = null;
    target.tvCargoShelf = null;
    target.tvSaveAddress = null;
    target.tvCreateTime = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    ivTitleH5BackView.setOnClickListener(null);
    ivTitleH5BackView = null;
    tvTitleH5View.setOnClickListener(null);
    tvTitleH5View = null;
    ivNaviInfoBackView.setOnClickListener(null);
    ivNaviInfoBackView = null;
  }
}
