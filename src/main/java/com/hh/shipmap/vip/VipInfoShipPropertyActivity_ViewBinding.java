/*
 * Connects VipInfoShipPropertyActivity's view fields to the views in its layout and sends taps on
 * back_title to the activity's no-argument onViewClicked(). The constructor finds each view by
 * resource id, checks its class and stores it in the activity's field. unbind() reverses this by
 * nulling every field and detaching the click listener. It must run after binding and only once,
 * since a second call finds target already null and throws.
 */
package com.hh.shipmap.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class VipInfoShipPropertyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets this to null, which is how it detects a
   * repeated unbind.
   */
  private VipInfoShipPropertyActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on back_title.
   */
  private View view2131296322;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view or every lookup below fails.
   */
  @UiThread
  public VipInfoShipPropertyActivity_ViewBinding(VipInfoShipPropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipInfoShipPropertyActivity_ViewBinding(final VipInfoShipPropertyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this field and method text if
    // source has no back_title. A layout missing the view therefore fails at bind time rather than
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'mBackTitle' and method 'onViewClicked'");
    target.mBackTitle = Utils.castView(view, R.id.back_title, "field 'mBackTitle'", ImageView.class);
    view2131296322 = view;
    // DebouncingOnClickListener drops further taps, on any view using it, until the main thread
    // runs the post that re-enables clicks. Rapid taps on the back view therefore reach
    // onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining fields get no listener. findRequiredViewAsType both finds and casts the view,
    // and throws if the view is missing or of another class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mTvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'mTvSetDefault'", TextView.class);
    target.mTvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'mTvShipName'", TextView.class);
    target.mTvShipCbsbh = Utils.findRequiredViewAsType(source, R.id.tv_ship_cbsbh, "field 'mTvShipCbsbh'", TextView.class);
    target.mTvShipCbdjh = Utils.findRequiredViewAsType(source, R.id.tv_ship_cbdjh, "field 'mTvShipCbdjh'", TextView.class);
    target.mTvShipCcdjh = Utils.findRequiredViewAsType(source, R.id.tv_ship_ccdjh, "field 'mTvShipCcdjh'", TextView.class);
    target.mTvShipCjdjh = Utils.findRequiredViewAsType(source, R.id.tv_ship_cjdjh, "field 'mTvShipCjdjh'", TextView.class);
    target.mTvShipCjg = Utils.findRequiredViewAsType(source, R.id.tv_ship_cjg, "field 'mTvShipCjg'", TextView.class);
    target.mTvShipHhcbzdm = Utils.findRequiredViewAsType(source, R.id.tv_ship_hhcbzdm, "field 'mTvShipHhcbzdm'", TextView.class);
    target.mTvShipCbzl = Utils.findRequiredViewAsType(source, R.id.tv_ship_cbzl, "field 'mTvShipCbzl'", TextView.class);
    target.mTvShipJzrq = Utils.findRequiredViewAsType(source, R.id.tv_ship_jzrq, "field 'mTvShipJzrq'", TextView.class);
    target.mTvShipCbzc = Utils.findRequiredViewAsType(source, R.id.tv_ship_cbzc, "field 'mTvShipCbzc'", TextView.class);
    target.mTvShipCbxk = Utils.findRequiredViewAsType(source, R.id.tv_ship_cbxk, "field 'mTvShipCbxk'", TextView.class);
    target.mTvShipCbxs = Utils.findRequiredViewAsType(source, R.id.tv_ship_cbxs, "field 'mTvShipCbxs'", TextView.class);
    target.mTvShipZccmc = Utils.findRequiredViewAsType(source, R.id.tv_ship_zccmc, "field 'mTvShipZccmc'", TextView.class);
    target.mTvShipZdw = Utils.findRequiredViewAsType(source, R.id.tv_ship_zdw, "field 'mTvShipZdw'", TextView.class);
    target.mTvShipJdw = Utils.findRequiredViewAsType(source, R.id.tv_ship_jdw, "field 'mTvShipJdw'", TextView.class);
    target.mTvShipCkzzd = Utils.findRequiredViewAsType(source, R.id.tv_ship_ckzzd, "field 'mTvShipCkzzd'", TextView.class);
    target.mTvShipZjzgl = Utils.findRequiredViewAsType(source, R.id.tv_ship_zjzgl, "field 'mTvShipZjzgl'", TextView.class);
    target.mTvShipJyr = Utils.findRequiredViewAsType(source, R.id.tv_ship_jyr, "field 'mTvShipJyr'", TextView.class);
    target.mTvShipJyrdz = Utils.findRequiredViewAsType(source, R.id.tv_ship_jyrdz, "field 'mTvShipJyrdz'", TextView.class);
    target.mTvShipJyrlxdh = Utils.findRequiredViewAsType(source, R.id.tv_ship_jyrlxdh, "field 'mTvShipJyrlxdh'", TextView.class);
    target.mTvShipJyrfrdb = Utils.findRequiredViewAsType(source, R.id.tv_ship_jyrfrdb, "field 'mTvShipJyrfrdb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before clearing the field lets the method still null the
    // activity's fields, while any later call sees null and throws.
    VipInfoShipPropertyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTitle = null;
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mIvAdd = null;
    target.mTvSetDefault = null;
    target.mTvShipName = null;
    target.mTvShipCbsbh = null;
    target.mTvShipCbdjh = null;
    target.mTvShipCcdjh = null;
    target.mTvShipCjdjh = null;
    target.mTvShipCjg = null;
    target.mTvShipHhcbzdm = null;
    target.mTvShipCbzl = null;
    target.mTvShipJzrq = null;
    target.mTvShipCbzc = null;
    target.mTvShipCbxk = null;
    target.mTvShipCbxs = null;
    target.mTvShipZccmc = null;
    target.mTvShipZdw = null;
    target.mTvShipJdw = null;
    target.mTvShipCkzzd = null;
    target.mTvShipZjzgl = null;
    target.mTvShipJyr = null;
    target.mTvShipJyrdz = null;
    target.mTvShipJyrlxdh = null;
    target.mTvShipJyrfrdb = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the activity does not keep it reachable.
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
  }
}
