/*
 * Screen for searching nearby places by name and category around a latitude and longitude given by
 * the caller, and for returning the chosen result to it. Every query goes through one reused map
 * handed to the presenter. The presenter answers through the onSuccess overloads or onFailed,
 * which fill the results list, chain a second ship-info lookup, or report an error. One
 * RecyclerView shows either the stored search history or the paged results, swapped by changing
 * its adapter. pageNum is shared by the new-search, category-tap and load-more paths, and onFailed
 * rolls it back when a load-more fails.
 */
package com.hh.shipmap.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.QueryShipBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.bean.SearchTypeBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.ui.search.net.ISeachContract;
import com.hh.shipmap.ui.search.net.SearchPresenter;
import com.hh.shipmap.util.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity implements ISeachContract.ISeachView, TextView.OnEditorActionListener {

    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;
    @BindView(R.id.rv_search_history)
    RecyclerView mRvSearchHistory;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.refresh_search)
    SmartRefreshLayout mRefreshSearch;
    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;
    /**
     * One-letter category code sent as "type"; empty means no category filter. It stays set across
     * later keyboard searches and load-more pages until another tab is tapped.
     */
    private String mType = "";
    private double mLat;
    private double mLng;
    /**
     * Page of the current query, starting at 1. A new search or a category tap resets it,
     * load-more increments it before querying, and onFailed decrements it if that load fails.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Reused for every request: each path clears and refills it, so keys from an earlier query,
     * such as a name since erased, never carry into the next one.
     */
    private Map<String, Object> mMap;
    private ISeachContract.ISearchPresenter mSearchPresenter;
    private ZLoadingDialog mZLoadingDialog;
    private SearchAllAdapter mSearchAllAdapter;
    /**
     * Stored history as read once in initView; null when nothing has been saved.
     */
    private List<SearchBean> longHistory;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    /**
     * RESULT_CODE is returned for a single picked item or a ship lookup, RESULT_CODE_TYPE for a
     * whole list from onSuccessTab, so the caller can tell the two payloads apart.
     */
    private static final int RESULT_CODE = 123;
    private static final int RESULT_CODE_TYPE = 456;
    /**
     * Kept between the two ship callbacks: set by the QueryShipBean result and sent back together
     * with the ship info once the second lookup succeeds.
     */
    private QueryShipBean mBean;
    private ShipInfoBean mShipBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        mSearchPresenter = new SearchPresenter(this);
        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtSearch.setText("");
            }
        });
        // Runs after ButterKnife.bind because initView works on the bound views.
        initView();
    }

    private void initView() {
        mMap = new ArrayMap<>();
        Intent intent = getIntent();
        // The caller must put lat and lng as double extras; a missing extra fails here with a null
        // unboxing or cast error and the screen cannot open.
        mLat = (double) intent.getExtras().get("lat");
        mLng = (double) intent.getExtras().get("lng");
        String content = intent.getStringExtra("content");
        if (content != null) {
            mEtSearch.setText(content);
            mEtSearch.setSelection(content.length());//将光标移至文字末尾
        }

        mZLoadingDialog = new ZLoadingDialog(SearchActivity.this);
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("查询中...");
        // Null when no history was saved; the footer visibility further down depends on that.
        longHistory = (List<SearchBean>) PreferencesUtil.getInstance().getObject("history");
        mEtSearch.setOnEditorActionListener(this);
        mSearchAllAdapter = new SearchAllAdapter(R.layout.item_search_all);
        final SearchTypeAdapter searchTypeAdapter = new SearchTypeAdapter(R.layout.item_search_type);
        searchTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The category is chosen by the tab's displayed label, so the labels in
                // R.array.search_type must match the strings tested in this listener.
                TextView tvType = view.findViewById(R.id.tv_item_search_type);
                showInput(mEtSearch);
                if (tvType.getText().toString().equals("全部")) {
                    mType = "";
                    for (SearchTypeBean searchTypeBean : searchTypeAdapter.getData()) {//遍历数据
                        searchTypeBean.setSelected(false);//取消全部选中状态
                    }
                    searchTypeAdapter.getData().get(0).isSelected = !searchTypeAdapter.getData().get(0).isSelected;
                    searchTypeAdapter.notifyDataSetChanged();//刷新
                    // The history list shows again only when "全部" ends up selected. No query is
                    // sent for it.
                    if (searchTypeAdapter.getData().get(0).isSelected) {
                        mRvSearchHistory.setAdapter(mSearchHistoryAdapter);
                    }
                } else {
                    // Each known label maps to a one-letter type code; a label not listed here
                    // leaves mType as it was, so the query runs with the previous category.
                    switch (tvType.getText().toString()) {
                        case "码头":
                            mType = "b";
                            break;
                        case "站所":
                            mType = "a";
                            break;
                        case "服务点":
                            mType = "i";
                            break;
                        case "锚地":
                            mType = "f";
                            break;
                        case "船厂":
                            mType = "h";
                            break;
                        case "桥梁":
                            mType = "c";
                            break;
                        case "船闸":
                            mType = "e";
                            break;
                    }
                    for (SearchTypeBean searchTypeBean : searchTypeAdapter.getData()) {//遍历数据
                        searchTypeBean.setSelected(false);//取消全部选中状态
                        tvType.setTextColor(Color.parseColor("#333333"));
                    }
                    searchTypeAdapter.getData().get(position).isSelected = !searchTypeAdapter.getData().get(position).isSelected;
                    searchTypeAdapter.notifyDataSetChanged();//刷新
                    // Starts a fresh first-page query with the current text, so onSuccess replaces
                    // the list rather than appending.
                    mMap.clear();
                    pageNum = 1;
                    // The check uses the untrimmed length, so text of only spaces still sends an
                    // empty name: "  " has length 2 and puts "" as name.
                    if (mEtSearch.getText().length() > 0) {
                        mMap.put("name", mEtSearch.getText().toString().trim());
                    }
                    mMap.put("latitude", mLat);
                    mMap.put("longitude", mLng);
                    mMap.put("type", mType);
                    mMap.put("pageNum", pageNum);
                    mMap.put("pageSize", pageSize);
                    mSearchPresenter.query(mMap);
                    mZLoadingDialog.show();
                }
            }
        });
        // One tab per string in R.array.search_type, in array order; the 全部 handling above reads
        // index 0, so that entry has to come first.
        List<SearchTypeBean> searchTypeBeans = new ArrayList();
        for (String s : Arrays.asList(getResources().getStringArray(R.array.search_type))) {
            searchTypeBeans.add(new SearchTypeBean(s));
        }
        searchTypeAdapter.setNewData(searchTypeBeans);
        mRvSearch.setLayoutManager(new LinearLayoutManager(SearchActivity.this, OrientationHelper.HORIZONTAL, false));
        mRvSearch.setAdapter(searchTypeAdapter);
        // Kept both as a local and in the field: the listeners below capture the local, and the
        // field lets the 全部 tab put this adapter back on mRvSearchHistory after results replaced
        // it.
        SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(R.layout.item_search_all);
        mSearchHistoryAdapter = searchHistoryAdapter;
        searchHistoryAdapter.setNewData(longHistory);
        mRvSearchHistory.setLayoutManager(new LinearLayoutManager(SearchActivity.this, OrientationHelper.VERTICAL, false));
        mRvSearchHistory.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the phone icon reacts. A null phone shows a toast instead of opening the
                // dialer, and the dial action only prefills the number without placing a call.
                if (view.getId() == R.id.iv_search_all_tel) {
                    if (searchHistoryAdapter.getData().get(position).getPhone() != null) {
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse("tel:" + searchHistoryAdapter.getData().get(position).getPhone()));
                        startActivity(intent);
                    } else {
                        showToast("电话尚未录入");
                    }
                }
            }
        });
        searchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("getType", searchHistoryAdapter.getData().get(position).getType());
                TextUtils.equals("g", searchHistoryAdapter.getData().get(position).getType());
                // A history item is returned as is, without moving it to the front of the history;
                // only picks from fresh results call saveSearchHistory.
                Intent data = new Intent();
                data.putExtra("data", searchHistoryAdapter.getData().get(position));
                setResult(RESULT_CODE, data);
                finish();
            }
        });
        searchHistoryAdapter.setFooterViewAsFlow(true);
        final View footerView = LayoutInflater.from(this).inflate(R.layout.search_history_footer, null);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the stored history and the shown list; the footer then hides itself
                // since nothing is left to clear.
                PreferencesUtil.getInstance().remove("history");
                searchHistoryAdapter.setNewData(null);
                searchHistoryAdapter.notifyDataSetChanged();
                v.setVisibility(View.GONE);
            }
        });
        searchHistoryAdapter.addFooterView(footerView);
        // Shown whenever a stored list exists, even an empty one.
        if (longHistory != null) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
        // Paging stays off until the first results arrive; the result-list onSuccess then turns it
        // on or off by page size.
        mRefreshSearch.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshSearch.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefreshSearch.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefreshSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mMap.clear();
                if (mEtSearch.getText().length() > 0) {
                    mMap.put("name", mEtSearch.getText().toString().trim());
                }
                mMap.put("latitude", mLat);
                mMap.put("longitude", mLng);
                mMap.put("type", mType);
                // Incremented before the request so the map carries the next page, and onFailed
                // undoes it if the load fails. Example: pages 1 and 2 loaded, pageNum becomes 3;
                // on failure it drops back to 2 and the next pull asks for 3 again.
                pageNum++;
                mMap.put("pageNum", pageNum);
                mMap.put("pageSize", pageSize);
                mSearchPresenter.query(mMap);
            }
        });

    }

    @Override
    public void onSuccess(QueryShipBean bean) {
        mZLoadingDialog.dismiss();
        // A found ship starts a second lookup by the trimmed search text; the screen returns only
        // when that lookup answers, in the ShipInfoBean overload.
        if (bean != null) {
            mBean = bean;
            mSearchPresenter.queryShipInfo(mEtSearch.getText().toString().trim(), "https://api.service.example/collaboration/ship/findByZwcm");
        } else {
            showToast("未找到船舶");
        }
    }

    @Override
    public void onSuccess(ShipInfoBean shipInfoBean) {
        mZLoadingDialog.dismiss();
        if (shipInfoBean != null) {
            mShipBean = shipInfoBean;
            Intent data = new Intent();
            // The first query result and the ship info travel back together under RESULT_CODE.
            data.putExtra("data", mBean);
            data.putExtra("shipInfo", mShipBean);
            setResult(RESULT_CODE, data);
            finish();
        } else {
            showToast("未找到船舶");
        }
    }

    @Override
    public void onFailed(String msg) {
        mZLoadingDialog.dismiss();
        showToast(msg);
        // Only a failed load-more rolls pageNum back; a failed first search leaves it at 1 and
        // keeps the current list.
        if (mRefreshSearch.getState() == RefreshState.Loading) {
            pageNum--;
            mRefreshSearch.finishLoadMore(false);
        }
    }

    @Override
    public void onSuccess(final List<SearchBean> searchBeans) {
        // Load-more is enabled and the pending load closed first; the page-size check at the end
        // then settles whether paging stays on.
        mRefreshSearch.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefreshSearch.finishLoadMore();
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        // On the first result the results adapter takes the place of the history adapter in the
        // same RecyclerView; later pages find it already attached.
        if (mRvSearchHistory.getAdapter() != mSearchAllAdapter) {
            mRvSearchHistory.setAdapter(mSearchAllAdapter);
        }
        // Page 1 replaces the list and later pages append, so adapter positions span all loaded
        // pages.
        if (pageNum == 1) {
            mSearchAllAdapter.setNewData(searchBeans);
        } else {

            mSearchAllAdapter.addData(searchBeans);
        }

        // These listeners are set again on every result; each call replaces the listener set
        // before on this adapter.
        mSearchAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_search_all_tel) {
                    if (mSearchAllAdapter.getData().get(position).getPhone() != null) {
                        Intent intent = new Intent("android.intent.action.DIAL");
                        intent.setData(Uri.parse("tel:" + mSearchAllAdapter.getData().get(position).getPhone()));
                        startActivity(intent);
                    } else {
                        showToast("电话尚未录入");
                    }
                }
            }
        });
        mSearchAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes all loaded pages, not only the latest one
                saveSearchHistory(mSearchAllAdapter.getData().get(position));
                Intent intent = new Intent();//通过intent进行返回值的传递
                intent.putExtra("data", mSearchAllAdapter.getData().get(position));
                setResult(RESULT_CODE, intent);
                finish();
            }
        });
        mSearchAllAdapter.setKey(mEtSearch.getText().toString().trim());

        // A short page is taken as the last one: with pageSize 20, a page of 7 rows marks no more
        // data and turns paging off, while a full page of 20 keeps load-more on. The literal 20
        // has to follow pageSize.
        if (searchBeans.size() < 20) {
            mRefreshSearch.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
            mRefreshSearch.setEnableLoadMore(false);//是否启用上拉加载功能
        } else mRefreshSearch.setEnableLoadMore(true);//是否启用上拉加载功能
    }

    @Override
    public void onSuccessTab(List<SearchBean> searchBeans) {
        // Returns the whole list under RESULT_CODE_TYPE; the cast fails if the list the presenter
        // passes is not Serializable.
        mZLoadingDialog.dismiss();
        Intent data = new Intent();//通过intent进行返回值的传递
        data.putExtra("data", (Serializable) searchBeans);
        setResult(RESULT_CODE_TYPE, data);
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action starts a query; other actions return false and are
        // left to the system.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);

            mMap.clear();
            // A keyboard search always restarts at page 1 and keeps the category currently in
            // mType.
            pageNum = 1;
            if (mEtSearch.getText().length() > 0) {
                mMap.put("name", mEtSearch.getText().toString().trim());
            }
            mMap.put("latitude", mLat);
            mMap.put("longitude", mLng);
            mMap.put("type", mType);
            mMap.put("pageNum", pageNum);
            mMap.put("pageSize", pageSize);
            mSearchPresenter.query(mMap);
            mZLoadingDialog.show();
            return true;//是否拦截软键盘操作事件，true表示系统不会进行其他处理，false则会将时间分发给应用层
        }

        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideInput();
    }

    /**
     * Keeps at most 11 entries, newest first, one per name, stored under the "history" preference
     * key.
     */
    private void saveSearchHistory(SearchBean mSearchBean) {
        if (mSearchBean == null) return;
        List<SearchBean> mList = (List<SearchBean>) PreferencesUtil.getInstance().getObject("history");
        Gson gson = new Gson();
        String json = gson.toJson(mList);
        Log.w("longHistory", json);
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                // Names are compared with equals on the new item's name, and only the first match
                // is dropped before the new item goes in front, so picking an entry again moves it
                // to the top.
                if (mSearchBean.getName().equals(mList.get(i).getName())) {
                    Log.w("longHistory", mSearchBean.getName());
                    mList.remove(i);
                    break;
                }
            }
            mList.add(0, mSearchBean);
            // The trim runs after the insert: 11 stored plus a new name gives 12 and the oldest is
            // dropped; picking a stored name again keeps the count, so nothing is removed.
            if (mList.size() > 11) {
                mList.remove(mList.size() - 1);
            }
            PreferencesUtil.getInstance().saveParam("history", mList);
        } else {
            // No stored list yet, so a new one holding just this item is saved.
            List<SearchBean> mHistoryList = new ArrayList<>();
            mHistoryList.add(mSearchBean);
            PreferencesUtil.getInstance().saveParam("history", mHistoryList);

        }
    }
}
