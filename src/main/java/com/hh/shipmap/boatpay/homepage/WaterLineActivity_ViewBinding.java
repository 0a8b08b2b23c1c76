/*
 * Connects WaterLineActivity's four annotated fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument form takes any root view. unbind may be called only once per instance.
 */
package com.hh.shipmap.boatpay.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class WaterLineActivity_ViewBinding implements Unbinder {
    private WaterLineActivity target;

    @UiThread
    public WaterLineActivity_ViewBinding(WaterLineActivity target) {
        // Searches from the window's decor view, so the activity's setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaterLineActivity_ViewBinding(WaterLineActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted field name appears in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.rvWater = Utils.findRequiredViewAsType(source, R.id.rv_water, "field 'rvWater'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WaterLineActivity target = this.target;
        // The target is cleared right after this check, so a second unbind call reaches the check
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivTitleBack = null;
        target.tvTitleRight = null;
        target.rvWater = null;
    }
}
