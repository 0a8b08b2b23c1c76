/*
 * Binds the three views of ShipTrackActivity by resource id and clears them again on unbind. The
 * one-argument constructor searches from the activity window's decor view. findRequiredViewAsType
 * fails when an id is missing or the view has another type. unbind nulls the stored target before
 * clearing the fields, so a second call throws IllegalStateException.
 */
package com.hh.shipmap.ui.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.hh.shipmap.R;

public class ShipTrackActivity_ViewBinding implements Unbinder {
	private ShipTrackActivity target;

	public ShipTrackActivity_ViewBinding(ShipTrackActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ShipTrackActivity_ViewBinding(ShipTrackActivity target, View source) {
		this.target = target;

		target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
	}

	@Override
	public void unbind() {
		ShipTrackActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mapView = null;
		target.tvTitle = null;
		target.backTitle = null;
	}
}
