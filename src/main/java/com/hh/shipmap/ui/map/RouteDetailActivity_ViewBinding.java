/*
 * Connects RouteDetailActivity's rvRoute field to its view and routes clicks on iv_back to the
 * activity's onClick through ButterKnife's DebouncingOnClickListener. unbind clears the field and
 * the target, removes the click listener, and throws IllegalStateException if called twice.
 */
package com.hh.shipmap.ui.map;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class RouteDetailActivity_ViewBinding implements Unbinder {
    private RouteDetailActivity target;

    /**
     * Kept so unbind can detach the click listener; otherwise the view would keep referencing the
     * activity through the listener.
     */
    private View ivBackView;

    public RouteDetailActivity_ViewBinding(RouteDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RouteDetailActivity_ViewBinding(final RouteDetailActivity target, View source) {
        this.target = target;

        target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rv_route, "field 'rvRoute'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on so onClick can switch on its id.
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RouteDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRoute = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
