/*
 * Lists empty ships page by page and lets the user filter them by ship type, tonnage range, date
 * range and start city. Every filter path copies its value into a field, resets pageNum to 1,
 * writes pageNum and all six filter fields into the shared mMap, and asks the presenter for the
 * list, so filters add up instead of replacing each other. Pull-to-refresh and load-more change
 * only pageNum in that map and reuse the filters written last. The presenter answers through the
 * onSuccess and onFailed callbacks, which read the current pageNum to decide whether to replace or
 * append rows and when paging ends.
 */
package com.hh.shipmap.express.shipper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.EmptyShipBean;
import com.hh.shipmap.bean.EmptyShipInfoBean;
import com.hh.shipmap.bean.ShipTypeBean;
import com.hh.shipmap.express.adapter.PopRvAdapter;
import com.hh.shipmap.express.bean.FilterBean;
import com.hh.shipmap.express.shipowner.CustomPop;
import com.hh.shipmap.express.shipper.adapter.EmptyRvAdapter;
import com.hh.shipmap.express.shipper.net.IShipperContract;
import com.hh.shipmap.express.shipper.net.ShipperPresenter;
import com.hh.shipmap.util.DensityUtil;
import com.hh.shipmap.util.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmptyShipActivity extends BaseActivity implements View.OnClickListener, IShipperContract.IShipperView {

    @BindView(R.id.tv_back_express)
    TextView mTvBackExpress;
    @BindView(R.id.tv_ship_type)
    TextView mTvShipType;
    @BindView(R.id.tv_ship_ton)
    TextView mTvShipTon;
    @BindView(R.id.tv_ship_date)
    TextView mTvShipDate;
    @BindView(R.id.tv_ship_start)
    TextView mTvShipStart;
    @BindView(R.id.rv_empty_ship)
    RecyclerView mRvEmptyShip;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.refresh_emptyship)
    SmartRefreshLayout mRefreshEmptyship;

    private CustomPop mCustomPop;
    private DatePop mDatePop;
    private TonPop mTonPop;
    private TextView mSubTv;
    private TextView mSubTon;
    private TextView mResetTv;
    private RecyclerView mRvPop;
    private PopRvAdapter mPopRvAdapter;
    private EmptyRvAdapter mEmptyRvAdapter;
    /**
     * Built with this activity as its view; every ship-type and list request goes through it, and
     * the answers come back through the callbacks below.
     */
    private IShipperContract.IShipperPresenter mPresenter;
    /**
     * Parameters shared by every list request. Keys stay between calls, so each filter path
     * rewrites all of them rather than only the one that changed.
     */
    private Map<String, Object> mMap;
    /**
     * Page of the most recent request, starting at 1. onSuccess and onFailed read it, so it must
     * be set before the request is sent.
     */
    int pageNum = 1; //当前页码
    /**
     * Total rows divided by a page size of 20, kept as a fraction so it can be rounded up.
     */
    double pageTotal; //总页码，用于判断是否到了最后一页
    private TextView mDateSub;

    // 时间
    private String mEndTime = "";
    /**
     * Each filter field keeps its initial value until its popup, picker or city screen is applied.
     */
    private String mStartTime = "";
    //船舶类型
    private String mShipType = "";
    //吨位
    private String mMinimumTonnage = "";
    private String mMaximumTonnage = "";
    //地址
    private String mAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_ship);
        ButterKnife.bind(this);
        // Created empty and sent that way by the first list request at the end of onCreate, so
        // that request carries no page or filter keys.
        mMap = new ArrayMap<>();

        mPresenter = new ShipperPresenter(this);

        mTvBackExpress.setText("空船信息");
        mPopRvAdapter = new PopRvAdapter(R.layout.item_poprv);
        // Builds one FilterBean per string in the pop_item array, in array order, to fill the grid
        // inside CustomPop.
        String[] strings = getResources().getStringArray(R.array.pop_item);
        List<FilterBean> beans = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            beans.add(new FilterBean(strings[i]));
        }
        mPopRvAdapter.setNewData(beans);
        //状态改变
        mPopRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FilterBean bean = mPopRvAdapter.getData().get(position);
                TextView tv = view.findViewById(R.id.tv_item_pop);
                // Flips the flag and restyles the tapped view directly, without notifying the
                // adapter.
                bean.isSelected = !bean.isSelected;
                if (bean.isSelected) {
                    Log.e("isSelected", "开启");
                    tv.setBackgroundResource(R.mipmap.exp_list_btn_selected);
                } else {
                    Log.e("isSelected", "关闭");
                    tv.setBackgroundResource(R.mipmap.pop_unselected);
                }
            }
        });

        mCustomPop = new CustomPop(this);

        //日期筛选
        mDatePop = new DatePop(this);
        //重量筛选
        mTonPop = new TonPop(this);
        // 日期
        mDateSub = mDatePop.findViewById(R.id.tv_sub_date);
        // Replaces DatePop's own dismiss listener on its confirm view, so this activity's onClick
        // both applies the dates and dismisses the popup.
        mDateSub.setOnClickListener(this);

        mCustomPop.setBackground(0);
        mDatePop.setBackground(0);
        mTonPop.setBackground(0);
        mSubTv = mCustomPop.findViewById(R.id.tv_sub_pop);
        mSubTv.setOnClickListener(this);

        mSubTon = mTonPop.findViewById(R.id.tv_sub_ton);
        mSubTon.setOnClickListener(this);

        mResetTv = mCustomPop.findViewById(R.id.tv_reset_pop);
        mResetTv.setOnClickListener(this);
        mRvPop = mCustomPop.findViewById(R.id.rv_pop);

        // Shows the filter items three to a row.
        mRvPop.setLayoutManager(new GridLayoutManager(this, 3));
        mRvPop.setAdapter(mPopRvAdapter);

        //适配器
        mEmptyRvAdapter = new EmptyRvAdapter(R.layout.item_empty_info, this);
        //事件点击
        mEmptyRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //打电话跳转拨号界面非直接拨打
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with this number filled in; the user still has
                // to place the call.
                String phone = String.valueOf(mEmptyRvAdapter.getData().get(position).getPhone());
                dialIntent.setData(Uri.parse("tel:" + phone));//指定拨号的号码
                startActivity(dialIntent);
            }
        });

        //点击跳转船舶信息
        mEmptyRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(EmptyShipActivity.this, ShipInfoActivity.class);
                // Passes the row's id to ShipInfoActivity as the "id" extra.
                intent.putExtra("id", mEmptyRvAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        mRvEmptyShip.setAdapter(mEmptyRvAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvEmptyShip.setLayoutManager(manager);
        mRvEmptyShip.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(this, 1.0F)));
        //刷新
        mRefreshEmptyship.setEnableLoadMoreWhenContentNotFull(false);
        // Load-more is off until the list fills the screen. Load-more raises pageNum before it
        // requests and refresh resets it to 1; both keep whatever filters are already in mMap.
        mRefreshEmptyship.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                mMap.put("pageNum", pageNum);
                mPresenter.getEmptyShipList(mMap);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                mMap.put("pageNum", pageNum);
                mPresenter.getEmptyShipList(mMap);
            }
        });
        //设置暂无数据时的布局
        mEmptyRvAdapter.setEmptyView(R.layout.empty_layout, mRvEmptyShip);

        // Ship types and the first page are requested together; the type picker exists only after
        // the type response arrives.
        mPresenter.getShipType();
        mPresenter.getEmptyShipList(mMap);

    }

    /**
     * Routes the header views: back closes the screen, the tonnage and date views open their
     * popups, and the start view opens the city screen for a result.
     */
    @OnClick({R.id.tv_back_express, R.id.tv_ship_type, R.id.tv_ship_ton, R.id.tv_ship_date, R.id.tv_ship_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_express:
                finish();
                break;
            case R.id.tv_ship_type:
                //筛选船舶类型，类型列表加载完成后才可用
                if (mSinglePicker != null) {
                    mSinglePicker.show();
                }
                break;
            case R.id.tv_ship_ton:
                // Both popups are anchored to the empty-list container.
                mTonPop.showPopupWindow(mLlEmpty);
                break;
            case R.id.tv_ship_date:
                mDatePop.showPopupWindow(mLlEmpty);
                break;
            case R.id.tv_ship_start:
                //筛选城市
                Intent intent = new Intent(this, LogistCityActivity.class);
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 123 for request 100 is treated as a picked city; any other result
        // leaves the address filter unchanged.
        if (requestCode == 100 && resultCode == 123) {
            mTvShipStart.setText(data.getStringExtra("city"));
            mAddress = data.getStringExtra("city");
            pageNum = 1;
            mMap.put("pageNum", pageNum);
            mMap.put("startTime", mStartTime);
            mMap.put("endTime", mEndTime);
            mMap.put("address", mAddress);
            mMap.put("maximumTonnage", mMaximumTonnage);
            mMap.put("minimumTonnage", mMinimumTonnage);
            mMap.put("shipType", mShipType);
            mPresenter.getEmptyShipList(mMap);
        }
    }

    /**
     * Handles the four popup views registered in onCreate, so the final else branch only receives
     * the tonnage popup's confirm view.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_reset_pop) {
            //重置
            showToast("重置");
            // Clears and redraws only the items that are currently selected.
            for (int j = 0; j < mPopRvAdapter.getData().size(); j++) {
                if (mPopRvAdapter.getData().get(j).isSelected) {
                    mPopRvAdapter.getData().get(j).isSelected = false;
                    mPopRvAdapter.notifyItemChanged(j);
                }
            }

        } else if (id == R.id.tv_sub_date) {
            // Reads the dates as text from DatePop's views, in the form DateUtils.getTime gave
            // them.
            mStartTime = mDatePop.getTvStartDate().getText().toString().trim();
            mEndTime = mDatePop.getTvEndDate().getText().toString().trim();
            pageNum = 1;
            mMap.put("pageNum", pageNum);
            mMap.put("startTime", mStartTime);
            mMap.put("endTime", mEndTime);
            mMap.put("address", mAddress);
            mMap.put("maximumTonnage", mMaximumTonnage);
            mMap.put("minimumTonnage", mMinimumTonnage);
            mMap.put("shipType", mShipType);
            mPresenter.getEmptyShipList(mMap);
            mDatePop.dismiss();

        } else if (id == R.id.tv_sub_pop) {
            //提交
            showToast("提交");


        } else {
            // Takes the tonnage bounds as trimmed text with no numeric check, so whatever was
            // typed is sent.
            pageNum = 1;
            mMinimumTonnage = mTonPop.getMinT().getText().toString().trim();
            mMaximumTonnage = mTonPop.getMaxT().getText().toString().trim();

            mMap.put("pageNum", pageNum);
            mMap.put("startTime", mStartTime);
            mMap.put("endTime", mEndTime);
            mMap.put("address", mAddress);
            mMap.put("maximumTonnage", mMaximumTonnage);
            mMap.put("minimumTonnage", mMinimumTonnage);
            mMap.put("shipType", mShipType);

            mPresenter.getEmptyShipList(mMap);
            mTonPop.dismiss();
        }
    }

    @Override
    public void onSuccess(EmptyShipBean bean) {
        // Page 1 replaces the rows and ends a refresh, while later pages append and end a
        // load-more. The choice uses the current pageNum, not the page the response was for.
        if (pageNum == 1) {
            mEmptyRvAdapter.setNewData(bean.getDataList());
            mRefreshEmptyship.finishRefresh();
        } else {
            mEmptyRvAdapter.addData(bean.getDataList());
            mRefreshEmptyship.finishLoadMore();
        }
        // For example, a total of 45 rows gives 2.25, which rounds up to 3 pages, so the
        // no-more-data footer appears once page 3 arrives.
        pageTotal = bean.getPage().getTotal() / 20.0;
        //一共是pageTotal页,当页等于它是加一个“没有更多数据”
        if (pageNum == (int) Math.ceil(pageTotal)) {
            mRefreshEmptyship.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onSuccess(EmptyShipInfoBean bean) {

    }

    @Override
    public void onFailed(String reason) {
        showToast(reason);
        // A failed load-more takes back the pageNum it advanced, so the next attempt asks for the
        // same page; a failed refresh leaves pageNum at 1.
        if (mRefreshEmptyship.getState() == RefreshState.Loading) {
            pageNum--;
        }
        // Both finish calls run so that whichever animation is active stops and is marked as
        // failed.
        mRefreshEmptyship.finishRefresh(false);
        mRefreshEmptyship.finishLoadMore(false);
    }

    /**
     * Names shown by the type picker, in the order the response lists them.
     */
    List<String> stringList = new ArrayList<>();
    private SinglePicker mSinglePicker;

    @Override
    public void onSuccess(ShipTypeBean bean) {
        // Cleared first so a repeated type response does not duplicate names.
        stringList.clear();
        for (ShipTypeBean.DataListBean dataListBean : bean.getDataList()) {
            stringList.add(dataListBean.getName());
        }
        // Each response builds a new picker that replaces the earlier one, and until the first
        // response the type view does nothing.
        mSinglePicker = new SinglePicker<>(this, stringList);
        mSinglePicker.setSelectedItem(0);
        mSinglePicker.setSelectedIndex(0);
        mSinglePicker.setCanceledOnTouchOutside(true);
        mSinglePicker.setCycleDisable(true);
        mSinglePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Picking a type reloads page 1 with all current filters.
                mTvShipType.setText(item);
                mShipType = item;
                pageNum = 1;
                mMap.put("pageNum", pageNum);
                mMap.put("startTime", mStartTime);
                mMap.put("endTime", mEndTime);
                mMap.put("address", mAddress);
                mMap.put("maximumTonnage", mMaximumTonnage);
                mMap.put("minimumTonnage", mMinimumTonnage);
                mMap.put("shipType", mShipType);
                mPresenter.getEmptyShipList(mMap);
            }
        });
    }
}
