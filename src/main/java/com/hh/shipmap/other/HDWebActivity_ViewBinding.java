/*
 * Connects an HDWebActivity to the views in its layout. The title text and the back icon both
 * route taps to the activity's onViewClicked. The title bar container is bound as a field only,
 * with no listener. unbind clears the four view fields and detaches the two listeners, and it may
 * run only once.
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

public class HDWebActivity_ViewBinding implements Unbinder {
  private HDWebActivity target;

  /**
   * Keeps the title view so that unbind can remove its click listener.
   */
  private View view2131297434;

  private View view2131296616;

  @UiThread
  public HDWebActivity_ViewBinding(HDWebActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDWebActivity_ViewBinding(final HDWebActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife uses the description string in the error it raises when the id is missing from
    // the layout.
    target.mWebJinhua = Utils.findRequiredViewAsType(source, R.id.web_jinhua, "field 'mWebJinhua'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'mTvTitleH5' and method 'onViewClicked'");
    target.mTvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'mTvTitleH5'", TextView.class);
    view2131297434 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap calls onViewClicked
    // only once.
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
    // rl_title_h5 gets a field but no listener, because no click method is bound to it.
    target.mRlTitleH5 = Utils.findRequiredViewAsType(source, R.id.rl_title_h5, "field 'mRlTitleH5'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HDWebActivity target = this.target;
    // A second unbind fails rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind hits the check above.
    this.target = null;

    target.mWebJinhua = null;
    target.mTvTitleH5 = null;
    target.mIvNaviInfoBack = null;
    target.mRlTitleH5 = null;

    // Detaching the listeners drops the anonymous classes that still point at the activity.
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
  }
}
