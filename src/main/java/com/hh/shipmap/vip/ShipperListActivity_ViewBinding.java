/*
 * Connects ShipperListActivity's @BindView fields and its back-icon handler to views in the
 * activity's layout, and undoes that on unbind. Either constructor does all lookups at once, so
 * the activity's content view must already be set. A missing or wrongly typed view makes the
 * lookup throw with the quoted field name. The back_title view is kept in backTitleView, so unbind
 * can detach its click listener after clearing the activity's fields.
 */
package com.hh.shipmap.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShipperListActivity_ViewBinding implements Unbinder {
    private ShipperListActivity target;

    private View backTitleView;

    @UiThread
    public ShipperListActivity_ViewBinding(ShipperListActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShipperListActivity_ViewBinding(final ShipperListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_title, "field 'mBackTitle' and method 'onViewClicked'");
        target.mBackTitle = Utils.castView(view, R.id.back_title, "field 'mBackTitle'", ImageView.class);
        // Kept only so unbind can remove the listener set next.
        backTitleView = view;
        // The debouncing listener drops further clicks until the first one is handled, so a quick
        // double tap does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
        target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        target.mTvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'mTvSetDefault'", TextView.class);
        target.mRvShipperList = Utils.findRequiredViewAsType(source, R.id.rv_shipper_list, "field 'mRvShipperList'", RecyclerView.class);
        target.mRefreshShipperList = Utils.findRequiredViewAsType(source, R.id.refresh_shipper_list, "field 'mRefreshShipperList'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShipperListActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackTitle = null;
        target.mTvTitle = null;
        target.mTvRightTitle = null;
        target.mIvAdd = null;
        target.mTvSetDefault = null;
        target.mRvShipperList = null;
        target.mRefreshShipperList = null;

        backTitleView.setOnClickListener(null);
        backTitleView = null;
    }
}
