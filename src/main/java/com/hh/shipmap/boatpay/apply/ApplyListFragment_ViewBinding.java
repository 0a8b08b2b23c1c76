/*
 * Links the fragment's four annotated view fields to views in the inflated layout, and sets them
 * back to null on unbind.
 */
package com.hh.shipmap.boatpay.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyListFragment_ViewBinding implements Unbinder {
  private ApplyListFragment target;

  /**
   * Each lookup throws if the id is missing from the layout or the view has another type, so a
   * layout change surfaces here at bind time.
   */
  public ApplyListFragment_ViewBinding(ApplyListFragment target, View source) {
    this.target = target;

    target.mRvApply = Utils.findRequiredViewAsType(source, R.id.rv_apply, "field 'mRvApply'", RecyclerView.class);
    target.mRefreshApplyList = Utils.findRequiredViewAsType(source, R.id.refresh_apply_list, "field 'mRefreshApplyList'", SmartRefreshLayout.class);
    target.mIvTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyListFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvApply = null;
    target.mRefreshApplyList = null;
    target.mIvTitleBack = null;
    target.mTvTitle = null;
  }
}
