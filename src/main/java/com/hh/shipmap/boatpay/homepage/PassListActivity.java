/*
 * Shows the queue of ships for a lock as two stacked lists, filled from a response's pilot channel
 * entries and its anchorage area entries. The activity builds both lists, then asks
 * PassListPresenter for data keyed by the "lockName" value stored in SPUtils. Results come back
 * through onSuccess or onFailed, which fill the adapters and end any pull-to-refresh. The same
 * request is sent on create, on each resume and on each pull-down.
 */
package com.hh.shipmap.boatpay.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.boatpay.homepage.bean.JPushHomeBean;
import com.hh.shipmap.boatpay.homepage.bean.PassListBean;
import com.hh.shipmap.boatpay.homepage.presenter.IPassListContract;
import com.hh.shipmap.boatpay.homepage.presenter.PassListPresenter;
import com.hh.shipmap.boatpay.util.CustomRecycleview;
import com.hh.shipmap.boatpay.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

public class PassListActivity extends BaseActivity implements IPassListContract.IPassListView {

    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_pass_list)
    LinearLayout mLlPassList;
    @BindView(R.id.rv_pilotChannel)
    CustomRecycleview mRvPilotChannel;
    @BindView(R.id.rv_anchorageArea)
    CustomRecycleview mRvAnchorageArea;
    @BindView(R.id.refresh_pass_list)
    SmartRefreshLayout mRefreshPassList;
    @BindView(R.id.ll_pass_list_pilot)
    LinearLayout mLlPassListPilot;
    private PassListAAdapter mAAdapter;
    private PassListPAdapter mPAdapter;
    private IPassListContract.IPassListPresenter mPassListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_list);
        ButterKnife.bind(this);

        mIvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvTitle.setText("过闸队列");
        mPassListPresenter = new PassListPresenter(this);
        mAAdapter = new PassListAAdapter(R.layout.item_pass_list, this);
        mPAdapter = new PassListPAdapter(R.layout.item_pass_list, this);
        // Turning off the list's own vertical scrolling leaves drags to the views around it, so
        // both lists move together as one page instead of each scrolling inside its own box.
        mRvPilotChannel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvAnchorageArea.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mRvPilotChannel.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRvAnchorageArea.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRvPilotChannel.setAdapter(mPAdapter);
        mRvAnchorageArea.setAdapter(mAAdapter);

        // The lock name is read from SPUtils anew for each request rather than cached, so a
        // changed stored value is used by the next refresh.
        mPassListPresenter.getPassList(String.valueOf(SPUtils.get(this, "lockName", "")));

        mRefreshPassList.setRefreshHeader(new ClassicsHeader(this));
        // Only pull-down refresh is used, since each response replaces both lists whole and there
        // is no paging.
        mRefreshPassList.setEnableLoadMore(false);
        mRefreshPassList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPassListPresenter.getPassList(String.valueOf(SPUtils.get(PassListActivity.this, "lockName", "")));
            }
        });
    }

    /**
     * onResume also runs right after onCreate, so the queue is requested on first display and
     * again each time the user returns to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPassListPresenter.getPassList(String.valueOf(SPUtils.get(this, "lockName", "")));
    }

    @Override
    public void onSuccess(PassListBean passListBean) {

        // setNewData replaces each adapter's contents, so rows from an earlier response don't
        // linger.
        mPAdapter.setNewData(passListBean.getPilotChannel());
        mAAdapter.setNewData(passListBean.getAnchorageArea());
        // Refresh is finished on both outcomes so the header never stays spinning after a pull.
        mRefreshPassList.finishRefresh();
    }
    @Override
    public void onFailed(String msg) {
        showToast(msg);
        mRefreshPassList.finishRefresh();
        // These two server messages (not logged in, account logged in elsewhere) end the session
        // through BaseActivity's loginOut; any other failure only shows the toast.
        if (msg.equals("未登录") || msg.equals("账号在别处登录"))
            loginOut();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Posted on close so any EventBus subscriber of JPushHomeBean learns the queue screen has
        // gone; the "msg" payload is fixed.
        JPushHomeBean bean = new JPushHomeBean();
        bean.setString("msg");
        EventBus.getDefault().post(bean);
    }
}
