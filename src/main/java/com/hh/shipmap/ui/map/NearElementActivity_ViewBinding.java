/*
 * Connects NearElementActivity's annotated view fields to the views in its layout and releases
 * them again. The one-argument constructor searches the window's decor view, while the
 * two-argument form searches any given root and assigns each field by id, failing if a view is
 * missing or has the wrong type. unbind nulls every field and the target, so a second call throws
 * IllegalStateException.
 */
package com.hh.shipmap.ui.map;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearElementActivity_ViewBinding implements Unbinder {
    private NearElementActivity target;

    public NearElementActivity_ViewBinding(NearElementActivity target) {
        // The decor view is used as the search root, so the activity's content view must already
        // be set, as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public NearElementActivity_ViewBinding(NearElementActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
        target.rvElement = Utils.findRequiredViewAsType(source, R.id.rv_element, "field 'rvElement'", RecyclerView.class);
        target.rvShips = Utils.findRequiredViewAsType(source, R.id.rv_ships, "field 'rvShips'", RecyclerView.class);
        target.tvShipNum = Utils.findRequiredViewAsType(source, R.id.tv_ship_num, "field 'tvShipNum'", TextView.class);
        target.llShipNum = Utils.findRequiredViewAsType(source, R.id.ll_ship_num, "field 'llShipNum'", LinearLayout.class);
        target.llElementNum = Utils.findRequiredViewAsType(source, R.id.ll_element_num, "field 'llElementNum'", LinearLayout.class);
        target.tvElementNum = Utils.findRequiredViewAsType(source, R.id.tv_element_num, "field 'tvElementNum'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        NearElementActivity target = this.target;
        // Clearing target below marks the binding as used, so this check rejects a repeated
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.backTitle = null;
        target.rvElement = null;
        target.rvShips = null;
        target.tvShipNum = null;
        target.llShipNum = null;
        target.llElementNum = null;
        target.tvElementNum = null;
        target.refreshLayout = null;
        target.etSearch = null;
    }
}
