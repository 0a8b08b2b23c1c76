/*
 * Connects NewApplyCargoOwnerActivity to its layout: each view is found by id and stored in the
 * activity's field. Ten of those views also get a click listener that forwards to the activity's
 * single onClick(View) method. The clickable views are kept in this object's own fields, so unbind
 * can remove the listeners as well as null the activity's view fields. The constructor must run
 * after the layout is set, and unbind may be called only once.
 */
package com.hh.shipmap.ui.vip.newvip;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class NewApplyCargoOwnerActivity_ViewBinding implements Unbinder {
    private NewApplyCargoOwnerActivity target;

    /**
     * Views that received click listeners; they are held here only so unbind can detach the
     * listeners after the activity's fields have been nulled.
     */
    private View backTitleClickView;
    private View llMemshipWayClickView;
    private View ivIdCardFrontClickView;
    private View ivOpenCarma1ClickView;
    private View ivIdCardReverseClickView;
    private View ivOpenCarma2ClickView;
    private View ivBusinessClickView;
    private View ivOpenCarma3ClickView;
    private View btnSubClickView;
    private View ivProtocolClickView;

    /**
     * Searches from the window's decor view, so setContentView must have run first.
     */
    public NewApplyCargoOwnerActivity_ViewBinding(NewApplyCargoOwnerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewApplyCargoOwnerActivity_ViewBinding(final NewApplyCargoOwnerActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found untyped, cast to the field type, remembered for
        // unbind, then given a listener.
        View view;
        // The message names both the field and the onClick method, so a missing id reports
        // everything that depended on it.
        view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onClick'");
        target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
        backTitleClickView = view;
        // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
        // next main-thread pass. That flag is shared by all such listeners, so a fast double tap
        // runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view goes to the same onClick, which receives the clicked view
                // and has to tell the views apart itself.
                target.onClick(p0);
            }
        });
        // Plain views get no listener; findRequiredViewAsType does the lookup and the type check
        // in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvMemshipAuthType = Utils.findRequiredViewAsType(source, R.id.tv_memship_auth_type, "field 'tvMemshipAuthType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_memship_way, "field 'llMemshipWay' and method 'onClick'");
        target.llMemshipWay = Utils.castView(view, R.id.ll_memship_way, "field 'llMemshipWay'", LinearLayout.class);
        llMemshipWayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ID card front and reverse images and their two camera icons each get their own
        // listener, all routed to the same onClick.
        view = Utils.findRequiredView(source, R.id.iv_id_card_front, "field 'ivIdCardFront' and method 'onClick'");
        target.ivIdCardFront = Utils.castView(view, R.id.iv_id_card_front, "field 'ivIdCardFront'", ImageView.class);
        ivIdCardFrontClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_open_carma1, "field 'ivOpenCarma1' and method 'onClick'");
        target.ivOpenCarma1 = Utils.castView(view, R.id.iv_open_carma1, "field 'ivOpenCarma1'", ImageView.class);
        ivOpenCarma1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_card_reverse, "field 'ivIdCardReverse' and method 'onClick'");
        target.ivIdCardReverse = Utils.castView(view, R.id.iv_id_card_reverse, "field 'ivIdCardReverse'", ImageView.class);
        ivIdCardReverseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_open_carma2, "field 'ivOpenCarma2' and method 'onClick'");
        target.ivOpenCarma2 = Utils.castView(view, R.id.iv_open_carma2, "field 'ivOpenCarma2'", ImageView.class);
        ivOpenCarma2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The input fields and the personal and enterprise containers are bound without listeners;
        // the activity reads or changes them directly.
        target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
        target.etOwnerName = Utils.findRequiredViewAsType(source, R.id.et_owner_name, "field 'etOwnerName'", EditText.class);
        target.etIdCardNum = Utils.findRequiredViewAsType(source, R.id.et_id_card_num, "field 'etIdCardNum'", EditText.class);
        target.llPersonalAuth = Utils.findRequiredViewAsType(source, R.id.ll_personal_auth, "field 'llPersonalAuth'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_business, "field 'ivBusiness' and method 'onClick'");
        target.ivBusiness = Utils.castView(view, R.id.iv_business, "field 'ivBusiness'", ImageView.class);
        ivBusinessClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Like the business image, the third camera icon gets its own listener.
        view = Utils.findRequiredView(source, R.id.iv_open_carma3, "field 'ivOpenCarma3' and method 'onClick'");
        target.ivOpenCarma3 = Utils.castView(view, R.id.iv_open_carma3, "field 'ivOpenCarma3'", ImageView.class);
        ivOpenCarma3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'etEnterpriseName'", EditText.class);
        target.etEnterpriseNum = Utils.findRequiredViewAsType(source, R.id.et_enterprise_num, "field 'etEnterpriseNum'", EditText.class);
        target.llEnterpriseAuth = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_auth, "field 'llEnterpriseAuth'", LinearLayout.class);
        target.llBottomBg = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bg, "field 'llBottomBg'", LinearLayout.class);
        // The submit button is also debounced, so rapid repeated taps produce one onClick until
        // clicks are re-enabled.
        view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'onClick'");
        target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", Button.class);
        btnSubClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvFailedReason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'tvFailedReason'", TextView.class);
        target.tvProtocolHint = Utils.findRequiredViewAsType(source, R.id.tv_protocol_hint, "field 'tvProtocolHint'", TextView.class);
        target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
        // The id iv_protocol is stored in the field ivSelectProtocol, while its click view keeps
        // the id-based name, so search for both names when changing it.
        view = Utils.findRequiredView(source, R.id.iv_protocol, "field 'ivSelectProtocol' and method 'onClick'");
        target.ivSelectProtocol = Utils.castView(view, R.id.iv_protocol, "field 'ivSelectProtocol'", ImageView.class);
        ivProtocolClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears in a fixed order: first the target reference, then the activity's view fields, then
     * the listeners.
     */
    @Override
    public void unbind() {
        NewApplyCargoOwnerActivity target = this.target;
        // Calling unbind twice throws, because the first call already cleared target and the click
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The view fields are nulled so the activity stops holding the views after unbinding.
        target.backTitle = null;
        target.tvTitle = null;
        target.ivTop = null;
        target.tvMemshipAuthType = null;
        target.llMemshipWay = null;
        target.ivIdCardFront = null;
        target.ivOpenCarma1 = null;
        target.ivIdCardReverse = null;
        target.ivOpenCarma2 = null;
        target.llPhoto = null;
        target.etOwnerName = null;
        target.etIdCardNum = null;
        target.llPersonalAuth = null;
        target.ivBusiness = null;
        target.ivOpenCarma3 = null;
        target.etEnterpriseName = null;
        target.etEnterpriseNum = null;
        target.llEnterpriseAuth = null;
        target.llBottomBg = null;
        target.btnSub = null;
        target.tvFailedReason = null;
        target.tvProtocolHint = null;
        target.llProtocol = null;
        target.ivSelectProtocol = null;

        // Listeners are removed from the remembered views because the activity's fields are
        // already null and each listener still reaches the activity through target.
        backTitleClickView.setOnClickListener(null);
        backTitleClickView = null;
        llMemshipWayClickView.setOnClickListener(null);
        llMemshipWayClickView = null;
        ivIdCardFrontClickView.setOnClickListener(null);
        ivIdCardFrontClickView = null;
        ivOpenCarma1ClickView.setOnClickListener(null);
        ivOpenCarma1ClickView = null;
        ivIdCardReverseClickView.setOnClickListener(null);
        ivIdCardReverseClickView = null;
        ivOpenCarma2ClickView.setOnClickListener(null);
        ivOpenCarma2ClickView = null;
        ivBusinessClickView.setOnClickListener(null);
        ivBusinessClickView = null;
        ivOpenCarma3ClickView.setOnClickListener(null);
        ivOpenCarma3ClickView = null;
        btnSubClickView.setOnClickListener(null);
        btnSubClickView = null;
        ivProtocolClickView.setOnClickListener(null);
        ivProtocolClickView = null;
    }
}
