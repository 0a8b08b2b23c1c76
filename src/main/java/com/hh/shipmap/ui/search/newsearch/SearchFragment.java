/*
 * Lists destination search results for one tab of NewSearchActivity and returns the chosen item to
 * that activity. The tab index passed to newInstance picks a type filter, and tab 0 first shows
 * the stored search history. getSearchData reads the search text and coordinates from the host
 * activity and sends them to the presenter, which calls back onSuccess or onFailed; pageNum tracks
 * paging across refresh and load-more. On tab 0, a first page with fewer than 10 hits is topped up
 * by an asynchronous AMap POI search. Picking an item saves it to the history kept in
 * PreferencesUtil, sets RESULT_CODE with the item and finishes the activity.
 */
package com.hh.shipmap.ui.search.newsearch;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.QueryShipBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.ui.search.SearchAllAdapter;
import com.hh.shipmap.ui.search.SearchHistoryAdapter;
import com.hh.shipmap.ui.search.net.ISeachContract;
import com.hh.shipmap.ui.search.net.SearchPresenter;
import com.hh.shipmap.util.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 搜索目的地 fragment
 */
public class SearchFragment extends BaseFragment implements ISeachContract.ISeachView, PoiSearch.OnPoiSearchListener {

    /**
     * Result code set on the host activity when an item is picked; the item travels under the
     * "data" extra.
     */
    private static final int RESULT_CODE = 123;
    private static final int RESULT_CODE_TYPE = 456;

    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    Unbinder unbinder;
    /**
     * Tab index read from the "id" argument; it stays -1 until initView runs.
     */
    private int pageId = -1;
    /**
     * One-based page of server results; refresh resets it to 1, load-more adds one, and onFailed
     * steps it back after a failed load-more.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Type filters for tabs 1 to 3, indexed by pageId - 1; tab 0 uses an empty type instead.
     */
    private String [] types = {"i","c","a"};
    private String mType;
    private SearchAllAdapter mSearchAllAdapter;
    private ZLoadingDialog mZLoadingDialog;
    private List<SearchBean> longHistory;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private ISeachContract.ISearchPresenter mSearchPresenter;
    private PoiResult poiResult;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private int currentPage = 0;

    /**
     * First-page server results kept while the POI search runs, so onPoiSearched can show them
     * ahead of the POI items.
     */
    private List<SearchBean> searchResultList = new ArrayList<>();

    /**
     * Stores the tab index as the "id" argument, which initView reads back to choose the type
     * filter.
     */
    public static SearchFragment newInstance(int id) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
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
        // getArguments() is only set by newInstance, so a fragment built any other way has no
        // arguments to read here.
        pageId = getArguments().getInt("id");
        mSearchAllAdapter = new SearchAllAdapter(R.layout.item_search_all);
        rvSearch.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // pageId 0 gets an empty type and the history list; pageId 2, for example, gets types[1],
        // "c". A negative id leaves mType null.
        if (pageId == 0) {//全部
            mType="";
            setHistoryData();
        } else if (pageId > 0) {
            mType=types[pageId - 1];
        }
        // Pull-to-refresh restarts from page 1 and replaces the list in onSuccess.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新逻辑
                pageNum = 1;
                getNewData();
            }
        });
        // Load-more asks for the next page; onSuccess appends it, and onFailed undoes the
        // increment.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {pageNum++;
                getSearchData();
            }
        });
        mSearchAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the phone icon is handled; an item with a null phone gets a toast
                    // instead of the dialer.
                    case R.id.iv_search_all_tel:
                        if (mSearchAllAdapter.getData().get(position).getPhone() != null) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + mSearchAllAdapter.getData().get(position).getPhone()));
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
                // When the host is choosing a route end (selectRouteType > 0), an item named the
                // same as the other end is rejected, so start and end cannot match.
                if (((NewSearchActivity)getActivity()).selectRouteType > 0 &&TextUtils.equals(mSearchAllAdapter.getData().get(position).getName(),
                        ((NewSearchActivity)getActivity()).anotherLocation)){
                    Toast.makeText(getActivity(), "起点和终点不能相同", Toast.LENGTH_SHORT).show();
                    return;
                }
                // History is saved before the activity finishes, so the pick is shown the next
                // time tab 0 opens.
                saveSearchHistory(mSearchAllAdapter.getData().get(position));
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) mSearchAllAdapter.getData().get(position));
                getActivity().setResult(RESULT_CODE, intent);
                getActivity().finish();
            }
        });
    }
    /**
     * Builds the request for page 1, which makes onSuccess replace the list rather than append to
     * it.
     */
    public void getNewData(){
        pageNum =1;
        getSearchData();
    }
    /**
     * Sends one page request; the loading dialog shown here is dismissed in onSuccess or onFailed.
     */
    public void getSearchData() {

        Map<String, Object> map = new ArrayMap<>();
        // Search text and coordinates are only added when hosted by NewSearchActivity; otherwise
        // only type and paging go out.
        if (getActivity() != null && getActivity() instanceof NewSearchActivity) {
            map.put("name", ((NewSearchActivity) Objects.requireNonNull(getActivity())).etSearch.getText().toString());
            map.put("latitude", ((NewSearchActivity) getActivity()).mLat);
            map.put("longitude", ((NewSearchActivity) getActivity()).mLng);
        }
        map.put("type", mType);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // No request or dialog before onCreateView has created the presenter.
        if (mSearchPresenter != null) {
            mSearchPresenter.query(map);
            if (mZLoadingDialog != null) {
                mZLoadingDialog.show();
            }
        }
    }
    /**
     * Shows the saved history with its own adapter and turns off refresh and load-more while it is
     * on screen.
     */
    public void setHistoryData() {
        // Null when nothing has been saved or after the footer cleared it.
        longHistory = (List<SearchBean>) PreferencesUtil.getInstance().getObject("history");
        final SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(R.layout.item_search_all);
        searchHistoryAdapter.setNewData(longHistory);
        rvSearch.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvSearch.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_search_all_tel:
                        if (searchHistoryAdapter.getData().get(position).getPhone() != null) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + searchHistoryAdapter.getData().get(position).getPhone()));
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
                // History items without a type are refused with a toast before any other check.
                if (TextUtils.isEmpty(searchHistoryAdapter.getData().get(position).getType())){
                    Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e("getType",searchHistoryAdapter.getData().get(position).getType());
                // While a route end is being chosen, history items of type "g" are refused.
                if (((NewSearchActivity)getActivity()).selectRouteType > 0 && TextUtils.equals("g"
                        ,searchHistoryAdapter.getData().get(position).getType())){
                    Toast.makeText(getActivity(), "不能选择船舶", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (((NewSearchActivity)getActivity()).selectRouteType > 0 &&TextUtils.equals(searchHistoryAdapter.getData().get(position).getName(),
                        ((NewSearchActivity)getActivity()).anotherLocation)){
                    Toast.makeText(getActivity(), "起点和终点不能相同", Toast.LENGTH_SHORT).show();
                    return;
                }
                saveSearchHistory(searchHistoryAdapter.getData().get(position));
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) searchHistoryAdapter.getData().get(position));
                getActivity().setResult(RESULT_CODE, intent);
                getActivity().finish();
            }
        });
        // Lets the footer sit after the last row instead of filling the rest of the list.
        searchHistoryAdapter.setFooterViewAsFlow(true);
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.search_history_footer, null);
        // Tapping the footer deletes the stored history, empties the adapter and hides itself.
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtil.getInstance().remove("history");
                searchHistoryAdapter.setNewData(null);
                searchHistoryAdapter.notifyDataSetChanged();
                footer.setVisibility(View.GONE);
            }
        });
        searchHistoryAdapter.addFooterView(footer);
        // The footer only shows when some history was loaded.
        if (longHistory != null) {
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }
        // History needs no paging, so pull and load-more gestures are off until a search result
        // replaces this adapter.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Clears the ButterKnife bindings; rvSearch and refreshLayout are null afterwards, which the
     * null check in the result callbacks relies on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSuccessTab(List<SearchBean> searchBeans) {

    }

    /**
     * Dismisses the dialog and ends whichever pull gesture started the request.
     */
    @Override
    public void onFailed(String error) {
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            // Steps back so the next load-more asks for the same page again; for example a failed
            // page 3 leaves pageNum at 2, and the next load-more requests 3.
            pageNum--;
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Returns early once the view or activity is gone, since a late response would touch unbound
     * views.
     */
    @Override
    public void onSuccess(List<SearchBean> list) throws AMapException {

        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        if (rvSearch == null || getActivity() == null) {
            return;
        }
        // 全部页结果不足时补充 poi 搜索结果
        if (list.size() < 10 && pageId == 0 && pageNum == 1) {
            // The list is kept and the POI search takes over, so neither this adapter nor
            // refreshLayout is updated on this path.
            searchResultList = list;
            doSearchQuery();
            return;
        }else {
            // Page 1 swaps in the result adapter (replacing the history adapter on tab 0) and new
            // data; later pages are appended.
            if (pageNum == 1) {
                rvSearch.setAdapter(mSearchAllAdapter);
                mSearchAllAdapter.setNewData(list);
                refreshLayout.finishRefresh();
            } else {
                mSearchAllAdapter.addData(list);
                refreshLayout.finishLoadMore();

            }
            // The trimmed search text is passed to the adapter as its key.
            mSearchAllAdapter.setKey(((NewSearchActivity) getActivity()).etSearch.getText().toString().trim());
            // A short page means no more data: with pageSize 20, 15 results turn load-more off and
            // 20 turn it on.
            if (list.size() < pageSize) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }

    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() throws AMapException {
        // Searches the raw, untrimmed text from the host's search box.
        String newText = ((NewSearchActivity)Objects.requireNonNull(getActivity())).etSearch.getText().toString();
        // Empty type and city arguments leave the AMap query without a category or city limit.
        query = new PoiSearch.Query(newText, "", "");
        // 设置每页最多返回多少条poiitem
        query.setPageSize(20);

        // 设置查询页码
        query.setPageNum(0);

        // Results arrive on onPoiSearched through this fragment as listener.
        poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Merges the POI page into the stored server results and shows them with load-more off, since
     * only page 0 was asked for.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Same guard as onSuccess, for a callback that arrives after the view is torn down.
        if (rvSearch == null || getActivity() == null) {
            return;
        }
        // 1000 is the AMap success code. Any other code shows a toast with the server results.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A result for an older query is dropped, so only the latest search text is shown.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从0开始
                    List<SearchBean> searchBeanAll = new ArrayList<>();
                    // Server results come first and POI items follow in AMap order.
                    searchBeanAll.addAll(searchResultList);
                    for (PoiItem poiItem:poiItems) {
                        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                        double poiLng = latLonPoint.getLongitude();
                        double poiLat = latLonPoint.getLatitude();
                        SearchBean searchBean = new SearchBean();
                        searchBean.setName(poiItem.getTitle());
                        searchBean.setAddress(poiItem.getProvinceName()+poiItem.getCityName()+poiItem.getSnippet());
                        // POI items are tagged with type "s", which the history checks later read.
                        searchBean.setType("s");
                        searchBean.setLatitude(poiLat);
                        searchBean.setLongitude(poiLng);
                        searchBeanAll.add(searchBean);
                        // Straight-line distance from the host's mLat/mLng to the POI, computed by
                        // AMapUtils.
                        searchBean.setDistance(BigDecimal.valueOf(AMapUtils.calculateLineDistance(
                                new LatLng(((NewSearchActivity) getActivity()).mLat,((NewSearchActivity) getActivity()).mLng),
                                new LatLng(poiLat,poiLng))));
                    }
                    // Also lets the list show the merged results when the server returned none.
                    refreshLayout.setEnableLoadMore(false);
                    rvSearch.setAdapter(mSearchAllAdapter);
                    mSearchAllAdapter.setNewData(searchBeanAll);
                }
            } else {
                Toast.makeText(getActivity(), "无搜索结果", Toast.LENGTH_SHORT).show();
                showSearchResultList();
            }
        } else {
            Toast.makeText(getActivity(), "搜索异常", Toast.LENGTH_SHORT).show();
            showSearchResultList();
        }
    }

    /**
     * Falls back to the stored server results alone after a failed or empty POI search.
     */
    private void showSearchResultList() {
        refreshLayout.setEnableLoadMore(false);
        rvSearch.setAdapter(mSearchAllAdapter);
        // Hands the adapter a copy so its edits leave searchResultList as it was.
        mSearchAllAdapter.setNewData(new ArrayList<>(searchResultList));
    }
    /**
     * Moves the item to the front of the stored history, matching entries by name, and saves the
     * list back.
     */
    private void saveSearchHistory(SearchBean searchBean) {
        if (searchBean == null) return;
        List<SearchBean> longHistory = (List<SearchBean>) PreferencesUtil.getInstance().getObject("history");
        Log.w("longHistory",new Gson().toJson(longHistory));
        if (longHistory != null) {
            // Only the first entry with the same name is removed, so a repeated pick moves to the
            // front instead of appearing twice.
            for (int i = 0; i< longHistory.size(); i++){
                if (searchBean.getName().equals(longHistory.get(i).getName())){
                    Log.w("longHistory",searchBean.getName());
                    longHistory.remove(i);
                    break;
                }
            }
            longHistory.add(0, searchBean);
            // Trims one entry from the end: a full list of 11 plus a new name becomes 12, then 11
            // again.
            if (longHistory.size() > 11) {
                longHistory.remove(longHistory.size() - 1);
            }
            PreferencesUtil.getInstance().saveParam("history", longHistory);
        } else {
            // The first saved item starts a new one-entry list.
            List<SearchBean> searchBeans = new ArrayList<>();
            searchBeans.add(searchBean);
            PreferencesUtil.getInstance().saveParam("history", searchBeans);
        }
    }

    @Override
    public void onSuccess(ShipInfoBean shipInfoBean) {

    }

    @Override
    public void onSuccess(QueryShipBean queryShipBean) {

    }
}
