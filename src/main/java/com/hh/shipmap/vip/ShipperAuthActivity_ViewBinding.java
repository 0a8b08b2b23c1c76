/*
 * Binds every view the shipper authentication screen uses to its activity's fields, and sends
 * clicks on six of them to the activity's single onViewClicked handler. The one-argument
 * constructor searches from the window's decor view, and the two-argument constructor searches
 * from any given root. Each id is looked up under that root and cast to the field's type, and the
 * lookup throws if the view is absent. The clickable views are also kept here, so unbind can
 * detach their listeners. unbind clears the activity's fields and listeners once; a second call
 * throws.
 */
package com.hh.shipmap.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ShipperAuthActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled in; set to null by unbind, which is how a repeated unbind is detected.
     */
    private ShipperAuthActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; the five fields below serve the
     * same purpose for their views.
     */
    private View backTitleView;
    private View llShipperWayView;
    private View llLicenseView;
    private View ivShipperIdcardFrontView;
    private View ivShipperIdcardBackView;
    private View tvSubShipperView;

    @UiThread
    public ShipperAuthActivity_ViewBinding(ShipperAuthActivity target) {
        // The decor view is the window's root, so every id is searched across the whole screen;
        // setContentView must already have run or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShipperAuthActivity_ViewBinding(final ShipperAuthActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message raised when the id is missing or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.back_title, "field 'mBackTitle' and method 'onViewClicked'");
        target.mBackTitle = Utils.castView(view, R.id.back_title, "field 'mBackTitle'", ImageView.class);
        backTitleView = view;
        // The anonymous listener captures the final target parameter, so it keeps the activity
        // reachable until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views share onViewClicked, so the activity tells them apart by
                // view id.
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler use the combined find-and-cast call and are not kept in this
        // class's own fields.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
        target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        target.mTvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'mTvSetDefault'", TextView.class);
        target.mLlVipType = Utils.findRequiredViewAsType(source, R.id.ll_vip_type, "field 'mLlVipType'", LinearLayout.class);
        // Same pattern as the back button: look up, cast, remember for unbind, attach the
        // debounced listener.
        view = Utils.findRequiredView(source, R.id.ll_shipper_way, "field 'mLlShipperWay' and method 'onViewClicked'");
        target.mLlShipperWay = Utils.castView(view, R.id.ll_shipper_way, "field 'mLlShipperWay'", LinearLayout.class);
        llShipperWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvShipperCardName = Utils.findRequiredViewAsType(source, R.id.tv_shipper_card_name, "field 'mTvShipperCardName'", TextView.class);
        target.mEtVipShipNo = Utils.findRequiredViewAsType(source, R.id.et_vip_ship_no, "field 'mEtVipShipNo'", EditText.class);
        target.mTvShipperCardNo = Utils.findRequiredViewAsType(source, R.id.tv_shipper_card_no, "field 'mTvShipperCardNo'", TextView.class);
        target.mEtVipShipCardNo = Utils.findRequiredViewAsType(source, R.id.et_vip_ship_card_no, "field 'mEtVipShipCardNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_license, "field 'mLlLicense' and method 'onViewClicked'");
        target.mLlLicense = Utils.castView(view, R.id.ll_license, "field 'mLlLicense'", LinearLayout.class);
        llLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shipper_idcard_front, "field 'mIvShipperIdcardFront' and method 'onViewClicked'");
        target.mIvShipperIdcardFront = Utils.castView(view, R.id.iv_shipper_idcard_front, "field 'mIvShipperIdcardFront'", ImageView.class);
        ivShipperIdcardFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shipper_idcard_back, "field 'mIvShipperIdcardBack' and method 'onViewClicked'");
        target.mIvShipperIdcardBack = Utils.castView(view, R.id.iv_shipper_idcard_back, "field 'mIvShipperIdcardBack'", ImageView.class);
        ivShipperIdcardBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ID card container is bound without a listener; only the two card images inside the
        // layout react to taps.
        target.mLlIdcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'mLlIdcard'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sub_shipper, "field 'mTvSubShipper' and method 'onViewClicked'");
        target.mTvSubShipper = Utils.castView(view, R.id.tv_sub_shipper, "field 'mTvSubShipper'", TextView.class);
        tvSubShipperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvShipperAuthType = Utils.findRequiredViewAsType(source, R.id.tv_shipper_auth_type, "field 'mTvShipperAuthType'", TextView.class);
        target.tvFailureDec = Utils.findRequiredViewAsType(source, R.id.tv_failure_dec, "field 'tvFailureDec'", TextView.class);
        target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShipperAuthActivity target = this.target;
        // Guards against a double unbind, which would otherwise reach the null listener fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding reads as unbound as soon as this method starts.
        this.target = null;

        // Nulling the activity's view fields stops them from holding the view tree after unbind.
        target.mBackTitle = null;
        target.mTvTitle = null;
        target.mTvRightTitle = null;
        target.mIvAdd = null;
        target.mTvSetDefault = null;
        target.mLlVipType = null;
        target.mLlShipperWay = null;
        target.mTvShipperCardName = null;
        target.mEtVipShipNo = null;
        target.mTvShipperCardNo = null;
        target.mEtVipShipCardNo = null;
        target.mLlLicense = null;
        target.mIvShipperIdcardFront = null;
        target.mIvShipperIdcardBack = null;
        target.mLlIdcard = null;
        target.mTvSubShipper = null;
        target.mTvShipperAuthType = null;
        target.tvFailureDec = null;
        target.ivBusinessLicense = null;

        // Removing each listener drops its captured reference to the activity; the field is then
        // nulled so the view itself is released.
        backTitleView.setOnClickListener(null);
        backTitleView = null;
        llShipperWayView.setOnClickListener(null);
        llShipperWayView = null;
        llLicenseView.setOnClickListener(null);
        llLicenseView = null;
        ivShipperIdcardFrontView.setOnClickListener(null);
        ivShipperIdcardFrontView = null;
        ivShipperIdcardBackView.setOnClickListener(null);
        ivShipperIdcardBackView = null;
        tvSubShipperView.setOnClickListener(null);
        tvSubShipperView = null;
    }
}
