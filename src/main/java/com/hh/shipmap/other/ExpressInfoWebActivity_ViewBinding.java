/*
 * Binds ExpressInfoWebActivity's WebView, title bar and two back arrows to its fields with
 * ButterKnife. It also wires three of those views to the activity's onViewClicked through
 * debouncing listeners. Each clickable view is kept in a field here so that unbind can detach its
 * listener after clearing the activity's fields. Every lookup is required, so the activity's
 * layout must be set before this binding is built.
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

public class ExpressInfoWebActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already released.
   */
  private ExpressInfoWebActivity target;

  private View view7f09049a;

  private View view7f090168;

  private View view7f090194;

  @UiThread
  public ExpressInfoWebActivity_ViewBinding(ExpressInfoWebActivity target) {
    // Searches from the window's decor view, which contains the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressInfoWebActivity_ViewBinding(final ExpressInfoWebActivity target, View source) {
    this.target = target;

    View view;
    // The WebView gets no listener here; the activity sets its own key listener in onCreate.
    target.mWebSe = Utils.findRequiredViewAsType(source, R.id.web_se, "field 'mWebSe'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'mTvTitleH5' and method 'onViewClicked'");
    target.mTvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'mTvTitleH5'", TextView.class);
    view7f09049a = view;
    // The title text is wired too, but onViewClicked has no case for it and ignores the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack' and method 'onViewClicked'");
    target.mIvNaviInfoBack = Utils.castView(view, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack'", ImageView.class);
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTitleH5 = Utils.findRequiredViewAsType(source, R.id.rl_title_h5, "field 'mRlTitleH5'", RelativeLayout.class);
    // Bound last. Its click steps back through web history or closes the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_h5_back, "field 'mIvTitleH5Back' and method 'onViewClicked'");
    target.mIvTitleH5Back = Utils.castView(view, R.id.iv_title_h5_back, "field 'mIvTitleH5Back'", ImageView.class);
    view7f090194 = view;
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
    ExpressInfoWebActivity target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebSe = null;
    target.mTvTitleH5 = null;
    target.mIvNaviInfoBack = null;
    target.mRlTitleH5 = null;
    target.mIvTitleH5Back = null;

    // Removing each listener releases the anonymous listener's hold on the activity.
    view7f09049a.setOnClickListener(null);
    view7f09049a = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
  }
}
