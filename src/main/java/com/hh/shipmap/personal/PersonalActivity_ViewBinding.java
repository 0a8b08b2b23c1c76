/*
 * Connects PersonalActivity's view fields to views found under a root view, and sends clicks on
 * the rl_se row to target.onViewClicked. The constructor fills every field. unbind() clears them
 * again and detaches the one listener. The target field doubles as the marker that the binding is
 * still live.
 */
package com.hh.shipmap.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class PersonalActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind(); unbind() uses null here to detect
     * a second call.
     */
    private PersonalActivity target;

    /**
     * Held only so unbind() can remove the click listener that the constructor installed on this
     * view.
     */
    private View rlSeView;

    @UiThread
    public PersonalActivity_ViewBinding(PersonalActivity target) {
        // Searches from the window's decor view, so the activity must have set its content view
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type; the quoted text
        // names the field in that error.
        target.ivBackLine = Utils.findRequiredViewAsType(source, R.id.iv_back_line, "field 'ivBackLine'", ImageView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.ivPersonalHead = Utils.findRequiredViewAsType(source, R.id.iv_personal_head, "field 'ivPersonalHead'", ImageView.class);
        target.tvPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tvPersonalName'", TextView.class);
        target.rlPersonalInfo = Utils.findRequiredViewAsType(source, R.id.rl_personal_info, "field 'rlPersonalInfo'", RelativeLayout.class);
        target.ivSet = Utils.findRequiredViewAsType(source, R.id.iv_set, "field 'ivSet'", ImageView.class);
        target.tvPersonalNumber = Utils.findRequiredViewAsType(source, R.id.tv_personal_number, "field 'tvPersonalNumber'", TextView.class);
        target.tvPersonalInfoLevel = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_level, "field 'tvPersonalInfoLevel'", TextView.class);
        target.rlNavigationInfo = Utils.findRequiredViewAsType(source, R.id.rl_navigation_info, "field 'rlNavigationInfo'", RelativeLayout.class);
        target.rlExpressServer = Utils.findRequiredViewAsType(source, R.id.rl_express_server, "field 'rlExpressServer'", RelativeLayout.class);
        target.mRlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'mRlOrder'", RelativeLayout.class);
        // The view is looked up once and then reused both for the typed field and as the click
        // source.
        View view = Utils.findRequiredView(source, R.id.rl_se, "field 'mRlSe' and method 'onViewClicked'");
        target.mRlSe = Utils.castView(view, R.id.rl_se, "field 'mRlSe'", RelativeLayout.class);
        rlSeView = view;
        // The debouncing listener ignores repeat clicks that fire in quick succession, so
        // onViewClicked runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalActivity target = this.target;
        // A second unbind() fails here rather than silently nulling fields that another binding
        // may now own.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackLine = null;
        target.rlHead = null;
        target.ivPersonalHead = null;
        target.tvPersonalName = null;
        target.rlPersonalInfo = null;
        target.ivSet = null;
        target.tvPersonalNumber = null;
        target.tvPersonalInfoLevel = null;
        target.rlNavigationInfo = null;
        target.rlExpressServer = null;
        target.mRlOrder = null;
        target.mRlSe = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the view
        // no longer keeps it reachable.
        rlSeView.setOnClickListener(null);
        rlSeView = null;
    }
}
