/*
 * Looks up four views in a PayListFragment's layout by resource id and stores them in that
 * fragment's fields, then nulls those fields again on unbind. The constructor needs the inflated
 * layout root as source, and unbind can succeed only once.
 */
package com.hh.shipmap.boatpay.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayListFragment_ViewBinding implements Unbinder {
  private PayListFragment target;

  public PayListFragment_ViewBinding(PayListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.mIvTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvPayList = Utils.findRequiredViewAsType(source, R.id.rv_pay_list, "field 'mRvPayList'", RecyclerView.class);
    target.mRefreshPayList = Utils.findRequiredViewAsType(source, R.id.refresh_pay_list, "field 'mRefreshPayList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PayListFragment target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleBack = null;
    target.mTvTitle = null;
    target.mRvPayList = null;
    target.mRefreshPayList = null;
  }
}
