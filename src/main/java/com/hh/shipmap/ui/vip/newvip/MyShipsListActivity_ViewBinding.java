/*
 * Connects MyShipsListActivity to its layout by looking up each view by id and storing it in the
 * matching activity field. unbind later drops those references so the views can be released.
 */
package com.hh.shipmap.ui.vip.newvip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class MyShipsListActivity_ViewBinding implements Unbinder {
    private MyShipsListActivity target;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run.
     */
    public MyShipsListActivity_ViewBinding(MyShipsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyShipsListActivity_ViewBinding(MyShipsListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is missing or the
        // view has another type, so a layout change fails here rather than later.
        target.backTitle = Utils.findRequiredViewAsType(source, R.id.back_title, "field 'backTitle'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.tvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'tvSetDefault'", TextView.class);
        target.shipsRv = Utils.findRequiredViewAsType(source, R.id.ships_rv, "field 'shipsRv'", RecyclerView.class);
        target.btnAddShip = Utils.findRequiredViewAsType(source, R.id.btn_add_ship, "field 'btnAddShip'", Button.class);
    }

    @Override
    public void unbind() {
        MyShipsListActivity target = this.target;
        // A second unbind fails at once instead of nulling an activity that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTitle = null;
        target.tvTitle = null;
        target.tvRightTitle = null;
        target.ivAdd = null;
        target.tvSetDefault = null;
        target.shipsRv = null;
        target.btnAddShip = null;
    }
}
