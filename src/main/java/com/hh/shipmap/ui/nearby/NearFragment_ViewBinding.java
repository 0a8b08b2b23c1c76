/*
 * Fills the view fields of a NearFragment from a source view and sends clicks on seven views to
 * onClickView. There is no constructor that takes only the target, so the caller has to pass the
 * fragment's inflated root view. Two of the clickable views, tv_information and tv_my_location,
 * are also stored as fields; the other five are reached only through this class. Every clickable
 * view is kept here as well, so unbind can detach its listener after the fragment's fields are
 * nulled.
 */
package com.hh.shipmap.ui.nearby;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hh.shipmap.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Hand-written in the form of the processor output: binds the 20 view fields of NearFragment
 * and routes its 7 clickable views to onClickView. unbind() clears the fields and the listeners.
 */
public class NearFragment_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor; unbind treats null as already unbound.
     */
    private NearFragment target;

    private View viewTvInformation;
    private View viewTvMyLocation;
    /**
     * iv_all_info and the four check-all views have no field in the fragment, so these references
     * are the only way to detach their listeners.
     */
    private View viewIvAllInfo;
    private View viewTvCheckAllShipBuy;
    private View viewIvCheckAllShipBuy;
    private View viewTvCheckAllLogistics;
    private View viewIvCheckAllLogistics;

    @UiThread
    public NearFragment_ViewBinding(final NearFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a listener and, in some cases, a cast field.
        View view;
        target.llNearTop = Utils.findRequiredViewAsType(source, R.id.ll_near_top, "field 'llNearTop'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_information, "field 'tvInformation' and method 'onClickView'");
        target.tvInformation = Utils.castView(view, R.id.tv_information, "field 'tvInformation'", TextView.class);
        viewTvInformation = view;
        // Debounced: once a click is delivered, further clicks on any debounced view are dropped
        // until the reset posted to the main thread runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onClickView can branch on which of the
                // seven was hit.
                target.onClickView(p0);
            }
        });
        // Views bound with findRequiredViewAsType, such as this banner, get a field but no
        // listener from this class.
        target.bannerService = Utils.findRequiredViewAsType(source, R.id.banner_service, "field 'bannerService'", ConvenientBanner.class);
        target.rvOil = Utils.findRequiredViewAsType(source, R.id.rv_oil, "field 'rvOil'", RecyclerView.class);
        target.rvMerchandiseShip = Utils.findRequiredViewAsType(source, R.id.rv_merchandise_ship, "field 'rvMerchandiseShip'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_my_location, "field 'tvMyLocation' and method 'onClickView'");
        target.tvMyLocation = Utils.castView(view, R.id.tv_my_location, "field 'tvMyLocation'", TextView.class);
        viewTvMyLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        // The field is named ivTopView but is filled from the id iv_top_bg.
        target.ivTopView = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopView'", ImageView.class);
        target.llOilShip = Utils.findRequiredViewAsType(source, R.id.ll_oil_ship, "field 'llOilShip'", LinearLayout.class);
        target.llMerchandiseShip = Utils.findRequiredViewAsType(source, R.id.ll_merchandise_ship, "field 'llMerchandiseShip'", LinearLayout.class);
        target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
        // refreshLayout comes from the id smartRefreshLayout, not refresh_layout.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
        target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
        target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
        target.ivOilShipLabel = Utils.findRequiredViewAsType(source, R.id.iv_oil_ship_label, "field 'ivOilShipLabel'", ImageView.class);
        target.ivShipTradeLabel = Utils.findRequiredViewAsType(source, R.id.iv_ship_trade_label, "field 'ivShipTradeLabel'", ImageView.class);
        target.ivLogisticsLabel = Utils.findRequiredViewAsType(source, R.id.iv_logistics_label, "field 'ivLogisticsLabel'", ImageView.class);
        target.ivNewsLabel = Utils.findRequiredViewAsType(source, R.id.iv_news_label, "field 'ivNewsLabel'", ImageView.class);
        target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
        // Bound for the click only; the description names no field.
        view = Utils.findRequiredView(source, R.id.iv_all_info, "method 'onClickView'");
        viewIvAllInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        // The text and icon of each check-all link have separate listeners, so onClickView
        // receives whichever one was tapped and has to handle both.
        view = Utils.findRequiredView(source, R.id.tv_check_all_ship_buy, "method 'onClickView'");
        viewTvCheckAllShipBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check_all_ship_buy, "method 'onClickView'");
        viewIvCheckAllShipBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_all_logistics, "method 'onClickView'");
        viewTvCheckAllLogistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check_all_logistics, "method 'onClickView'");
        viewIvCheckAllLogistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NearFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated unbind throw at the check above
        // instead of reaching the nulled view references below.
        this.target = null;

        // Nulling the fields lets the old view hierarchy be released even while the fragment
        // object itself lives on.
        target.llNearTop = null;
        target.tvInformation = null;
        target.bannerService = null;
        target.rvOil = null;
        target.rvMerchandiseShip = null;
        target.tvMyLocation = null;
        target.scrollView = null;
        target.ivTopView = null;
        target.llOilShip = null;
        target.llMerchandiseShip = null;
        target.llLogistics = null;
        target.refreshLayout = null;
        target.llInformation = null;
        target.tvTemp = null;
        target.ivWeather = null;
        target.ivOilShipLabel = null;
        target.ivShipTradeLabel = null;
        target.ivLogisticsLabel = null;
        target.ivNewsLabel = null;
        target.rvLogistics = null;

        // Listeners are removed through the private references, because the fragment's fields were
        // nulled just above and five of these views never had a field.
        viewTvInformation.setOnClickListener(null);
        viewTvInformation = null;
        viewTvMyLocation.setOnClickListener(null);
        viewTvMyLocation = null;
        viewIvAllInfo.setOnClickListener(null);
        viewIvAllInfo = null;
        viewTvCheckAllShipBuy.setOnClickListener(null);
        viewTvCheckAllShipBuy = null;
        viewIvCheckAllShipBuy.setOnClickListener(null);
        viewIvCheckAllShipBuy = null;
        viewTvCheckAllLogistics.setOnClickListener(null);
        viewTvCheckAllLogistics = null;
        viewIvCheckAllLogistics.setOnClickListener(null);
        viewIvCheckAllLogistics = null;
    }
}
