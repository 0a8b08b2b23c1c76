package com.hh.shipmap.ui.map;
import android.util.ArrayMap;
import android.util.Log;
import androidx.drawerlayout.widget.DrawerLayout;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.dao.DaoManager;
import com.hh.shipmap.dao.FactorBean;
import com.hh.shipmap.gen.FactorBeanDao;
import com.hh.shipmap.ui.map.net.IHomePageContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Map screen fragment. Offline elements are grouped by their type string, with one
 * MultiPointOverlay and one item list per group. Each overlay is created at most once per fragment
 * instance and reused after that.
 */
public class HomeFragment extends BaseFragment implements IHomePageContract.HomePageView, DrawerLayout.DrawerListener, IPageRecordContract.IPageRecordView {
    private AMap aMap;
private List<FactorBean> mMaoDi;
/**
 * Maps a type key to the overlay that draws it. The keys are whatever the switch in
 * addOfflineElement puts here: "j" and "k" share the "k" entry, and all unmatched types share one
 * entry keyed by the first unmatched type seen.
 */
private Map<String, MultiPointOverlay> mMultiPoint = new ArrayMap<>();
/**
 * Uses the same keys as mMultiPoint. An entry is set to true when its overlay is created.
 */
private Map<String, Boolean> mMultiPointEnable = new ArrayMap<>();
private MultiPointOverlay mMultiPointOverlayBridge;
private MultiPointOverlay mMultiPointOverlayAnchor;
private MultiPointOverlay mMultiPointOverlayStation;
private MultiPointOverlay mMultiPointOverlayLock;
private MultiPointOverlay mMultiPointOverlayCross;
private MultiPointOverlay mMultiPointOverlayShipYard;
private MultiPointOverlay mMultiPointOverlayService;
private MultiPointOverlay mMultiPointOverlayTide;
private MultiPointOverlay mMultiPointOverlayPier;
private MultiPointOverlay mMultiPointOverlayWater;
private MultiPointOverlay mMultiPointOverlayCanteen;
private MultiPointOverlay mMultiPointOverlayShop;
private MultiPointOverlay mMultiPointOverlayStopShip;
private MultiPointOverlay mMultiPointOverlayMaintain;
private MultiPointOverlay mMultiPointOverlaySewage;
private MultiPointOverlay mMultiPointOverlayHangBiao;
private MultiPointOverlay mMultiPointOverlayOther;
/**
 * Every overlay is built from this one options object. Its icon is overwritten before each
 * addMultiPointOverlay call, so an overlay is created with whatever icon was current at that
 * moment.
 */
private MultiPointOverlayOptions mOverlayOptions;
/**
 * These lists are appended to in onNext and handed to their overlay in onComplete. Nothing here
 * clears them, so a second call to addOfflineElement adds the same elements again.
 */
List<MultiPointItem> mListBridge = new ArrayList<>();
List<MultiPointItem> mListAnhchorage = new ArrayList<>();
List<MultiPointItem> mListStation = new ArrayList<>();
List<MultiPointItem> mListLock = new ArrayList<>();
List<MultiPointItem> mListCross = new ArrayList<>();
List<MultiPointItem> mListShipYard = new ArrayList<>();
List<MultiPointItem> mListService = new ArrayList<>();
List<MultiPointItem> mListTide = new ArrayList<>();
List<MultiPointItem> mListPier = new ArrayList<>();
List<MultiPointItem> mListWater = new ArrayList<>();
List<MultiPointItem> mListCanteen = new ArrayList<>();
List<MultiPointItem> mListShop = new ArrayList<>();
List<MultiPointItem> mListStopShip = new ArrayList<>();
List<MultiPointItem> mListMaintain = new ArrayList<>();
List<MultiPointItem> mListSewage = new ArrayList<>();
List<MultiPointItem> mListHangBiao = new ArrayList<>();
List<MultiPointItem> mListOther = new ArrayList<>();
private boolean normalFreshPointVisible = false;
private boolean specialFreshPointVisible = false;
// Sorts offline map elements by type into per-type overlays and item lists
private void addOfflineElement(List<FactorBean> factorBeanList){
        aMap.addMultiPointOverlay(mOverlayOptions);
        // The chain is asynchronous. Mapping runs on an io thread and results arrive later on the
        // main thread, so the code after subscribe (anchor query, flags, setMultiPointEnable) runs
        // before any element has been sorted. An empty list goes straight to onComplete with every
        // overlay still null. A null list makes fromIterable throw at once.
        Observable.fromIterable(factorBeanList)//遍历结果放在observable里进行观察
                .map(new Function<FactorBean, Object>() {//子线程将图元放进图集
                    @Override
                    public Object apply(FactorBean factorBean) throws Exception {
                        // Runs on the io thread. Each element becomes one item: its id is kept as
                        // a String, and its type is stored as the item object so onNext can route
                        // it.
                        MultiPointItem multiPointItem = new MultiPointItem(MyMapUtils.LatLng(getActivity(),new LatLng(factorBean.getLatitude(), factorBean.getLongitude())));
                        multiPointItem.setTitle(factorBean.getName());
                        multiPointItem.setCustomerId(String.valueOf(factorBean.getID()));
                        multiPointItem.setObject(factorBean.getType());
                        return multiPointItem;
                    }
                })
                .subscribeOn(Schedulers.io())//放在子线程执行
                //在主线程接收
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {//观察者
                    //观察到图元放入图集后进入
                    @Override
                    public void onNext(Object obj) {
                        // This cast holds because the map step above only ever returns
                        // MultiPointItem.
                        MultiPointItem multiPointItem = (MultiPointItem) obj;
                        // A null type becomes "null" through String.valueOf and falls into the
                        // default branch.
                        switch (String.valueOf(multiPointItem.getObject())){
                            case "cjb_04":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_shop));
                                // The overlay is created only for the first item of this type;
                                // later items of the same type only go into the list.
                                if (mMultiPointOverlayShop == null){
                                    mMultiPointOverlayShop = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("cjb_04",mMultiPointOverlayShop);
                                    mMultiPointEnable.put("cjb_04", true);
                                }
                                mListShop.add(multiPointItem);
                                break;
                            case "cjb_07":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_water));
                                if (mMultiPointOverlayWater == null){
                                    mMultiPointOverlayWater = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("cjb_07", mMultiPointOverlayWater);
                                    mMultiPointEnable.put("cjb_07", true);
                                }
                                mListWater.add(multiPointItem);
                                break;
                            case "cjb_08":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_stop_ship));
                                if (mMultiPointOverlayStopShip == null){
                                    mMultiPointOverlayStopShip = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("cjb_08", mMultiPointOverlayStopShip);
                                    mMultiPointEnable.put("cjb_08", true);
                                }
                                mListStopShip.add(multiPointItem);
                                break;
                            case "cjb_10":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_canteen));
                                if (mMultiPointOverlayCanteen == null){
                                    mMultiPointOverlayCanteen = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("cjb_10", mMultiPointOverlayCanteen);
                                    mMultiPointEnable.put("cjb_10", true);
                                }
                                mListCanteen.add(multiPointItem);
                                break;
                            case "cjb_15":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_maintain));
                                if (mMultiPointOverlayMaintain == null){
                                    mMultiPointOverlayMaintain = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("cjb_15", mMultiPointOverlayMaintain);
                                    mMultiPointEnable.put("cjb_15", true);
                                }
                                mListMaintain.add(multiPointItem);
                                break;
                            case "cjb_60":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_sewage));
                                if (mMultiPointOverlaySewage == null){
                                    mMultiPointOverlaySewage = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("cjb_60", mMultiPointOverlaySewage);
                                    mMultiPointEnable.put("cjb_60", true);
                                }
                                mListSewage.add(multiPointItem);
                                break;
                            case "a":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.hszs));
                                if (mMultiPointOverlayStation == null) {
                                    mMultiPointOverlayStation = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("a", mMultiPointOverlayStation);
                                    mMultiPointEnable.put("a", true);
                                }
                                mListStation.add(multiPointItem);
                                break;
                            case "b":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.matou));
                                if (mMultiPointOverlayPier == null) {
                                    mMultiPointOverlayPier = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("b", mMultiPointOverlayPier);
                                    mMultiPointEnable.put("b", true);
                                }
                                mListPier.add(multiPointItem);
                                break;
                            case "c":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.bridge));
                                if (mMultiPointOverlayBridge == null){
                                    mMultiPointOverlayBridge = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("c", mMultiPointOverlayBridge);
                                    mMultiPointEnable.put("c", true);
                                }
                                mListBridge.add(multiPointItem);
                                break;
                            case "d":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_hangbiao));
                                if (mMultiPointOverlayHangBiao == null){
                                    mMultiPointOverlayHangBiao = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("d", mMultiPointOverlayHangBiao);
                                    mMultiPointEnable.put("d", true);
                                }
                                mListHangBiao.add(multiPointItem);
                                break;
                            case "e"://船闸
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.chuanzha));
                                if (mMultiPointOverlayLock == null){
                                    mMultiPointOverlayLock = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("e", mMultiPointOverlayLock);
                                    mMultiPointEnable.put("e", true);
                                }
                                mListLock.add(multiPointItem);
                                break;
                            case "f":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.maodi));
                                if (mMultiPointOverlayAnchor == null) {
                                    mMultiPointOverlayAnchor = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("f", mMultiPointOverlayAnchor);
                                    mMultiPointEnable.put("f", true);
                                }
                                mListAnhchorage.add(multiPointItem);
                                break;
                            case "h":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.shipyard));
                                if (mMultiPointOverlayShipYard == null){
                                    mMultiPointOverlayShipYard = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("h", mMultiPointOverlayShipYard);
                                    mMultiPointEnable.put("h", true);
                                }
                                mListShipYard.add(multiPointItem);
                                break;
                            case "i":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.service));
                                if (mMultiPointOverlayService == null){
                                    mMultiPointOverlayService = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("i", mMultiPointOverlayService);
                                    mMultiPointEnable.put("i", true);
                                }
                                mListService.add(multiPointItem);
                                break;
                            case "j":
                            // "j" and "k" items share one overlay and one list. Only "k" is
                            // registered in the maps, so looking up "j" there finds nothing.
                            case "k":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.kakou));
                                if (mMultiPointOverlayCross == null){
                                    mMultiPointOverlayCross = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("k", mMultiPointOverlayCross);
                                    mMultiPointEnable.put("k", true);
                                }
                                mListCross.add(multiPointItem);
                                break;
                            case "l":
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_tide));
                                if (mMultiPointOverlayTide == null){
                                    mMultiPointOverlayTide = aMap.addMultiPointOverlay(mOverlayOptions);
                                    mMultiPoint.put("l", mMultiPointOverlayTide);
                                    mMultiPointEnable.put("l", true);
                                }
                                mListTide.add(multiPointItem);
                                break;
                            default:
                                mOverlayOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_other_element));
                                if (mMultiPointOverlayOther == null){
                                    mMultiPointOverlayOther = aMap.addMultiPointOverlay(mOverlayOptions);
                                    // The key is the type of the first unmatched item. Later
                                    // unmatched types go into the same overlay and list but get no
                                    // map entry of their own.
                                    mMultiPoint.put(String.valueOf(multiPointItem.getObject()), mMultiPointOverlayOther);
                                    mMultiPointEnable.put(String.valueOf(multiPointItem.getObject()), true);
                                }
                                mListOther.add(multiPointItem);
                                break;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    //观察完毕后进入，完成整理工作
                    @Override
                    public void onComplete() {
                        // Runs only when every element was mapped without error; an error ends the
                        // stream in onError and no overlay receives its items. Each existing
                        // overlay gets its full list in one call and is then hidden with
                        // setEnable(false), even though its mMultiPointEnable entry was set to
                        // true.
                        if (mMultiPointOverlayBridge != null){
                            mMultiPointOverlayBridge.setItems(mListBridge);
                            mMultiPointOverlayBridge.setEnable(false);
                        }
                        if (mMultiPointOverlayCross != null){
                            mMultiPointOverlayCross.setItems(mListCross);
                            mMultiPointOverlayCross.setEnable(false);
                        }
                        if (mMultiPointOverlayService != null){
                            mMultiPointOverlayService.setItems(mListService);
                            mMultiPointOverlayService.setEnable(false);
                        }
                        if (mMultiPointOverlayLock != null){
                            mMultiPointOverlayLock.setItems(mListLock);
                            mMultiPointOverlayLock.setEnable(false);
                        }
                        if (mMultiPointOverlayShipYard != null){
                            mMultiPointOverlayShipYard.setItems(mListShipYard);
                            mMultiPointOverlayShipYard.setEnable(false);
                        }
                        if (mMultiPointOverlayPier != null){
                            mMultiPointOverlayPier.setItems(mListPier);
                            mMultiPointOverlayPier.setEnable(false);
                        }
                        if (mMultiPointOverlayStation != null){
                            mMultiPointOverlayStation.setItems(mListStation);
                            mMultiPointOverlayStation.setEnable(false);
                        }
                        if (mMultiPointOverlayTide != null){
                            mMultiPointOverlayTide.setItems(mListTide);
                            mMultiPointOverlayTide.setEnable(false);
                        }
                        if (mMultiPointOverlayCanteen != null){
                            mMultiPointOverlayCanteen.setItems(mListCanteen);
                            mMultiPointOverlayCanteen.setEnable(false);
                        }
                        if (mMultiPointOverlayWater != null){
                            mMultiPointOverlayWater.setItems(mListWater);
                            mMultiPointOverlayWater.setEnable(false);
                        }
                        if (mMultiPointOverlayShop != null){
                            mMultiPointOverlayShop.setItems(mListShop);
                            mMultiPointOverlayShop.setEnable(false);
                        }
                        if (mMultiPointOverlayStopShip != null){
                            mMultiPointOverlayStopShip.setItems(mListStopShip);
                            mMultiPointOverlayStopShip.setEnable(false);
                        }
                        if (mMultiPointOverlayMaintain != null){
                            mMultiPointOverlayMaintain.setItems(mListMaintain);
                            mMultiPointOverlayMaintain.setEnable(false);
                        }
                        if (mMultiPointOverlaySewage != null){
                            mMultiPointOverlaySewage.setItems(mListSewage);
                            mMultiPointOverlaySewage.setEnable(false);
                        }
                        if (mMultiPointOverlayAnchor != null){
                            mMultiPointOverlayAnchor.setItems(mListAnhchorage);
                            mMultiPointOverlayAnchor.setEnable(false);
                        }
                        if (mMultiPointOverlayHangBiao != null){
                            mMultiPointOverlayHangBiao.setItems(mListHangBiao);
                            mMultiPointOverlayHangBiao.setEnable(false);
                        }
                        if (mMultiPointOverlayOther != null){
                            mMultiPointOverlayOther.setItems(mListOther);
                            mMultiPointOverlayOther.setEnable(false);
                        }
                        Log.e("HomeFragment", "要素加载完成");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        //加载锚地
        mMaoDi = DaoManager.getInstance().getDaoSession().getFactorBeanDao().queryBuilder().where(FactorBeanDao.Properties.Type.eq("f")).list();
        addMaoDi();
        //显示淡水使用点
        normalFreshPointVisible = true;
        specialFreshPointVisible = true;
        setMultiPointEnable();
    }
}
