/*
 * Connects ExpressListActivity's title views and RecyclerView to its layout. It routes clicks from
 * the two title views and the navigation back view to onClick, with rapid repeats ignored. The
 * constructor throws if a required view is missing or has the wrong type. unbind clears the fields
 * and listeners, and throws if it is called a second time.
 */
package com.hh.shipmap.ui.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ExpressListActivity_ViewBinding implements Unbinder {
  private ExpressListActivity target;

  private View ivTitleH5BackView;

  private View tvTitleH5View;

  private View ivNaviInfoBackView;

  public ExpressListActivity_ViewBinding(ExpressListActivity target) {
    // Searches from the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressListActivity_ViewBinding(final ExpressListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_h5_back, "field 'ivTitleH5Back' and method 'onClick'");
    target.ivTitleH5Back = Utils.castView(view, R.id.iv_title_h5_back, "field 'ivTitleH5Back'", ImageView.class);
    ivTitleH5BackView = view;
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
    // The RecyclerView gets no click handler here; row taps go through the adapter's item
    // listener.
    target.rvExpressList = Utils.findRequiredViewAsType(source, R.id.rv_express_list, "field 'rvExpressList'", RecyclerView.class);
    // Bound only for its click; the activity keeps no field for this view.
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
    ExpressListActivity target = this.target;
    // Guards against a second unbind after target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleH5Back = null;
    target.tvTitleH5 = null;
    target.rvExpressList = null;

    // Detaching the listeners drops their references to the activity.
    ivTitleH5BackView.setOnClickListener(null);
    ivTitleH5BackView = null;
    tvTitleH5View.setOnClickListener(null);
    tvTitleH5View = null;
    ivNaviInfoBackView.setOnClickListener(null);
    ivNaviInfoBackView = null;
  }
}
