/*
 * Binds the views of a MapFragment layout to the fragment's fields and wires up click handling,
 * then undoes all of it on unbind. The constructor looks up each required view by id in the source
 * view, casts it to the field's type and stores it on the target. Nine clickable views are also
 * kept in this class's own fields and given a debouncing listener that forwards to
 * target.onViewClicked. unbind may be called once; afterwards the fragment's 29 view fields are
 * null and those nine listeners are removed.
 */
package com.hh.shipmap.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class MapFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set in the constructor and cleared first in unbind, so a
     * null value marks the binding as released.
     */
    private MapFragment target;

    /**
     * Holds this clickable view apart from the fragment's field, so unbind can still remove its
     * listener after the fragment fields are cleared. The eight fields below serve the same
     * purpose.
     */
    private View imgTestView;
    private View imgLocationBottomView;
    private View hdIconView;
    private View hdLogoView;
    private View hdCloseView;
    private View myMsgView;
    private View wxView;
    private View tvBackPopView;
    private View ivBackPopView;

    /**
     * Must run on the UI thread; source is the root view whose subtree holds every id looked up
     * below.
     */
    @UiThread
    public MapFragment_ViewBinding(final MapFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, then cast into the field and given a
        // listener before the next lookup overwrites it.
        View view;
        // findRequiredViewAsType throws an exception naming the given field if the id is missing
        // from source or the view has another type. A layout change that drops or retypes one of
        // these ids therefore breaks binding at once.
        target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
        target.etSearchMap = Utils.findRequiredViewAsType(source, R.id.et_search_map, "field 'etSearchMap'", EditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
        target.imgBoat = Utils.findRequiredViewAsType(source, R.id.img_boat, "field 'imgBoat'", ImageView.class);
        target.imgRadar = Utils.findRequiredViewAsType(source, R.id.img_radar, "field 'imgRadar'", ImageView.class);
        target.imgNavi = Utils.findRequiredViewAsType(source, R.id.img_navi, "field 'imgNavi'", ImageView.class);
        target.rightDrawer = Utils.findRequiredViewAsType(source, R.id.right_drawer, "field 'rightDrawer'", DrawerLayout.class);
        // Clickable views are looked up and cast in two steps so the same View object can also be
        // stored and given a listener. The description names both the field and the click method
        // for the error message.
        view = Utils.findRequiredView(source, R.id.img_test, "field 'imgTest' and method 'onViewClicked'");
        target.imgTest = Utils.castView(view, R.id.img_test, "field 'imgTest'", ImageView.class);
        imgTestView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap normally reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view forwards to the same onViewClicked, which receives the
                // clicked View and must tell the views apart itself, for example by id.
                target.onViewClicked(clicked);
            }
        });
        target.mRvMainDrawer = Utils.findRequiredViewAsType(source, R.id.rv_main_drawer, "field 'mRvMainDrawer'", RecyclerView.class);
        target.mIvMainSearch = Utils.findRequiredViewAsType(source, R.id.iv_main_search, "field 'mIvMainSearch'", ImageView.class);
        target.mIvBackSearch = Utils.findRequiredViewAsType(source, R.id.iv_back_search, "field 'mIvBackSearch'", ImageView.class);
        target.mLlRadar = Utils.findRequiredViewAsType(source, R.id.ll_radar, "field 'mLlRadar'", LinearLayout.class);
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        target.mRvApp = Utils.findRequiredViewAsType(source, R.id.rv_app, "field 'mRvApp'", RecyclerView.class);
        // The bottom container is bound from the id cl_bottom to the field mCl, so here the id and
        // the field name differ.
        target.mCl = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'mCl'", CoordinatorLayout.class);
        view = Utils.findRequiredView(source, R.id.img_location_bottom, "field 'mImgLocationBottom' and method 'onViewClicked'");
        target.mImgLocationBottom = Utils.castView(view, R.id.img_location_bottom, "field 'mImgLocationBottom'", ImageView.class);
        imgLocationBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mLlModule = Utils.findRequiredViewAsType(source, R.id.ll_module, "field 'mLlModule'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_hd_icon, "field 'mIvHdIcon' and method 'onViewClicked'");
        target.mIvHdIcon = Utils.castView(view, R.id.iv_hd_icon, "field 'mIvHdIcon'", ImageView.class);
        hdIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_hd_logo, "field 'mIvHdLogo' and method 'onViewClicked'");
        target.mIvHdLogo = Utils.castView(view, R.id.iv_hd_logo, "field 'mIvHdLogo'", ImageView.class);
        hdLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_hd_close, "field 'mIvHdClose' and method 'onViewClicked'");
        target.mIvHdClose = Utils.castView(view, R.id.iv_hd_close, "field 'mIvHdClose'", ImageView.class);
        hdCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mImgMenu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'mImgMenu'", ImageView.class);
        target.mTvSpeedNavi = Utils.findRequiredViewAsType(source, R.id.tv_speed_navi, "field 'mTvSpeedNavi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_my_msg, "field 'mImgMyMsg' and method 'onViewClicked'");
        target.mImgMyMsg = Utils.castView(view, R.id.img_my_msg, "field 'mImgMyMsg'", ImageView.class);
        myMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvMyMsg = Utils.findRequiredViewAsType(source, R.id.tv_my_msg, "field 'mTvMyMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_wx, "field 'mImgWx' and method 'onViewClicked'");
        target.mImgWx = Utils.castView(view, R.id.img_wx, "field 'mImgWx'", ImageView.class);
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back_pop, "field 'mTvBackPop' and method 'onViewClicked'");
        target.mTvBackPop = Utils.castView(view, R.id.tv_back_pop, "field 'mTvBackPop'", TextView.class);
        tvBackPopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_pop, "field 'mIvBackPop' and method 'onViewClicked'");
        target.mIvBackPop = Utils.castView(view, R.id.iv_back_pop, "field 'mIvBackPop'", ImageView.class);
        ivBackPopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This is the last binding. Any field bound here must also be cleared in unbind, or the
        // fragment keeps holding its view after release.
        target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version, or its fields
     * and listeners stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field cleared before any other step. A second
        // call then finds null and throws IllegalStateException instead of clearing again.
        MapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgUser = null;
        target.etSearchMap = null;
        target.llSearch = null;
        target.imgLevel = null;
        target.imgBoat = null;
        target.imgRadar = null;
        target.imgNavi = null;
        target.rightDrawer = null;
        target.imgTest = null;
        target.mRvMainDrawer = null;
        target.mIvMainSearch = null;
        target.mIvBackSearch = null;
        target.mLlRadar = null;
        target.mIvStatus = null;
        target.mRvApp = null;
        target.mCl = null;
        target.mImgLocationBottom = null;
        target.mLlModule = null;
        target.mIvHdIcon = null;
        target.mIvHdLogo = null;
        target.mIvHdClose = null;
        target.mImgMenu = null;
        target.mTvSpeedNavi = null;
        target.mImgMyMsg = null;
        target.mTvMyMsg = null;
        target.mImgWx = null;
        target.mTvBackPop = null;
        target.mIvBackPop = null;
        target.mLlBack = null;

        // Listeners are removed through the views kept in this class, because the fragment fields
        // that pointed to them are already null. Without this step, each view would keep a
        // listener that still references the fragment.
        imgTestView.setOnClickListener(null);
        imgTestView = null;
        imgLocationBottomView.setOnClickListener(null);
        imgLocationBottomView = null;
        hdIconView.setOnClickListener(null);
        hdIconView = null;
        hdLogoView.setOnClickListener(null);
        hdLogoView = null;
        hdCloseView.setOnClickListener(null);
        hdCloseView = null;
        myMsgView.setOnClickListener(null);
        myMsgView = null;
        wxView.setOnClickListener(null);
        wxView = null;
        tvBackPopView.setOnClickListener(null);
        tvBackPopView = null;
        ivBackPopView.setOnClickListener(null);
        ivBackPopView = null;
    }
}
