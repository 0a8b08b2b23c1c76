/*
 * Wires ShipperActivity's nine views. Each view is looked up in the root view, cast to its field
 * type and stored in the activity. Each also gets a DebouncingOnClickListener that forwards the
 * click to onViewClicked. The views are also kept in private fields of this binding, so that
 * unbind can remove the listeners later. unbind clears the activity fields, then removes each
 * listener and drops each stored view, and may run only once.
 */
package com.hh.shipmap.express.shipper;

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

public class ShipperActivity_ViewBinding implements Unbinder {
  private ShipperActivity target;

  /**
   * These fields exist so that unbind can detach the listeners, since the activity's own fields
   * are already null by the time the listeners are removed.
   */
  private View backExpressView;
  private View emptyBoatView;
  private View waybillAllView;
  private View shipperSubView;
  private View shipperTransportView;
  private View shipperPublishedView;
  private View llOneView;
  private View shipperTransportInView;
  private View shipperFinshedView;

  @UiThread
  public ShipperActivity_ViewBinding(ShipperActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipperActivity_ViewBinding(final ShipperActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with this description if the id is missing, naming both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_back_express, "field 'mTvBackExpress' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView.
    target.mTvBackExpress = Utils.castView(view, R.id.tv_back_express, "field 'mTvBackExpress'", TextView.class);
    backExpressView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled after the current
    // click, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter, so the listener keeps calling the
        // activity even after unbind sets this.target to null; only removing the listener in
        // unbind stops it.
        target.onViewClicked(v);
      }
    });
    // The empty-boat icon follows the same pattern, and its click opens EmptyShipActivity in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_empty_boat, "field 'mIvEmptyBoat' and method 'onViewClicked'");
    target.mIvEmptyBoat = Utils.castView(view, R.id.iv_empty_boat, "field 'mIvEmptyBoat'", ImageView.class);
    emptyBoatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This block and the six after it repeat the lookup, cast, store and listener steps for views
    // whose cases in onViewClicked only break.
    view = Utils.findRequiredView(source, R.id.tv_waybill_all, "field 'mTvWaybillAll' and method 'onViewClicked'");
    target.mTvWaybillAll = Utils.castView(view, R.id.tv_waybill_all, "field 'mTvWaybillAll'", TextView.class);
    waybillAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shipper_sub, "field 'mIvShipperSub' and method 'onViewClicked'");
    target.mIvShipperSub = Utils.castView(view, R.id.iv_shipper_sub, "field 'mIvShipperSub'", ImageView.class);
    shipperSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shipper_transport, "field 'mIvShipperTransport' and method 'onViewClicked'");
    target.mIvShipperTransport = Utils.castView(view, R.id.iv_shipper_transport, "field 'mIvShipperTransport'", ImageView.class);
    shipperTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shipper_published, "field 'mIvShipperPublished' and method 'onViewClicked'");
    target.mIvShipperPublished = Utils.castView(view, R.id.iv_shipper_published, "field 'mIvShipperPublished'", ImageView.class);
    shipperPublishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_one is cast to LinearLayout; a container view accepts a click listener like any other
    // view.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'mLlOne' and method 'onViewClicked'");
    target.mLlOne = Utils.castView(view, R.id.ll_one, "field 'mLlOne'", LinearLayout.class);
    llOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shipper_transport_in, "field 'mIvShipperTransportIn' and method 'onViewClicked'");
    target.mIvShipperTransportIn = Utils.castView(view, R.id.iv_shipper_transport_in, "field 'mIvShipperTransportIn'", ImageView.class);
    shipperTransportInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shipper_finshed, "field 'mIvShipperFinshed' and method 'onViewClicked'");
    target.mIvShipperFinshed = Utils.castView(view, R.id.iv_shipper_finshed, "field 'mIvShipperFinshed'", ImageView.class);
    shipperFinshedView = view;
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
    ShipperActivity target = this.target;
    // this.target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first; the listeners below are removed through the binding's
    // own view references, which still hold the views.
    target.mTvBackExpress = null;
    target.mIvEmptyBoat = null;
    target.mTvWaybillAll = null;
    target.mIvShipperSub = null;
    target.mIvShipperTransport = null;
    target.mIvShipperPublished = null;
    target.mLlOne = null;
    target.mIvShipperTransportIn = null;
    target.mIvShipperFinshed = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views stop forwarding clicks to it.
    backExpressView.setOnClickListener(null);
    backExpressView = null;
    emptyBoatView.setOnClickListener(null);
    emptyBoatView = null;
    waybillAllView.setOnClickListener(null);
    waybillAllView = null;
    shipperSubView.setOnClickListener(null);
    shipperSubView = null;
    shipperTransportView.setOnClickListener(null);
    shipperTransportView = null;
    shipperPublishedView.setOnClickListener(null);
    shipperPublishedView = null;
    llOneView.setOnClickListener(null);
    llOneView = null;
    shipperTransportInView.setOnClickListener(null);
    shipperTransportInView = null;
    shipperFinshedView.setOnClickListener(null);
    shipperFinshedView = null;
  }
}
