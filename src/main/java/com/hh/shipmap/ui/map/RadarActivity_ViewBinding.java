/*
 * Connects RadarActivity's mapView (an AMap TextureMapView) and llQuitRadar fields to the views
 * with those ids, searching the decor view by default or a given root. unbind clears both fields
 * and the target, and a second call throws IllegalStateException.
 */
package com.hh.shipmap.ui.map;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.hh.shipmap.R;

public class RadarActivity_ViewBinding implements Unbinder {
    private RadarActivity target;

    public RadarActivity_ViewBinding(RadarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RadarActivity_ViewBinding(RadarActivity target, View source) {
        this.target = target;

        // A missing view or a type mismatch makes the lookup fail here rather than at first use.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
        target.llQuitRadar = Utils.findRequiredViewAsType(source, R.id.ll_quit_radar, "field 'llQuitRadar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RadarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.llQuitRadar = null;
    }
}
