/*
 * Screen listing the user's ship fleet page by page, with pull-to-refresh, load-more, single-row
 * delete and a remove-all action. It converts the launching intent's "lat"/"lng" extras with
 * LatLngUtil.gcj02_To_Gps84 and sends them, with the page number, to the presenter in the shared
 * request map mMap. The presenter answers through the IShipTeamView callbacks. Deletes can start
 * from a row's delete button or from a Message posted on the default EventBus; both record
 * clickedPosition so onSuccessRemove knows which row to drop. Tapping a row that has coordinates
 * returns the collected ship positions and that row's index among them with result 1001.
 */
package com.hh.shipmap.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;
import com.hh.shipmap.app.adapter.ShipTeamAdapter;
import com.hh.shipmap.app.net.IShipTeamContract;
import com.hh.shipmap.app.net.Message;
import com.hh.shipmap.app.net.ShipTeamPresenter;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.ShipLocationBean;
import com.hh.shipmap.bean.ShipTeamBean;
import com.hh.shipmap.util.LatLngUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShipTeamActivity extends BaseActivity implements IShipTeamContract.IShipTeamView {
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
    @BindView(R.id.rv_shipteam)
    RecyclerView mRvShipteam;
    @BindView(R.id.refresh_shipteam)
    SmartRefreshLayout mRefreshShipteam;
    @BindView(R.id.tv_remove_all)
    TextView mTvRemoveAll;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private ShipTeamAdapter mShipTeamAdapter;

    private IShipTeamContract.IShipTeamPresenter mPresenter;
    /**
     * One request map reused for every fleet query. onResume sets the coordinates, and later
     * requests change only pageNum, so the coordinates carry over to refresh and load-more.
     */
    private Map<String, Object> mMap;
    /**
     * Converted position: index 0 is latitude and index 1 is longitude, as onResume sends them.
     */
    private double[] mlatlng;
    private double mLat;
    private double mLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipteam);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so Message events reach getMsg for this
        // activity's whole lifetime.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("我的船队");

        mShipTeamAdapter = new ShipTeamAdapter(R.layout.item_shipteam);
        mRvShipteam.setLayoutManager(new LinearLayoutManager(this));
        mShipTeamAdapter.bindToRecyclerView(mRvShipteam);
        mPresenter = new ShipTeamPresenter(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras must be present and stored as doubles; the casts unbox them, so a
            // missing key throws.
            mLat = (double) intent.getExtras().get("lat");
            mLng = (double) intent.getExtras().get("lng");
        }
        mlatlng = LatLngUtil.gcj02_To_Gps84(mLat, mLng);
        mMap = new ArrayMap<>();
        mRefreshShipteam.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshShipteam.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onFailed steps it back if this load
                // fails.
                mMap.put("pageNum", ++page);
                mPresenter.getShipTeam(mMap);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mMap.put("pageNum", page);
                mPresenter.getShipTeam(mMap);

            }
        });
        // Records clickedPosition for any child click. It sends a removal only for the delete
        // button, passing that row's id and shipName.
        mShipTeamAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_menu_delete) {
                    Map<String, Object> map=new ArrayMap<>();
                    map.put("id",mShipTeamAdapter.getData().get(position).getId());
                    map.put("shipName",mShipTeamAdapter.getData().get(position).getShipName());
                    mPresenter.removeFleet(map);
                }
                clickedPosition=position;
            }
        });
    }
    /**
     * 1-based index of the last requested page. The refresh, load-more and result callbacks share
     * it to decide between replacing and appending rows.
     */
    int page=1;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return. It reloads from the first page with the
        // converted coordinates, so initView must have filled mlatlng first.
        page = 1;
        mMap.put("pageNum", page);
        mMap.put("longitude", mlatlng[1]);
        mMap.put("latitude", mlatlng[0]);
        mPresenter.getShipTeam(mMap);
    }

    @OnClick({R.id.back_title, R.id.tv_remove_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                // Result 1002 with an empty intent marks leaving via back, unlike the 1001 result
                // set when a row is chosen.
                setResult(1002, new Intent());
                finish();
                break;
            case R.id.tv_remove_all:
                if (mShipTeamAdapter.getData().size() > 0) {
                    mPresenter.removeAll();
                }

                break;
        }
    }

    /**
     * Positions of loaded rows whose shipPosition is non-null, in list order. Rows without one are
     * skipped, which is why the click handler recounts indexes.
     */
    private List<ShipLocationBean> shipTeamLocation = new ArrayList<>();

    @Override
    public void onSuccess(ShipTeamBean bean) {
        // Page 1 replaces the rows and resets the position list; later pages append.
        if (page == 1) {
            mShipTeamAdapter.setNewData(bean.getDataList());
            mRefreshShipteam.finishRefresh();
            if (mShipTeamAdapter.getData().size() > 0) {
                tvNoData.setVisibility(View.GONE);
                mRvShipteam.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
                mRvShipteam.setVisibility(View.GONE);
            }
            // Cleared after setNewData but before the loop below, so the list matches only the
            // rows now loaded.
            shipTeamLocation.clear();
        } else {
            mShipTeamAdapter.addData(bean.getDataList());
            mRefreshShipteam.finishLoadMore();
        }

        // Assumes ten rows per page. Example: a total of 23 gives 2.3, rounded up to 3, so
        // load-more stops once page 3 has arrived.
        double ceil = bean.getPage().getTotal() / (double) 10;
        if (page == (int) Math.ceil(ceil)) {
            mRefreshShipteam.finishLoadMoreWithNoMoreData();
        }
        if (bean.getDataList() != null && bean.getDataList().size() > 0) {
            for (int i = 0; i < bean.getDataList().size(); i++) {
                if (bean.getDataList().get(i).getShipPosition() != null) {
                    shipTeamLocation.add(bean.getDataList().get(i).getShipPosition());
                }
            }
        }
        // Replaces the child-click listener set in initView on each load. From then on, a child
        // click on a row with coordinates returns the result, and a row without them shows a
        // toast.
        mShipTeamAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mShipTeamAdapter.getData().get(position).getLatitude() != null && mShipTeamAdapter.getData().get(position).getLongitude() != null) {
                    // Converts the row index into an index into shipTeamLocation by counting
                    // earlier rows with a shipPosition. Example: if rows 0 and 2 have one and row
                    // 1 does not, tapping row 2 gives index 1.
                    int locationIndex = 0;
                    for (int i = 0; i < position; i++) {
                        if (mShipTeamAdapter.getData().get(i).getShipPosition() != null) {
                            locationIndex++;
                        }
                    }
                    Intent intent = new Intent();
                    // The whole position list and the tapped index go back with result 1001, and
                    // the activity closes.
                    intent.putExtra("data", (Serializable) shipTeamLocation);
                    intent.putExtra("position", locationIndex);
                    setResult(1001, intent);
                    finish();
                } else {
                    ToastUtil.getInstance()._short(ShipTeamActivity.this, "暂无位置信息");

                }

            }
        });
    }

    @Override
    public void onSuccess(String msg) {
        // Message-only success: show the message, then reload from page 1 with the same map.
        showToast(msg);
        page = 1;
        mMap.put("pageNum", page);
        mPresenter.getShipTeam(mMap);
    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
        // Only a failed load-more rolls the page back, so the next load-more asks for the same
        // page again. Example: a failed page 3 leaves page at 2.
        if (mRefreshShipteam.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        // Both finish calls pass false, so whichever indicator is running stops and shows a
        // failure.
        mRefreshShipteam.finishRefresh(false);
        mRefreshShipteam.finishLoadMore(false);
    }

    /**
     * Row targeted by the latest removal request; onSuccessRemove deletes this index.
     */
    int clickedPosition;

    @Override
    public void onSuccessRemove(String msg) {
        showToast(msg);
        mShipTeamAdapter.remove(clickedPosition);
        mShipTeamAdapter.notifyDataSetChanged();
        if (mShipTeamAdapter.getData().size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            mRvShipteam.setVisibility(View.GONE);
        }
    }

    /**
     * 移除事件中指定位置的船舶
     *
     * @param message
     */
    @Subscribe
    public void getMsg(Message message) {
        // With EventBus's default thread mode this runs on the posting thread. The message
        // position indexes the adapter data and is stored so onSuccessRemove drops the same row.
        Map<String,Object> map=new ArrayMap<>();
        clickedPosition = message.getPosition();
        map.put("id",mShipTeamAdapter.getData().get(message.getPosition()).getId());
        map.put("shipName",mShipTeamAdapter.getData().get(message.getPosition()).getShipName());
        mPresenter.removeFleet(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
