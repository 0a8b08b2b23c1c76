/*
 * Shows a "nearby" page: a service banner, oil-ship list, ship buy/sell pair, weather, navigation
 * notice and a paged logistics list, all for one selected city. It works as the view side of
 * NearbyPresenter. onActivityCreated fires the requests, and each get…Success callback fills its
 * own section. The city field, the skin flag and the shared pageNum tie these together. Changing
 * the city through CityChooseActivity re-runs most of the requests, and every detail screen is
 * opened in CompositeWebActivity with an h5 URL.
 */
package com.hh.shipmap.ui.nearby;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.base.IPermissionCallBack;
import com.hh.shipmap.bean.CargoListBean;
import com.hh.shipmap.bean.NaviInfoBean;
import com.hh.shipmap.bean.NearbyLogisticsBean;
import com.hh.shipmap.bean.OilShipBean;
import com.hh.shipmap.bean.ServiceListBean;
import com.hh.shipmap.bean.ShipBuyBean;
import com.hh.shipmap.bean.ShipBuyListBean;
import com.hh.shipmap.bean.ShipDateBean;
import com.hh.shipmap.bean.WeatherBean;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.ui.nearby.adapter.CargoAdapter;
import com.hh.shipmap.ui.nearby.adapter.OilShipAdapter;
import com.hh.shipmap.ui.nearby.adapter.ServiceHolderView;
import com.hh.shipmap.ui.nearby.adapter.ShipBuyAdapter;
import com.hh.shipmap.ui.nearby.adapter.ShipDateAdapter;
import com.hh.shipmap.ui.nearby.net.INearbyContract;
import com.hh.shipmap.ui.nearby.net.NearbyPresenter;
import com.hh.shipmap.ui.other.CityChooseActivity;
import com.hh.shipmap.ui.other.CompositeWebActivity;
import com.hh.shipmap.util.PreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearFragment extends BaseFragment implements INearbyContract.NearbyView {
    @BindView(R.id.ll_near_top)
    LinearLayout llNearTop;
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.banner_service)
    ConvenientBanner bannerService;
    @BindView(R.id.rv_oil)
    RecyclerView rvOil;
    @BindView(R.id.rv_merchandise_ship)
    RecyclerView rvMerchandiseShip;
    @BindView(R.id.tv_my_location)
    TextView tvMyLocation;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopView;
    @BindView(R.id.ll_oil_ship)
    LinearLayout llOilShip;
    @BindView(R.id.ll_merchandise_ship)
    LinearLayout llMerchandiseShip;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.iv_oil_ship_label)
    ImageView ivOilShipLabel;
    @BindView(R.id.iv_ship_trade_label)
    ImageView ivShipTradeLabel;
    @BindView(R.id.iv_logistics_label)
    ImageView ivLogisticsLabel;
    @BindView(R.id.iv_news_label)
    ImageView ivNewsLabel;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;

    /**
     * Holds the last notice returned by getNaviInfoSuccess; it stays null until then, so tapping
     * tv_information does nothing before the first response.
     */
    private NaviInfoBean naviInfoBean;
    private ShipDateAdapter mShipDateAdapter;
    private CargoAdapter cargoAdapter;
    private String skinType;
    /**
     * Set by setSkin before any adapter or banner holder is built; adapters receive the value at
     * construction, so a later change would not reach them.
     */
    private boolean isChangeSkin = false;

    /**
     * One page counter shared by the ship-date and cargo lists, since only one of them is loaded
     * per session depending on the "tag" preference; it is reset to 1 on start and on city change.
     */
    private int pageNum = 1;
    /**
     * Both lists are handed to their adapters and then mutated in place, so the adapters always
     * display these exact instances.
     */
    private List<ShipDateBean.DataListBean> mShipList = new ArrayList<>();
    private List<CargoListBean.DataListBean> mCargoList = new ArrayList<>();


    /**
     * The arguments Bundle is empty; the fragment takes all of its inputs from PreferencesUtil
     * instead.
     */
    public static NearFragment newInstance() {

        Bundle args = new Bundle();

        NearFragment fragment = new NearFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private View view;
    Unbinder unbinder;
    private INearbyContract.NearbyPresenter presenter;
    private String city;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the adapters below are created, because it decides isChangeSkin, which
        // they copy.
        setSkin();
        presenter = new NearbyPresenter(this);
        // The label falls back to the default city when the stored value is empty, but the
        // requests below send the stored value as read.
        city = (String) PreferencesUtil.getInstance().getParam("city", "杭州市");
        tvMyLocation.setText(TextUtils.isEmpty(city) ? "杭州市" : city);
        Map<String, Object> map = new HashMap<>();
        map.put("city", city);
        presenter.getServiceList(map);
        presenter.getOilShipList();
        presenter.getWeatherData(city);
        presenter.getShipBuy(city);
        // Both adapters are created even though only one is ever attached to rvLogistics; the
        // success callback for the active list attaches it.
        mShipDateAdapter = new ShipDateAdapter(mShipList, isChangeSkin);
        cargoAdapter = new CargoAdapter(mCargoList, isChangeSkin);
        rvLogistics.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Stays hidden until a first page with at least one item arrives in getShipDateListSuccess
        // or getCargoListSuccess.
        llLogistics.setVisibility(View.GONE);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the request fails, onFailed steps it
                // back so the same page is asked for again.
                pageNum++;
                getLogisticsData();
            }
        });

        cargoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Detail pages need a login token; without one the user gets a toast and the login
                // screen instead of the detail.
                if (TextUtils.isEmpty(getToken())) {
                    showToast("请登录");
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                    return;
                }
                Intent intent = new Intent(getActivity(), CompositeWebActivity.class);
                // The position indexes mCargoList directly, which holds because the adapter was
                // given that same list.
                intent.putExtra("url", "https://h5.shipmap.example/goodsDateDetails?id=" + mCargoList.get(position).getId());
                startActivity(intent);
            }
        });

        mShipDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(getToken())) {
                    showToast("请登录");
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                    return;
                }
                Intent intent = new Intent(getActivity(), CompositeWebActivity.class);
                intent.putExtra("url", "https://h5.shipmap.example/shipDateDetails?id=" + mShipList.get(position).getId());
                startActivity(intent);
            }
        });

        // Reset explicitly so the first fetch is always page 1, and so the success handlers take
        // the replace branch rather than the append branch.
        pageNum = 1;
        getLogisticsData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requested on every resume, not only once at creation, so the notice text is refreshed
        // each time the user comes back to this page.
        presenter.getNaviInfo(city);
    }

    /**
     * Builds the paging query from pageNum, a fixed page size of 10 and the current city. A stored
     * "tag" of 2 selects ship-date data and any other value selects cargo. The cast requires the
     * stored tag to be an Integer; a value of another type would throw ClassCastException.
     */
    private void getLogisticsData(){
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("city", city);
        if ((int) PreferencesUtil.getInstance().getParam("tag", 0) == 2) {
            presenter.getShipDateList(map);
        } else {
            presenter.getCargoList(map);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_near, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both gestures start disabled; load-more is switched on later by the list callbacks, and
        // only while fewer items are loaded than the server total.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // The top bar starts fully transparent over the header image.
        llNearTop.getBackground().setAlpha(0);
        // Fade in the top bar background as the page scrolls
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Alpha is the scroll offset clamped to 0..255: scrollY 120 gives alpha 120, and
            // scrollY 400 gives 255, so the bar is opaque after 255 px of scrolling.
            if (scrollY < 255) {
                llNearTop.getBackground().setAlpha(scrollY);
            } else {
                llNearTop.getBackground().setAlpha(255);
            }
        });
        return view;
    }

    /**
     * Reads "skin_type" as a numeric string; an empty value counts as 0, and a non-numeric one
     * would make parseInt throw. Any value above 0 turns on the alternate skin.
     */
    private void setSkin() {
        skinType = (String) PreferencesUtil.getInstance().getParam("skin_type", "0");
        int mSkinType = 0;
        if(!TextUtils.isEmpty(skinType)){
            mSkinType = Integer.parseInt(skinType);
        }
        Log.e("Skin", "nearSetSkin: "+mSkinType);
        if(mSkinType > 0){
            isChangeSkin = true;

            ivLogisticsLabel.setImageResource(R.mipmap.skin_ic_red_label);
            ivShipTradeLabel.setImageResource(R.mipmap.skin_ic_red_label);
            ivOilShipLabel.setImageResource(R.mipmap.skin_ic_red_label);
            // setBackgroundColor installs a new background drawable, so the transparency applied
            // in onCreateView is lost and must be applied again on the next line.
            llNearTop.setBackgroundColor(getResources().getColor(R.color.skin_main_color));
            llNearTop.getBackground().setAlpha(0);
            ivNewsLabel.setImageResource(R.mipmap.skin_ic_news);
            // Values 2 to 5 each pick a header image; 1 and any higher value keep the layout's
            // default image while still using the other skin resources.
            switch (mSkinType){
                case 2:
                    ivTopView.setImageResource(R.mipmap.skin_bg_near_top1);
                    break;
                case 3:
                    ivTopView.setImageResource(R.mipmap.skin_bg_near_top2);
                    break;
                case 4:
                    ivTopView.setImageResource(R.mipmap.skin_bg_near_top3);
                    break;
                case 5:
                    ivTopView.setImageResource(R.mipmap.skin_bg_near_top4);
                    break;
            }
        }
    }

    /**
     * The icon and text ids of each "see all" row share one case, so both targets behave the same.
     */
    @OnClick({R.id.iv_all_info, R.id.tv_check_all_ship_buy, R.id.iv_check_all_ship_buy, R.id.tv_check_all_logistics, R.id.iv_check_all_logistics, R.id.tv_my_location, R.id.tv_information})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_check_all_ship_buy:
            case R.id.tv_check_all_ship_buy:
                // Ship trading and logistics need a login token; the channel-info and location
                // entries below do not check one.
                if (TextUtils.isEmpty(getToken())) {
                    showToast("请登录");
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                    return;
                }
                Intent shipBuyIntent = new Intent(getContext(), CompositeWebActivity.class);
                shipBuyIntent.putExtra("url", "https://h5.shipmap.example/shipTrading");
                // Coordinates are stored as strings and parsed here, with "0" when absent; a
                // stored non-numeric string would make parseDouble throw.
                shipBuyIntent.putExtra("lat", Double.parseDouble((String) PreferencesUtil.getInstance().getParam("lat", "0")));
                shipBuyIntent.putExtra("lng", Double.parseDouble((String) PreferencesUtil.getInstance().getParam("lng", "0")));
                startActivity(shipBuyIntent);
                break;
            case R.id.iv_check_all_logistics:
            case R.id.tv_check_all_logistics:
                if (TextUtils.isEmpty(getToken())) {
                    showToast("请登录");
                    startActivity(new Intent(getActivity(), NewLoginActivity.class));
                    return;
                }
                Intent intent = new Intent(getContext(), CompositeWebActivity.class);
                intent.putExtra("url", "https://h5.shipmap.example/logistics");
                intent.putExtra("lat", Double.parseDouble((String) PreferencesUtil.getInstance().getParam("lat", "0")));
                intent.putExtra("lng", Double.parseDouble((String) PreferencesUtil.getInstance().getParam("lng", "0")));
                startActivity(intent);
                break;
            case R.id.iv_all_info:
                Intent channelInfoIntent = new Intent(getContext(), CompositeWebActivity.class);
                channelInfoIntent.putExtra("typeName","通航信息");
                channelInfoIntent.putExtra("url", "https://h5.shipmap.example/channelMessage");
                channelInfoIntent.putExtra("lat", Double.parseDouble((String) PreferencesUtil.getInstance().getParam("lat", "0")));
                channelInfoIntent.putExtra("lng", Double.parseDouble((String) PreferencesUtil.getInstance().getParam("lng", "0")));
                startActivity(channelInfoIntent);
                break;
            case R.id.tv_information:
                // Ignored until getNaviInfoSuccess has supplied a notice whose id can go into the
                // detail URL.
                if (naviInfoBean != null) {
                    Intent naviInfoIntent = new Intent(getActivity(), CompositeWebActivity.class);
                    naviInfoIntent.putExtra("url", "https://h5.shipmap.example/channelMessage/info?id=" + naviInfoBean.getId());
                    startActivity(naviInfoIntent);
                }
                break;
            case R.id.tv_my_location:
                Intent cityIntent = new Intent(getActivity(), CityChooseActivity.class);
                cityIntent.putExtra("lat", Double.parseDouble((String) PreferencesUtil.getInstance().getParam("lat", "0")));
                cityIntent.putExtra("lng", Double.parseDouble((String) PreferencesUtil.getInstance().getParam("lng", "0")));
                // 1004 identifies this request in onActivityResult, which also expects result code
                // 1002 from the city picker.
                startActivityForResult(cityIntent, 1004);
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, or with other codes, leaves the city unchanged.
        if (null != data) {
            if (requestCode == 1004 && resultCode == 1002) {
                city = data.getStringExtra("city");
                if (TextUtils.isEmpty(city)) {
                    city = "杭州市";
                } else {
                    // Drops one trailing character when the name ends in a doubled city suffix, so
                    // a name ending in two copies of that character ends in one; other names pass
                    // unchanged.
                    if (!TextUtils.isEmpty(city) && city.endsWith("市市"))
                        city = city.substring(0, city.length() - 1);
                }
                tvMyLocation.setText(city);
                Map<String, Object> map = new HashMap<>();
                map.put("city", city);
                // The oil-ship list and ship buy/sell pair are not re-requested here; only
                // city-dependent sections and the logistics list restart.
                presenter.getServiceList(map);
                presenter.getWeatherData(city);
                presenter.getNaviInfo(city);
                pageNum = 1;
                getLogisticsData();
            }
        }

    }

    @Override
    public void getServiceListSuccess(List<ServiceListBean> beans) {
        // A null or empty result keeps whatever banner is already shown.
        if (beans != null && beans.size() > 0) {
            setBanner(beans);
        }
    }

    private void setBanner(List<ServiceListBean> beans) {
        bannerService.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                // The holder receives the skin flag so banner pages match the chosen skin;
                // setPageIndicator below picks the dot drawables the same way.
                return new ServiceHolderView(itemView, getContext(), isChangeSkin);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_service_banner;
            }
        }, beans).setPageIndicator(isChangeSkin ? new int[]{R.mipmap.skin_ic_banner_normal, R.mipmap.skin_ic_banner_select} : new int[]{R.mipmap.ic_banner_normal, R.mipmap.ic_banner_select});

        bannerService.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), CompositeWebActivity.class);
                // The listener captures this call's list, so positions map to the beans that built
                // these pages.
                intent.putExtra("url", "https://h5.shipmap.example/serviceAreaDetail?id=" + beans.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onFailed(String msg) {
        // ButterKnife sets bound views to null on unbind, so a response arriving after
        // onDestroyView must not touch refreshLayout. A pending load-more gives its page number
        // back, and the load-more indicator is stopped here.
        if (refreshLayout != null) {
            // Only a failed load-more gives its page back; failures of page 1 or of unrelated
            // requests leave pageNum alone.
            if (refreshLayout.getState() == RefreshState.Loading && pageNum > 1) {
                pageNum--;
            }
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getNearbyLogisticsSuccess(NearbyLogisticsBean nearbyLogisticsBean) {

    }

    @Override
    public void getNaviInfoSuccess(NaviInfoBean naviInfoBean) {
        if (naviInfoBean != null) {
            // Content is rendered as HTML, and the bean is stored only when non-null, so a null
            // response keeps the previous notice and its click target.
            tvInformation.setText(Html.fromHtml(naviInfoBean.getContent()));
            this.naviInfoBean = naviInfoBean;
        }
    }

    @Override
    public void getOilShipListSuccess(List<OilShipBean> beans) {
        // An empty list leaves the section without an adapter; a non-empty one replaces the
        // adapter on each call.
        if (beans.size() > 0) {
            OilShipAdapter adapter = new OilShipAdapter(beans, isChangeSkin);

            rvOil.setLayoutManager(new LinearLayoutManager(getContext()));
            rvOil.setAdapter(adapter);
            adapter.setNewData(beans);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {

                    // A child tap, the call button, dials the row's telephone only after
                    // CALL_PHONE is granted. ACTION_DIAL opens the dialer with the number filled
                    // in rather than placing the call.
                    checkPermission(Arrays.asList(
                            Manifest.permission.CALL_PHONE
                    ),"Call-near-addOil","联系加油",getResources().getString(R.string.tv_call_permission_hint)+"联系加油功能、是否允许？", new IPermissionCallBack() {
                        @Override
                        public void isGranted() {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + beans.get(position).getTelephone()));
                            startActivity(intent);
                        }

                        @Override
                        public void isDenied() {
                            Toast.makeText(getActivity(), "请前往设置打开拨打电话权限", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                    if (TextUtils.isEmpty(getToken())) {
                        showToast("请登录");
                        startActivity(new Intent(getActivity(), NewLoginActivity.class));
                        return;
                    }
                    Intent refuelIntent = new Intent(getActivity(), CompositeWebActivity.class);
                    // The row name becomes the web page title, and the current coordinates go
                    // along to the refuel page.
                    refuelIntent.putExtra("typeName", beans.get(position).getName());
                    refuelIntent.putExtra("lat", Double.parseDouble((String) PreferencesUtil.getInstance().getParam("lat", "0")));
                    refuelIntent.putExtra("lng", Double.parseDouble((String) PreferencesUtil.getInstance().getParam("lng", "0")));
                    refuelIntent.putExtra("url", "https://h5.shipmap.example/refuel");
                    startActivity(refuelIntent);
                }
            });
        }
    }

    @Override
    public void getShipBuySuccess(ShipBuyBean bean) {
        if (bean != null) {
            llMerchandiseShip.setVisibility(View.VISIBLE);
            // Flattens the response into a two-row list: index 0 is always the buy request and
            // index 1 always the sell listing. isSell tells the rows apart for the adapter and for
            // the click URL.
            List<ShipBuyListBean> shipBuyListBeans = new ArrayList<>();
            ShipBuyListBean buyBean = new ShipBuyListBean();
            buyBean.setTitle(bean.getTransBuy().getTitle());
            buyBean.setSell(false);
            buyBean.setVisits(bean.getTransBuy().getVisits());
            buyBean.setId(bean.getTransBuy().getId());
            buyBean.setPhoto(bean.getTransBuy().getPhoto());
            buyBean.setMobile(bean.getTransBuy().getMobile());
            buyBean.setTimeLabel(bean.getTransBuy().getTimeLabel());
            buyBean.setName(bean.getTransBuy().getName());
            // A typeAgeLimit of 1 shows the "no limit" label; otherwise the range is printed as
            // min-max, so min 5 and max 10 give "5-10". An empty ship kind also shows the "no
            // limit" label.
            buyBean.setShipInfo1("船舶种类："+ (TextUtils.isEmpty(bean.getTransBuy().getCbzlmc()) ? "不限" : bean.getTransBuy().getCbzlmc()) + "     船龄： " + (bean.getTransBuy().getTypeAgeLimit() == 1 ? "不限" : (bean.getTransBuy().getAgeLimitMin()+"-"+bean.getTransBuy().getAgeLimitMax())));
            // Same rule for tonnage: typeCkzzd 1 shows the "no limit" label, otherwise "min - max"
            // with spaces around the dash.
            buyBean.setShipInfo2("载重吨：" + (bean.getTransBuy().getTypeCkzzd() == 1 ? "不限" : (bean.getTransBuy().getCkzzdMin() + " - " + bean.getTransBuy().getCkzzdMax())));

            ShipBuyListBean sellBean = new ShipBuyListBean();
            sellBean.setTitle(bean.getTransSell().getTitle());
            sellBean.setSell(true);
            sellBean.setVisits(bean.getTransSell().getVisits());
            sellBean.setId(bean.getTransSell().getId());
            sellBean.setMobile(bean.getTransSell().getMobile());
            sellBean.setName(bean.getTransSell().getName());
            sellBean.setPhoto(bean.getTransSell().getPhoto());
            sellBean.setPrice(bean.getTransSell().getPrice());
            sellBean.setCbzlmc(bean.getTransSell().getCbzlmc());
            sellBean.setTimeLabel(bean.getTransSell().getTimeLabel());
            // Dimensions are printed as length m*width m*third value m. An empty third value
            // prints as "0", so 40, 8 and "" give "40m*8m*0m".
            sellBean.setShipInfo2("船舶尺度：" + bean.getTransSell().getCbzc() + "m*" + bean.getTransSell().getCbxk() + "m*" + (TextUtils.isEmpty(bean.getTransSell().getCbxs()) ? "0" : bean.getTransSell().getCbxs()) + "m");
            sellBean.setShipInfo3("载重吨：" + bean.getTransSell().getCkzzd() + "吨");

            shipBuyListBeans.add(buyBean);
            shipBuyListBeans.add(sellBean);

            ShipBuyAdapter adapter = new ShipBuyAdapter(shipBuyListBeans, isChangeSkin);
            rvMerchandiseShip.setAdapter(adapter);
            rvMerchandiseShip.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.setNewData(shipBuyListBeans);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                    //Call-shipper
                    checkPermission(Arrays.asList(
                            Manifest.permission.CALL_PHONE
                    ),"Call-near-shipper","联系船主",getResources().getString(R.string.tv_call_permission_hint)+"联系船主功能、是否允许？", new IPermissionCallBack() {
                        @Override
                        public void isGranted() {
                            // Index 0 calls the buyer's mobile number and index 1 the seller's,
                            // because the list order is fixed above.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shipBuyListBeans.get(position).getMobile()));
                            startActivity(intent);
                        }

                        @Override
                        public void isDenied() {
                            Toast.makeText(getActivity(), "请前往设置打开拨打电话权限", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            });

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                    if (TextUtils.isEmpty(getToken())) {
                        showToast("请登录");
                        startActivity(new Intent(getActivity(), NewLoginActivity.class));
                        return;
                    }
                    Intent intent = new Intent(getActivity(), CompositeWebActivity.class);
                    // The detail path is chosen by isSell, with the row id appended.
                    intent.putExtra("url", "https://h5.shipmap.example/" + (shipBuyListBeans.get(position).isSell() ? "saleDetails?id=" : "buyDetails?id=") + shipBuyListBeans.get(position).getId());
                    startActivity(intent);
                    // The visit count is bumped only locally after opening the detail, so the list
                    // shows the new count without a reload; the next server response overwrites
                    // it.
                    shipBuyListBeans.get(position).setVisits(shipBuyListBeans.get(position).getVisits() + 1);
                    baseAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public void getShipDateListSuccess(ShipDateBean bean) {
        // The null check covers responses that arrive after onDestroyView, when ButterKnife has
        // cleared the views.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        if (pageNum == 1) {
            // An empty first page leaves the previous items and keeps the section hidden; the
            // adapter is attached only here, on a non-empty first page.
            if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                mShipList.clear();
                mShipList.addAll(bean.getDataList());
                mShipDateAdapter.setNewData(mShipList);
                rvLogistics.setAdapter(mShipDateAdapter);
                llLogistics.setVisibility(View.VISIBLE);
            }

        } else {
            // Later pages are appended to the same list the adapter holds, so notifyDataSetChanged
            // is enough to show them.
            mShipList.addAll(bean.getDataList());
            mShipDateAdapter.notifyDataSetChanged();
        }

        if (refreshLayout != null) {
            // Load-more stays on while fewer items are loaded than the server total. With a total
            // of 23 and pages of 10, it stays enabled after pages 1 and 2 (10 and 20 items) and
            // turns off after page 3 brings 23.
            refreshLayout.setEnableLoadMore(mShipList.size() < bean.getPage().getTotal());
        }
    }

    /**
     * Mirrors getShipDateListSuccess for cargo data, using mCargoList, cargoAdapter and the same
     * pageNum and total rule.
     */
    @Override
    public void getCargoListSuccess(CargoListBean bean) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        if (pageNum == 1) {
            if (bean.getDataList() != null && bean.getDataList().size() > 0) {
                mCargoList.clear();
                mCargoList.addAll(bean.getDataList());
                cargoAdapter.setNewData(mCargoList);
                rvLogistics.setAdapter(cargoAdapter);
                llLogistics.setVisibility(View.VISIBLE);
            }

        } else {
            mCargoList.addAll(bean.getDataList());
            cargoAdapter.notifyDataSetChanged();
        }

        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(mCargoList.size() < bean.getPage().getTotal());
        }
    }

    @Override
    public void getWeatherDataSuccess(WeatherBean bean) {
        if (bean != null) {
            // Weather text and temperature are joined with spaces and a degree-Celsius suffix, so
            // 26 shows as "26℃" after the weather text.
            tvTemp.setText(bean.getWeather() + "   " + bean.getTemperature() + "℃");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every @BindView field, which is why the list callbacks and onFailed
        // check refreshLayout for null before use.
        unbinder.unbind();
    }
}
