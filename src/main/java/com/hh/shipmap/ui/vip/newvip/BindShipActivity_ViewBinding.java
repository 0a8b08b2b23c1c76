/*
 * Connects BindShipActivity to its layout. The constructor looks up each view by ID, stores it in
 * the matching activity field, and attaches click listeners to the back arrow, the three photo
 * slots and the bind button, all of which forward to the activity's single onClick. The clickable
 * views are also kept in this object's own fields so unbind can detach their listeners. unbind
 * clears every field and works once; a second call throws.
 */
package com.hh.shipmap.ui.vip.newvip;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class BindShipActivity_ViewBinding implements Unbinder {
    private BindShipActivity target;

    /**
     * These keep the five clickable views so unbind can remove their listeners later.
     */
    private View view7f09007c;
    private View view7f09026b;
    private View view7f09026c;
    private View view7f09026f;
    private View view7f090097;

    @UiThread
    public BindShipActivity_ViewBinding(BindShipActivity target) {
        // The window's decor view is the search root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindShipActivity_ViewBinding(final BindShipActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the ID is absent from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onClick'");
        target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
        view7f09007c = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are only looked up and cast to their field type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.tvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'tvSetDefault'", TextView.class);
        target.etShipName = Utils.findRequiredViewAsType(source, R.id.et_ship_name, "field 'etShipName'", EditText.class);
        target.etShipNum = Utils.findRequiredViewAsType(source, R.id.et_ship_num, "field 'etShipNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_ship_credential, "field 'ivShipCredential' and method 'onClick'");
        target.ivShipCredential = Utils.castView(view, R.id.iv_ship_credential, "field 'ivShipCredential'", ImageView.class);
        view7f09026b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ship_credential2, "field 'ivShipCredential2' and method 'onClick'");
        target.ivShipCredential2 = Utils.castView(view, R.id.iv_ship_credential2, "field 'ivShipCredential2'", ImageView.class);
        view7f09026c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ship_insurance, "field 'ivShipInsurance' and method 'onClick'");
        target.ivShipInsurance = Utils.castView(view, R.id.iv_ship_insurance, "field 'ivShipInsurance'", ImageView.class);
        view7f09026f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onClick'");
        target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
        view7f090097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindShipActivity target = this.target;
        // target doubles as the bound flag: it is nulled here, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTitle = null;
        target.tvTitle = null;
        target.tvRightTitle = null;
        target.ivAdd = null;
        target.tvSetDefault = null;
        target.etShipName = null;
        target.etShipNum = null;
        target.ivShipCredential = null;
        target.ivShipCredential2 = null;
        target.ivShipInsurance = null;
        target.btnBind = null;

        // Removing the listeners drops the views' references to the activity held through the
        // anonymous listeners.
        view7f09007c.setOnClickListener(null);
        view7f09007c = null;
        view7f09026b.setOnClickListener(null);
        view7f09026b = null;
        view7f09026c.setOnClickListener(null);
        view7f09026c = null;
        view7f09026f.setOnClickListener(null);
        view7f09026f = null;
        view7f090097.setOnClickListener(null);
        view7f090097 = null;
    }
}
