/*
 * Binds a PrivacySetActivity to its layout. The constructor stores views in the activity's fields
 * and puts a debounced listener that forwards to onClick on the clickable ones. rl_ai_des is the
 * only view that is both a field and clickable; the other twelve clickable views, from back_title
 * to rl_complain, are referenced only by this class. Each clickable view is held in a private
 * field so unbind can still reach it after the activity's fields are nulled, and a second unbind
 * throws.
 */
package com.hh.shipmap.ui.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.suke.widget.SwitchButton;

/**
 * Hand-written in the form of the processor output: binds the 9 view fields of PrivacySetActivity
 * and routes its 13 clickable views to onClick. unbind() clears the fields and the listeners.
 */
public class PrivacySetActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind; null marks the binding as cleared.
     */
    private PrivacySetActivity target;

    private View viewRlAiDes;
    /**
     * back_title has no field in the activity, so this is the only reference used to detach its
     * listener; the same holds for every view below it.
     */
    private View viewBackTitle;
    private View viewRlCameraSet;
    private View viewRlStorageSet;
    private View viewRlLocationSet;
    private View viewRlEquipmentSet;
    private View viewRlMicrophoneSet;
    private View viewRlRegisterProtocol;
    private View viewRlPrivacyProtocol;
    private View viewRlPrivacyShare;
    private View viewRlPersonalInfo;
    private View viewRlPersonalInfoCollect;
    private View viewRlComplain;

    @UiThread
    public PrivacySetActivity_ViewBinding(PrivacySetActivity target) {
        // Binds against the decor view, so setContentView must run first.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Called with the decor view by the constructor above, or directly with another root that
     * holds the same ids.
     */
    @UiThread
    public PrivacySetActivity_ViewBinding(final PrivacySetActivity target, View source) {
        this.target = target;

        // Holds the view currently being bound when it needs a listener and, for rl_ai_des, also a
        // cast field.
        View view;
        // Any missing id or wrong type throws IllegalStateException with the quoted description,
        // stopping the binding at that view with the fields before it already set.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCameraState = Utils.findRequiredViewAsType(source, R.id.tv_camera_state, "field 'tvCameraState'", TextView.class);
        target.tvStorageState = Utils.findRequiredViewAsType(source, R.id.tv_storage_state, "field 'tvStorageState'", TextView.class);
        target.tvLocationState = Utils.findRequiredViewAsType(source, R.id.tv_location_state, "field 'tvLocationState'", TextView.class);
        target.tvPhoneState = Utils.findRequiredViewAsType(source, R.id.tv_phone_state, "field 'tvPhoneState'", TextView.class);
        target.tvMicrophoneState = Utils.findRequiredViewAsType(source, R.id.tv_microphone_state, "field 'tvMicrophoneState'", TextView.class);
        // The two SwitchButtons are stored as fields only; this class attaches no listener to
        // them.
        target.sbPush = Utils.findRequiredViewAsType(source, R.id.sb_push, "field 'sbPush'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.rl_ai_des, "field 'rlAiDes' and method 'onClick'");
        // castView checks that rl_ai_des is a RelativeLayout before storing it; findRequiredView
        // itself only checks that the id exists.
        target.rlAiDes = Utils.castView(view, R.id.rl_ai_des, "field 'rlAiDes'", RelativeLayout.class);
        viewRlAiDes = view;
        // Each DebouncingOnClickListener drops clicks on any debounced view until the reset it
        // posted to the main thread has run, so two rows tapped in quick succession call onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All thirteen views share onClick, which receives the tapped view and must branch
                // on it, for example by id.
                target.onClick(p0);
            }
        });
        target.sbPersonalPush = Utils.findRequiredViewAsType(source, R.id.sb_personal_push, "field 'sbPersonalPush'", SwitchButton.class);
        // The description has no field part, since back_title is bound for the click only.
        view = Utils.findRequiredView(source, R.id.back_title, "method 'onClick'");
        viewBackTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The settings rows from here to rl_complain are all click-only and follow the same
        // pattern: find the view, keep the reference, and attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.rl_camera_set, "method 'onClick'");
        viewRlCameraSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_storage_set, "method 'onClick'");
        viewRlStorageSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_location_set, "method 'onClick'");
        viewRlLocationSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_equipment_set, "method 'onClick'");
        viewRlEquipmentSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_microphone_set, "method 'onClick'");
        viewRlMicrophoneSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_register_protocol, "method 'onClick'");
        viewRlRegisterProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy_protocol, "method 'onClick'");
        viewRlPrivacyProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy_share, "method 'onClick'");
        viewRlPrivacyShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_info, "method 'onClick'");
        viewRlPersonalInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_info_collect, "method 'onClick'");
        viewRlPersonalInfoCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_complain, "method 'onClick'");
        viewRlComplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacySetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest means a second call fails at the check above rather than
        // reaching the nulled references below.
        this.target = null;

        // Nulling these nine fields lets the activity drop its view references while the binding
        // finishes unhooking listeners.
        target.tvTitle = null;
        target.tvCameraState = null;
        target.tvStorageState = null;
        target.tvLocationState = null;
        target.tvPhoneState = null;
        target.tvMicrophoneState = null;
        target.sbPush = null;
        target.rlAiDes = null;
        target.sbPersonalPush = null;

        // The order matches the constructor, and each reference is nulled right after its listener
        // is removed so the binding stops holding the view.
        viewRlAiDes.setOnClickListener(null);
        viewRlAiDes = null;
        viewBackTitle.setOnClickListener(null);
        viewBackTitle = null;
        viewRlCameraSet.setOnClickListener(null);
        viewRlCameraSet = null;
        viewRlStorageSet.setOnClickListener(null);
        viewRlStorageSet = null;
        viewRlLocationSet.setOnClickListener(null);
        viewRlLocationSet = null;
        viewRlEquipmentSet.setOnClickListener(null);
        viewRlEquipmentSet = null;
        viewRlMicrophoneSet.setOnClickListener(null);
        viewRlMicrophoneSet = null;
        viewRlRegisterProtocol.setOnClickListener(null);
        viewRlRegisterProtocol = null;
        viewRlPrivacyProtocol.setOnClickListener(null);
        viewRlPrivacyProtocol = null;
        viewRlPrivacyShare.setOnClickListener(null);
        viewRlPrivacyShare = null;
        viewRlPersonalInfo.setOnClickListener(null);
        viewRlPersonalInfo = null;
        viewRlPersonalInfoCollect.setOnClickListener(null);
        viewRlPersonalInfoCollect = null;
        // rl_complain is the last of the thirteen; a new clickable view needs a field, a binding
        // step and a matching clear here.
        viewRlComplain.setOnClickListener(null);
        viewRlComplain = null;
    }
}
