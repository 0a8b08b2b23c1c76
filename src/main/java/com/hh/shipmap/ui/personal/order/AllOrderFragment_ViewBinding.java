/*
 * Fills the three @BindView fields of AllOrderFragment from the root view it was bound to, and
 * findRequiredViewAsType fails when an id is missing or has another type. unbind nulls those
 * fields and the stored target; AllOrderFragment calls it in onDestroyView.
 */
package com.hh.shipmap.ui.personal.order;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllOrderFragment_ViewBinding implements Unbinder {
    private AllOrderFragment target;

    @UiThread
    public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
        this.target = target;

        target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
        target.mRefreshOrder = Utils.findRequiredViewAsType(source, R.id.refresh_order, "field 'mRefreshOrder'", SmartRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllOrderFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvOrderList = null;
        target.mRefreshOrder = null;
        target.ivNoData = null;
    }
}
