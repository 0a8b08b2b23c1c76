/*
 * Connects EmptyShipActivity's annotated fields and click handler to the views in its layout. The
 * constructor finds each required view by id, casts it to the field's type and assigns it. For the
 * five clickable views it also stores the view and installs a debouncing listener that forwards to
 * onViewClicked. unbind reverses this by clearing the target's fields and the stored views'
 * listeners, and it may run only once.
 */
package com.hh.shipmap.express.shipper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EmptyShipActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that a second unbind can be detected.
   */
  private EmptyShipActivity target;

  /**
   * Each stored view is kept only so that unbind can remove the listener set on it.
   */
  private View view2131297033;

  private View view2131297374;

  private View view2131297373;

  private View view2131297359;

  private View view2131297372;

  @UiThread
  public EmptyShipActivity_ViewBinding(EmptyShipActivity target) {
    // With no explicit root, views are searched under the activity window's decor view, so
    // setContentView must already have run, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmptyShipActivity_ViewBinding(final EmptyShipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and names the field and method in its message,
    // and castView checks the view against the field's type.
    view = Utils.findRequiredView(source, R.id.tv_back_express, "field 'mTvBackExpress' and method 'onViewClicked'");
    target.mTvBackExpress = Utils.castView(view, R.id.tv_back_express, "field 'mTvBackExpress'", TextView.class);
    view2131297033 = view;
    // The debouncing listener drops rapid repeated clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ship_type, "field 'mTvShipType' and method 'onViewClicked'");
    target.mTvShipType = Utils.castView(view, R.id.tv_ship_type, "field 'mTvShipType'", TextView.class);
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ship_ton, "field 'mTvShipTon' and method 'onViewClicked'");
    target.mTvShipTon = Utils.castView(view, R.id.tv_ship_ton, "field 'mTvShipTon'", TextView.class);
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ship_date, "field 'mTvShipDate' and method 'onViewClicked'");
    target.mTvShipDate = Utils.castView(view, R.id.tv_ship_date, "field 'mTvShipDate'", TextView.class);
    view2131297359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ship_start, "field 'mTvShipStart' and method 'onViewClicked'");
    target.mTvShipStart = Utils.castView(view, R.id.tv_ship_start, "field 'mTvShipStart'", TextView.class);
    view2131297372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one step and need no stored reference.
    target.mRvEmptyShip = Utils.findRequiredViewAsType(source, R.id.rv_empty_ship, "field 'mRvEmptyShip'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mRefreshEmptyship = Utils.findRequiredViewAsType(source, R.id.refresh_emptyship, "field 'mRefreshEmptyship'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyShipActivity target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mTvBackExpress = null;
    target.mTvShipType = null;
    target.mTvShipTon = null;
    target.mTvShipDate = null;
    target.mTvShipStart = null;
    target.mRvEmptyShip = null;
    target.mLlEmpty = null;
    target.mRefreshEmptyship = null;

    // Removing the listeners stops the views from pointing back to the activity.
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131297372.setOnClickListener(null);
    view2131297372 = null;
  }
}
