/*
 * Binds the six views of the pick card into a PickFragment and clears them on unbind(). Each
 * required lookup throws if its ID is missing or has the wrong type. The stored target marks the
 * binding as active, and a second unbind() is refused with an exception.
 */
package com.hh.shipmap.boatpay.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class PickFragment_ViewBinding implements Unbinder {
  private PickFragment target;

  @UiThread
  public PickFragment_ViewBinding(PickFragment target, View source) {
    this.target = target;

    // The text in quotes is the field name used in the exception message if this view cannot be
    // found or cast.
    target.mIvPick = Utils.findRequiredViewAsType(source, R.id.iv_pick, "field 'mIvPick'", ImageView.class);
    target.mTvPick = Utils.findRequiredViewAsType(source, R.id.tv_pick, "field 'mTvPick'", TextView.class);
    target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
    target.mTvGetnum = Utils.findRequiredViewAsType(source, R.id.tv_getnum, "field 'mTvGetnum'", TextView.class);
    target.mLlPick = Utils.findRequiredViewAsType(source, R.id.ll_pick, "field 'mLlPick'", LinearLayout.class);
    target.mLlRange = Utils.findRequiredViewAsType(source, R.id.ll_range, "field 'mLlRange'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and cleared first, so the guard rejects a repeated call before any field
    // is touched.
    PickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled. The fragment's other state, such as the presenter and the
    // dialog, is left as it is.
    target.mIvPick = null;
    target.mTvPick = null;
    target.mTvRange = null;
    target.mTvGetnum = null;
    target.mLlPick = null;
    target.mLlRange = null;
  }
}
