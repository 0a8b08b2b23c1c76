/*
 * Binds ChangeCharacterActivity's four view fields from its layout and sends clicks on
 * tv_change_ch and tv_change_ch_back to onViewClicked, which branches on the view id. The two
 * clickable views are kept here so that unbind can remove their listeners. Unbind clears the
 * fields and the listeners, and it throws if called a second time.
 */
package com.hh.shipmap.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ChangeCharacterActivity_ViewBinding implements Unbinder {
  private ChangeCharacterActivity target;

  private View tvChangeChClickView;

  private View tvChangeChBackClickView;

  /**
   * Searches the window's decor view, so binding must come after setContentView, as it does in the
   * activity's onCreate through ButterKnife.bind.
   */
  public ChangeCharacterActivity_ViewBinding(ChangeCharacterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeCharacterActivity_ViewBinding(final ChangeCharacterActivity target, View source) {
    this.target = target;

    View view;
    target.mIvChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'mIvChange'", ImageView.class);
    target.mTvChangeChNow = Utils.findRequiredViewAsType(source, R.id.tv_change_ch_now, "field 'mTvChangeChNow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_ch, "field 'mTvChangeCh' and method 'onViewClicked'");
    target.mTvChangeCh = Utils.castView(view, R.id.tv_change_ch, "field 'mTvChangeCh'", TextView.class);
    tvChangeChClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_ch_back, "field 'mTvChangeChBack' and method 'onViewClicked'");
    target.mTvChangeChBack = Utils.castView(view, R.id.tv_change_ch_back, "field 'mTvChangeChBack'", TextView.class);
    tvChangeChBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeCharacterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvChange = null;
    target.mTvChangeChNow = null;
    target.mTvChangeCh = null;
    target.mTvChangeChBack = null;

    // Removing the listeners drops the anonymous callbacks that capture the activity, so the views
    // no longer reach it after unbind.
    tvChangeChClickView.setOnClickListener(null);
    tvChangeChClickView = null;
    tvChangeChBackClickView.setOnClickListener(null);
    tvChangeChBackClickView = null;
  }
}
