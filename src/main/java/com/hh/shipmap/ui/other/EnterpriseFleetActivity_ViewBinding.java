/*
 * Binds EnterpriseFleetActivity's map view and search-name text by id, and forwards clicks on the
 * close-search icon to onClickView through a debouncing listener. That icon has no field on the
 * activity, so its view is kept here only so unbind can detach the listener. unbind clears the two
 * activity fields and may run once; a second call throws IllegalStateException.
 */
package com.hh.shipmap.ui.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.hh.shipmap.R;

public class EnterpriseFleetActivity_ViewBinding implements Unbinder {
    private EnterpriseFleetActivity target;

    private View view7f090200;

    public EnterpriseFleetActivity_ViewBinding(EnterpriseFleetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EnterpriseFleetActivity_ViewBinding(final EnterpriseFleetActivity target, View source) {
        this.target = target;

        View view;
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
        target.tvSearchName = Utils.findRequiredViewAsType(source, R.id.tv_search_name, "field 'tvSearchName'", TextView.class);
        // Looked up only for its click handler, so the message names the method and not a field.
        view = Utils.findRequiredView(source, R.id.iv_close_search, "method 'onClickView'");
        view7f090200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EnterpriseFleetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.tvSearchName = null;

        view7f090200.setOnClickListener(null);
        view7f090200 = null;
    }
}
