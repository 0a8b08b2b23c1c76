/*
 * Binds the auth detail screen's views to ShipperInfoActivity's fields when the activity calls
 * ButterKnife.bind. Clicks on back_title and ll_upgrade are sent to onViewClicked. The two card
 * image views get no listener here, because the activity attaches its own in onCreate. unbind
 * nulls the fields and removes the two listeners, and throws if called a second time.
 */
package com.hh.shipmap.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ShipperInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind and used to detect a second call.
     */
    private ShipperInfoActivity target;

    /**
     * Kept so unbind can remove the back button's click listener.
     */
    private View backTitleView;
    /**
     * Kept so unbind can remove the upgrade row's click listener.
     */
    private View llUpgradeView;

    @UiThread
    public ShipperInfoActivity_ViewBinding(ShipperInfoActivity target) {
        // Uses the decor view as root, so setContentView must have run first or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShipperInfoActivity_ViewBinding(final ShipperInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception thrown when the view is missing or
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.back_title, "field 'mBackTitle' and method 'onViewClicked'");
        target.mBackTitle = Utils.castView(view, R.id.back_title, "field 'mBackTitle'", ImageView.class);
        backTitleView = view;
        // Both listeners capture the final target, so the activity stays referenced until unbind
        // detaches them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
        target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        target.mTvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'mTvSetDefault'", TextView.class);
        target.mTvShipperInfoStatus = Utils.findRequiredViewAsType(source, R.id.tv_shipper_info_status, "field 'mTvShipperInfoStatus'", TextView.class);
        target.mTvShipperInfoName = Utils.findRequiredViewAsType(source, R.id.tv_shipper_info_name, "field 'mTvShipperInfoName'", TextView.class);
        target.mTvShipperInfoNameR = Utils.findRequiredViewAsType(source, R.id.tv_shipper_info_name_r, "field 'mTvShipperInfoNameR'", TextView.class);
        target.mTvShipperInfoType = Utils.findRequiredViewAsType(source, R.id.tv_shipper_info_type, "field 'mTvShipperInfoType'", TextView.class);
        target.mTvShipperInfoNo = Utils.findRequiredViewAsType(source, R.id.tv_shipper_info_no, "field 'mTvShipperInfoNo'", TextView.class);
        target.mTvShipperInfoNoR = Utils.findRequiredViewAsType(source, R.id.tv_shipper_info_no_r, "field 'mTvShipperInfoNoR'", TextView.class);
        target.mTvShipperInfoPic = Utils.findRequiredViewAsType(source, R.id.tv_shipper_info_pic, "field 'mTvShipperInfoPic'", TextView.class);
        // The two card images are bound only as fields here; their taps go to the activity's
        // onClick, not onViewClicked.
        target.mIvShipperInfoF = Utils.findRequiredViewAsType(source, R.id.iv_shipper_info_f, "field 'mIvShipperInfoF'", ImageView.class);
        target.mIvShipperInfoB = Utils.findRequiredViewAsType(source, R.id.iv_shipper_info_b, "field 'mIvShipperInfoB'", ImageView.class);
        // The upgrade row is the second view sent to onViewClicked, which tells it from the back
        // button by id.
        view = Utils.findRequiredView(source, R.id.ll_upgrade, "field 'mLlUpgrade' and method 'onViewClicked'");
        target.mLlUpgrade = Utils.castView(view, R.id.ll_upgrade, "field 'mLlUpgrade'", LinearLayout.class);
        llUpgradeView = view;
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
        ShipperInfoActivity target = this.target;
        // Stops a second unbind before it reaches the already-nulled listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the bound fields releases the view tree from the activity.
        target.mBackTitle = null;
        target.mTvTitle = null;
        target.mTvRightTitle = null;
        target.mIvAdd = null;
        target.mTvSetDefault = null;
        target.mTvShipperInfoStatus = null;
        target.mTvShipperInfoName = null;
        target.mTvShipperInfoNameR = null;
        target.mTvShipperInfoType = null;
        target.mTvShipperInfoNo = null;
        target.mTvShipperInfoNoR = null;
        target.mTvShipperInfoPic = null;
        target.mIvShipperInfoF = null;
        target.mIvShipperInfoB = null;
        target.mLlUpgrade = null;

        // Detaching the listeners drops their captured activity reference; the fields are then
        // nulled.
        backTitleView.setOnClickListener(null);
        backTitleView = null;
        llUpgradeView.setOnClickListener(null);
        llUpgradeView = null;
    }
}
