/*
 * Shows one tab of the search screen, and the page id from its arguments picks the mode. Page 0
 * shows the history saved under "history" in PreferencesUtil, with refresh and load-more turned
 * off. Page i above 0 queries SearchPresenter with type types[i-1], plus name and coordinates read
 * from the host NewSearchActivity and paging values. The presenter answers through onSuccess(List)
 * or onFailed, which update the list and finish the refresh layout. Tapping an item moves it to
 * the head of history, sends it back as "data" with RESULT_CODE and closes the activity, and the
 * phone icon opens the dialer.
 */
package com.hh.shipmap.search.newsearch;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.QueryShipBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.search.SearchAllAdapter;
import com.hh.shipmap.search.SearchHistoryAdapter;
import com.hh.shipmap.search.net.ISeachContract;
import com.hh.shipmap.search.net.SearchPresenter;
import com.hh.shipmap.util.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchFragment extends BaseFragment implements ISeachContract.ISeachView {

    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Stays -1 until initView reads the "id" argument.
     */
    private int pageId = -1;
    /**
     * Indexed by pageId - 1, so pages 1 to 3 use these codes; page 0 uses "" instead, and page ids
     * above 3 would fall outside the array.
     */
    private String[] types = {"i", "c", "a"};
    private String mType;
    private SearchAllAdapter mSearchAllAdapter;
    private ZLoadingDialog mZLoadingDialog;
    private ISeachContract.ISearchPresenter mSearchPresenter;
    /**
     * The history list last loaded for display; it is null when nothing has been saved.
     */
    private List<SearchBean> longHistory;
    /**
     * Result code sent with the picked SearchBean; it differs from the activity's cancel code.
     */
    private static final int RESULT_CODE = 123;
    private static final int RESULT_CODE_TYPE = 456;
    /**
     * 1-based page counter. Load-more raises it before the request, and onFailed lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * The page id is kept in the arguments Bundle, so it survives the fragment being recreated.
     */
    public static SearchFragment newInstance(int id) {
        SearchFragment searchFragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        searchFragment.setArguments(bundle);
        return searchFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container,
                false);
        // Binding must come before initView, which uses rvSearch and refreshLayout.
        unbinder = ButterKnife.bind(this, view);

        mSearchPresenter = new SearchPresenter(this);
        initView();
        return view;
    }


    private void initView() {
        mZLoadingDialog = new ZLoadingDialog(getActivity());
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("查询中...");
        pageId = getArguments().getInt("id");
        mSearchAllAdapter = new SearchAllAdapter(R.layout.item_search_all);
        rvSearch.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Only page 0 fills its list right away; other pages stay empty until the activity calls
        // getNewData.
        if (pageId == 0) {
            mType = "";
            setHistoryData();
        } else if (pageId > 0)
            mType = types[pageId - 1];
        // Pull-to-refresh restarts at page 1, and load-more moves to the next page. Both listeners
        // exist on page 0 too, but setHistoryData turns both gestures off.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getNewData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getSearchData();
            }
        });
    }

    /**
     * Entry point for a fresh search, starting from the first page.
     */
    public void getNewData() {
        pageNum = 1;
        getSearchData();
    }

    /**
     * Builds the request from the current pageNum and pageSize. The loading dialog opens once the
     * query is sent and is closed in onSuccess or onFailed. The cast needs the host to be
     * NewSearchActivity.
     */
    public void getSearchData() {
        Map<String, Object> param = new ArrayMap<>();
        param.put("name", ((NewSearchActivity) getActivity()).etSearch.getText());
        param.put("latitude", ((NewSearchActivity) getActivity()).mLat);
        param.put("longitude", ((NewSearchActivity) getActivity()).mLng);
        param.put("type", mType);
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        mSearchPresenter.query(param);
        if (mZLoadingDialog != null)
            mZLoadingDialog.show();
    }


    public void setHistoryData() {
        // Unchecked cast of the stored object; with no saved history it is null, the adapter gets
        // null and the footer is hidden.
        longHistory = (List<SearchBean>) PreferencesUtil.getInstance().getObject("history");
        SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(R.layout.item_search_all);
        searchHistoryAdapter.setNewData(longHistory);
        // Each call makes a new adapter and replaces whatever adapter onSuccess set, so returning
        // to tab 0 swaps results back to history.
        rvSearch.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvSearch.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_search_all_tel:
                        // Only a null phone shows the toast; any other value, even an empty one,
                        // goes to the dialer.
                        if (searchHistoryAdapter.getData().get(position).getPhone() != null) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + searchHistoryAdapter.getData().get(position).getPhone());
                            intent.setData(data);
                            startActivity(intent);
                        } else {
                            showToast("电话尚未录入");
                        }
                        break;
                }
            }
        });
        searchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("getType", searchHistoryAdapter.getData().get(position).getType());
                TextUtils.equals("g", searchHistoryAdapter.getData().get(position).getType());
                // The tapped entry is moved to the front of history before it is returned.
                saveSearchHistory(searchHistoryAdapter.getData().get(position));

                Intent intent = new Intent();
                // The cast needs the SearchBean to be Serializable at runtime, or it throws.
                intent.putExtra("data", (Serializable) searchHistoryAdapter.getData().get(position));
                getActivity().setResult(RESULT_CODE, intent);
                getActivity().finish();
            }
        });
        // The footer follows the last item rather than staying fixed at the bottom.
        searchHistoryAdapter.setFooterViewAsFlow(true);
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.search_history_footer, null);
        // Clearing removes the preference key, empties the list and hides the footer, so the next
        // setHistoryData reads null.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtil.getInstance().remove("history");
                searchHistoryAdapter.setNewData(null);
                searchHistoryAdapter.notifyDataSetChanged();
                footerView.setVisibility(View.GONE);
            }
        });
        searchHistoryAdapter.addFooterView(footerView);
        if (longHistory != null)
            footerView.setVisibility(View.VISIBLE);
        else
            footerView.setVisibility(View.GONE);
        // History is one fixed list, so paging gestures are switched off.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null until the next onCreateView.
        unbinder.unbind();
    }


    @Override
    public void onSuccess(ShipInfoBean shipInfoBean) {

    }

    @Override
    public void onSuccess(QueryShipBean queryShipBean) {
    }

    /**
     * A failed refresh (pageNum 1) only stops the spinner. A failed load-more undoes the
     * increment: failing at page 3 leaves pageNum at 2, so the next load-more asks for 3 again.
     */
    @Override
    public void onFailed(String error) {
        if (mZLoadingDialog != null)
            mZLoadingDialog.dismiss();
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            pageNum--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSuccessTab(List<SearchBean> searchBeanList) {

    }

    @Override
    public void onSuccess(List<SearchBean> searchBeanList) {
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        // Page 1 installs the results adapter, which on tab 0 replaces history, and replaces its
        // data; later pages append to it.
        if (pageNum == 1) {
            rvSearch.setAdapter(mSearchAllAdapter);
            mSearchAllAdapter.setNewData(searchBeanList);
            refreshLayout.finishRefresh();
        } else {
            mSearchAllAdapter.addData(searchBeanList);
            refreshLayout.finishLoadMore();
        }

        // The listeners are set again on every response, and each new one replaces the last.
        mSearchAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_search_all_tel:
                        if (mSearchAllAdapter.getData().get(position).getPhone() != null) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + mSearchAllAdapter.getData().get(position).getPhone());
                            intent.setData(data);
                            startActivity(intent);
                        } else {
                            showToast("电话尚未录入");
                        }
                        break;
                }
            }
        });
        mSearchAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    saveSearchHistory(mSearchAllAdapter.getData().get(position));

                    Intent intent = new Intent();
                    intent.putExtra("data", (Serializable) mSearchAllAdapter.getData().get(position));
                    getActivity().setResult(RESULT_CODE, intent);
                    getActivity().finish();
            }
        });
        // The trimmed search text is handed to the adapter as its key.
        mSearchAllAdapter.setKey(((NewSearchActivity) getActivity()).etSearch.getText().toString().trim());
        // A short page means there is nothing more to load. With pageSize 20, a reply of 20 rows
        // keeps load-more on and a reply of 13 turns it off.
        if (searchBeanList.size() < pageSize) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Keeps history newest-first, with one entry per name and at most 11 entries. Example: [A,B,C]
     * and pick B gives [B,A,C]. With 11 entries and a new name, the list grows to 12 and the last
     * one is dropped.
     */
    private void saveSearchHistory(SearchBean searchBean) {
        if (searchBean == null)
            return;
        List<SearchBean> longHistory = (List<SearchBean>) PreferencesUtil.getInstance().getObject("history");
        Log.w("longHistory", new Gson().toJson(longHistory));
        if (longHistory != null) {
            for (int i = 0; i < longHistory.size(); i++) {
                if (searchBean.getName().equals(longHistory.get(i).getName())) {
                    Log.w("longHistory", searchBean.getName());
                    longHistory.remove(i);
                    // Stops at the first match; this method never stores two entries with the same
                    // name, so one removal is enough.
                    break;
                }
            }
            longHistory.add(0, searchBean);
            if (longHistory.size() > 11)
                longHistory.remove(longHistory.size() - 1);
            PreferencesUtil.getInstance().saveParam("history", longHistory);
        } else {
            // With no stored list yet, history starts as a single-entry list.
            List<SearchBean> list = new ArrayList<>();
            list.add(searchBean);
            PreferencesUtil.getInstance().saveParam("history", list);
        }
    }
}
