/*
 * Connects TrackActivity's bound fields and its click handler to the layout views, and undoes that
 * connection. The constructor finds each view by id in the source view, which is the window's
 * decor view for the one-argument form, and stores it in the activity field. It gives the six
 * clickable views a debouncing listener that forwards to onClickView; the two back views are kept
 * only here. unbind clears the fields and listeners and may run only once.
 */
package com.hh.shipmap.ui.shiptrack;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.github.mikephil.charting.charts.LineChart;
import com.hh.shipmap.R;

public class TrackActivity_ViewBinding implements Unbinder {
  /**
   * The target stays set until unbind, and null afterwards marks the bindings as cleared.
   */
  private TrackActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners, including the two back
   * views, which have no activity field.
   */
  private View tvSelectTimeView;
  private View ivPlayStatusView;
  private View tvPlayStatusView;
  private View llShareView;
  private View ivOutView;
  private View tvOutView;

  public TrackActivity_ViewBinding(TrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrackActivity_ViewBinding(final TrackActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of another type makes the lookup fail, and the quoted
    // text names the field.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.tvAverageSpeed = Utils.findRequiredViewAsType(source, R.id.tv_average_speed, "field 'tvAverageSpeed'", TextView.class);
    target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onClickView'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    // The debouncing listener filters out rapid repeat clicks before it calls onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.iv_play_status, "field 'ivPlayStatus' and method 'onClickView'");
    target.ivPlayStatus = Utils.castView(view, R.id.iv_play_status, "field 'ivPlayStatus'", ImageView.class);
    ivPlayStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play_status, "field 'tvPlayStatus' and method 'onClickView'");
    target.tvPlayStatus = Utils.castView(view, R.id.tv_play_status, "field 'tvPlayStatus'", TextView.class);
    tvPlayStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvCurTime = Utils.findRequiredViewAsType(source, R.id.tv_cur_time, "field 'tvCurTime'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClickView'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The back views get only a click listener; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_out, "method 'onClickView'");
    ivOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'onClickView'");
    tvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrackActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvAverageSpeed = null;
    target.tvShipName = null;
    target.tvSelectTime = null;
    target.lineChart = null;
    target.ivPlayStatus = null;
    target.tvPlayStatus = null;
    target.tvCurTime = null;
    target.tvSpeed = null;
    target.llShare = null;

    // The listeners are removed so the views stop calling into the activity after unbind.
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    ivPlayStatusView.setOnClickListener(null);
    ivPlayStatusView = null;
    tvPlayStatusView.setOnClickListener(null);
    tvPlayStatusView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    ivOutView.setOnClickListener(null);
    ivOutView = null;
    tvOutView.setOnClickListener(null);
    tvOutView = null;
  }
}
