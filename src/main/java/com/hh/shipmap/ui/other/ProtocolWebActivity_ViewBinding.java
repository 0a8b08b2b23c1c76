/*
 * Binds ProtocolWebActivity's WebView, title and two back arrows, and routes clicks on the title
 * and both arrows to its onViewClicked. The three extra view fields keep those clickable views so
 * unbind() can detach their listeners. unbind() may run only once.
 */
package com.hh.shipmap.ui.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ProtocolWebActivity_ViewBinding implements Unbinder {
  private ProtocolWebActivity target;

  private View view2131297966;

  private View view2131296820;

  private View view2131296897;

  public ProtocolWebActivity_ViewBinding(ProtocolWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. findRequiredView followed by
   * castView lets one lookup serve both the field and the click listener, and it fails with a
   * message naming both if the id is absent.
   */
  public ProtocolWebActivity_ViewBinding(final ProtocolWebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebJinhua = Utils.findRequiredViewAsType(source, R.id.web_jinhua, "field 'mWebJinhua'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_h5, "field 'mTvTitleH5' and method 'onViewClicked'");
    target.mTvTitleH5 = Utils.castView(view, R.id.tv_title_h5, "field 'mTvTitleH5'", TextView.class);
    view2131297966 = view;
    // The debouncing listener ignores further clicks until the next frame once one is handled, so
    // a burst of taps yields a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack' and method 'onViewClicked'");
    target.mIvNaviInfoBack = Utils.castView(view, R.id.iv_navi_info_back, "field 'mIvNaviInfoBack'", ImageView.class);
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_h5_back, "field 'mIvTitleH5Back' and method 'onViewClicked'");
    target.mIvTitleH5Back = Utils.castView(view, R.id.iv_title_h5_back, "field 'mIvTitleH5Back'", ImageView.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProtocolWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebJinhua = null;
    target.mTvTitleH5 = null;
    target.mIvNaviInfoBack = null;
    target.mIvTitleH5Back = null;

    // Listeners are removed through the held views, not the activity fields just nulled, so those
    // views stop referring back to the activity.
    view2131297966.setOnClickListener(null);
    view2131297966 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
  }
}
