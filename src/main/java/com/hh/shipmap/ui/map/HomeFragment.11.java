package com.hh.shipmap.ui.map;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.bumptech.glide.Glide;
import com.cretin.www.cretinautoupdatelibrary.interfaces.AppDownloadListener;
import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.hh.shipmap.R;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.AnhchorageBean;
import com.hh.shipmap.bean.DangerousZoneBean;
import com.hh.shipmap.bean.HomeAdvertBean;
import com.hh.shipmap.bean.HomeDialogActiveBean;
import com.hh.shipmap.bean.MapElementBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipLastPosBean;
import com.hh.shipmap.bean.ShipLocationBean;
import com.hh.shipmap.bean.ShipTrackBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.boatpay.util.CustomDialog;
import com.hh.shipmap.dao.FactorBean;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.ui.map.net.HomePagePresenter;
import com.hh.shipmap.ui.map.net.IHomePageContract;
import com.hh.shipmap.ui.map.pop.ElementDetailPop;
import com.hh.shipmap.ui.map.pop.ShipInfoPop;
import com.hh.shipmap.util.APKUtils;
import com.hh.shipmap.util.APPJumpUtils;
import com.hh.shipmap.util.DateUtils;
import com.hh.shipmap.util.DensityUtil;
import com.hh.shipmap.util.PreferencesUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HomeFragment extends BaseFragment implements IHomePageContract.HomePageView, DrawerLayout.DrawerListener, IPageRecordContract.IPageRecordView {

    private AMap aMap;
    private List<FactorBean> mMaoDi;
    private Polyline mPolyline;
    private SmoothMoveMarker mSmoothMarker; //回放移动marker
    private ElementDetailPop mElementPop;
    private ShipInfoPop mShipInfoPop;
    private Marker mStartMarker, mEndMarker;
    private MultiPointOverlay mMultiPointOverlayAnchor; //锚地
    private MultiPointOverlayOptions mOverlayOptions;
    private List<Text> AnhchorageTexts = new ArrayList<>();
    private NaviToastPop mNaviToastPop;
    private Map<String, MultiPointOverlay> mMultiPoint = new ArrayMap<>();
    private Map<String, Boolean> mMultiPointEnable = new ArrayMap<>();
    private HomePagePresenter mPresenter;
    private ShipDetailBean mSelectShipDetailBean;        //点击的船的详情
    private String mSearchName;     //搜索的名字
    private SearchBean mSearchBean;     //搜索的对象
    private boolean showTopAdvert = false;
    @BindView(R.id.ll_top_advert)
    LinearLayoutCompat llTopAdvert;
    @BindView(R.id.tv_advert)
    TextView tvAdvert;
    @BindView(R.id.tv_search_name)
    TextView tvSearchName;
    @BindView(R.id.ll_search_top)
    LinearLayout llSearchTop;
    @BindView(R.id.tv_my_msg)
    TextView tvMyMsg;
    @BindView(R.id.ll_others)
    LinearLayoutCompat llOthers;
    private boolean isShowMyShipTeam = false;    //是否显示我的船队
    List<ShipLocationBean> myShipTeamList = new ArrayList<>();
    private HomeAdvertBean mHomeAdvertBean;
    private CustomDialog mCustomDialog;
    private boolean isSearch = false;   //是否为搜索
    private boolean isPlayBack = false;

    //添加锚地
    private void addMaoDi() {
        if (mMaoDi == null || mMaoDi.size() == 0) {
            return;
        }
        if (!isAdded()) {
            return;
        }

        //设置锚地名字等配置参数
        TextOptions textOptions = new TextOptions();
        for (FactorBean obj : mMaoDi) {
            if (obj.getLatitude() > 0) {
                MultiPointItem multiPointItem = new MultiPointItem(LatLng(getContext(), new LatLng(obj.getLatitude(), obj.getLongitude())));
                multiPointItem.setTitle(obj.getName());
                multiPointItem.setCustomerId(obj.getID());
                multiPointItem.setObject("f");
                mListAnhchorage.add(multiPointItem);

                textOptions.position(LatLng(getContext(), new LatLng(obj.getLatitude(), obj.getLongitude()))).
                        text(obj.getName()).backgroundColor(Color.TRANSPARENT).fontSize(35).align(16, 8).fontColor(ContextCompat.getColor(getContext(), R.color.color_666666)).
                        zIndex(1.f).typeface(Typeface.DEFAULT_BOLD);
                Text text = aMap.addText(textOptions);
                AnhchorageTexts.add(text);
                //设置MultiPointOverlayOption参数
                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.maodi));
                if (mMultiPointOverlayAnchor == null) {
                    //创建点聚合叠加图层
                    mMultiPointOverlayAnchor = aMap.addMultiPointOverlay(mOverlayOptions);
                    //设置图层中的锚地数据
                    mMultiPointOverlayAnchor.setItems(mListAnhchorage);
                    //将图层保存起来
                    mMultiPoint.put("f", mMultiPointOverlayAnchor);
                }
                mMultiPointEnable.put("f", true);
            }
        }
        if (mMultiPointOverlayAnchor != null) {
            mMultiPointOverlayAnchor.setItems(mListAnhchorage);
        }
    }

    List<MultiPointItem> mListAnhchorage = new ArrayList<>();

    //开启轨迹回放
    private void startPlayBack(List<ShipTrackBean> list, int hour) {
        isPlayBack = true;
        List<LatLng> latLngs = new ArrayList<>();
        for (ShipTrackBean obj : list) {
            latLngs.add(LatLng(getContext(), new LatLng(obj.getLatitude(), obj.getLongitude())));
        }
        mStartMarker = aMap.addMarker(new MarkerOptions().position(latLngs.get(0))
                .title(list.get(0).getReceiveTimeString())
                .snippet(list.get(0).getLatitude()+","+list.get(0).getLongitude()));
        mStartMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_track_start));
        mEndMarker = aMap.addMarker(new MarkerOptions().position(latLngs.get(latLngs.size() - 1))
                .title(list.get(latLngs.size() - 1).getReceiveTimeString())
                .snippet(list.get(latLngs.size() - 1).getLatitude()+","+list.get(latLngs.size() - 1).getLongitude()));
        mEndMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_track_ico_end));


        //点集合
        mPolyline = aMap.addPolyline(new PolylineOptions().addAll(latLngs).
                width(10).color(Color.parseColor("#E03321")));
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(0), 17));
        mSmoothMarker = new SmoothMoveMarker(aMap);
        // 设置滑动的图标
        mSmoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.boat_move));

        LatLng drivePoint = latLngs.get(0);


        // 取轨迹点的第一个点 测量获取
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(latLngs, drivePoint);
        latLngs.set(pair.first, drivePoint);
        List<LatLng> subList = latLngs.subList(pair.first, latLngs.size());
        // 设置移动的轨迹点;
        mSmoothMarker.setPoints(subList);
        // 设置移动的总时间
        mSmoothMarker.setTotalDuration(hour * 30);
        // 开始移动
        mSmoothMarker.startSmoothMove();
        mSmoothMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
            @Override
            public void move(double v) {
                if (mSmoothMarker.getIndex() > 0) {
                    //移动的同时实时更新时间
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngs.get(mSmoothMarker.getIndex()), 16f));
                    mSmoothMarker.getMarker().setTitle("时间: "+list.get(mSmoothMarker.getIndex()).getReceiveTimeString());
                    mSmoothMarker.getMarker().setSnippet("位置: "+list.get(mSmoothMarker.getIndex()).getLatitude()+","+list.get(mSmoothMarker.getIndex()).getLongitude());
                    mSmoothMarker.getMarker().showInfoWindow();
                }
            }
        });

    }

    @Override
    public void getAllElementSuccess(List<MapElementBean> bean) {
        mPresenter.insertAllElement(bean);
    }

    private List<FactorBean> mAllElement;
    @Override
    public void insertAllElementSuccess(List<FactorBean> bean) {
        Log.e("insertAllElement--", bean.size() + "");
        mAllElement = new ArrayList<>();
        mAllElement.addAll(bean);
            //再请求锚地
        mPresenter.getAnchorage();
    }

    @Override
    public void getAnchorageSuccess(List<AnhchorageBean> bean) {
        mPresenter.insertAnchorageElement(bean);
    }
    @Override
    public void insertAnchorageSuccess(List<FactorBean> bean) {
        if(mAllElement!=null) {
            mAllElement.addAll(bean);
            addOfflineElement(mAllElement);
        }
    }

    @Override
    public void getShipLastPosSuccess(ShipLastPosBean bean) {

        //获取最后的经纬度的时候
        if (bean == null) {
            showToast("未找到该船舶");
        } else {

            //显示船队时不进行最后定位
            if (!isShowMyShipTeam) {
                if (mSearchBean != null) {
                    mSearchBean.setLongitude(bean.getLongitude());
                    mSearchBean.setLatitude(bean.getLatitude());
                }
                LatLng latlng = new LatLng(bean.getLatitude(), bean.getLongitude());
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(getContext(), latlng), 17));
            }
        }
    }

    @Override
    public void getShipDetailSuccess(ShipDetailBean bean, String shipName) {
        mSelectShipDetailBean = bean;
        mSelectShipDetailBean.setZwcm(shipName);
        if (myShipTeamList.size() > 0) {
            for (int i = 0; i < myShipTeamList.size(); i++) {
                if (TextUtils.equals(myShipTeamList.get(i).getShipName(), shipName)) {
                    mSelectShipDetailBean.setInFleet("1");
                    break;
                }
            }
        }
        if (mElementPop.getPopupWindow().isShowing()) {
            mElementPop.getPopupWindow().dismiss();
        }
        if (mSelectShipDetailBean.getZwcm() == null) {
            mShipInfoPop.setEmptyShipData(shipName);
        } else {
            mShipInfoPop.setShipData(mSelectShipDetailBean);
        }

        hideBottomView();
        mShipInfoPop.setOutSideDismiss(true);
        mShipInfoPop.showPopupWindow();
        if (isSearch) {
            llOthers.setVisibility(View.GONE);
            llSearchTop.setVisibility(View.VISIBLE);
            tvSearchName.setText(mSearchName);
        }
    }

    //消息未读数量
    @Override
    public void getUnReadCountSuccess(int count) {
        if (tvMyMsg == null)
            return;
        if (count == 0) {
            tvMyMsg.setVisibility(View.GONE);
        } else {
            tvMyMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccessAppUpdate(VersionBean bean) {

        Log.d("HomeFragment", "onSuccessAppUpdate: " + (bean != null ? bean.getCode() : null));
        String lastShowTime = "";

        if (bean != null && bean.getCode() > getversionCode()) {
            // 非强制更新
            if (bean.getForceUpdate() == 2) {
                //获取上次更新弹框时间
                lastShowTime = (String) PreferencesUtil.getInstance().getParam("lastShowTime", "0");
                long oldTimes = Long.parseLong(lastShowTime);

                if ((System.currentTimeMillis() / 1000 - oldTimes) > 24 * 60 * 60) {
                    showUpdateView(bean);
                }
            } else {
                showUpdateView(bean);
                //下载更新
            }
        } else {
            judgeDialog();
        }
    }

    @Override
    public void getAPPVersionInfoSuccess(VersionBean bean) {

        if (bean != null && bean.getCode() > getversionCode()) {
            // 非强制更新
            if (bean.getForceUpdate() == 2) {
                //获取上次更新弹框时间
                String lastShowTime = (String) PreferencesUtil.getInstance().getParam("lastShowTime", "0");
                long oldTimes = Long.parseLong(lastShowTime);

                if ((System.currentTimeMillis() / 1000 - oldTimes) > 24 * 60 * 60) {
                    showUpdateView(bean);
                }
            } else {
                showUpdateView(bean);
                //下载更新
            }
        } else {
            judgeDialog();
        }
    }


    //获取弹屏
    private void getHomeDialogActive() {
        String id = (String) PreferencesUtil.getInstance().getParam("Uuid", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            PreferencesUtil.getInstance().saveParam("Uuid", id);
        }
        mPresenter.getHomeAdvert(id);
        //获取上次弹框时间
        String lastShowTimeStr = (String) PreferencesUtil.getInstance().getParam("key_home_dialog_time", "0");
        long lastShowTime = Long.parseLong(lastShowTimeStr);
        String lastShowDate = (String) PreferencesUtil.getInstance().getParam("key_home_dialog_date", "");
        String date = DateUtils.getUpdateDay();//当前日期

        //超过1天，或者日期不同且超过6小时
        if ((System.currentTimeMillis() / 1000 - lastShowTime) > 24 * 60 * 60 || (!TextUtils.equals(lastShowDate, date) && (System.currentTimeMillis() / 1000 - lastShowTime) > 6 * 60 * 60)) {
            mPresenter.getHomeDialogActive(id);
            PreferencesUtil.getInstance().saveParam("key_home_dialog_date", date);
            PreferencesUtil.getInstance().saveParam("key_home_dialog_time", String.valueOf(System.currentTimeMillis() / 1000));
        }
    }

    //显示更新
    private void showUpdateView(VersionBean bean) {
        //保存本次更新弹框的时间
        PreferencesUtil.getInstance().saveParam("lastShowTime", String.valueOf(System.currentTimeMillis() / 1000));

        DownloadInfo downloadInfo = new DownloadInfo()
                .setApkUrl(bean.getUrl())       //下载链接
                .setProdVersionCode(bean.getCode())        //新版本号
                .setProdVersionName(bean.getName())// 新版本的名称
                .setUpdateLog(bean.getContent())// 更新日志
                // 0 不强制更新 ，1 强制更新
                .setForceUpdateFlag(bean.getForceUpdate() == 1 ? 1 : 0);
        AppUpdateUtils.getInstance().getUpdateConfig().setShowNotification(false);
        AppUpdateUtils.getInstance().getUpdateConfig().setNeedFileMD5Check(false);
        AppUpdateUtils.getInstance().addAppDownloadListener(new AppDownloadListener() {
            @Override
            public void downloadFail(String msg) {
                mPresenter.errorReport(APKUtils.getVersionCode(getContext()), msg);
            }

            @Override
            public void downloadComplete(String path) {
                mPresenter.finishDownApp(APKUtils.getVersionCode(getContext()));
            }

            @Override
            public void downloadStart() {
                PreferencesUtil.getInstance().saveParam("key_location_permission", "1");
                mPresenter.startDownApp(APKUtils.getVersionCode(getContext()));
            }

            @Override
            public void reDownload() {

            }

            @Override
            public void pause() {

            }

            @Override
            public void downloading(int progress) {

            }
        });

        AppUpdateUtils.getInstance().checkUpdate(downloadInfo);
    }

    @Override
    public void getDialogActiveSuccess(HomeDialogActiveBean bean) {

        if (mCustomDialog != null && mCustomDialog.isShowing()) {
            return;
        }

        mCustomDialog = new CustomDialog(getContext(), R.style.customDialog, R.layout.dialog_hd);
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.show();
        //点击关闭按钮
        ImageView iv_close = mCustomDialog.findViewById(R.id.iv_dialog_close);
        //LOGO
        ImageView iv_logo = mCustomDialog.findViewById(R.id.iv_dialog_logo);
        ViewGroup.LayoutParams layoutParams = iv_logo.getLayoutParams();
        layoutParams.width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.8);
        layoutParams.height = (int) ((DensityUtil.getScreenWidth(getContext()) * 0.8) * 1.13);
        iv_logo.setLayoutParams(layoutParams);


        Glide.with(getContext()).load(bean.getDialogPicture()).into(iv_logo);
        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.addActiveVisit(bean.getId(), "android");

                //判断是否需要登录
                if (bean.getLoginFlag() == 1 && TextUtils.isEmpty(getToken())) {
                    showToast("请登录");
                    startActivity(new Intent(getContext(), NewLoginActivity.class));
                    return;
                }

                String url = "";
                if (bean.getAppChooseType() == 1 || bean.getAppChooseType() == 6) {
                    if (!TextUtils.isEmpty(bean.getLoudspeakerUrl())) {
                        if (bean.getLoudspeakerUrl().startsWith("http") || bean.getLoudspeakerUrl().startsWith("https")) {
                            url = bean.getLoudspeakerUrl();
                        } else {
                            if (bean.getLoudspeakerUrl().contains("?")) {
                                //有?
                                url = "https://h5.shipmap.example/" + bean.getLoudspeakerUrl() + "&platform=android";
                            } else {
                                //没有？
                                url = "https://h5.shipmap.example/" + bean.getLoudspeakerUrl() + "?platform=android";
                            }

                        }
                    }
                }


                APPJumpUtils.toThirdAppDetailPage(getContext(), bean.getAppChooseType(),
                        bean.getAppChoosePar(), "", bean.getAppChooseType() == 1 ? url : bean.getLoudspeakerUrl(), "");
                mCustomDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialog.dismiss();
            }
        });
    }

    @Override
    public void getHomeAdvertSuccess(HomeAdvertBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getLoudspeakerDesc())) {
            llTopAdvert.setVisibility(View.VISIBLE);
            tvAdvert.setText(bean.getLoudspeakerDesc());
            tvAdvert.setSelected(true);
            mHomeAdvertBean = bean;
            showTopAdvert = true;
        } else {
            llTopAdvert.setVisibility(View.GONE);
            showTopAdvert = false;
        }
    }

    @Override
    public void getDangerousZoneInfo(DangerousZoneBean bean) {
        mNaviToastPop.setShipData(bean);
    }


}
