/*
 * Lists the features along a route. Start and end coordinates and addresses come from the
 * launching intent, and RouteDetailPresenter fetches the route detail. The success callback builds
 * a start row, one row per nearby feature with its distance, and an end row in dataList, which
 * RouteEleAdapter shows. The back button closes the screen.
 */
package com.hh.shipmap.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.RouteDetailBean;
import com.hh.shipmap.bean.RouteEleBean;
import com.hh.shipmap.ui.map.adapter.RouteEleAdapter;
import com.hh.shipmap.ui.map.net.IRouteDetailContract;
import com.hh.shipmap.ui.map.net.RouteDetailPresenter;

import java.util.ArrayList;
import java.util.List;

public class RouteDetailActivity extends BaseActivity implements IRouteDetailContract.IRouteDetailView {

    @BindView(R.id.rv_route)
    RecyclerView rvRoute;

    private IRouteDetailContract.IRouteDetailPresenter presenter;

    private RouteEleAdapter mAdapter;
    private List<RouteEleBean> dataList;

    private double startLat, startLng, endLat, endLng;
    private String startAddress, endAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_detail);
        ButterKnife.bind(this);
        presenter = new RouteDetailPresenter(this);
        initAdapter();
        getData();

    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        mAdapter = new RouteEleAdapter(dataList);
        rvRoute.setAdapter(mAdapter);
        // canScrollVertically is fixed to true, so the list scrolls whatever the manager's default
        // would be.
        rvRoute.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });

    }

    private void getData() {
        Intent intent = getIntent();
        // Missing coordinate extras default to 0, and the request is sent with whatever values
        // were read.
        startLat = intent.getDoubleExtra("startLat", 0);
        startLng = intent.getDoubleExtra("startLng", 0);
        endLat = intent.getDoubleExtra("endLat", 0);
        endLng = intent.getDoubleExtra("endLng", 0);
        startAddress = intent.getStringExtra("startAddress");
        endAddress = intent.getStringExtra("endAddress");
        presenter.getRouteDetail(startLat, startLng, endLat, endLng);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getRouteDetailSuccess(RouteDetailBean bean) {
        // A null or empty feature list leaves the list blank; start and end rows are added only
        // when there is at least one feature.
        if (bean == null || bean.getNearfeaturelist().size() == 0) {
            return;
        }
        // Types "1" and "2" mark the start and end rows, while feature rows carry their layer as
        // type. Each call appends to dataList, so a second response would add a second
        // start-to-end block.
        dataList.add(new RouteEleBean("起点： " + startAddress, "1", ""));
        for (int i = 0; i < bean.getNearfeaturelist().size(); i++) {
            // The raw distance is divided by 1000 and rounded to two decimals. For example,
            // "12345" gives 1234.5, which rounds to 1235 and is divided by 100 to 12.35, shown as
            // "12.35km". A non-numeric string throws NumberFormatException from parseDouble.
            double distance = Math.round(Double.parseDouble(bean.getNearfeaturelist().get(i).getDistance()) / 10) / (double) 100;
            dataList.add(new RouteEleBean(bean.getNearfeaturelist().get(i).getName(),
                    bean.getNearfeaturelist().get(i).getLayer(),
                    distance + "km"));
        }
        dataList.add(new RouteEleBean("终点： " + endAddress, "2", ""));
        // The adapter and layout manager are rebuilt on the now-filled dataList instead of reusing
        // the ones set in initAdapter.
        mAdapter = new RouteEleAdapter(dataList);
        rvRoute.setAdapter(mAdapter);
        rvRoute.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(String error) {

    }
}
