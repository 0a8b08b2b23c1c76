/*
 * Lists the news messages of one category, named by the "name" argument, with pull-to-refresh and
 * paged load-more through the navigation presenter. The page field ties the steps together:
 * refresh resets it to 1, and load-more raises it before requesting. onSuccess uses it to choose
 * between replacing and appending rows, and onFailed steps it back. Tapping a row opens
 * WebActivity with that item's id.
 */
package com.hh.shipmap.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.CategoryBean;
import com.hh.shipmap.bean.MessageListBean;
import com.hh.shipmap.ui.personal.net.INavigationContract;
import com.hh.shipmap.ui.personal.net.NavigationPresenter;
import com.hh.shipmap.util.DensityUtil;
import com.hh.shipmap.util.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class NaviInfoFragment extends BaseFragment implements INavigationContract.INavigationView {
    private INavigationContract.INavigationPresenter mPresenter;
    private com.hh.shipmap.personal.adapter.NaviInfoAdapter mNaviInfoAdapter;
    private String mName;
    /**
     * Page count as a fraction: the total from the response divided by 20.
     */
    double pageTotal;
    int page = 1;
    Unbinder unbinder;
    @BindView(R.id.rv_navi_info)
    RecyclerView mRvNaviInfo;
    @BindView(R.id.refresh_navi)
    SmartRefreshLayout mRefreshNavi;

    public static NaviInfoFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("name", name);
        NaviInfoFragment fragment = new NaviInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navi_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();

        return view;
    }

    private void initData() {
        mName = getArguments().getString("name");
        mPresenter = new NavigationPresenter(this);
        mPresenter.getMessageList(mName, page);

        mNaviInfoAdapter = new com.hh.shipmap.personal.adapter.NaviInfoAdapter(R.layout.item_navi_info);
        mRvNaviInfo.setAdapter(mNaviInfoAdapter);
        LinearLayoutManager mManager = new LinearLayoutManager(getContext());
        mRvNaviInfo.setLayoutManager(mManager);
        mRvNaviInfo.addItemDecoration(new SpacesItemDecoration(DensityUtil.dp2px(getContext(), 1)));

        // Load-more stays off while the rows do not fill the screen, so a short first page cannot
        // trigger a second request.
        mRefreshNavi.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshNavi.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments first, so the request asks for the next page; a failure undoes this
                // in onFailed.
                mPresenter.getMessageList(mName, ++page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //请求加载数据的操作
                page = 1;
                mPresenter.getMessageList(mName, page);
            }
        });

        mNaviInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(),WebActivity.class);
                intent.putExtra("id", mNaviInfoAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });

        mNaviInfoAdapter.setEmptyView(R.layout.empty_layout,mRvNaviInfo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccess(MessageListBean messageListBean) {
        // The binding is cleared in onDestroyView, so a response arriving after the view is gone
        // is ignored.
        if (mRefreshNavi == null) {
            return;
        }
        // Page 1 comes from the first load or a refresh and replaces the list; any later page is
        // appended.
        if (page == 1) {
            mNaviInfoAdapter.setNewData(messageListBean.getDataList());
            mRefreshNavi.finishRefresh();
        } else {
            mNaviInfoAdapter.addData(messageListBean.getDataList());
            mRefreshNavi.finishLoadMore();
        }
        pageTotal = messageListBean.getPage().getTotal() / 20.0;
        // Example: a total of 45 gives 2.25, ceiling 3, so once page 3 arrives load-more is closed
        // with no more data.
        if (page == (int) Math.ceil(pageTotal)) {
            mRefreshNavi.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
        // Undoing the increment lets the next load-more request the same page again; failing on
        // page 3 leaves page at 2, and the retry asks for 3.
        if (page > 1) {
            page--;
        }
        if (mRefreshNavi == null) {
            return;
        }
        // Both are ended as failed, since the failing call may have been either a refresh or a
        // load-more.
        mRefreshNavi.finishRefresh(false);
        mRefreshNavi.finishLoadMore(false);
    }

    @Override
    public void onSuccess(List<CategoryBean> categoryBeanList) {

    }
}
