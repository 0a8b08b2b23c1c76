/*
 * Lists the user's ship entries and opens detail, property or add screens from that list. onCreate
 * binds the views, creates the presenter and configures the adapter. onResume then asks the
 * presenter for the list each time the screen comes to the front. The presenter answers through
 * onSuccessNew, which replaces the adapter's data, or through onFailed, which shows a toast. Row
 * buttons and the header icons start further activities, and the row buttons pass the tapped row's
 * entry as a Serializable extra.
 */
package com.hh.shipmap.vip;

import com.hh.shipmap.ui.vip.VipInfoShipPropertyActivity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.MemShipBean;
import com.hh.shipmap.bean.NewVipShipBean;
import com.hh.shipmap.util.SpacesItemDecoration;
import com.hh.shipmap.ui.vip.net.IVipListContract;
import com.hh.shipmap.ui.vip.net.VipListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.Serializable;
import java.util.List;

public class ShipListActivity extends BaseActivity implements IVipListContract.IVipView {

    @BindView(R.id.back_title)
    ImageView mBackTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.rv_vip_list)
    RecyclerView mRvVipList;
    @BindView(R.id.refresh_vip_list)
    SmartRefreshLayout mRefreshVipList;
    private ShipListAdapter mShipListAdapter;

    private IVipListContract.IVipListPresenter mVipListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_list);
        ButterKnife.bind(this);
        mTvTitle.setText("我的船舶");
        mIvAdd.setVisibility(View.VISIBLE);
        // The presenter must exist before onResume, which runs after onCreate and calls getVipList
        // on it.
        mVipListPresenter = new VipListPresenter(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, so entries added in ShipAddActivity show up when the user
        // returns.
        mVipListPresenter.getVipList();
    }

    private void initData() {

        mShipListAdapter = new ShipListAdapter(R.layout.item_vip);
        mRvVipList.setAdapter(mShipListAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvVipList.setLayoutManager(manager);
        // Separates rows by a gap of one dp, converted to pixels.
        mRvVipList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(1)));
        mRefreshVipList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mVipListPresenter.getVipList();
            }
        });
        // Fires only for child ids that the adapter registered with addOnClickListener, which are
        // the two row buttons handled here.
        mShipListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.tv_item_vip_info:
                        intent = new Intent(ShipListActivity.this, VipInfoShipNewActivity.class);
                        // The row item is cast to Serializable for the extra, so NewVipShipBean
                        // must implement it or the cast throws.
                        intent.putExtra("bean", (Serializable) mShipListAdapter.getItem(position));
                        // Passes the total number of loaded entries, not the tapped position.
                        intent.putExtra("size", mShipListAdapter.getData().size());
                        startActivity(intent);
                        break;
                    case R.id.tv_item_vip_ship_info:
                        intent = new Intent(ShipListActivity.this, VipInfoShipPropertyActivity.class);
                        intent.putExtra("bean", (Serializable) mShipListAdapter.getItem(position));
                        startActivity(intent);
                        break;
                }
            }
        });
        // The adapter shows this layout whenever its data list is empty, for example before the
        // first response or after an empty list arrives.
        mShipListAdapter.setEmptyView(R.layout.empty_layout, mRvVipList);
        mRefreshVipList.setEnableLoadMore(false);
        mRefreshVipList.setEnableRefresh(false);
    }

    @Override
    public void onSuccess(List<MemShipBean> list) {

    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.back_title, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.iv_add:
                Intent intent = new Intent(this, ShipAddActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccessNew(List<NewVipShipBean> list) {
        // Ends any running refresh before swapping in the new list; setNewData replaces the old
        // rows rather than appending to them.
        mRefreshVipList.finishRefresh();
        mShipListAdapter.setNewData(list);
    }

    @Override
    public void onSuccess(String msg) {

    }

}
