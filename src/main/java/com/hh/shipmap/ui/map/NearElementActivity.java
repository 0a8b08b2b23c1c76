/*
 * Shows the elements and ships near a position passed in the launching intent, fetching both lists
 * through NearElementPresenter and filling two lists whose headers carry the counts. Server
 * results are stored in elementList and shipList, which serve as the full source for local keyword
 * filtering and for loading more ships 20 at a time. Tapping an item returns a SearchBean under
 * "data" with result code 123 and closes the screen. A UUID and an open timestamp taken in
 * onCreate are sent as a page-duration record from onDestroy when the visit-status preference is
 * 1.
 */
package com.hh.shipmap.ui.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.hh.shipmap.R;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.app.net.PageRecordPresenter;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.NearElement;
import com.hh.shipmap.bean.NearShipBean;
import com.hh.shipmap.bean.PageRecordPostBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.ui.map.adapter.NearElementAdapter;
import com.hh.shipmap.ui.map.adapter.NearShipAdapter;
import com.hh.shipmap.ui.map.net.INearElementContract;
import com.hh.shipmap.ui.map.net.NearElementPresenter;
import com.hh.shipmap.util.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class NearElementActivity extends BaseActivity implements INearElementContract.INearElementView, IPageRecordContract.IPageRecordView {

    /**
     * View fields are package-visible rather than private because NearElementActivity_ViewBinding
     * assigns them directly.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.rv_element)
    RecyclerView rvElement;

    private NearElementAdapter nearElementAdapter;
    private NearElementPresenter presenter;
    private String elementName;
    private String lat;
    private String lng;
    @BindView(R.id.rv_ships)
    RecyclerView rvShips;

    private NearShipAdapter nearShipAdapter;
    /**
     * Full ship result from the last non-empty response; filtering and paging only read it, and
     * each non-empty response replaces it.
     */
    private List<NearShipBean> shipList = new ArrayList<>();
    /**
     * Full element result; getElementOrShips filters it into a separate list, so it stays whole
     * for the next search.
     */
    private List<NearElement> elementList = new ArrayList<>();
    /**
     * Reused buffer holding one page of ships during a load-more; it is cleared at the start of
     * each page.
     */
    private List<NearShipBean> newList = new ArrayList<>();
    @BindView(R.id.tv_ship_num)
    TextView tvShipNum;
    @BindView(R.id.ll_ship_num)
    LinearLayout llShipNum;
    @BindView(R.id.ll_element_num)
    LinearLayout llElementNum;
    @BindView(R.id.tv_element_num)
    TextView tvElementNum;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Index in shipList of the next ship to page in; setRvShip sets it to 19 when paging starts,
     * and each load-more advances it by the number of ships just added.
     */
    private int curIndex = 0;
    /**
     * Size of shipList, set by setRvShip; paging stops once curIndex reaches it.
     */
    private int totalShipNum = 0;
    @BindView(R.id.et_search)
    EditText etSearch;

    private long openPageTime;//页面打开时间
    private String mFunId;//子模块id，用于唯一标记记录当前子模块
    // 用于上报打点时间
    private IPageRecordContract.IPageRecordPresenter recordPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_element);
        ButterKnife.bind(this);
        tvTitle.setText("附近三公里");
        etSearch.setHint("搜索附近");
        presenter = new NearElementPresenter(this);
        recordPresenter = new PageRecordPresenter(this);

        // 初始化打点记录
        mFunId = UUID.randomUUID().toString();
        // Start of the duration that useRecordReport sends when the screen is destroyed.
        openPageTime = System.currentTimeMillis();

        Intent intent = getIntent();
        elementName = intent.getStringExtra("elementName");
        lat = intent.getStringExtra("lat");
        lng = intent.getStringExtra("lng");

        // Elements are requested with an empty keyword; the search box then filters locally and
        // only re-requests when it is cleared.
        presenter.getNearElement(lat, lng, "");

        // Pull-to-refresh is off; the layout is only used for loading more ships.
        refreshLayout.setEnableRefresh(false);
        backTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NearElementActivity.this.finish();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                newList.clear();
                // The test is strictly greater, so exactly 20 remaining ships go through the else
                // branch, which also turns load-more off. With 45 ships the first page shows 0–18
                // and curIndex is 19; the first load-more sees 45 > 39, adds 19–38 and moves
                // curIndex to 39; the next sees 45 > 59 false, adds 39–44 and disables load-more.
                if (totalShipNum > curIndex + 20) {
                    for (int i = curIndex; i < curIndex + 20; i++) {
                        newList.add(shipList.get(i));

                    }
                    curIndex = curIndex + newList.size();
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    //没有完整20个数据时
                    for (int i = curIndex; i < totalShipNum; i++) {
                        newList.add(shipList.get(i));
                    }
                    refreshLayout.setEnableLoadMore(false);
                    curIndex = curIndex + newList.size();
                }
                // addData appends the page after the rows already shown, and finishLoadMore ends
                // the layout's load-more state.
                nearShipAdapter.addData(newList);
                nearShipAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
        });
        getNearShip();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(etSearch.getWindowToken(), 0);

                    // An empty box restores the unfiltered view by fetching both lists from the
                    // server again; any text filters the cached lists instead.
                    if (etSearch.getText().length() == 0) {
                        presenter.getNearElement(lat, lng, "");
                        getNearShip();
                    } else {
                        getElementOrShips();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        // The ship adapter starts empty and is filled by setRvShip or getElementOrShips; both
        // adapters receive lat and lng from the intent.
        nearShipAdapter = new NearShipAdapter(new ArrayList<>(), lat, lng);
        rvShips.setAdapter(nearShipAdapter);
        rvShips.setLayoutManager(new LinearLayoutManager(this));
        nearShipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchBean searchBean = new SearchBean();
                searchBean.setLatitude(nearShipAdapter.getData().get(position).getLatitude());
                searchBean.setLongitude(nearShipAdapter.getData().get(position).getLongitude());
                // Ships are tagged with type "g" and carry no id, unlike elements, which pass on
                // their own type and id.
                searchBean.setType("g");
                searchBean.setName(nearShipAdapter.getData().get(position).getShipName());

                Intent intent = new Intent();
                intent.putExtra("data", searchBean);
                // Result code 123 with the SearchBean under "data" is how the caller receives the
                // chosen target.
                setResult(123, intent);
                finish();
            }
        });

        nearElementAdapter = new NearElementAdapter(elementList, lat, lng);
        rvElement.setAdapter(nearElementAdapter);
        rvElement.setLayoutManager(new LinearLayoutManager(this));
        nearElementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchBean searchBean = new SearchBean();
                searchBean.setLatitude(nearElementAdapter.getData().get(position).getLatitude());
                searchBean.setLongitude(nearElementAdapter.getData().get(position).getLongitude());
                searchBean.setType(nearElementAdapter.getData().get(position).getType());
                searchBean.setName(nearElementAdapter.getData().get(position).getName());
                searchBean.setId(nearElementAdapter.getData().get(position).getId());

                Intent intent = new Intent();
                intent.putExtra("data", searchBean);
                setResult(123, intent);
                finish();
            }
        });
    }

    /**
     * Filters the cached elements and ships with a case-sensitive substring match of their names
     * against the search text, each into a new list so the caches stay complete. For example, "ab"
     * keeps a ship named "xaby" but not one named "AB". A section with no match has its header and
     * list hidden. Matching ships are all shown at once, so load-more is switched off.
     */
    private void getElementOrShips() {
        List<NearElement> elements = new ArrayList<>();
        for (int i = 0; i < elementList.size(); i++) {
            if (elementList.get(i).getName().contains(etSearch.getText().toString())) {
                elements.add(elementList.get(i));
            }
        }
        if (elements.size() > 0) {
            llElementNum.setVisibility(View.VISIBLE);
            nearElementAdapter.setNewData(elements);
            tvElementNum.setText("附近的要素(" + elements.size() + ")");
            nearShipAdapter.notifyDataSetChanged();
            rvElement.setVisibility(View.VISIBLE);
        } else {
            llElementNum.setVisibility(View.GONE);
            rvElement.setVisibility(View.GONE);
        }

        List<NearShipBean> ships = new ArrayList<>();
        for (int i = 0; i < shipList.size(); i++) {
            if (shipList.get(i).getShipName().contains(etSearch.getText().toString())) {
                ships.add(shipList.get(i));
            }
        }
        if (ships.size() > 0) {
            llShipNum.setVisibility(View.VISIBLE);
            tvShipNum.setText("附近的船舶(" + ships.size() + ")");
            rvShips.setVisibility(View.VISIBLE);
        } else {
            llShipNum.setVisibility(View.GONE);
            rvShips.setVisibility(View.GONE);
        }
        nearShipAdapter.setNewData(ships);

        nearShipAdapter.notifyDataSetChanged();
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Builds the query for ships around lat/lng using radius 3000, scopeSecond 7200 and type 0,
     * with the coordinates sent as the strings read from the intent.
     */
    private void getNearShip() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("longitude", lng);
        map.put("latitude", lat);
        map.put("radius", 3000);
        map.put("scopeSecond", 7200);
        map.put("type", 0);
        presenter.getNearShips(map);
    }

    @Override
    public void onFailed(String error) {
    }

    @Override
    public void getNearShipsSuccess(List<NearShipBean> datas) {
        // A null or empty answer hides the ship section but keeps the previous shipList, so later
        // searches still filter the old ships.
        if (datas != null && datas.size() > 0) {
            shipList = new ArrayList<>();
            shipList.addAll(datas);
            setRvShip();
        } else {
            llShipNum.setVisibility(View.GONE);
            rvShips.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the ship header with the full count and records totalShipNum for paging. More than 20
     * ships starts paging: subList(0, 19) excludes its end, so the first 19 are shown and curIndex
     * is 19. A list of 20 or fewer is shown whole, with load-more off.
     */
    private void setRvShip() {
        llShipNum.setVisibility(View.VISIBLE);
        rvShips.setVisibility(View.VISIBLE);
        tvShipNum.setText("附近的船舶(" + shipList.size() + ")");
        totalShipNum = shipList.size();
        if (shipList.size() > 20) {
            nearShipAdapter.setNewData(new ArrayList<>(shipList.subList(0, 19)));
            curIndex = 19;
            refreshLayout.setEnableLoadMore(true);
        } else {
            nearShipAdapter.setNewData(shipList);
            refreshLayout.setEnableLoadMore(false);
        }

        nearShipAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNearElementSuccess(List<NearElement> datas) {
        // datas is used without a null check, so this callback expects a non-null list. An empty
        // result hides only the element header; the list and elementList keep their earlier
        // contents.
        if (datas.size() > 0) {
            elementList = new ArrayList<>();
            elementList.addAll(datas);
            setRvElement(elementList);
        } else {
            llElementNum.setVisibility(View.GONE);
        }
    }

    private void setRvElement(List<NearElement> datas) {
        llElementNum.setVisibility(View.VISIBLE);
        tvElementNum.setText("附近的要素(" + datas.size() + ")");
        rvElement.setVisibility(View.VISIBLE);
        nearElementAdapter.setNewData(datas);
        nearElementAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        useRecordReport();
        super.onDestroy();
    }

    /**
     * Sends a page record only when the stored key_visit_status is 1 (default 0). The record holds
     * the milliseconds elapsed since onCreate, the per-visit UUID, the app version name and this
     * class's full name, with an empty url.
     */
    private void useRecordReport() {
        int visit = (int) PreferencesUtil.getInstance().getParam("key_visit_status", 0);
        if (visit == 1) {//上报打点时间数据
            Long time = System.currentTimeMillis() - openPageTime;
            PageRecordPostBean bean = new PageRecordPostBean();
            bean.setUuid(mFunId);
            bean.setAppVersion(AppUtils.getVersionName(this));
            bean.setClassName(this.getClass().getName());
            bean.setDuration(time);
            bean.setUrl("");
            recordPresenter.pageRecordReport(bean);
        }
    }
}
