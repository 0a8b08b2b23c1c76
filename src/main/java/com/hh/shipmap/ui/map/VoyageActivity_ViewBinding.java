/*
 * Binds the title, list and back views of VoyageActivity by resource id and clears them again on
 * unbind. The one-argument constructor searches from the activity window's decor view.
 * findRequiredViewAsType fails when an id is missing or the view has another type. unbind nulls
 * the stored target before clearing the fields, so a second call throws IllegalStateException.
 */
package com.hh.shipmap.ui.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class VoyageActivity_ViewBinding implements Unbinder {
	private VoyageActivity target;

	public VoyageActivity_ViewBinding(VoyageActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public VoyageActivity_ViewBinding(VoyageActivity target, View source) {
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.rvVoyage = Utils.findRequiredViewAsType(source, R.id.rv_voyage, "field 'rvVoyage'", RecyclerView.class);
		target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
	}

	@Override
	public void unbind() {
		VoyageActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.rvVoyage = null;
		target.backTitle = null;
	}
}
