package com.hh.shipmap.ui.map;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.ArticleBean;
import com.hh.shipmap.bean.ElementDetailBean;
import com.hh.shipmap.bean.HomeNoPayBean;
import com.hh.shipmap.bean.NewActiveBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.bean.ShipLocationBean;
import com.hh.shipmap.bean.ShipTeamListBean;
import com.hh.shipmap.bean.TideElementBean;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.ui.map.adapter.ArticleAdapter;
import com.hh.shipmap.ui.map.net.HomePagePresenter;
import com.hh.shipmap.ui.map.net.IHomePageContract;
import com.hh.shipmap.ui.map.pop.ElementDetailPop;
import com.hh.shipmap.ui.map.pop.ShipInfoPop;
import com.hh.shipmap.ui.map.pop.TideDetailPop;
import com.hh.shipmap.ui.other.CompositeWebActivity;
import com.hh.shipmap.util.APPJumpUtils;
import com.hh.shipmap.weight.LocalImageHolderView;
import com.hh.shipmap.weight.MapBottomSheetBehavior;
import java.util.ArrayList;
import java.util.List;

/**
 * Home map screen. Presenter callbacks fill the article, news, banner and unpaid-order views, and
 * show popups and a selection marker for tapped or searched map elements.
 */
public class HomeFragment extends BaseFragment implements
        IHomePageContract.HomePageView, DrawerLayout.DrawerListener, IPageRecordContract.IPageRecordView {

    private AMap aMap;

    private HomePagePresenter mPresenter;

    private MapBottomSheetBehavior mBottomSheetBehavior;

    private ShipInfoPop mShipInfoPop; // 船舶信息弹窗

    private TideDetailPop mTidePop;//潮汐详情弹窗

    private ElementDetailPop mElementPop;//要素详情弹窗

    SearchBean mCurrentCLickBean;

    private String mSearchName;

    /**
     * Last known map zoom. It starts at 0, so the first element tap zooms to 17.
     */
    private float mMapZoom = 0;//缩放比例

    private Marker searchMarker;
    private ArticleAdapter articleAdapter;
    private ArticleAdapter newsAdapter;

    private boolean isSearch = false;
    private boolean canOpenAi = true;

    @BindView(R.id.ll_others)
    LinearLayoutCompat llOthers;
    @BindView(R.id.ll_search_top)
    LinearLayout llSearchTop;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.active_banner)
    ConvenientBanner activeBanner;
    @BindView(R.id.ll_active_banner)
    LinearLayout llActiveBanner;
    @BindView(R.id.cl_no_pay_order)
    ConstraintLayout clNoPayOrder;
    @BindView(R.id.tv_no_pay_order)
    TextView tvNoPayOrder;
    @BindView(R.id.tv_search_name)
    TextView tvSearchName;


    @Override
    public void getHomeArticles(ArticleBean articleBean) {
        // While the bottom sheet reports state 5, the response is dropped, not deferred.
        if (mBottomSheetBehavior.getState() == 5) {
            return;
        }
        // Each item's type comes from its comma-separated image field: empty gives 0, one image
        // gives 1, two give 2, three or more give 3. "a.jpg,b.jpg" gives 2, while "a.jpg," gives 1
        // because split drops trailing empty strings.
        if (articleBean != null && articleBean.getDataList().size() > 0) {
            for (int i = 0; i < articleBean.getDataList().size(); i++) {
                if (TextUtils.isEmpty(articleBean.getDataList().get(i).getImage())) {
                    articleBean.getDataList().get(i).setType(0);
                } else {
                    String[] imgs = articleBean.getDataList().get(i).getImage().split(",");
                    if (imgs.length == 1) {
                        articleBean.getDataList().get(i).setType(1);
                    } else if (imgs.length == 2) {
                        articleBean.getDataList().get(i).setType(2);
                    } else {
                        articleBean.getDataList().get(i).setType(3);
                    }
                }
            }
            // Each response builds a fresh adapter. The click listener reads articleAdapter at
            // click time, so positions resolve against the latest list.
            articleAdapter = new ArticleAdapter(articleBean.getDataList());
            rvArticle.setLayoutManager(new LinearLayoutManager(getContext()));
            rvArticle.setAdapter(articleAdapter);
            articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), CompositeWebActivity.class);
                    // The code parameter "publicHot" marks this list; the news list uses "hotNews"
                    // with the same detail page.
                    intent.putExtra("url", "https://h5.app.example/commonNewsDetail?id=" + articleAdapter.getData().get(position).getId()+"&code=publicHot");
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void getNewsList(ArticleBean articleBean) {
        // Same state-5 guard and image-count typing as getHomeArticles.
        if (mBottomSheetBehavior.getState() == 5) {
            return;
        }
        if (articleBean != null && articleBean.getDataList().size() > 0) {
            for (int i = 0; i < articleBean.getDataList().size(); i++) {
                if (TextUtils.isEmpty(articleBean.getDataList().get(i).getImage())) {
                    articleBean.getDataList().get(i).setType(0);
                } else {
                    String[] imgs = articleBean.getDataList().get(i).getImage().split(",");
                    if (imgs.length == 1) {
                        articleBean.getDataList().get(i).setType(1);
                    } else if (imgs.length == 2) {
                        articleBean.getDataList().get(i).setType(2);
                    } else {
                        articleBean.getDataList().get(i).setType(3);
                    }
                }
            }
            newsAdapter = new ArticleAdapter(articleBean.getDataList());
            rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
            rvNews.setAdapter(newsAdapter);
            newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), CompositeWebActivity.class);
                    intent.putExtra("url", "https://h5.app.example/commonNewsDetail?id=" + newsAdapter.getData().get(position).getId()+"&code=hotNews");
                    startActivity(intent);
                }
            });
        }
    }


    @Override
    public void getHomeActivesSuccess(List<NewActiveBean> newBannerList) {
        if (mBottomSheetBehavior.getState() == 5) {
            return;
        }
        if (newBannerList.size() > 0) {
            llActiveBanner.setVisibility(View.VISIBLE);
            newBannerList = removeAI(newBannerList);
            //设置图片集合
            activeBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new LocalImageHolderView(getContext(),itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.layout_banner;
                }
            },newBannerList).setPageIndicator(new int[]{R.mipmap.ic_home_banner_select, R.mipmap.ic_home_banner_noemal});
            // The anonymous listener can only capture an effectively final variable, and
            // newBannerList was reassigned by removeAI, so a final copy is captured instead.
            final List<NewActiveBean> finalNewBannerList = newBannerList;
            activeBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    // Banners with loginFlag 1 need a token. Without one the user is sent to login
                    // and no visit is recorded.
                    if (finalNewBannerList.get(position).getLoginFlag() == 1 && TextUtils.isEmpty(getToken())){
                        showToast("请登录");
                        startActivity(new Intent(getContext(), NewLoginActivity.class));
                        return;
                    }
                    /**
                     * 区分类型
                     * 如果appChooseType 为1 或者6 则loudspeakerUrl为网页（有点特殊）
                     * */
                    String url = "";
                    if ((finalNewBannerList.get(position).getAppChooseType() == 1
                            || finalNewBannerList.get(position).getAppChooseType() == 6) && !TextUtils.isEmpty(finalNewBannerList.get(position).getLoudspeakerUrl())) {
                        // Anything starting with "http", which includes "https", is used
                        // unchanged.
                        if (finalNewBannerList.get(position).getLoudspeakerUrl().startsWith("http")
                                || finalNewBannerList.get(position).getLoudspeakerUrl().startsWith("https")) {
                            //如果本身是网址
                            url = finalNewBannerList.get(position).getLoudspeakerUrl();
                        } else {
                            //不是网址 则需要拼接一部分
                            if (finalNewBannerList.get(position).getLoudspeakerUrl().contains("?")) {
                                // A relative path is joined to the H5 host and tagged with
                                // platform=android, using "&" when it already has a query.
                                // "page/a?id=3" becomes ".../page/a?id=3&platform=android", and
                                // "page/a" becomes ".../page/a?platform=android".
                                url = "https://h5.app.example/" + finalNewBannerList.get(position).getLoudspeakerUrl() + "&platform=android";
                            } else {
                                url = "https://h5.app.example/" + finalNewBannerList.get(position).getLoudspeakerUrl() + "?platform=android";
                            }
                        }
                    }

                    // Only type 1 receives the built url. Type 6 and every other type get the raw
                    // loudspeakerUrl, even though the url is also built for type 6.
                    APPJumpUtils.toThirdAppDetailPage(getContext(),
                            finalNewBannerList.get(position).getAppChooseType(),
                            finalNewBannerList.get(position).getAppChoosePar(),
                            "", finalNewBannerList.get(position).getAppChooseType() == 1 ? url : finalNewBannerList.get(position).getLoudspeakerUrl(), "");
                    // The visit is recorded after the jump is started, tagged with the android
                    // platform.
                    mPresenter.addActiveVisit(finalNewBannerList.get(position).getId(),"android");

                }
            });
        }
    }

    /**
     * Returns a new list in the original order and leaves the input list unchanged. When canOpenAi
     * is false, items whose title equals "AI助手" exactly are dropped; otherwise every item is
     * copied.
     */
    private List<NewActiveBean> removeAI(List<NewActiveBean> newBannerList) {
        List<NewActiveBean> newDadList=new ArrayList<>();
        //不能打开AI时过滤掉AI助手
        for (int i = 0; i < newBannerList.size(); i++) {
            if (!canOpenAi){
                if (!TextUtils.equals("AI助手",newBannerList.get(i).getTitle())){
                    newDadList.add(newBannerList.get(i));
                }
            }else {
                newDadList.add(newBannerList.get(i));
            }
        }
        return newDadList;
    }

    @Override
    public void getNoPayOrderSuccess(HomeNoPayBean homeNoPayBean) {
        // Shown only when at least one order is unpaid. A null bean or a zero count leaves the
        // view as it was.
        if (homeNoPayBean != null && homeNoPayBean.getWaitPay()>0){
            clNoPayOrder.setVisibility(View.VISIBLE);
            tvNoPayOrder.setText("您有"+homeNoPayBean.getWaitPay()+"个订单未支付，请尽快处理");
            //改变字体颜色
            SpannableStringBuilder builder = new SpannableStringBuilder(tvNoPayOrder.getText().toString());
            ForegroundColorSpan foregroundColorSpan= new ForegroundColorSpan(getContext().getResources().getColor(R.color.blue));
            if (homeNoPayBean.getWaitPay()>9){
                // The colored range starts at index 2, just past the two-character prefix "您有",
                // and covers the count's digits: 5 colors [2,3) and 12 colors [2,4).
                builder.setSpan(foregroundColorSpan,2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                builder.setSpan(foregroundColorSpan,2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvNoPayOrder.setText(builder);
        }
    }



    /**
     * Flat list of ship positions across all teams. It is rebuilt on each non-null team response,
     * while a null response leaves the previous list in place.
     */
    List<ShipLocationBean> myShipTeamList = new ArrayList<>();

    @Override
    public void getShipTeamListSuccess(List<ShipTeamListBean> shipTeamListBeans) {
        if (shipTeamListBeans != null) {
            myShipTeamList.clear();
            for (int i = 0; i < shipTeamListBeans.size(); i++) {
                for (int j = 0; j < shipTeamListBeans.get(i).getChildList().size(); j++) {
                    // Ships without a position are skipped, so the list can be shorter than the
                    // number of ships.
                    if (shipTeamListBeans.get(i).getChildList().get(j).getShipPosition() != null) {
                        ShipLocationBean bean = new ShipLocationBean();
                        bean.setDirection(shipTeamListBeans.get(i).getChildList().get(j).getShipPosition().getDirection());
                        bean.setLatitude(shipTeamListBeans.get(i).getChildList().get(j).getShipPosition().getLatitude());
                        bean.setLongitude(shipTeamListBeans.get(i).getChildList().get(j).getShipPosition().getLongitude());
                        bean.setId(shipTeamListBeans.get(i).getChildList().get(j).getShipPosition().getId());
                        bean.setShipName(shipTeamListBeans.get(i).getChildList().get(j).getShipPosition().getShipName());
                        bean.setOnline(shipTeamListBeans.get(i).getChildList().get(j).getShipPosition().getOnline());
                        bean.setShipType(shipTeamListBeans.get(i).getChildList().get(j).getShipPosition().getShipType());
                        myShipTeamList.add(bean);
                    }

                }
            }
        }
    }

    @Override
    public void getElementDetailSuccess(ElementDetailBean elementDetailBean) {
        if (elementDetailBean != null) {
            // The ship info popup is closed first so it does not stay open under the element
            // popup.
            if(mShipInfoPop.getPopupWindow().isShowing()){
                mShipInfoPop.getPopupWindow().dismiss();
            }
            mElementPop.setData(elementDetailBean);
            mElementPop.showPopupWindow();
            hideBottomView();
            LatLng mMarkerPositon = new LatLng(elementDetailBean.getLatitude(), elementDetailBean.getLongitud());
            // The target zoom is 17, or 17.01 when the map already sits at exactly 17, so the
            // requested zoom always differs from the recorded one. Starting from mMapZoom 0, this
            // gives 17.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(getContext(),mMarkerPositon), mMapZoom == 17 ? mMapZoom + 0.01f : 17));

            SearchBean extraBean = new SearchBean();
            extraBean.setLongitude(elementDetailBean.getLongitud());
            extraBean.setLatitude(elementDetailBean.getLatitude());
            extraBean.setType(elementDetailBean.getType());
            extraBean.setId(elementDetailBean.getId());
            addCurrentMarker(extraBean,isSearch);

            // During a search, the search bar shows the search name and mCurrentCLickBean keeps
            // its earlier value. Otherwise the tapped element becomes the current click bean.
            if (isSearch) {
                llOthers.setVisibility(View.GONE);
                llSearchTop.setVisibility(View.VISIBLE);
                tvSearchName.setText(mSearchName);
            } else {
                mCurrentCLickBean = extraBean;
            }
        }
    }

    @Override
    public void getTideDetailSuccess(TideElementBean tideElementBean, String name) {
        if (tideElementBean != null) {
            mTidePop.setData(tideElementBean, name);
            mTidePop.showPopupWindow();
            hideBottomView();

            // Coordinates arrive as strings. A null or non-numeric value makes parseDouble throw
            // after the popup is shown but before the camera move and marker.
            LatLng mMarkerPositon = new LatLng(Double.parseDouble(tideElementBean.getLatitude()), Double.parseDouble(tideElementBean.getLongitud()));
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(getContext(),mMarkerPositon), mMapZoom == 17 ? mMapZoom + 0.01f : 17));

            SearchBean extraBean = new SearchBean();
            extraBean.setLongitude(Double.parseDouble(tideElementBean.getLongitud()));
            extraBean.setLatitude(Double.parseDouble(tideElementBean.getLatitude()));
            extraBean.setType(tideElementBean.getType());
            extraBean.setId(tideElementBean.getId());
            addCurrentMarker(extraBean,isSearch);

            if (isSearch) {
                llOthers.setVisibility(View.GONE);
                llSearchTop.setVisibility(View.VISIBLE);
                tvSearchName.setText(mSearchName);
            } else {
                mCurrentCLickBean = extraBean;
            }
        }
    }


    boolean isShowCurrentMarker = false;

    /**
     * The previous selection marker is destroyed first, so at most one selection marker is on the
     * map at a time.
     */
    private void addCurrentMarker(SearchBean bean,boolean isSeach) {
        if(searchMarker!=null){
            searchMarker.destroy();
        }
        MarkerOptions markerOption = new MarkerOptions();
        // Type "s" uses the raw coordinates; every other type goes through LatLng(Context, LatLng)
        // first.
        if (TextUtils.equals(bean.getType(),"s")){
            markerOption.position(new LatLng(bean.getLatitude(), bean.getLongitude()));
        }else {
            markerOption.position(LatLng(getActivity(),new LatLng(bean.getLatitude(), bean.getLongitude())));
        }
        switch (bean.getType()) {
            case "d": // 航标
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_select_hangbiao));
                break;
            case "c": // 桥梁
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_bridge_selected));
                break;
            case "b": // 码头
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_pier_selected));
                break;
            case "f": // 锚地
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_anchorage_selected));
                break;
            case "a": // 水文站
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_station_selected));
                break;
            case "e": // 船闸
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_lock_selected));
                break;
            case "l": // 潮位站
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_select_tide));
                break;
            case "j":
            case "k":
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_cross_selected));
                break;
            case "i": // 服务区
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_service_selected));
                break;
            case "cjb_08": // 停航信息
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_stop_ship_selected));
                break;
            case "cjb_15": // 维护维修
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_maintain_selected));
                break;
            case "h": // 船厂
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_shipyard_selected));
                break;
            case "cjb_60": // 污水
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_sewage_selected));
                break;
            case "cjb_07": // 接水
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_water_selected));
                break;
            case "cjb_10": // 食堂
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_canteen_selected));
                break;
            case "cjb_04": // 物资商店
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_shop_selected));
                break;
            case "s": //其他
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_others_selected));
                break;
            // Unknown types get the same icon as "s".
            default:
                markerOption.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_others_selected));
                break;
        }
        searchMarker = aMap.addMarker(markerOption);
        isShowCurrentMarker = true;
    }

    /**
     * Current visibility is tracked so that setMultiPointEnable calls each setter only on a
     * change.
     */
    private boolean normalFreshPointVisible = false;
    private boolean specialFreshPointVisible = false;

    /**************************聚合点设置隐藏************************************************/
    private void setMultiPointEnable() {
        // Normal cluster points show from zoom 14 up and special ones from 16 up, and each setter
        // runs only when visibility must change. At zoom 15, normal points are shown and special
        // points are hidden.
        if (mMapZoom < 14 && normalFreshPointVisible) {
            setNormalFreshPointVisible(false);
        } else if (mMapZoom >= 14 && !normalFreshPointVisible) {
            setNormalFreshPointVisible(true);
        }
        if (mMapZoom < 16 && specialFreshPointVisible) {
            setSpecialFreshPointVisible(false);
        } else if (mMapZoom >= 16 && !specialFreshPointVisible) {
            setSpecialFreshPointVisible(true);
        }
    }



}
