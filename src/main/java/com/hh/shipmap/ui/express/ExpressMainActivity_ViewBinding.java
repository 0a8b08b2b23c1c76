/*
 * Connects ExpressMainActivity's five view fields to their layout views and attaches listeners to
 * four clickable views, each passing the click to the activity's onClick. unbind reverses both
 * steps and may be called only once per binding.
 */
package com.hh.shipmap.ui.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class ExpressMainActivity_ViewBinding implements Unbinder {
    private ExpressMainActivity target;

    /**
     * These fields keep the clicked views so that unbind can detach their listeners later.
     */
    private View view2131296820;
    private View view2131297073;
    private View view2131297080;
    private View view2131297081;

    public ExpressMainActivity_ViewBinding(ExpressMainActivity activity) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(activity, activity.getWindow().getDecorView());
    }

    public ExpressMainActivity_ViewBinding(final ExpressMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // description string names the field in that error.
        target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.rlTitleH5 = Utils.findRequiredViewAsType(source, R.id.rl_title_h5, "field 'rlTitleH5'", RelativeLayout.class);
        target.tvTitleH5 = Utils.findRequiredViewAsType(source, R.id.tv_title_h5, "field 'tvTitleH5'", TextView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_navi_info_back, "method 'onClick'");
        view2131296820 = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a
        // quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_stay_take, "method 'onClick'");
        view2131297073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_to_pay, "method 'onClick'");
        view2131297080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_took_express, "method 'onClick'");
        view2131297081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ExpressMainActivity target = this.target;
        // target is cleared on the first call, so a second call fails here instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvService = null;
        target.scrollView = null;
        target.rlTitleH5 = null;
        target.tvTitleH5 = null;
        target.ivCode = null;

        // Detaching the listeners drops the views' references to the activity through the
        // anonymous listeners.
        view2131296820.setOnClickListener(null);
        view2131296820 = null;
        view2131297073.setOnClickListener(null);
        view2131297073 = null;
        view2131297080.setOnClickListener(null);
        view2131297080 = null;
        view2131297081.setOnClickListener(null);
        view2131297081 = null;
    }
}
