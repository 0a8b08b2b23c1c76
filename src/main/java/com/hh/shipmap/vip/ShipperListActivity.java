/*
 * Shows the shipper/forwarder certification entries fetched by ShipperListPresenter in a
 * pull-to-refresh, load-more list. The activity asks the presenter for a page number, and the
 * presenter answers through the IShipperVipView callbacks. The shared field page decides whether a
 * result replaces the list or is appended, and it is stepped back after a failed load-more.
 * onCreate binds the views and builds the adapter before onResume sends the first request. Tapping
 * an entry opens ShipperAuthActivity for audit status 3 and ShipperInfoActivity for any other
 * status; the empty placeholder also leads to ShipperAuthActivity.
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
import com.hh.shipmap.bean.ShipperInfoBean;
import com.hh.shipmap.bean.ShipperListBean;
import com.hh.shipmap.util.SpacesItemDecoration;
import com.hh.shipmap.ui.vip.net.IShipperContract;
import com.hh.shipmap.ui.vip.net.ShipperListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * 货主/货代 列表
 *
 */
public class ShipperListActivity extends BaseActivity implements IShipperContract.IShipperVipView {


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
    /**
     * Created in onCreate with this activity passed as both arguments; every page request goes
     * through it, and the answer comes back via onSuccess(List) or onFailed.
     */
    private IShipperContract.IShipperPresenter mShipperPresenter;
    /**
     * 分页
     */
    int page = 1;
    /**
     * Holds the displayed entries: a page 1 result replaces its data, and later pages are appended
     * to it.
     */
    private ShipperListAdapter mShipperListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipper_list);
        // Must run before the title is set on the next line, since it fills mTvTitle and the other
        // @BindView fields, which stay null without it.
        ButterKnife.bind(this);
        mTvTitle.setText("货主/货代认证");
        mShipperPresenter = new ShipperListPresenter(this, this);
        // Builds the adapter and listeners once; the first request comes from onResume, which runs
        // after onCreate, so the adapter is ready when a result arrives.
        initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so edits made in the auth or detail screens show
        // up. It reloads from page 1, which replaces the list in onSuccess.
        page = 1;
        mShipperPresenter.getShipperList(page);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mShipperListAdapter = new ShipperListAdapter(R.layout.item_shipper);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRvShipperList.setLayoutManager(layoutManager);
        mRvShipperList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(1f)));
        // When the entries do not fill the screen, load-more is not offered, so a short first page
        // does not lead to a request for page 2.
        mRefreshShipperList.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshShipperList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so onSuccess sees a value above 1 and
                // appends instead of replacing.
                page++;
                mShipperPresenter.getShipperList(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess replace the whole list and close the refresh
                // header.
                page = 1;
                mShipperPresenter.getShipperList(page);
            }
        });
        // Installed before the empty view is looked up below, because that lookup reads the view
        // set here.
        mShipperListAdapter.setEmptyView(R.layout.empty_vip_view, mRvShipperList);
        mShipperListAdapter.bindToRecyclerView(mRvShipperList);
        TextView tvEmptyVipAuth = mShipperListAdapter.getEmptyView().findViewById(R.id.tv_empty_vip_auth);
        // The placeholder's button opens ShipperAuthActivity with no extras.
        tvEmptyVipAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ShipperListActivity.this, ShipperAuthActivity.class));
            }
        });
        mShipperListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Audit status 3 opens ShipperAuthActivity with the whole entry serialized under
                // "data"; every other status opens ShipperInfoActivity with only the entry's id.
                if (mShipperListAdapter.getData().get(position).getAuditStatus() == 3) {
                    // The two branches differ only in the "flag" extra, which is set to 0 when the
                    // list holds more than one entry and is left out when this is the only one.
                    if (mShipperListAdapter.getData().size() > 1) {
                        Intent intent = new Intent(ShipperListActivity.this, ShipperAuthActivity.class);
                        ShipperListBean data = mShipperListAdapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", data);
                        bundle.putInt("flag", 0);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ShipperListActivity.this, ShipperAuthActivity.class);
                        ShipperListBean data = mShipperListAdapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", data);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(ShipperListActivity.this, ShipperInfoActivity.class);
                    intent.putExtra("id", mShipperListAdapter.getItem(position).getId());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * At page 1 the list is replaced and the refresh header closed; at any later page the entries
     * are appended and the load-more footer closed. An empty page 1 leaves the placeholder from
     * initData showing.
     */
    @Override
    public void onSuccess(List<ShipperListBean> shipperList) {
        if (page == 1) {
            mShipperListAdapter.setNewData(shipperList);
            mRefreshShipperList.finishRefresh();
        } else {
            mShipperListAdapter.addData(shipperList);
            mRefreshShipperList.finishLoadMore();
        }
    }

    @Override
    public void onFailed(String msg) {
        // A blank message skips the toast, but the refresh or load-more state below is still
        // closed as failed.
        if (!msg.equals("")) {
            showToast(msg);
        }
        if (page == 1) {
            mRefreshShipperList.finishRefresh(false);
        } else {
            // Undoes the increment from onLoadMore, so the failed page is asked for again: for
            // example, a failed page 3 returns page to 2, and the next pull requests 3 again.
            page--;
            mRefreshShipperList.finishLoadMore(false);
        }
    }

    /**
     * This callback and the two that follow carry results this list screen does not use, so they
     * are left empty.
     */
    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onSuccessAvatar(String url, int avatarIndex) {

    }

    @Override
    public void onSuccess(ShipperInfoBean shipperInfoBean) {

    }


    /**
     * Wired by the generated binding, which wraps this back-icon handler in a debouncing click
     * listener.
     */
    @OnClick(R.id.back_title)
    public void onViewClicked() {
        finish();
    }


}
