/*
 * Binds the owner-authentication activity's views and click handling to a layout root, and unbinds
 * them again. The constructor looks up each view by id, casts it to its field's type and stores it
 * on the activity. For seven of the views it also attaches a click listener that forwards to the
 * activity's single onClick method, and it keeps those views in its own fields. unbind clears the
 * activity's fields and then uses these stored views to remove the listeners. unbind may be called
 * only once.
 */
package com.hh.shipmap.ui.vip.newvip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class NewShipOwnerAuthActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value means the bindings are already cleared,
     * and unbind checks for that.
     */
    private NewShipOwnerAuthActivity target;

    /**
     * Keeps the back_title view so that unbind can remove its click listener after the activity's
     * own field has been nulled. The other six view fields do the same for their clickable views.
     */
    private View view7f0909d0;

    private View view7f090885;

    private View view7f090904;

    private View view7f0908f2;

    private View view7f090957;

    private View view7f090518;

    private View view7f0904e9;

    /**
     * Uses the window's decor view as the search root, so every id below must be in the activity's
     * current content. This means the content view must already be set when this runs.
     */
    public NewShipOwnerAuthActivity_ViewBinding(NewShipOwnerAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException if the id is missing or the view has the wrong
     * type, and the quoted description becomes part of the message. The layout and these ids must
     * therefore stay in step.
     */
    public NewShipOwnerAuthActivity_ViewBinding(final NewShipOwnerAuthActivity target, View source) {
        this.target = target;

        View view;
        // Finding and casting are split into two calls because the uncast view is also stored for
        // listener removal and gets the listener.
        view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onClick'");
        target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
        view7f0909d0 = view;
        // The debouncing listener drops further clicks until the next frame. A fast double tap
        // therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners pass the clicked view to the same target.onClick, so that
                // method has to tell the views apart by the view it receives.
                target.onClick(p0);
            }
        });
        // Views that need no click handling are found and cast in one call, and only the activity
        // keeps a reference to them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.llBottomBg = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bg, "field 'llBottomBg'", LinearLayout.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.tvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'tvSetDefault'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
        target.tvMemshipName = Utils.findRequiredViewAsType(source, R.id.tv_memship_name, "field 'tvMemshipName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMemshipAuthType = Utils.findRequiredViewAsType(source, R.id.tv_memship_auth_type, "field 'tvMemshipAuthType'", TextView.class);
        target.llMemshipWay = Utils.findRequiredViewAsType(source, R.id.ll_memship_way, "field 'llMemshipWay'", LinearLayout.class);
        target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
        target.tvShipNum = Utils.findRequiredViewAsType(source, R.id.tv_ship_num, "field 'tvShipNum'", TextView.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_ship_credential, "field 'ivShipCredential' and method 'onClick'");
        target.ivShipCredential = Utils.castView(view, R.id.iv_ship_credential, "field 'ivShipCredential'", ImageView.class);
        view7f090885 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ship_insurance, "field 'ivShipInsurance' and method 'onClick'");
        target.ivShipInsurance = Utils.castView(view, R.id.iv_ship_insurance, "field 'ivShipInsurance'", ImageView.class);
        view7f090904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
        target.llPersonalAuth = Utils.findRequiredViewAsType(source, R.id.ll_personal_auth, "field 'llPersonalAuth'", LinearLayout.class);
        target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
        target.tvEnterpriseNum = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_num, "field 'tvEnterpriseNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_business, "field 'ivBusiness' and method 'onClick'");
        target.ivBusiness = Utils.castView(view, R.id.iv_business, "field 'ivBusiness'", ImageView.class);
        view7f090518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llEnterpriseAuth = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_auth, "field 'llEnterpriseAuth'", LinearLayout.class);
        target.tvToApplyEnterpriseStatus = Utils.findRequiredViewAsType(source, R.id.tv_to_apply_enterprise_status, "field 'tvToApplyEnterpriseStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_to_apply_enterprise, "field 'llToApplyEnterprise' and method 'onClick'");
        target.llToApplyEnterprise = Utils.castView(view, R.id.ll_to_apply_enterprise, "field 'llToApplyEnterprise'", LinearLayout.class);
        view7f090957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nestContent = Utils.findRequiredViewAsType(source, R.id.nest_content, "field 'nestContent'", NestedScrollView.class);
        target.rlNoAuthView = Utils.findRequiredViewAsType(source, R.id.rl_no_auth_view, "field 'rlNoAuthView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_to_auth, "field 'btnToAuth' and method 'onClick'");
        target.btnToAuth = Utils.castView(view, R.id.btn_to_auth, "field 'btnToAuth'", Button.class);
        view7f0908f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sub_again, "field 'btnSubAgain' and method 'onClick'");
        target.btnSubAgain = Utils.castView(view, R.id.btn_sub_again, "field 'btnSubAgain'", Button.class);
        view7f0904e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls every view field on the activity, then detaches the listeners. This lets the views be
     * collected even if the activity object stays alive.
     */
    @Override
    public void unbind() {
        NewShipOwnerAuthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call fails the guard above instead of
        // clearing the bindings twice.
        this.target = null;

        target.backTitle = null;
        target.tvTitle = null;
        target.ivTop = null;
        target.llBottomBg = null;
        target.tvRightTitle = null;
        target.ivAdd = null;
        target.tvSetDefault = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tvAuthStatus = null;
        target.tvMemshipName = null;
        target.tvName = null;
        target.tvMemshipAuthType = null;
        target.llMemshipWay = null;
        target.tvShipName = null;
        target.tvShipNum = null;
        target.tvApplyTime = null;
        target.ivShipCredential = null;
        target.ivShipInsurance = null;
        target.llPhoto = null;
        target.llPersonalAuth = null;
        target.tvEnterpriseName = null;
        target.tvEnterpriseNum = null;
        target.ivBusiness = null;
        target.llEnterpriseAuth = null;
        target.tvToApplyEnterpriseStatus = null;
        target.llToApplyEnterprise = null;
        target.nestContent = null;
        target.rlNoAuthView = null;
        target.btnToAuth = null;
        target.btnSubAgain = null;

        // Listeners are removed through this class's own fields, since the activity's fields were
        // just nulled. Removing them also drops the anonymous listeners, which hold a reference to
        // target.
        view7f0909d0.setOnClickListener(null);
        view7f0909d0 = null;
        view7f090885.setOnClickListener(null);
        view7f090885 = null;
        view7f090904.setOnClickListener(null);
        view7f090904 = null;
        view7f090518.setOnClickListener(null);
        view7f090518 = null;
        view7f090957.setOnClickListener(null);
        view7f090957 = null;
        view7f0908f2.setOnClickListener(null);
        view7f0908f2 = null;
        view7f0904e9.setOnClickListener(null);
        view7f0904e9 = null;
    }
}
