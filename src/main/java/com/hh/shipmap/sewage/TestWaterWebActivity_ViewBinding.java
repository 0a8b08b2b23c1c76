/*
 * Assigns the activity's four bound fields by id and routes clicks on the title text and the back
 * arrow to onViewClicked; unbind undoes both. Every lookup is required, so a missing view or a
 * view of the wrong type throws during binding.
 */
package com.hh.shipmap.sewage;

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

public class TestWaterWebActivity_ViewBinding implements Unbinder {
  private TestWaterWebActivity target;

  private View tvTitleH5View;
  private View ivNaviInfoBackView;

  @UiThread
  public TestWaterWebActivity_ViewBinding(TestWaterWebActivity target) {
    // Uses the window's decor view as the root in which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestWaterWebActivity_ViewBinding(final TestWaterWebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebSe = Utils.findRequiredViewAsType(source, R.id.web_se, "field 'mWebSe'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'mTvTitleH5' and method 'onViewClicked'");
    target.mTvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'mTvTitleH5'", TextView.class);
    // Kept so that unbind can detach the click listener.
    tvTitleH5View = view;
    // The debouncing listener ignores repeated clicks fired in quick succession, so rapid taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack' and method 'onViewClicked'");
    target.mIvNaviInfoBack = Utils.castView(view, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack'", ImageView.class);
    ivNaviInfoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTitleH5 = Utils.findRequiredViewAsType(source, R.id.rl_title_h5, "field 'mRlTitleH5'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestWaterWebActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebSe = null;
    target.mTvTitleH5 = null;
    target.mIvNaviInfoBack = null;
    target.mRlTitleH5 = null;

    // Removing the listeners drops their reference to the activity.
    tvTitleH5View.setOnClickListener(null);
    tvTitleH5View = null;
    ivNaviInfoBackView.setOnClickListener(null);
    ivNaviInfoBackView = null;
  }
}
