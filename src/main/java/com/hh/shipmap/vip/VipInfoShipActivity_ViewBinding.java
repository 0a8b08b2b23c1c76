/*
 * Binds the views of VipInfoShipActivity to its fields and routes taps to its click handler, in
 * the form ButterKnife's Unbinder expects. The constructor finds each view by id under the given
 * root and assigns it to the activity. For the three clickable views it also keeps a reference and
 * installs a debouncing listener that calls onViewClicked. unbind undoes all of this: it nulls the
 * activity's fields, then removes the listeners through the kept references. It must come after
 * the constructor and may run only once.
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

public class VipInfoShipActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private VipInfoShipActivity target;

  /**
   * Kept only so unbind can detach the listener it installed; the two fields below serve the same
   * purpose.
   */
  private View viewIvCe;

  private View viewIvInsurance;

  private View viewTvSetDefault;

  @UiThread
  public VipInfoShipActivity_ViewBinding(VipInfoShipActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipInfoShipActivity_ViewBinding(final VipInfoShipActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type; the quoted text names the field
    // in that error.
    target.mBackTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'mBackTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mTvVipShipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_ship_name, "field 'mTvVipShipName'", TextView.class);
    target.mTvVipShipNo = Utils.findRequiredViewAsType(source, R.id.tv_vip_ship_no, "field 'mTvVipShipNo'", TextView.class);
    // Looked up once as a plain View, so the same instance can be cast into the field, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_ce, "field 'mIvCe' and method 'onViewClicked'");
    target.mIvCe = Utils.castView(view, R.id.iv_ce, "field 'mIvCe'", ImageView.class);
    viewIvCe = view;
    // All three listeners call the single onViewClicked(View), and the activity tells them apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insurance, "field 'mIvInsurance' and method 'onViewClicked'");
    target.mIvInsurance = Utils.castView(view, R.id.iv_insurance, "field 'mIvInsurance'", ImageView.class);
    viewIvInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_default, "field 'mTvSetDefault' and method 'onViewClicked'");
    target.mTvSetDefault = Utils.castView(view, R.id.tv_set_default, "field 'mTvSetDefault'", TextView.class);
    viewTvSetDefault = view;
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
    VipInfoShipActivity target = this.target;
    // Fails fast on a repeated unbind instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackTitle = null;
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mTvVipShipName = null;
    target.mTvVipShipNo = null;
    target.mIvCe = null;
    target.mIvInsurance = null;
    target.mTvSetDefault = null;

    // Listeners are removed through the saved views, because the activity's fields were nulled
    // just above.
    viewIvCe.setOnClickListener(null);
    viewIvCe = null;
    viewIvInsurance.setOnClickListener(null);
    viewIvInsurance = null;
    viewTvSetDefault.setOnClickListener(null);
    viewTvSetDefault = null;
  }
}
