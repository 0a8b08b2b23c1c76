/*
 * Shows a paged history list and drives paging through a presenter. initView creates the presenter
 * and adapter and requests page 1. Pull-down resets to page 1, pull-up advances page, and the
 * presenter reports back through onSuccess or onFailed. The shared page field is the only link
 * between a request and its reply, so each callback decides from its current value whether to
 * replace or append the list. start() places the fragment in a container with a tagged,
 * back-stacked transaction and hides the other fragments there.
 */
package com.hh.shipmap.boatpay.apply;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.shipmap.R;
import com.hh.shipmap.boatpay.apply.bean.ApplyHistoryListBean;
import com.hh.shipmap.boatpay.apply.presenter.ApplyHistoryPresenter;
import com.hh.shipmap.boatpay.apply.presenter.IApplyListContract;
import com.hh.shipmap.boatpay.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 申报历史fragment
 */
public class ApplyListFragment extends BaseFragment implements IApplyListContract.IApplyListView {
    Unbinder unbinder;
    @BindView(R.id.rv_apply)
    RecyclerView mRvApply;
    @BindView(R.id.refresh_apply_list)
    SmartRefreshLayout mRefreshApplyList;
    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private ApplyListAdapter mApplyListAdapter;
    private IApplyListContract.IApplyListPresenter mPresenter;
    /**
     * Current page, counting from 1. It is incremented before a load-more request and rolled back
     * in onFailed when that request fails.
     */
    int page;
    int pageSize = 10;
    /**
     * Total divided by pageSize as a double, so Math.ceil of it gives the last page number.
     */
    double pageTotal;

    /**
     * Rejects a zero container id or a null manager before any transaction is started.
     */
    public static void start(int resId, FragmentManager manager) {
        if (resId == 0 || manager == null) {
            throw new IllegalArgumentException("params can not be null");
        }
        ApplyListFragment fragment = (ApplyListFragment) manager.findFragmentByTag("ApplyListFragment");
        FragmentTransaction transaction = manager.beginTransaction();
        List<Fragment> list = manager.getFragments();
        if (fragment == null) {
            fragment = new ApplyListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(BaseFragment.KEY_RESID, resId);
            fragment.setArguments(bundle);
            transaction.add(resId, fragment, "ApplyListFragment");
        } else {
            if (fragment.isHidden()) {
                transaction.show(fragment);
            } else {
                // The fragment is already attached and visible, so the empty transaction is
                // committed and the method returns without touching the back stack or other
                // fragments.
                transaction.commit();
                return;
            }
        }
        // Adding or showing goes on the back stack, so Back reverses this transaction.
        transaction.addToBackStack(null);

        // Hides every other visible fragment in the manager, skipping this type and null entries,
        // so only this one stays shown.
        if (list != null && list.size() > 0) {
            for (Fragment fragment1 : list) {
                if ((fragment1 instanceof ApplyListFragment) || fragment1 == null) {
                    continue;
                } else if (!fragment1.isHidden()) {
                    transaction.hide(fragment1);
                }
            }
        }
        // Commits even after the state has been saved, accepting that the change may be lost on
        // restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mTvTitle.setText("申报历史");
        page = 1;
        // The presenter must exist before any getHistory call; it gets this view so it can call
        // back into it.
        mPresenter = new ApplyHistoryPresenter(this);
        mPresenter.getHistory(page, pageSize);
        mIvTitleBack.setVisibility(View.GONE);

        mApplyListAdapter = new ApplyListAdapter(R.layout.item_apply_history);
        mRvApply.setAdapter(mApplyListAdapter);
        mRvApply.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshApplyList.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshApplyList.setRefreshFooter(new ClassicsFooter(getContext()));
        // Load-more stays off while the list does not fill the screen.
        mRefreshApplyList.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshApplyList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.getHistory(page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getHistory(page, pageSize);
            }
        });
        mRefreshApplyList.setEnableScrollContentWhenLoaded(true);
        mApplyListAdapter.setEmptyView(R.layout.empty_layout, mRvApply);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("ApplyListFragment", "resume");
        // Reloads only while still on page 1, so returning to the screen after loading later pages
        // keeps what was loaded.
        if (page == 1) {
            mPresenter.getHistory(page, pageSize);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("ApplyListFragment", "hide");
        // Applies the same page-1 rule when the fragment becomes visible again after being hidden.
        if (!hidden) {
            if (page == 1) {
                mPresenter.getHistory(page, pageSize);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onSuccess(ApplyHistoryListBean list) {
        // Page 1 replaces the list and ends a refresh; later pages are appended and end a
        // load-more.
        if (page == 1) {
            mApplyListAdapter.setNewData(list.getDataList());
            mRefreshApplyList.finishRefresh();
        } else {
            mApplyListAdapter.addData(list.getDataList());
            mRefreshApplyList.finishLoadMore();
        }
        // Example: a total of 23 with pageSize 10 gives 2.3, which ceil turns into 3, so when page
        // 3 arrives, loading more is switched off.
        pageTotal = (double) list.getPage().getTotal() / pageSize;
        //已到最后一页，禁止上拉加载
        if (page == (int) Math.ceil(pageTotal)) {
            mRefreshApplyList.setNoMoreData(true);
            mRefreshApplyList.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onGetNumSuccess(int num) {
        Log.d("netLog", "apply:onGetNumSuccess: " + num);
    }

    @Override
    public void onFailed(String message) {
        showToast(message);
        // A failed first page just ends the refresh as failed. A failed later page steps page
        // back, so the next pull-up asks for the same page again.
        if (page == 1) {
            mRefreshApplyList.finishRefresh(false);
        } else {
            page--;
            mRefreshApplyList.finishLoadMore(false);
        }
    }
}
