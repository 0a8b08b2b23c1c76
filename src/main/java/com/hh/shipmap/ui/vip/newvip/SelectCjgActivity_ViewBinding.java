/*
 * Binds the search screen's back button, search field and result list from a layout root into the
 * activity's fields. unbind nulls those fields and allows only one call.
 */
package com.hh.shipmap.ui.vip.newvip;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class SelectCjgActivity_ViewBinding implements Unbinder {
    private SelectCjgActivity target;

    public SelectCjgActivity_ViewBinding(SelectCjgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing or the view has the wrong type.
     */
    public SelectCjgActivity_ViewBinding(SelectCjgActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectCjgActivity target = this.target;
        // The target is nulled before its fields are cleared, so any second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.etSearch = null;
        target.rvSearch = null;
    }
}
