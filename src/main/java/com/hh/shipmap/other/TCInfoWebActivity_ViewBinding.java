/*
 * Wires TCInfoWebActivity's view fields and click handling. The constructor finds each view in the
 * source view, which is the decor view by default, stores it in the activity's field, and sends
 * taps on three of them to onViewClicked through DebouncingOnClickListener. unbind undoes all of
 * this exactly once.
 */
package com.hh.shipmap.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class TCInfoWebActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private TCInfoWebActivity target;

  /**
   * Kept so unbind can detach the listener from this clicked view.
   */
  private View view2131297434;

  private View view2131296616;

  private View view2131296660;

  @UiThread
  public TCInfoWebActivity_ViewBinding(TCInfoWebActivity target) {
    // The decor view is used as the source, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TCInfoWebActivity_ViewBinding(final TCInfoWebActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the type does not match, and the quoted text
    // names the field in the error.
    target.mWebSe = Utils.findRequiredViewAsType(source, R.id.web_se, "field 'mWebSe'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'mTvTitleH5' and method 'onViewClicked'");
    target.mTvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'mTvTitleH5'", TextView.class);
    view2131297434 = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack' and method 'onViewClicked'");
    target.mIvNaviInfoBack = Utils.castView(view, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack'", ImageView.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTitleH5 = Utils.findRequiredViewAsType(source, R.id.rl_title_h5, "field 'mRlTitleH5'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_h5_back, "field 'mIvTitleH5Back' and method 'onViewClicked'");
    target.mIvTitleH5Back = Utils.castView(view, R.id.iv_title_h5_back, "field 'mIvTitleH5Back'", ImageView.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TCInfoWebActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebSe = null;
    target.mTvTitleH5 = null;
    target.mIvNaviInfoBack = null;
    target.mRlTitleH5 = null;
    target.mIvTitleH5Back = null;

    // Clearing the listeners stops the views from keeping the activity reachable after unbind.
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
  }
}
