/*
 * Shows a paged list of ship-owner authentication records from the presenter, with pull-to-refresh
 * and load-more sharing one page counter. onResume and onRefresh reset page to 1 and request it,
 * while onLoadMore increments page before requesting. The presenter answers through
 * onSuccess(List) or onFailed, which read the same page value to decide whether to replace or
 * append data, or to roll the counter back. Tapping an item opens the authentication form for
 * audit status 3 or the info screen otherwise, and the empty view's link opens a blank
 * authentication form.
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
import com.hh.shipmap.bean.ShipOwnerBean;
import com.hh.shipmap.bean.ShipOwnerInfoBean;
import com.hh.shipmap.util.SpacesItemDecoration;
import com.hh.shipmap.ui.vip.net.IShipOwnerContract;
import com.hh.shipmap.ui.vip.net.ShipOwnerPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.Serializable;
import java.util.List;

public class ShipOwnerListActivity extends BaseActivity implements IShipOwnerContract.IShipOwnerView {

    @BindView(R.id.back_title)
    ImageView mBackTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_set_default)
    TextView mTvSetDefault;
    @BindView(R.id.rv_shipper_list)
    RecyclerView mRvShipperList;
    @BindView(R.id.refresh_shipper_list)
    SmartRefreshLayout mRefreshShipperList;
    private ShipOwnerListAdapter mShipOwnerListAdapter;
    private IShipOwnerContract.IShipOwnerPresenter mShipOwnerPresenter;
    /**
     * Page number of the latest request. A value of 1 means a successful result replaces the list
     * and higher values append to it, and onFailed steps it back after a failed load-more.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipper_list);
        ButterKnife.bind(this);
        mTvTitle.setText("船东/船代认证");
        // Must exist before onResume issues the first request and before any listener set up in
        // initData fires.
        mShipOwnerPresenter = new ShipOwnerPresenter(this, this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every return to this screen, which replaces the list.
        page = 1;
        mShipOwnerPresenter.getOwnerList(page);
    }

    private void initData() {
        mShipOwnerListAdapter = new ShipOwnerListAdapter(R.layout.item_shipper);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvShipperList.setLayoutManager(layoutManager);
        mRvShipperList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(1f)));
        // When the content is shorter than the screen, load-more is not offered, so a short first
        // page does not trigger a request for page 2.
        mRefreshShipperList.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshShipperList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Pre-increment, for example from 1 to 2 before the call, so onSuccess sees 2 and
                // appends rather than replaces.
                mShipOwnerPresenter.getOwnerList(++page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                mShipOwnerPresenter.getOwnerList(page);
            }
        });

        // The empty view is set before binding so that getEmptyView below returns the inflated
        // layout whose auth link gets a click listener.
        mShipOwnerListAdapter.setEmptyView(R.layout.empty_vip_view, mRvShipperList);
        mShipOwnerListAdapter.bindToRecyclerView(mRvShipperList);
        ((TextView) mShipOwnerListAdapter.getEmptyView().findViewById(R.id.tv_empty_vip_auth)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ShipOwnerListActivity.this,ShipOwnerAuthActivity.class));
            }
        });
        mShipOwnerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // Items with audit status 3 reopen the authentication form with the record
                // attached. Every other status opens ShipOwnerInfoActivity with only the id.
                if (mShipOwnerListAdapter.getData().get(position).getAuditStatus() == 3) {
                    if (mShipOwnerListAdapter.getData().size() > 0) {
                        intent = new Intent(ShipOwnerListActivity.this, ShipOwnerAuthActivity.class);
                        intent.putExtra("type", mShipOwnerListAdapter.getItem(position).getAuthType());
                        intent.putExtra("id", mShipOwnerListAdapter.getItem(position).getId());
                        Bundle bundle = new Bundle();
                        // The cast requires the list item to be Serializable at runtime, or it
                        // throws ClassCastException.
                        bundle.putSerializable("data", (Serializable) mShipOwnerListAdapter.getItem(position));
                        // flag is 0 when this is the only record in the list and 1 otherwise, so a
                        // list of three items sends 1.
                        bundle.putInt("flag", mShipOwnerListAdapter.getData().size() == 1 ? 0 : 1);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(ShipOwnerListActivity.this, ShipOwnerAuthActivity.class));
                    }
                } else {
                    intent = new Intent(ShipOwnerListActivity.this, ShipOwnerInfoActivity.class);
                    intent.putExtra("id", mShipOwnerListAdapter.getItem(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onSuccess(List<ShipOwnerBean> bean) {
        // Relies on page still holding the value of the request that produced this data. Page 1
        // replaces the list and closes the refresh header, and later pages append and close the
        // load-more footer.
        if (page == 1) {
            mShipOwnerListAdapter.setNewData(bean);
            mRefreshShipperList.finishRefresh();
        } else {
            mShipOwnerListAdapter.addData(bean);
            mRefreshShipperList.finishLoadMore();
        }
    }

    /**
     * Only the list result is used on this screen, so the other contract callbacks do nothing.
     */
    @Override
    public void onSuccess(ShipOwnerInfoBean bean) {

    }

    @Override
    public void onSuccess(String result) {

    }

    @Override
    public void onSuccessAvatar(String avatarUrl, int type) {

    }

    @Override
    public void onFailed(String msg) {
        // An empty message skips the toast, but the refresh state below is still closed.
        if (!msg.equals("")) {
            showToast(msg);
        }
        if (page == 1) {
            mRefreshShipperList.finishRefresh(false);
        } else {
            // Undoes the pre-increment from onLoadMore. A failed request for page 3 leaves page at
            // 2, so the next load-more asks for 3 again.
            page--;
            mRefreshShipperList.finishLoadMore(false);
        }
    }

    /**
     * The back arrow closes the screen without returning a result.
     */
    @OnClick(R.id.back_title)
    public void onViewClicked() {
        finish();
    }
}
