/*
 * Shows a pull-to-refresh list of MemShipBean ships, fed by VipListPresenter through the
 * IVipListContract.IVipView callbacks. onCreate binds views, creates the presenter and sets up the
 * list. onResume asks the presenter for the list, so the list reloads on first show and whenever
 * the user returns, for example after adding a ship in VipAddActivity. Results arrive in
 * onSuccess(List) or onFailed, and each of these also stops the refresh spinner. Tapping a row
 * opens VipInfoShipActivity with that row's bean.
 */
package com.hh.shipmap.vip;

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

/**
 * 我的船舶
 */
public class VipListActivity extends BaseActivity implements IVipListContract.IVipView {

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

    private VipListAdapter mVipListAdapter;

    /**
     * Created in onCreate, so it is already set when onResume first calls getVipList().
     */
    private IVipListContract.IVipListPresenter mVipListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_list);
        ButterKnife.bind(this);

        mTvTitle.setText("我的船舶");
        mIvAdd.setVisibility(View.VISIBLE);
        mVipListPresenter = new VipListPresenter(this);

        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVipListPresenter.getVipList();
    }

    private void initData() {
        mVipListAdapter = new VipListAdapter(R.layout.item_vip);
        mRvVipList.setAdapter(mVipListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvVipList.setLayoutManager(layoutManager);
        mRvVipList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(1)));

        // Pulling down sends the same presenter request as onResume. The spinner it starts is
        // stopped in onSuccess or onFailed.
        mRefreshVipList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mVipListPresenter.getVipList();
            }
        });

        mVipListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(VipListActivity.this, VipInfoShipActivity.class);
                // The item goes into the "bean" extra as a Serializable, so MemShipBean must
                // implement Serializable or this cast throws when a row is tapped.
                intent.putExtra("bean", (Serializable) mVipListAdapter.getItem(position));
                startActivity(intent);
            }
        });

        // The adapter shows this layout whenever its data list is empty, including after a
        // successful load that returns no ships.
        mVipListAdapter.setEmptyView(R.layout.empty_layout, mRvVipList);
    }

    /**
     * The binding class wires both ids to this method, and the tapped view's id chooses between
     * closing the screen and opening VipAddActivity.
     */
    @OnClick({R.id.back_title, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.iv_add:
                Intent intent = new Intent(VipListActivity.this, VipAddActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(List<MemShipBean> data) {
        // setNewData replaces the whole list rather than appending, so each refresh shows only the
        // latest result.
        mRefreshVipList.finishRefresh();
        mVipListAdapter.setNewData(data);
    }

    @Override
    public void onSuccess(String message) {

    }

    @Override
    public void onFailed(String message) {
        // Existing rows are kept on failure; only the spinner stops and the message is toasted.
        mRefreshVipList.finishRefresh();
        showToast(message);
    }

    @Override
    public void onSuccessNew(List<NewVipShipBean> newVipShipBeanList) {

    }
}
