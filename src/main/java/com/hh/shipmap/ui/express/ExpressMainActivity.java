/*
 * Runs the express-service screen: onCreate reads the "lat" and "lng" extras, asks the presenter
 * for the nearest services, and loads a QR image built from the stored token. The presenter
 * answers through getServiceList, which fills the RecyclerView, or through onFailed. A scroll
 * listener fades the title bar in as the page scrolls. The UUID and open time set in onCreate are
 * read back in onDestroy to report how long the page stayed open, but only when the stored visit
 * flag is 1.
 */
package com.hh.shipmap.ui.express;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.hh.shipmap.R;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.app.net.PageRecordPresenter;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.StatusBarUtil;
import com.hh.shipmap.bean.PageRecordPostBean;
import com.hh.shipmap.bean.ServiceBean;
import com.hh.shipmap.ui.express.net.ExpressMainPresenter;
import com.hh.shipmap.ui.express.net.IExpressMainContract;
import com.hh.shipmap.ui.personal.order.AllOrderActivity;
import com.hh.shipmap.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ExpressMainActivity extends BaseActivity implements
        IExpressMainContract.IExpressMainView, IPageRecordContract.IPageRecordView {

    @BindView(R.id.rv_service)
    RecyclerView rvService;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.rl_title_h5)
    RelativeLayout rlTitleH5;

    @BindView(R.id.tv_title_h5)
    TextView tvTitleH5;

    @BindView(R.id.iv_code)
    ImageView ivCode;

    private IExpressMainContract.IExpressMainPresenter presenter;

    private List<ServiceBean> data;

    private ExpressAdapter expressAdapter;

    private IPageRecordContract.IPageRecordPresenter pageRecordPresenter; //上报接口
    private String mFunId = "";  //唯一标识
    private long openPageTime;//打开页面时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_main);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout. Every @BindView field is null until this call.
        ButterKnife.bind(this);

        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarLightMode(this);

        presenter = new ExpressMainPresenter(this);

        pageRecordPresenter = new PageRecordPresenter(this); //上报接口
        mFunId = UUID.randomUUID().toString();//初始化唯一标识
        // useRecordReport subtracts this value from the time in onDestroy, so the reported
        // duration covers the whole life of this instance.
        openPageTime = System.currentTimeMillis(); //打开页面时间

        Intent intent = getIntent();
        // Either extra is null if the caller did not supply it. The value is put into the request
        // map unchanged.
        String lat = intent.getStringExtra("lat");
        String lng = intent.getStringExtra("lng");

        tvTitleH5.setText("快递服务");
        // The title bar starts fully transparent. This matches what the scroll listener sets for
        // any scrollY of 100 or less.
        rlTitleH5.setAlpha(0);
        tvTitleH5.setAlpha(0);

        getServices(lat, lng);
        setScrollListener();
        setCode();
    }

    @OnClick({R.id.iv_navi_info_back, R.id.ll_to_pay, R.id.ll_took_express, R.id.ll_stay_take})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_navi_info_back:
                finish();
                break;

            case R.id.ll_to_pay:   //待支付
                Intent payIntent = new Intent(this, AllOrderActivity.class);
                // Both order entries open AllOrderActivity with type 1. They differ only in the
                // status extra: 1 here and 3 for placed orders.
                payIntent.putExtra("status", 1);
                payIntent.putExtra("type", 1);
                startActivity(payIntent);
                break;

            case R.id.ll_took_express:  //已下单
                Intent okIntent = new Intent(this, AllOrderActivity.class);
                okIntent.putExtra("status", 3);
                okIntent.putExtra("type", 1);
                startActivity(okIntent);
                break;

            case R.id.ll_stay_take:  //待取件
                startActivity(new Intent(this, ExpressListActivity.class));
                break;
        }
    }

    private void setCode() {
        // The QR image is requested from the server, with the stored "token" preference passed as
        // the content parameter. Glide loads it asynchronously into ivCode.
        String url = "https://api.app.example/express/express/qrcode?content="
                + PreferencesUtil.getInstance().getParam("token", "");
        Glide.with(this).load(url).into(ivCode);
    }

    private void setScrollListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The alpha stays 0 up to 100 px and is 1 from 200 px. In between it is
                // scrollY/200, so 150 gives 0.75. Passing 100 therefore jumps the bar straight to
                // about 0.5 rather than fading in from 0.
                if (scrollY >= 200) {
                    rlTitleH5.setAlpha(1);
                    tvTitleH5.setAlpha(1);
                } else if (scrollY <= 100){
                    rlTitleH5.setAlpha(0);
                    tvTitleH5.setAlpha(0);
                } else {
                    rlTitleH5.setAlpha(scrollY/200f);
                    tvTitleH5.setAlpha(scrollY/200f);
                }
            }
        });
    }

    private void getServices(String lat, String lng) {
        // Only page 1 with a page size of 20 is requested, sorted by distance. Nothing on this
        // screen loads later pages.
        Map<String, Object> map = new ArrayMap<>();
        map.put("latitude", lat);
        map.put("longitude", lng);
        map.put("order", "distance"); //排序规则
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        presenter.getServiceList(map);
    }

    @Override
    public void getServiceList(List<ServiceBean> datas) {
        // The incoming list is copied into a fresh list and wrapped in a new adapter. A second
        // callback replaces the shown list instead of appending to it.
        data = new ArrayList<>();
        data.addAll(datas);
        expressAdapter = new ExpressAdapter(data);
        rvService.setAdapter(expressAdapter);

        rvService.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    protected void onDestroy() {
        // Because this runs from onDestroy, a report is also sent whenever the activity is
        // destroyed and recreated. The new instance then reports under a new UUID.
        useRecordReport();
        super.onDestroy();
    }

    //功能使用情况上报
    private void useRecordReport() {
        // getParam returns an Object, so it is cast to Integer; the default 0 applies when the key
        // is absent. Any value other than 1 skips the report.
        int isReport = (Integer) PreferencesUtil.getInstance().getParam("key_visit_status", 0);
        if(isReport == 1) {
            // The duration is in milliseconds. For example, a page destroyed 5000 ms after
            // onCreate reports 5000.
            long openPageDuration = System.currentTimeMillis()-openPageTime;
            PageRecordPostBean pageRecordPostBean = new PageRecordPostBean();
            pageRecordPostBean.setUuid( mFunId);
            pageRecordPostBean.setAppVersion(AppUtils.getVersionName( this ));
            pageRecordPostBean.setClassName(getClass().getName());
            pageRecordPostBean.setDuration(Long.valueOf(openPageDuration));
            pageRecordPostBean.setUrl("");//保留字段
            pageRecordPresenter.pageRecordReport(pageRecordPostBean);
        }
    }
}
