/*
 * The constructor looks up each view of HomeFragment under its layout id inside the given root
 * view and stores it into the fragment's package-visible field. For clickable views it also
 * installs a listener that forwards the tapped view to target.onClickView, so one handler serves
 * all of them. Views that are only clickable are kept in this class's private fields and not in
 * the fragment. unbind() reverses both steps exactly once: it clears the fragment's fields, then
 * detaches every listener through the private view fields.
 */
package com.hh.shipmap.ui.map;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hh.shipmap.R;

/**
 * Hand-written in the form of the processor output: binds the 73 view fields of HomeFragment
 * and routes its 37 clickable views to onClickView. unbind() clears the fields and the listeners.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It becomes null after unbind(), which is how a second unbind() is
     * detected.
     */
    private HomeFragment target;

    /**
     * Each view that got a click listener is kept here so unbind() can detach it, including views
     * the fragment itself holds no field for.
     */
    private View viewLlSearch;
    private View viewBackRoute;
    private View viewIvScan;
    private View viewIvCompass;
    private View viewLlService;
    private View viewImgTest;
    private View viewImgWx;
    private View viewIvAi;
    private View viewLlNaviDetail;
    private View viewLlNaviShare;
    private View viewIvLayerTide;
    private View viewIvLayerHangdao;
    private View viewIvLayerArea;
    private View viewTvSearchName;
    private View viewTvRouteEnd;
    private View viewTvRouteStart;
    private View viewIvLayerDepth;
    private View viewIvLayerDrawMap;
    private View viewClNoPayOrder;
    private View viewIvEnterpriseEntrance;
    private View viewIvLocation;
    private View viewIvBackWeb;
    private View viewIvChangeRouteDirection;
    private View viewIvCheckAllNews;
    private View viewIvCheckAll;
    private View viewTvCheckAllNews;
    private View viewTvCheckAll;
    private View viewIvCloseSearch;
    private View viewLlShipTeam;
    private View viewLlSetMap;
    private View viewLlToPay;
    private View viewBtnStartNavi;
    private View viewLlAdvert;
    private View viewRlMsg;
    private View viewIvCloseNoPayOrder;
    private View viewIvCloseAdvert;
    /**
     * The fields from viewIvChangeRouteDirection down to this one belong to views bound only for
     * clicks.
     */
    private View viewLlRadar;

    /**
     * source must be a root that contains every id below. A missing id makes
     * Utils.findRequiredView throw IllegalStateException, and a view of another class makes the
     * cast throw, so a layout change fails here at bind time. For example, a layout without
     * R.id.iv_ai fails with a message that includes field 'ivAi' and method 'onClickView'.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once, cast into the fragment field where
        // there is one, remembered in a private field, and given its listener.
        View view;
        // Plain fields are bound with one typed lookup; the description string appears only in the
        // exception text when the lookup fails.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
        // Bound as a plain View, so no cast happens and any view class under R.id.view is
        // accepted.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        // The field and id names differ here (ivMsg under R.id.ic_msg). Renaming the layout id
        // means changing the id in this lookup, not the field.
        target.ivMsg = Utils.findRequiredViewAsType(source, R.id.ic_msg, "field 'ivMsg'", ImageView.class);
        target.tvMyMsg = Utils.findRequiredViewAsType(source, R.id.tv_my_msg, "field 'tvMyMsg'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.llSpeed = Utils.findRequiredViewAsType(source, R.id.ll_speed, "field 'llSpeed'", LinearLayout.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
        target.tvAdvert = Utils.findRequiredViewAsType(source, R.id.tv_advert, "field 'tvAdvert'", TextView.class);
        target.llSearchTop = Utils.findRequiredViewAsType(source, R.id.ll_search_top, "field 'llSearchTop'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMainSearch = Utils.findRequiredViewAsType(source, R.id.iv_main_search, "field 'ivMainSearch'", ImageView.class);
        // findRequiredView returns an untyped View, so the same reference can be cast for the
        // field and also take the listener. The description names the method too, for the failure
        // message.
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClickView'");
        // castView checks the class after the lookup; a view of another class under ll_search
        // throws IllegalStateException naming llSearch.
        target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        // Stored before the listener is set, so unbind() can still reach this view after
        // target.llSearch has been cleared.
        viewLlSearch = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // click's re-enable has been posted and run on the main thread. That gate is shared by all
        // its instances, so a double tap on ll_search, or a quick tap on any other bound view,
        // calls onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view itself, so onClickView receives the same object that is
                // stored in the field and in viewLlSearch.
                target.onClickView(p0);
            }
        });
        // rlTitle gets no listener; only views wired with DebouncingOnClickListener here call
        // onClickView.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back_route, "field 'backRoute' and method 'onClickView'");
        target.backRoute = Utils.castView(view, R.id.back_route, "field 'backRoute'", ImageView.class);
        viewBackRoute = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // iv_scan, iv_compass and the clickable views after them follow the ll_search steps; only
        // the id, the field and the private reference change.
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClickView'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        viewIvScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_compass, "field 'ivCompass' and method 'onClickView'");
        target.ivCompass = Utils.castView(view, R.id.iv_compass, "field 'ivCompass'", ImageView.class);
        viewIvCompass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The field imgLocationBottom is bound to R.id.rightActions and typed LinearLayoutCompat;
        // the cast fails at bind time if the layout puts another class there.
        target.imgLocationBottom = Utils.findRequiredViewAsType(source, R.id.rightActions, "field 'imgLocationBottom'", LinearLayoutCompat.class);
        target.llOthers = Utils.findRequiredViewAsType(source, R.id.ll_others, "field 'llOthers'", LinearLayoutCompat.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onClickView'");
        target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
        viewLlService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The lookups are independent of each other, so a new binding can go anywhere in this
        // constructor, provided unbind() clears the same field and listener.
        view = Utils.findRequiredView(source, R.id.img_test, "field 'imgTest' and method 'onClickView'");
        target.imgTest = Utils.castView(view, R.id.img_test, "field 'imgTest'", ImageView.class);
        viewImgTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_wx, "field 'imgWx' and method 'onClickView'");
        target.imgWx = Utils.castView(view, R.id.img_wx, "field 'imgWx'", ImageView.class);
        viewImgWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ai, "field 'ivAi' and method 'onClickView'");
        target.ivAi = Utils.castView(view, R.id.iv_ai, "field 'ivAi'", ImageView.class);
        viewIvAi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_navi_detail, "field 'llNaviDetail' and method 'onClickView'");
        target.llNaviDetail = Utils.castView(view, R.id.ll_navi_detail, "field 'llNaviDetail'", LinearLayout.class);
        viewLlNaviDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_navi_share, "field 'llNaviShare' and method 'onClickView'");
        target.llNaviShare = Utils.castView(view, R.id.ll_navi_share, "field 'llNaviShare'", LinearLayout.class);
        viewLlNaviShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.llTopAdvert = Utils.findRequiredViewAsType(source, R.id.ll_top_advert, "field 'llTopAdvert'", LinearLayoutCompat.class);
        view = Utils.findRequiredView(source, R.id.iv_layer_tide, "field 'ivLayerTide' and method 'onClickView'");
        target.ivLayerTide = Utils.castView(view, R.id.iv_layer_tide, "field 'ivLayerTide'", ImageView.class);
        viewIvLayerTide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // ivSetMap and tvSetMap are plain fields, while the ll_set_map click binding comes further
        // down without a field.
        target.ivSetMap = Utils.findRequiredViewAsType(source, R.id.iv_set_map, "field 'ivSetMap'", ImageView.class);
        target.tvSetMap = Utils.findRequiredViewAsType(source, R.id.tv_set_map, "field 'tvSetMap'", TextView.class);
        // The field is ivLayerHangDao while the private reference is viewIvLayerHangdao; unbind()
        // uses each spelling as it stands.
        view = Utils.findRequiredView(source, R.id.iv_layer_hangdao, "field 'ivLayerHangDao' and method 'onClickView'");
        target.ivLayerHangDao = Utils.castView(view, R.id.iv_layer_hangdao, "field 'ivLayerHangDao'", ImageView.class);
        viewIvLayerHangdao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_layer_area, "field 'ivLayerArea' and method 'onClickView'");
        target.ivLayerArea = Utils.castView(view, R.id.iv_layer_area, "field 'ivLayerArea'", ImageView.class);
        viewIvLayerArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // rvShippingLane and the other RecyclerView fields only get a reference here; no adapter
        // or layout manager is set in this class.
        target.rvShippingLane = Utils.findRequiredViewAsType(source, R.id.rv_shipping_lane, "field 'rvShippingLane'", RecyclerView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        // tvSearchName is both a field the fragment can read and a click target, so onClickView
        // gets this TextView when it is tapped.
        view = Utils.findRequiredView(source, R.id.tv_search_name, "field 'tvSearchName' and method 'onClickView'");
        target.tvSearchName = Utils.castView(view, R.id.tv_search_name, "field 'tvSearchName'", TextView.class);
        viewTvSearchName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tvThroughBridge = Utils.findRequiredViewAsType(source, R.id.tv_through_bridge, "field 'tvThroughBridge'", TextView.class);
        target.tvThroughLock = Utils.findRequiredViewAsType(source, R.id.tv_through_lock, "field 'tvThroughLock'", TextView.class);
        target.tvNeedTime = Utils.findRequiredViewAsType(source, R.id.tv_need_time, "field 'tvNeedTime'", TextView.class);
        target.rlRouteTop = Utils.findRequiredViewAsType(source, R.id.rl_route_top, "field 'rlRouteTop'", RelativeLayout.class);
        target.tvRadar = Utils.findRequiredViewAsType(source, R.id.tv_radar, "field 'tvRadar'", TextView.class);
        target.ivRadar = Utils.findRequiredViewAsType(source, R.id.iv_radar, "field 'ivRadar'", ImageView.class);
        target.tvSearchMap = Utils.findRequiredViewAsType(source, R.id.tv_search_map, "field 'tvSearchMap'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_route_end, "field 'tvRouteEnd' and method 'onClickView'");
        target.tvRouteEnd = Utils.castView(view, R.id.tv_route_end, "field 'tvRouteEnd'", TextView.class);
        viewTvRouteEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_route_start, "field 'tvRouteStart' and method 'onClickView'");
        target.tvRouteStart = Utils.castView(view, R.id.tv_route_start, "field 'tvRouteStart'", TextView.class);
        viewTvRouteStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.rlRouteBottom = Utils.findRequiredViewAsType(source, R.id.rl_route_bottom, "field 'rlRouteBottom'", RelativeLayout.class);
        target.tvMaxHeight = Utils.findRequiredViewAsType(source, R.id.tv_max_height, "field 'tvMaxHeight'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.llMapDec = Utils.findRequiredViewAsType(source, R.id.ll_map_dec, "field 'llMapDec'", LinearLayout.class);
        // The field keeps its spelling ivlayerDepth, and the fragment's declaration must match it
        // exactly for this assignment to compile.
        view = Utils.findRequiredView(source, R.id.iv_layer_depth, "field 'ivlayerDepth' and method 'onClickView'");
        target.ivlayerDepth = Utils.castView(view, R.id.iv_layer_depth, "field 'ivlayerDepth'", ImageView.class);
        viewIvLayerDepth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_layer_draw_map, "field 'ivLayerDrawMap' and method 'onClickView'");
        target.ivLayerDrawMap = Utils.castView(view, R.id.iv_layer_draw_map, "field 'ivLayerDrawMap'", ImageView.class);
        viewIvLayerDrawMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.tvNoPayOrder = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_order, "field 'tvNoPayOrder'", TextView.class);
        // clNoPayOrder and iv_close_no_pay_order, bound further down, have separate listeners, and
        // onClickView receives whichever view was tapped.
        view = Utils.findRequiredView(source, R.id.cl_no_pay_order, "field 'clNoPayOrder' and method 'onClickView'");
        target.clNoPayOrder = Utils.castView(view, R.id.cl_no_pay_order, "field 'clNoPayOrder'", ConstraintLayout.class);
        viewClNoPayOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.rlAppBg = Utils.findRequiredViewAsType(source, R.id.rl_app_bg, "field 'rlAppBg'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_enterprise_entrance, "field 'ivEnterpriseEntrance' and method 'onClickView'");
        target.ivEnterpriseEntrance = Utils.castView(view, R.id.iv_enterprise_entrance, "field 'ivEnterpriseEntrance'", ImageView.class);
        viewIvEnterpriseEntrance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.ivArticleLabel = Utils.findRequiredViewAsType(source, R.id.iv_article_label, "field 'ivArticleLabel'", ImageView.class);
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
        target.ivNewsLabel = Utils.findRequiredViewAsType(source, R.id.iv_news_label, "field 'ivNewsLabel'", ImageView.class);
        target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
        target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
        target.ivShipTeam = Utils.findRequiredViewAsType(source, R.id.iv_ship_team, "field 'ivShipTeam'", ImageView.class);
        target.rvClassifyApp = Utils.findRequiredViewAsType(source, R.id.rv_classify_app, "field 'rvClassifyApp'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClickView'");
        target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        viewIvLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.rvApp = Utils.findRequiredViewAsType(source, R.id.rv_app, "field 'rvApp'", RecyclerView.class);
        target.rvShipExample = Utils.findRequiredViewAsType(source, R.id.rv_ship_example, "field 'rvShipExample'", RecyclerView.class);
        target.rvMainDrawer = Utils.findRequiredViewAsType(source, R.id.rv_main_drawer, "field 'rvMainDrawer'", RecyclerView.class);
        // scrollView is a NestedScrollView and activeBanner a ConvenientBanner; both only get a
        // reference here.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.llActiveBanner = Utils.findRequiredViewAsType(source, R.id.ll_active_banner, "field 'llActiveBanner'", LinearLayout.class);
        target.activeBanner = Utils.findRequiredViewAsType(source, R.id.active_banner, "field 'activeBanner'", ConvenientBanner.class);
        target.tvShipTeam = Utils.findRequiredViewAsType(source, R.id.tv_ship_team, "field 'tvShipTeam'", TextView.class);
        target.ivAppBg = Utils.findRequiredViewAsType(source, R.id.iv_app_bg, "field 'ivAppBg'", ImageView.class);
        // rightDrawer is typed DrawerLayout, so the element under R.id.right_drawer must be a
        // DrawerLayout or a subclass of it.
        target.rightDrawer = Utils.findRequiredViewAsType(source, R.id.right_drawer, "field 'rightDrawer'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back_web, "field 'ivBackWeb' and method 'onClickView'");
        target.ivBackWeb = Utils.castView(view, R.id.iv_back_web, "field 'ivBackWeb'", ImageView.class);
        viewIvBackWeb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.ivBannerTop = Utils.findRequiredViewAsType(source, R.id.iv_banner_top, "field 'ivBannerTop'", ImageView.class);
        // From here on, views are bound only for clicks. The description names just the method,
        // there is no cast and the fragment gets no field, so the private reference is the only
        // handle unbind() has.
        view = Utils.findRequiredView(source, R.id.iv_change_route_direction, "method 'onClickView'");
        viewIvChangeRouteDirection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check_all_news, "method 'onClickView'");
        viewIvCheckAllNews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check_all, "method 'onClickView'");
        viewIvCheckAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_all_news, "method 'onClickView'");
        viewTvCheckAllNews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_all, "method 'onClickView'");
        viewTvCheckAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_search, "method 'onClickView'");
        viewIvCloseSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // ll_ship_team is clickable, while ivShipTeam and tvShipTeam bound above are plain fields.
        view = Utils.findRequiredView(source, R.id.ll_ship_team, "method 'onClickView'");
        viewLlShipTeam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_set_map, "method 'onClickView'");
        viewLlSetMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_to_pay, "method 'onClickView'");
        viewLlToPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // btn_start_navi has no fragment field, so the fragment sees this button only as the
        // argument of onClickView.
        view = Utils.findRequiredView(source, R.id.btn_start_navi, "method 'onClickView'");
        viewBtnStartNavi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_advert, "method 'onClickView'");
        viewLlAdvert = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The listener on rl_msg forwards like the others; the fields ivMsg and tvMyMsg bound at
        // the top have none.
        view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClickView'");
        viewRlMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_no_pay_order, "method 'onClickView'");
        viewIvCloseNoPayOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_advert, "method 'onClickView'");
        viewIvCloseAdvert = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // This is the last binding. A click binding added after it needs a matching private field
        // and a detach step at the end of unbind().
        view = Utils.findRequiredView(source, R.id.ll_radar, "method 'onClickView'");
        viewLlRadar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    /**
     * Undoes the constructor exactly once. For example, calling unbind() twice throws
     * IllegalStateException on the second call before any field is touched.
     */
    @Override
    public void unbind() {
        // A local copy lets this.target be nulled before the clearing starts, while the fields are
        // still reached through the copy.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is nulled first, a retry after a later line throws reports that the
        // bindings are already cleared instead of running half the clearing again.
        this.target = null;

        // Every field set in the constructor is nulled, so the fragment holds no view references
        // afterwards; reading one gives null, not a stale view.
        target.mapView = null;
        target.view = null;
        target.ivMsg = null;
        target.tvMyMsg = null;
        target.tvSpeed = null;
        target.llSpeed = null;
        target.tvDistance = null;
        target.llStart = null;
        target.tvAdvert = null;
        target.llSearchTop = null;
        target.tvTitle = null;
        target.ivMainSearch = null;
        target.llSearch = null;
        target.rlTitle = null;
        target.backRoute = null;
        target.ivScan = null;
        target.ivCompass = null;
        target.imgLocationBottom = null;
        target.llOthers = null;
        target.tvService = null;
        target.llService = null;
        target.imgTest = null;
        target.imgWx = null;
        target.ivAi = null;
        target.llNaviDetail = null;
        target.llNaviShare = null;
        target.llTopAdvert = null;
        target.ivLayerTide = null;
        target.ivSetMap = null;
        target.tvSetMap = null;
        target.ivLayerHangDao = null;
        target.ivLayerArea = null;
        target.rvShippingLane = null;
        target.rlSearch = null;
        target.tvSearchName = null;
        target.tvThroughBridge = null;
        target.tvThroughLock = null;
        target.tvNeedTime = null;
        target.rlRouteTop = null;
        target.tvRadar = null;
        target.ivRadar = null;
        target.tvSearchMap = null;
        target.tvRouteEnd = null;
        target.tvRouteStart = null;
        target.rlRouteBottom = null;
        target.tvMaxHeight = null;
        target.tvMsg = null;
        target.llMapDec = null;
        target.ivlayerDepth = null;
        target.ivLayerDrawMap = null;
        target.tvNoPayOrder = null;
        target.clNoPayOrder = null;
        target.rlAppBg = null;
        target.ivEnterpriseEntrance = null;
        target.ivArticleLabel = null;
        target.rvNews = null;
        target.ivNewsLabel = null;
        target.rvArticle = null;
        target.ivService = null;
        target.ivShipTeam = null;
        target.rvClassifyApp = null;
        target.ivLocation = null;
        target.rvApp = null;
        target.rvShipExample = null;
        target.rvMainDrawer = null;
        target.scrollView = null;
        target.llActiveBanner = null;
        target.activeBanner = null;
        target.tvShipTeam = null;
        target.ivAppBg = null;
        target.rightDrawer = null;
        target.ivBackWeb = null;
        target.ivBannerTop = null;

        // Listeners are detached through the private references, not through the fragment fields
        // nulled above, so this also works for click-only views. After it, the views no longer
        // hold a listener that refers to target.
        viewLlSearch.setOnClickListener(null);
        // Each private reference is nulled right after its listener goes, so this binding also
        // drops its hold on the view.
        viewLlSearch = null;
        viewBackRoute.setOnClickListener(null);
        viewBackRoute = null;
        viewIvScan.setOnClickListener(null);
        viewIvScan = null;
        viewIvCompass.setOnClickListener(null);
        viewIvCompass = null;
        viewLlService.setOnClickListener(null);
        viewLlService = null;
        viewImgTest.setOnClickListener(null);
        viewImgTest = null;
        viewImgWx.setOnClickListener(null);
        viewImgWx = null;
        viewIvAi.setOnClickListener(null);
        viewIvAi = null;
        viewLlNaviDetail.setOnClickListener(null);
        viewLlNaviDetail = null;
        viewLlNaviShare.setOnClickListener(null);
        viewLlNaviShare = null;
        viewIvLayerTide.setOnClickListener(null);
        viewIvLayerTide = null;
        viewIvLayerHangdao.setOnClickListener(null);
        viewIvLayerHangdao = null;
        viewIvLayerArea.setOnClickListener(null);
        viewIvLayerArea = null;
        viewTvSearchName.setOnClickListener(null);
        viewTvSearchName = null;
        viewTvRouteEnd.setOnClickListener(null);
        viewTvRouteEnd = null;
        viewTvRouteStart.setOnClickListener(null);
        viewTvRouteStart = null;
        viewIvLayerDepth.setOnClickListener(null);
        viewIvLayerDepth = null;
        viewIvLayerDrawMap.setOnClickListener(null);
        viewIvLayerDrawMap = null;
        viewClNoPayOrder.setOnClickListener(null);
        viewClNoPayOrder = null;
        viewIvEnterpriseEntrance.setOnClickListener(null);
        viewIvEnterpriseEntrance = null;
        viewIvLocation.setOnClickListener(null);
        viewIvLocation = null;
        viewIvBackWeb.setOnClickListener(null);
        viewIvBackWeb = null;
        // From here the detached views are the click-only ones, whose only reference was kept in
        // this class.
        viewIvChangeRouteDirection.setOnClickListener(null);
        viewIvChangeRouteDirection = null;
        viewIvCheckAllNews.setOnClickListener(null);
        viewIvCheckAllNews = null;
        viewIvCheckAll.setOnClickListener(null);
        viewIvCheckAll = null;
        viewTvCheckAllNews.setOnClickListener(null);
        viewTvCheckAllNews = null;
        viewTvCheckAll.setOnClickListener(null);
        viewTvCheckAll = null;
        viewIvCloseSearch.setOnClickListener(null);
        viewIvCloseSearch = null;
        viewLlShipTeam.setOnClickListener(null);
        viewLlShipTeam = null;
        viewLlSetMap.setOnClickListener(null);
        viewLlSetMap = null;
        viewLlToPay.setOnClickListener(null);
        viewLlToPay = null;
        viewBtnStartNavi.setOnClickListener(null);
        viewBtnStartNavi = null;
        viewLlAdvert.setOnClickListener(null);
        viewLlAdvert = null;
        viewRlMsg.setOnClickListener(null);
        viewRlMsg = null;
        viewIvCloseNoPayOrder.setOnClickListener(null);
        viewIvCloseNoPayOrder = null;
        viewIvCloseAdvert.setOnClickListener(null);
        viewIvCloseAdvert = null;
        // This is the last detach. With every private reference nulled, this object holds no
        // views, and target is already null, so any further unbind() throws.
        viewLlRadar.setOnClickListener(null);
        viewLlRadar = null;
    }
}
