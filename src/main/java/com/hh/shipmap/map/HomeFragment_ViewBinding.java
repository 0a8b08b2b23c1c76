/*
 * Connects HomeFragment's view fields to the views of an inflated layout, wires tap handling for
 * some of them, and undoes all of it on demand. The constructor looks up each required view by
 * resource id in source, casts it to the field's declared type and stores it in target. For views
 * that react to taps, it also keeps the raw View in a private field and attaches a debouncing
 * listener that forwards to target.onClick. unbind is the one-time reverse: it nulls target's
 * fields, detaches each saved listener and drops the saved references, after which the instance
 * cannot be used again.
 */
package com.hh.shipmap.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.hh.shipmap.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set only by the constructor and reset to null by unbind; null is how unbind detects that the
   * bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * Raw references to every view that received a click listener. They are kept apart from target's
   * fields because unbind nulls those fields first and still needs these to detach the listeners.
   */
  private View imgLocationBottomClickable;
  private View etSearchMapClickable;
  private View imgLevelClickable;
  private View imgBoatClickable;
  private View imgRadarClickable;
  private View imgMyMsgClickable;
  private View imgTestClickable;
  private View imgWxClickable;
  private View tvSearchNameClickable;
  private View ivCloseSearchClickable;
  private View ivActiveClickable;
  private View ivCloseActiveClickable;
  private View rlActiveClickable;
  private View ivCompassClickable;

  /**
   * Must run on the main thread, since it touches views and sets listeners. Each lookup throws if
   * the id is absent from source or the view has an incompatible type, and the quoted string names
   * the field and method in that error. A layout change that removes or retypes one of these views
   * therefore fails here, rather than later with a null field.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Tappable views use a two-step find-then-cast so the uncast View is available to store and to
    // receive the listener; views without handlers use the single findRequiredViewAsType call
    // instead.
    view = Utils.findRequiredView(source, R.id.img_location_bottom, "field 'imgLocationBottom' and method 'onClick'");
    target.imgLocationBottom = Utils.castView(view, R.id.img_location_bottom, "field 'imgLocationBottom'", ImageView.class);
    imgLocationBottomClickable = view;
    // Every tappable view forwards to the same target.onClick and passes the tapped view, so that
    // method can tell the sources apart only through v, for example by its id. The debouncing base
    // class filters rapid repeated taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup is independent of the others, so the order of these bindings carries no meaning
    // beyond matching unbind's list.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.ivMainSearch = Utils.findRequiredViewAsType(source, R.id.iv_main_search, "field 'ivMainSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_search_map, "field 'etSearchMap' and method 'onClick'");
    target.etSearchMap = Utils.castView(view, R.id.et_search_map, "field 'etSearchMap'", EditText.class);
    etSearchMapClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvApp = Utils.findRequiredViewAsType(source, R.id.rv_app, "field 'rvApp'", RecyclerView.class);
    target.llModule = Utils.findRequiredViewAsType(source, R.id.ll_module, "field 'llModule'", LinearLayout.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", CoordinatorLayout.class);
    // Only the reference is stored; nothing in this class calls any MapView lifecycle method.
    target.mGDmapView = Utils.findRequiredViewAsType(source, R.id.amap, "field 'mGDmapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.img_level, "field 'imgLevel' and method 'onClick'");
    target.imgLevel = Utils.castView(view, R.id.img_level, "field 'imgLevel'", ImageView.class);
    imgLevelClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_boat, "field 'imgBoat' and method 'onClick'");
    target.imgBoat = Utils.castView(view, R.id.img_boat, "field 'imgBoat'", ImageView.class);
    imgBoatClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_radar, "field 'imgRadar' and method 'onClick'");
    target.imgRadar = Utils.castView(view, R.id.img_radar, "field 'imgRadar'", ImageView.class);
    imgRadarClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_my_msg, "field 'imgMyMsg' and method 'onClick'");
    target.imgMyMsg = Utils.castView(view, R.id.img_my_msg, "field 'imgMyMsg'", ImageView.class);
    imgMyMsgClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMyMsg = Utils.findRequiredViewAsType(source, R.id.tv_my_msg, "field 'tvMyMsg'", TextView.class);
    target.llRadar = Utils.findRequiredViewAsType(source, R.id.ll_radar, "field 'llRadar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_test, "field 'imgTest' and method 'onClick'");
    target.imgTest = Utils.castView(view, R.id.img_test, "field 'imgTest'", ImageView.class);
    imgTestClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wx, "field 'imgWx' and method 'onClick'");
    target.imgWx = Utils.castView(view, R.id.img_wx, "field 'imgWx'", ImageView.class);
    imgWxClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvMainDrawer = Utils.findRequiredViewAsType(source, R.id.rv_main_drawer, "field 'rvMainDrawer'", RecyclerView.class);
    target.rightDrawer = Utils.findRequiredViewAsType(source, R.id.right_drawer, "field 'rightDrawer'", DrawerLayout.class);
    target.llMapChoose = Utils.findRequiredViewAsType(source, R.id.ll_map_choose, "field 'llMapChoose'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_name, "field 'tvSearchName' and method 'onClick'");
    target.tvSearchName = Utils.castView(view, R.id.tv_search_name, "field 'tvSearchName'", TextView.class);
    tvSearchNameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_search, "field 'ivCloseSearch' and method 'onClick'");
    target.ivCloseSearch = Utils.castView(view, R.id.iv_close_search, "field 'ivCloseSearch'", ImageView.class);
    ivCloseSearchClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSearchTop = Utils.findRequiredViewAsType(source, R.id.ll_search_top, "field 'llSearchTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_active, "field 'ivActive' and method 'onClick'");
    target.ivActive = Utils.castView(view, R.id.iv_active, "field 'ivActive'", ImageView.class);
    ivActiveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
    // The error text and the target field use the name ivClodeActive, while the saved clickable is
    // ivCloseActiveClickable. Both refer to the view with id iv_close_active, and unbind clears
    // both.
    view = Utils.findRequiredView(source, R.id.iv_close_active, "field 'ivClodeActive' and method 'onClick'");
    target.ivClodeActive = Utils.castView(view, R.id.iv_close_active, "field 'ivClodeActive'", ImageView.class);
    ivCloseActiveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A RelativeLayout gets the same forwarding listener as the image views, so taps on this
    // container also reach target.onClick with rlActive as v.
    view = Utils.findRequiredView(source, R.id.rl_active, "field 'rlActive' and method 'onClick'");
    target.rlActive = Utils.castView(view, R.id.rl_active, "field 'rlActive'", RelativeLayout.class);
    rlActiveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSpeedNavi = Utils.findRequiredViewAsType(source, R.id.tv_speed_navi, "field 'mTvSpeedNavi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_compass, "field 'ivCompass' and method 'onClick'");
    target.ivCompass = Utils.castView(view, R.id.iv_compass, "field 'ivCompass'", ImageView.class);
    ivCompassClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so any later call hits the null check even if a step below
    // throws partway through.
    this.target = null;

    // Drops the fragment's references to the views of this layout; fragment code reading these
    // fields after unbind gets null, so they are only valid between construction and unbind.
    target.imgLocationBottom = null;
    target.ivStatus = null;
    target.imgUser = null;
    target.ivMainSearch = null;
    target.etSearchMap = null;
    target.llSearch = null;
    target.rvApp = null;
    target.llModule = null;
    target.bottomSheet = null;
    target.clBottom = null;
    target.mGDmapView = null;
    target.imgLevel = null;
    target.imgBoat = null;
    target.imgRadar = null;
    target.imgMyMsg = null;
    target.tvMyMsg = null;
    target.llRadar = null;
    target.imgTest = null;
    target.imgWx = null;
    target.rvMainDrawer = null;
    target.rightDrawer = null;
    target.llMapChoose = null;
    target.tvSearchName = null;
    target.ivCloseSearch = null;
    target.llSearchTop = null;
    target.ivActive = null;
    target.tvActive = null;
    target.ivClodeActive = null;
    target.rlActive = null;
    target.mTvSpeedNavi = null;
    target.ivCompass = null;

    // Removing the listeners means a still-attached view can no longer call onClick on an unbound
    // fragment. It also releases the anonymous listeners, each of which captures target.
    imgLocationBottomClickable.setOnClickListener(null);
    imgLocationBottomClickable = null;
    etSearchMapClickable.setOnClickListener(null);
    etSearchMapClickable = null;
    imgLevelClickable.setOnClickListener(null);
    imgLevelClickable = null;
    imgBoatClickable.setOnClickListener(null);
    imgBoatClickable = null;
    imgRadarClickable.setOnClickListener(null);
    imgRadarClickable = null;
    imgMyMsgClickable.setOnClickListener(null);
    imgMyMsgClickable = null;
    imgTestClickable.setOnClickListener(null);
    imgTestClickable = null;
    imgWxClickable.setOnClickListener(null);
    imgWxClickable = null;
    tvSearchNameClickable.setOnClickListener(null);
    tvSearchNameClickable = null;
    ivCloseSearchClickable.setOnClickListener(null);
    ivCloseSearchClickable = null;
    ivActiveClickable.setOnClickListener(null);
    ivActiveClickable = null;
    ivCloseActiveClickable.setOnClickListener(null);
    ivCloseActiveClickable = null;
    rlActiveClickable.setOnClickListener(null);
    rlActiveClickable = null;
    ivCompassClickable.setOnClickListener(null);
    ivCompassClickable = null;
  }
}
