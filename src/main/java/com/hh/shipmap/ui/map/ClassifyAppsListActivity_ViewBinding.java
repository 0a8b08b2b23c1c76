package com.hh.shipmap.ui.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

/**
 * Hand-written in the form of the processor output: binds the 3 view fields of ClassifyAppsListActivity
 * and clears them again on unbind().
 */
public class ClassifyAppsListActivity_ViewBinding implements Unbinder {
    private ClassifyAppsListActivity target;

    @UiThread
    public ClassifyAppsListActivity_ViewBinding(ClassifyAppsListActivity target) {
        // Binds against the decor view, so setContentView must run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassifyAppsListActivity_ViewBinding(ClassifyAppsListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
        target.rvClassifyApps = Utils.findRequiredViewAsType(source, R.id.rv_classify_apps, "field 'rvClassifyApps'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassifyAppsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.backTitle = null;
        target.rvClassifyApps = null;
    }
}
