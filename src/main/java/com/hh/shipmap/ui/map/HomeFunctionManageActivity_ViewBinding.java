/*
 * Wires a HomeFunctionManageActivity to its inflated layout. The two-argument constructor looks up
 * each id in the source view, casts the view and stores it in the activity's field. For iv_back,
 * tv_right and tv_cancel it also installs a debounced listener that passes the clicked view to
 * onViewClick. Those three views are also held in private fields, so unbind can still detach their
 * listeners after it has nulled the activity's fields. Binding runs once, after setContentView,
 * and unbind may run only once.
 */
package com.hh.shipmap.ui.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

/**
 * Hand-written in the form of the processor output: binds the 9 view fields of HomeFunctionManageActivity
 * and routes its 3 clickable views to onViewClick. unbind() clears the fields and the listeners.
 */
public class HomeFunctionManageActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how unbind knows it already ran.
     */
    private HomeFunctionManageActivity target;

    /**
     * Kept so unbind can remove the listener, because unbind nulls the activity's own ivBack field
     * first.
     */
    private View viewIvBack;
    private View viewTvRight;
    private View viewTvCancel;

    @UiThread
    public HomeFunctionManageActivity_ViewBinding(HomeFunctionManageActivity target) {
        // Binds against the decor view, so setContentView must run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeFunctionManageActivity_ViewBinding(final HomeFunctionManageActivity target, View source) {
        this.target = target;

        View view;
        // If the layout has no iv_back, findRequiredView throws IllegalStateException quoting this
        // description; castView throws the same way if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener ignores further clicks, on this or any other debounced view,
        // until the reset it posts to the main thread has run, so a fast double tap reaches
        // onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views call the same method, so onViewClick must tell them apart by the
                // view it receives.
                target.onViewClick(p0);
            }
        });
        target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvMyFunDec = Utils.findRequiredViewAsType(source, R.id.tv_my_fun_dec, "field 'tvMyFunDec'", TextView.class);
        target.rvMy = Utils.findRequiredViewAsType(source, R.id.rv_my, "field 'rvMy'", RecyclerView.class);
        target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeFunctionManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second call fails at the check above instead
        // of repeating the work.
        this.target = null;

        target.ivBack = null;
        target.tvDec = null;
        target.tvRight = null;
        target.tvCancel = null;
        target.tvMyFunDec = null;
        target.rvMy = null;
        target.rvAll = null;
        target.rvRecommend = null;
        target.llRecommend = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
