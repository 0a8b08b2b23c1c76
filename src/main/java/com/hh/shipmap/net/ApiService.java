/*
 * Declares, as a Retrofit service interface, every HTTP request this code can issue: account and
 * login calls, ship and fleet records, map elements, payments and refunds, orders, activities,
 * uploads and version checks. Retrofit generates the implementation at runtime. Each annotated
 * path resolves against the base URL of the Retrofit instance, except where a method takes an @Url
 * argument and the caller supplies the address per call. Every method returns an RxJava
 * Observable, so the Retrofit instance needs an RxJava 2 call adapter, and no request is sent
 * until something subscribes. Most responses are wrapped in BaseEntity, whose type argument fixes
 * how the payload is parsed, while methods returning a raw BaseEntity leave the payload untyped at
 * compile time.
 */
package com.hh.shipmap.net;

import com.hh.shipmap.base.OssTokenData;
import com.hh.shipmap.base.ShipTradeLicenseBean;
import com.hh.shipmap.bean.ActiveBean;
import com.hh.shipmap.bean.AddShipTypeBean;
import com.hh.shipmap.bean.AiAnswerEntity;
import com.hh.shipmap.bean.AliBindInfo;
import com.hh.shipmap.bean.AliTTSBean;
import com.hh.shipmap.bean.AllAppBean;
import com.hh.shipmap.bean.AllOrderBean;
import com.hh.shipmap.bean.AnchorageDetailBean;
import com.hh.shipmap.bean.AnhchorageBean;
import com.hh.shipmap.bean.AppBean;
import com.hh.shipmap.bean.ArticleBean;
import com.hh.shipmap.bean.AuthInfoBean;
import com.hh.shipmap.bean.BeiDouApplyDetailBean;
import com.hh.shipmap.bean.BeiDouDeviceDetailBean;
import com.hh.shipmap.bean.BridgeBean;
import com.hh.shipmap.bean.CargoBean;
import com.hh.shipmap.bean.CargoListBean;
import com.hh.shipmap.bean.CategoryBean;
import com.hh.shipmap.bean.ControlZoneBean;
import com.hh.shipmap.bean.CrossSectionBean;
import com.hh.shipmap.bean.DangerousZoneBean;
import com.hh.shipmap.bean.DynCheck;
import com.hh.shipmap.bean.ElementBean;
import com.hh.shipmap.bean.ElementDetailBean;
import com.hh.shipmap.bean.EmptyShipBean;
import com.hh.shipmap.bean.EmptyShipInfoBean;
import com.hh.shipmap.bean.EnterpriseFleet;
import com.hh.shipmap.bean.ExpressListBean;
import com.hh.shipmap.bean.HangDaoBean;
import com.hh.shipmap.bean.HangDaoMediaBean;
import com.hh.shipmap.bean.HealthyIdBean;
import com.hh.shipmap.bean.HomeAdvertBean;
import com.hh.shipmap.bean.HomeClassifyAppBean;
import com.hh.shipmap.bean.HomeDialogActiveBean;
import com.hh.shipmap.bean.HomeNoPayBean;
import com.hh.shipmap.bean.HtmlContentBean;
import com.hh.shipmap.bean.HtmlVersionBean;
import com.hh.shipmap.bean.IntegralInfoBean;
import com.hh.shipmap.bean.IntoEnterpriseBean;
import com.hh.shipmap.bean.KaKouBean;
import com.hh.shipmap.bean.LockBean;
import com.hh.shipmap.bean.LogisticsAppointmentBean;
import com.hh.shipmap.bean.LogisticsOrderDetailBean;
import com.hh.shipmap.bean.MapElementBean;
import com.hh.shipmap.bean.MessageListBean;
import com.hh.shipmap.bean.NaviBetaBean;
import com.hh.shipmap.bean.NaviInfoBean;
import com.hh.shipmap.bean.NavigationLightBean;
import com.hh.shipmap.bean.NearElement;
import com.hh.shipmap.bean.NearShipBean;
import com.hh.shipmap.bean.NearbyLogisticsBean;
import com.hh.shipmap.bean.NewActiveBean;
import com.hh.shipmap.bean.NewOrderBean;
import com.hh.shipmap.bean.NewVipShipBean;
import com.hh.shipmap.bean.NotifyBean;
import com.hh.shipmap.bean.OilShipBean;
import com.hh.shipmap.bean.OrderInfoBean;
import com.hh.shipmap.bean.OrderPayStatusBean;
import com.hh.shipmap.bean.OrderTypeBean;
import com.hh.shipmap.bean.PageRecordSetBean;
import com.hh.shipmap.bean.PayAccountInfoBean;
import com.hh.shipmap.bean.PersonalItemBean;
import com.hh.shipmap.bean.PierBean;
import com.hh.shipmap.bean.QueryShipBean;
import com.hh.shipmap.bean.RefundDataBean;
import com.hh.shipmap.bean.RefundProgressBean;
import com.hh.shipmap.bean.RestrictedBean;
import com.hh.shipmap.bean.RouteBean;
import com.hh.shipmap.bean.RouteDetailBean;
import com.hh.shipmap.bean.SafeZoneBean;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.bean.ServiceBean;
import com.hh.shipmap.bean.ServiceListBean;
import com.hh.shipmap.bean.ServiceStation;
import com.hh.shipmap.bean.ShipBean;
import com.hh.shipmap.bean.ShipBuyBean;
import com.hh.shipmap.bean.ShipDateBean;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipHistoryBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.bean.ShipLastPosBean;
import com.hh.shipmap.bean.ShipOwnerBean;
import com.hh.shipmap.bean.ShipOwnerInfoBean;
import com.hh.shipmap.bean.ShipRunAreaBean;
import com.hh.shipmap.bean.ShipTeamBean;
import com.hh.shipmap.bean.ShipTeamListBean;
import com.hh.shipmap.bean.ShipTrackBean;
import com.hh.shipmap.bean.ShipTradeAllLicenseBean;
import com.hh.shipmap.bean.ShipTradeIdCardBean;
import com.hh.shipmap.bean.ShipTypeBean;
import com.hh.shipmap.bean.ShipVoyageBean;
import com.hh.shipmap.bean.ShipYardBean;
import com.hh.shipmap.bean.ShipperInfoBean;
import com.hh.shipmap.bean.ShipperListBean;
import com.hh.shipmap.bean.SkinInfoBean;
import com.hh.shipmap.bean.StationBean;
import com.hh.shipmap.bean.TideElementBean;
import com.hh.shipmap.bean.TideTimeBean;
import com.hh.shipmap.bean.TruckerAuthInfo;
import com.hh.shipmap.bean.UserBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.bean.VipShipInfoBean;
import com.hh.shipmap.bean.WeatherBean;
import com.hh.shipmap.pay.PayCreateBean;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit checks each method's annotation combination when that method is first called, unless
 * eager validation is enabled, so an invalid pairing surfaces as an IllegalArgumentException at
 * runtime rather than at compile time. The interface keeps no state, and it enforces no ordering
 * between calls.
 */
public interface ApiService {
    @POST("power/powerRefundMain/apply")
    Observable<BaseEntity> applyRefund(@Query("payCode") int payCode);

    @FormUrlEncoded
    @POST("gis/myFleet")
    Observable<BaseEntity> addFleet(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/ship/save")
    Observable<BaseEntity> addShip(@FieldMap Map<String, Object> params);

    @POST("member/memShip/submitForAppPersonaeDetail")
    Observable<BaseEntity> addNewShipByAuth(@QueryMap Map<String, Object> params);

    @GET
    Observable<BaseEntity<DangerousZoneBean>> getDangerousZone(@Url String url, @Query("position") String position, @Query("distance") int distance);

    @GET("member/snsApp/list")
    Observable<BaseEntity<List<AppBean>>> getAppList();

    @FormUrlEncoded
    @POST("member/user/register")
    Observable<BaseEntity> regist(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/user/registerByCode")
    Observable<BaseEntity> registWithCode(@FieldMap Map<String, Object> params);

    /**
     * Query-map GET: the keys the caller puts in the map are the only parameters sent, so the
     * request shape depends entirely on the caller.
     */
    @GET("info/article")
    Observable<BaseEntity<ArticleBean>> getArticleData(@QueryMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("member/snsUser/update")
    Observable<BaseEntity> autho(@Field("appId") String appId, @Field("companyId") String companyId);

    @FormUrlEncoded
    @POST("login/user/resetPassword")
    Observable<BaseEntity> forgetPw(@FieldMap Map<String, Object> params);

    @GET("news/newstype/selectAllCategoryname")
    Observable<BaseEntity<List<CategoryBean>>> getCategory();

    @FormUrlEncoded
    @POST("login/user/login")
    Observable<BaseEntity> login(@FieldMap Map<String, Object> params);

    /**
     * The token goes in the form body under the name accessToken, not as a header, so it does not
     * appear in the URL.
     */
    @FormUrlEncoded
    @POST("login/user/logout")
    Observable<BaseEntity> logout(@Field("accessToken") String accessToken);

    @GET("member/user/my")
    Observable<BaseEntity<UserBean>> getUserInfo();

    @FormUrlEncoded
    @POST("member/user/updateInit")
    Observable<BaseEntity> insetUser(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/user/updateName")
    Observable<BaseEntity> updateName(@Field("name") String name);

    /**
     * Both values are sent together in one form body, so the server receives the new login name
     * and the verification code in the same request.
     */
    @FormUrlEncoded
    @POST("member/user/updateLoginName")
    Observable<BaseEntity> updatePhone(@Field("loginName") String loginName, @Field("code") String code);

    @FormUrlEncoded
    @POST("member/user/updateSignature")
    Observable<BaseEntity> updateSignature(@Field("signature") String signature);

    @FormUrlEncoded
    @POST("member/user/updatePhoto")
    Observable<BaseEntity> updatePhoto(@Field("photo") String photo);

    @FormUrlEncoded
    @POST("member/user/updateAddress")
    Observable<BaseEntity> updateAddress(@FieldMap Map<String, Object> params);

    /**
     * The int tags value is written in decimal into the form body. switchIdentity below carries
     * the same name as a URL query on a GET instead.
     */
    @FormUrlEncoded
    @POST("member/user/updateTags")
    Observable<BaseEntity> updateTags(@Field("tags") int tags);

    @GET("member/user/switchIdentity")
    Observable<BaseEntity> switchIdentity(@Query("tags") int tags);

    @Multipart
    @POST("storage/storage")
    Observable<BaseEntity> subHeadIcon(@Part List<MultipartBody.Part> parts);

    /**
     * getCode is overloaded. Java picks this version for a (String, int) call, which hits a
     * different path than the single-String version below, so the argument list alone decides
     * which endpoint is used.
     */
    @GET("member/user/sendSmsCode")
    Observable<BaseEntity> getCode(@Query("loginName") String loginName, @Query("type") int type);

    @GET("member/oauth/code")
    Observable<BaseEntity> getCode(@Query("appId") String appId);

    /**
     * The query string is fixed inside the relative path, and Retrofit keeps it as written. With
     * no parameters, every call asks for the same page of at most 100 entries and the same type
     * value.
     */
    @GET("collaboration/shipType/?pageSize=100&type=2&tdsourcetag=s_pcqq_aiomsg")
    Observable<BaseEntity<ShipTypeBean>> getShipType();

    @GET("account/dataDictionary/list")
    Observable<BaseEntity<ShipRunAreaBean>> getShipRunArea(@QueryMap Map<String, Object> params);

    @POST("member/certification/save")
    Observable<BaseEntity> uploadAuthInfo(@Body RequestBody shipInfoBean);

    @GET("member/certification/my")
    Observable<BaseEntity<AuthInfoBean>> getAuthInfo();

    @GET("member/ship/queryByUserAll")
    Observable<BaseEntity<List<NewVipShipBean>>> getVipShips();

    /**
     * Raw BaseEntity: the payload shape is not fixed by the type argument, so callers must inspect
     * it themselves.
     */
    @GET("member/memShip/selectByuserId")
    Observable<BaseEntity> getVipStatus();

    @GET("member/memShip/selectByToken")
    Observable<BaseEntity<CargoBean>> getVipCargoInfo(@Query("tags") int tags);

    @FormUrlEncoded
    @POST("member/cargo/promote")
    Observable<BaseEntity> cargoPromote(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/memShip/promote")
    Observable<BaseEntity> memShipPromote(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("member/cargo/update")
    Observable<BaseEntity> cargoUpdate(@FieldMap Map<String, Object> params);

    /**
     * Same path as getControlZone, but without its fixed type=k parameter. Which rows the server
     * returns depends on that parameter.
     */
    @GET("gis/index/findByType")
    Observable<BaseEntity<List<MapElementBean>>> getAllElement();

    @GET("news/news")
    Observable<BaseEntity<MessageListBean>> getMessage(@Query("type") String type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("info/article/{id}")
    Observable<BaseEntity<HtmlContentBean>> getNewsContent(@Path("id") String id);

    @GET("version/htmlVersion/cjb")
    Observable<BaseEntity<HtmlVersionBean>> getHtmlVersion(@Query("terminalType") String terminalType);

    /**
     * The gis/index path is shared by this method and both doSearch overloads. The request differs
     * only in parameters, and the method called decides whether the body is parsed as an
     * ElementBean or as a list of SearchBean.
     */
    @GET("gis/index")
    Observable<BaseEntity<ElementBean>> getElement(@QueryMap Map<String, Object> params);

    @GET("gis/index/appNearBy")
    Observable<BaseEntity<List<NearElement>>> getNearElement(@Query("latitude") String latitude, @Query("longitude") String longitude, @Query("keyword") String keyword);

    /**
     * Playback request to a caller-chosen address. The time bounds are plain strings sent as
     * given, and any null argument is dropped from the query rather than sent empty.
     */
    @GET
    Observable<BaseEntity<List<ShipTrackBean>>> getPlayBack(@Url String url, @Query("maxReceiveTime") String maxReceiveTime, @Query("minReceiveTime") String minReceiveTime, @Query("shipName") String shipName);

    /**
     * The download-tracking and error-report calls share one pattern: a caller-built query map on
     * a GET, with the payload parsed as a String.
     */
    @GET("account/sysUpgradeDetail/downEnd")
    Observable<BaseEntity<String>> finishDownApp(@QueryMap Map<String, Object> params);

    @GET("account/sysUpgradeDetail/downStart")
    Observable<BaseEntity<String>> startDownApp(@QueryMap Map<String, Object> params);

    @GET("account/sysUpgradeDetail/errorReport")
    Observable<BaseEntity<String>> errorReport(@QueryMap Map<String, Object> params);

    /**
     * Unlike most methods, the response is read directly as PayCreateBean, not inside a BaseEntity
     * wrapper, so the whole body must match that type.
     */
    @FormUrlEncoded
    @POST("pay/orderPay/create")
    Observable<PayCreateBean> creatPay(@FieldMap Map<String, Object> params);

    @GET("pay/orderPay/findByOrderId")
    Observable<BaseEntity<OrderPayStatusBean>> getOrderPayStatus(@Query("orderId") String orderId);

    @GET("power/powerRefundMain/my")
    Observable<BaseEntity<RefundDataBean>> getRefundData();

    @GET("power/powerRefundDetails/findDetails")
    Observable<BaseEntity<RefundProgressBean>> getRefundProgress();

    @FormUrlEncoded
    @POST("sewage/sewageInfo/updateByid")
    Observable<BaseEntity> createSe(@Field("outletId") String outletId);

    /**
     * BigDecimal coordinates are converted with toString, which keeps their scale, so 30.50 is
     * sent as latitude=30.50. A null coordinate is omitted from the query.
     */
    @GET("gis/index/findByIdAndType")
    Observable<BaseEntity<ElementDetailBean>> getElementDetail(@Query("type") String type, @Query("id") String id, @Query("latitude") BigDecimal latitude, @Query("longitude") BigDecimal longitude);

    @GET("member/memShip/find")
    Observable<BaseEntity<ShipOwnerInfoBean>> getShipOwnerInfo(@Query("id") String id);

    @GET("insandref/oilTanker/appList")
    Observable<BaseEntity<List<OilShipBean>>> getOilShipList();

    @GET("gis/shipyard/find")
    Observable<BaseEntity<ShipYardBean>> getShipYard(@Query("id") String id, @Query("latitude") BigDecimal latitude, @Query("longitude") BigDecimal longitude);

    @GET("member/cargo/find")
    Observable<BaseEntity<ShipperInfoBean>> getShipperInfo(@Query("id") String id);

    @GET("gis/anchorage/find")
    Observable<BaseEntity<AnchorageDetailBean>> getAnchorageDetail(@Query("id") String id, @Query("latitude") BigDecimal latitude, @Query("longitude") BigDecimal longitude);

    @GET("gis/serviceStation/find")
    Observable<BaseEntity<ServiceStation>> getService(@Query("id") String id, @Query("latitude") BigDecimal latitude, @Query("longitude") BigDecimal longitude);

    @GET("gis/station/find")
    Observable<BaseEntity<StationBean>> queryStation(@Query("id") String id, @Query("latitude") BigDecimal latitude, @Query("longitude") BigDecimal longitude);

    @GET("gis/pier/find")
    Observable<BaseEntity<PierBean>> queryPier(@Query("id") String id, @Query("latitude") BigDecimal latitude, @Query("longitude") BigDecimal longitude);

    @GET("gis/bridge/find")
    Observable<BaseEntity<BridgeBean>> queryBridge(@Query("id") String id, @Query("latitude") BigDecimal latitude, @Query("longitude") BigDecimal longitude);

    @GET("gis/gisLock/find")
    Observable<BaseEntity<LockBean>> queryLock(@Query("id") String id, @Query("latitude") BigDecimal latitude, @Query("longitude") BigDecimal longitude);

    /**
     * The navigation-light and supervise-point lookups put the id in the path, while the other
     * detail lookups above send it as an id query parameter. The coordinates go in the query in
     * both cases.
     */
    @GET("gis/navigationLight/{id}")
    Observable<BaseEntity<NavigationLightBean>> queryNavi(@Path("id") String id, @Query("latitude") BigDecimal latitude, @Query("longitude") BigDecimal longitude);

    @GET("gis/gisSupervise/{id}")
    Observable<BaseEntity<KaKouBean>> getKaKouDetail(@Path("id") String id, @Query("latitude") BigDecimal latitude, @Query("longitude") BigDecimal longitude);

    /**
     * No-argument overload of getService, selected by an empty argument list, that returns every
     * station as a list. The three-argument version above returns one detail record.
     */
    @GET("gis/serviceStation/list")
    Observable<BaseEntity<List<ServiceStation>>> getService();

    /**
     * getShipYard is overloaded the same way as getService: no arguments gives the list, and an id
     * with coordinates gives a single record.
     */
    @GET("gis/shipyard/list")
    Observable<BaseEntity<List<ShipYardBean>>> getShipYard();

    @GET("gis/station/list")
    Observable<BaseEntity<List<StationBean>>> getStation();

    @GET("gis/pier/list")
    Observable<BaseEntity<List<PierBean>>> getPier();

    @GET("gis/bridge/list")
    Observable<BaseEntity<List<BridgeBean>>> getBridge();

    @GET("gis/gisLock/list")
    Observable<BaseEntity<List<LockBean>>> getLock();

    @GET("gis/navigationLight/list")
    Observable<BaseEntity<List<NavigationLightBean>>> getNavigationLight();

    @GET("giszhhs/safeOperationZone/list")
    Observable<BaseEntity<List<SafeZoneBean>>> getSafeZone();

    /**
     * Only this list endpoint among its neighbours takes a filter. The int type is sent as a
     * decimal query value.
     */
    @GET("gis/gisSupervise/list")
    Observable<BaseEntity<List<KaKouBean>>> getKaKouList(@Query("type") int type);

    @GET("giszhhs/restrictedNavigationZone/list")
    Observable<BaseEntity<List<RestrictedBean>>> getRestrict();

    /**
     * The type value is fixed in the path, so this returns the same rows as getAllElement would
     * with type=k. The response is parsed as ControlZoneBean.
     */
    @GET("gis/index/findByType?type=k")
    Observable<BaseEntity<List<ControlZoneBean>>> getControlZone();

    @GET("inspection/crosssection/list")
    Observable<BaseEntity<List<CrossSectionBean>>> getCrossSection();

    @GET("gis/anchorage/list")
    Observable<BaseEntity<List<AnhchorageBean>>> getAnchorage();

    /**
     * The channel and version strings are passed through unchanged. A null channel or version is
     * simply left out of the URL.
     */
    @GET("member/snsApp/allList")
    Observable<BaseEntity<List<AllAppBean>>> getAllApps(@Query("stage") int stage, @Query("channel") String channel, @Query("version") String version);

    /**
     * The response is parsed straight into the nested DataListBean type of AllAppBean, not into
     * AllAppBean itself.
     */
    @GET("member/snsApp/choiceList")
    Observable<BaseEntity<List<AllAppBean.DataListBean>>> getRecommendApps(@Query("stage") int stage);

    @GET("member/snsFace/appList")
    Observable<BaseEntity<List<HomeClassifyAppBean>>> getClassifyApps(@Query("channel") String channel, @Query("version") String version);

    @GET("member/snsFace/findByFaceIdList")
    Observable<BaseEntity<HomeClassifyAppBean>> getClassifyAppsList(@Query("faceId") String faceId, @Query("channel") String channel, @Query("version") String version);

    @GET("info/infoAssistType/switchover")
    Observable<BaseEntity<String>> setCommonQuestion();

    @GET("member/snsApp/indexList")
    Observable<BaseEntity<List<AllAppBean.DataListBean>>> getHomeApps(@Query("stage") int stage, @Query("channel") String channel, @Query("version") String version);

    /**
     * All app ids travel in one query value. Joining them into that string, and choosing the
     * separator, is up to the caller.
     */
    @POST("member/snsApp/updateIndex")
    Observable<BaseEntity<String>> updateMyApps(@Query("appIdString") String appIdString);

    @POST("ob/app/visit")
    Observable<BaseEntity<String>> pageRecordReport(@QueryMap Map<String, Object> params);

    @GET("news/navigationInformation/appList")
    Observable<BaseEntity<NaviInfoBean>> getNaviInfo(@Query("city") String city);

    @GET("logistics/cargo/appList")
    Observable<BaseEntity<NearbyLogisticsBean>> getNearbyLogistics(@Query("city") String city);

    @GET("trantsaction/transBuy/appList")
    Observable<BaseEntity<ShipBuyBean>> getShipBuy(@Query("city") String city);

    /**
     * PUT with only query parameters, so Retrofit sends an empty body. removeChild is an int flag,
     * for example 1 gives removeChild=1.
     */
    @PUT("gis/gisFleetGroup/remove")
    Observable<BaseEntity<String>> delShipTeam(@Query("id") String id, @Query("removeChild") int removeChild);

    @GET("logistics/cargo/appListByCargo")
    Observable<BaseEntity<CargoListBean>> getNearCargo(@QueryMap Map<String, Object> params);

    @GET("logistics/cargo/appListByShip")
    Observable<BaseEntity<ShipDateBean>> getShipDate(@QueryMap Map<String, Object> params);

    /**
     * Paging is fixed in the path at page 1 with a size of 999, so a single call is meant to
     * return all ship types up to that count.
     */
    @GET("logistics/shipType/pageList?pageNum=1&pageSize=999")
    Observable<BaseEntity<AddShipTypeBean>> getAddShipType();

    @FormUrlEncoded
    @POST("member/ship/saveDetail")
    Observable<BaseEntity> addNewShip(@FieldMap Map<String, Object> params);

    @PUT("member/ship/remove")
    Observable<BaseEntity> removeShip(@Query("id") String id);

    @FormUrlEncoded
    @POST("member/ship/default")
    Observable<BaseEntity> setDefault(@Field("id") String id);

    /**
     * Fleet membership is posted as URL query parameters from the map, with an empty body.
     */
    @POST("gis/gisFleetDetail")
    Observable<BaseEntity<String>> joinShipTeam(@QueryMap Map<String, Object> params);

    @GET("ai/assistant/callAndDecodeResultByOpenSearch")
    Observable<BaseEntity<List<AiAnswerEntity>>> getAiAnswer(@QueryMap Map<String, Object> params);

    /**
     * The payload type is Object, so the converter builds whatever generic structure the body
     * holds, and callers must cast it.
     */
    @GET("ai/assistant/initPrompt")
    Observable<BaseEntity<Object>> initPrompt(@Query("type") int type, @Query("sessionId") String sessionId);

    @GET("gis/index/elementUpdate")
    Observable<BaseEntity> getElementUpdate();

    @POST("gis/gisFleetGroup")
    Observable<BaseEntity<String>> changeTeamName(@Query("name") String name, @Query("id") String id);

    @POST("gis/gisFleetDetail/removeByUserId")
    Observable<BaseEntity<String>> removeFormTeam(@Query("shipName") String shipName);

    @POST("gis/gisFleetDetail/moveToGroup")
    Observable<BaseEntity<String>> moveToOtherGroup(@Query("id") String id, @Query("groupId") String groupId);

    /**
     * getShipTeamList is overloaded. This map version pages through gis/myFleet/page, while the
     * two-string version below calls a different endpoint with coordinates and gets a list back.
     */
    @GET("gis/myFleet/page")
    Observable<BaseEntity<ShipTeamBean>> getShipTeamList(@QueryMap Map<String, Object> params);

    @GET("gis/gisFleetDetail/findDetailList")
    Observable<BaseEntity<List<ShipTeamListBean>>> getShipTeamList(@Query("latitude") String latitude, @Query("longitude") String longitude);

    /**
     * Single-name search on gis/index. The map overload below can send the same name plus any
     * further filters.
     */
    @GET("gis/index")
    Observable<BaseEntity<List<SearchBean>>> doSearch(@Query("name") String name);

    @PUT("gis/myFleet/remove")
    Observable<BaseEntity> removeFleet(@QueryMap Map<String, Object> params);

    /**
     * No parameters at all: the request is a PUT with an empty body and no query, so nothing in it
     * narrows which fleet entries are affected.
     */
    @PUT("gis/myFleet/removeAll")
    Observable<BaseEntity> removeFleetAll();

    @GET("gis/index")
    Observable<BaseEntity<List<SearchBean>>> doSearch(@QueryMap Map<String, Object> params);

    @GET("gis/gisWatchForecast/appForcast")
    Observable<BaseEntity<List<TideTimeBean>>> getTideTime(@Query("timeLabel") String timeLabel);

    /**
     * Same endpoint as getElementDetail, but the coordinates are strings here and an extra data
     * parameter is sent. The response is parsed as TideElementBean.
     */
    @GET("gis/index/findByIdAndType")
    Observable<BaseEntity<TideElementBean>> getTideDetail(@Query("id") String id, @Query("type") String type, @Query("data") String data, @Query("latitude") String latitude, @Query("longitude") String longitude);

    @FormUrlEncoded
    @POST("member/memShip/submitAuthen")
    Observable<BaseEntity> subShip(@FieldMap Map<String, Object> params);

    /**
     * Multipart upload whose type and content values ride in the URL query, not as form parts.
     * Only the prebuilt parts form the body.
     */
    @Multipart
    @POST("zhhsstorage/storage")
    Observable<BaseEntity> uploadImage(@Part List<MultipartBody.Part> parts, @Query("type") int type, @Query("content") String content);

    /**
     * Both the address and the X-Access-Token header are set per call. Retrofit leaves the header
     * out when the value is null. The response is parsed as HangDaoMediaBean with no BaseEntity
     * wrapper.
     */
    @Multipart
    @POST
    Observable<HangDaoMediaBean> uploadHangDaoMedia(@Url String url, @Header("X-Access-Token") String xAccessToken, @Part List<MultipartBody.Part> parts);

    /**
     * Double coordinates use Double.toString, so 120.5 is sent as source_x=120.5, while very small
     * or very large values come out in exponent form such as 1.0E-4.
     */
    @GET
    Observable<BaseEntity<HangDaoBean>> getHangDao(@Url String url, @Query("source_x") double sourceX, @Query("source_y") double sourceY);

    @GET("account/version/latestVersion")
    Observable<BaseEntity<VersionBean>> getVersion(@Query("type") int type);

    @GET("account/version/releaseVersion")
    Observable<BaseEntity<VersionBean>> getAPPVersionInfo(@QueryMap Map<String, Object> params);

    @PUT("member/payAccount/remove")
    Observable<BaseEntity> removePayAccount(@QueryMap Map<String, Object> params);

    /**
     * The body is sent as given, and its content type comes from the caller's RequestBody.
     */
    @POST("member/payAccount/save")
    Observable<BaseEntity> bindPayAccount(@Body RequestBody body);

    @GET("member/payAccount/my")
    Observable<BaseEntity<List<PayAccountInfoBean>>> getPayAccountInfo();

    @FormUrlEncoded
    @POST("member/cargo/submitAuthen")
    Observable<BaseEntity> subCargo(@FieldMap Map<String, Object> params);

    @GET("collaboration/shipExtend/findByZwcm")
    Observable<BaseEntity<VipShipInfoBean>> getShipVipInfo(@Query("zwcm") String zwcm);

    @GET("watertide/tideWeather/findByCity")
    Observable<BaseEntity<WeatherBean>> getWeatherData(@Query("city") String city);

    @GET("member/memAuthTruck/appMy")
    Observable<BaseEntity<TruckerAuthInfo>> getTruckerAuthInfo();

    /**
     * Token fetches go to caller-supplied addresses. The OSS token below is read as OssTokenData
     * directly, not inside BaseEntity.
     */
    @GET
    Observable<BaseEntity<AliTTSBean>> getAliTtsToken(@Url String url);

    @GET
    Observable<OssTokenData> getOssToken(@Url String url);

    /**
     * The Java parameter pic is sent under the query name signaturePic. The annotation value, not
     * the parameter name, sets the wire name.
     */
    @POST("power/powerRefundMain/transferAccounts")
    Observable<BaseEntity> subRefundInfo(@Query("id") String id, @Query("signaturePic") String pic);

    @POST("power/powerRefundPic/save")
    Observable<BaseEntity> postRefundIDCard(@Query("pic") String pic);

    @POST("member/memAuthTruck/appSave")
    Observable<BaseEntity<String>> postTruckerAuthInfo(@QueryMap Map<String, Object> params);

    @GET("order/orderAppDisplay/list")
    Observable<BaseEntity<List<PersonalItemBean>>> getPersonalItem();

    /**
     * Path-based lookup: the id is encoded into the last path segment, with the same slash and
     * null rules as getNewsContent.
     */
    @GET("trantsaction/tranShipInfo/{id}")
    Observable<BaseEntity<ShipTradeAllLicenseBean>> getShipAllLicenses(@Path("id") String id);

    @GET("trantsaction/tranShipCard/findByTransIdAndUserId")
    Observable<BaseEntity<ShipTradeIdCardBean>> getShipTradeIdCard(@Query("transId") String transId);

    @GET("trantsaction/tranShipLicense/findByTransIdAndUserId")
    Observable<BaseEntity<ShipTradeLicenseBean>> getShipTradeLicense(@Query("transId") String transId);

    @POST("trantsaction/tranShipCard")
    Observable<BaseEntity<String>> uploadIdCardInfo(@QueryMap Map<String, Object> params);

    @POST("trantsaction/tranShipCard/updateHandCard")
    Observable<BaseEntity<String>> uploadHandCard(@QueryMap Map<String, Object> params);

    @POST("trantsaction/tranShipLicense")
    Observable<BaseEntity<String>> uploadShipLicense(@QueryMap Map<String, Object> params);

    @POST("trantsaction/tranShipCard/getBiologyToken")
    Observable<BaseEntity<String>> getBiologyToken(@Query("transId") String transId);

    /**
     * Newer token call that adds a metaInfo query value next to transId. If metaInfo is null, the
     * request carries only transId.
     */
    @POST("trantsaction/tranShipCard/getBiologyTokenNew")
    Observable<BaseEntity<String>> getBiologyTokenNew(@Query("transId") String transId,@Query("metaInfo") String metaInfo);

    @POST("trantsaction/tranShipCard/updateBiologyResult")
    Observable<BaseEntity<String>> uploadAuthResult(@Query("transId") String transId, @Query("biologyResult") String result);

    /**
     * getAliBindInfo is overloaded: no arguments reads the current binding, while the code
     * argument calls the login path and returns a raw BaseEntity.
     */
    @GET("member/alipay/my")
    Observable<BaseEntity<AliBindInfo>> getAliBindInfo();

    @GET("member/alipay/login")
    Observable<BaseEntity> getAliBindInfo(@Query("code") String code);

    @GET("member/alipay/init")
    Observable<BaseEntity> getAliLoginData();

    @GET("member/alipay/unbind")
    Observable<BaseEntity> unbindAli();

    @GET("member/wx/bind")
    Observable<BaseEntity> bindWX(@Query("code") String code);

    @GET("member/wx/unbind")
    Observable<BaseEntity> unBindWX();

    @GET("member/wx/findLoginName")
    Observable<BaseEntity> findLoginName(@Query("code") String code);


    /**
     * Order actions such as confirming receipt and starting delivery post their values from the
     * map in the URL query, with an empty body.
     */
    @POST("order/center/confirmReceipt")
    Observable<BaseEntity> receiptCargo(@QueryMap Map<String, Object> params);

    @POST("member/memGps")
    Observable<BaseEntity> uploadLocationInfo(@QueryMap Map<String, Object> params);

    @GET("member/memShip/deleteByToken")
    Observable<BaseEntity> cancelVip();

    @POST("order/center/startDelivery")
    Observable<BaseEntity> startDelivery(@QueryMap Map<String, Object> params);

    @GET("order/orderInfo/orderTypes")
    Observable<BaseEntity<List<OrderTypeBean>>> getOrderType();

    /**
     * getFunState and getActiveSkin produce identical requests and parse the same response type.
     * They differ only in name.
     */
    @GET("order/orderAppDisplay/findByType")
    Observable<BaseEntity<SkinInfoBean>> getFunState(@Query("type") int type);

    /**
     * Same request shape as uploadImage, except the address is supplied per call instead of fixed.
     */
    @Multipart
    @POST
    Observable<BaseEntity> uploadImgWithUrl(@Url String url, @Part List<MultipartBody.Part> parts, @Query("type") int type, @Query("content") String content);

    @GET("order/orderAppDisplay/findByType")
    Observable<BaseEntity<SkinInfoBean>> getActiveSkin(@Query("type") int type);

    @GET("order/center/appQuery")
    Observable<BaseEntity<AllOrderBean>> getAllOrderData(@QueryMap Map<String, Object> params);

    @GET("order/center/appQueryById/{orderId}")
    Observable<BaseEntity<LogisticsOrderDetailBean>> getLogisticsOrderDetail(@Path("orderId") String orderId);

    @GET("order/center/findByWaitPayOrder")
    Observable<BaseEntity<HomeNoPayBean>> getNoPayOrderInfo();

    @Multipart
    @POST
    Observable<BaseEntity> uploadVideo(@Url String url, @Part List<MultipartBody.Part> parts);

    /**
     * Longitude is listed before latitude here, the reverse of most other methods. The query
     * names, not the order, identify each value.
     */
    @GET
    Observable<BaseEntity<NotifyBean>> getNotification(@Url String url, @Query("longitude") double longitude, @Query("latitude") double latitude);

    @GET
    Observable<BaseEntity<List<NearShipBean>>> getNearShip(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * This method and getDynCheckSpeed below differ only in the fixed type value in the path, 1
     * here and 2 below.
     */
    @GET("area/custom/dynAreaCheck?type=1")
    Observable<BaseEntity<List<DynCheck>>> getDynCheck();

    @GET("area/custom/dynAreaCheck?type=2")
    Observable<BaseEntity<List<DynCheck>>> getDynCheckSpeed();

    @GET("ship/{id}")
    Observable<BaseEntity<ShipBean>> getShipInfo(@Path("id") String id);

    /**
     * The ownerId argument is sent as the pageCompanyId request header, and a null value leaves
     * the header out.
     */
    @GET("plant/plantSignContract/findShipGroupGis")
    Observable<BaseEntity<List<EnterpriseFleet>>> getEnterpriseFleetList(@Header("pageCompanyId") String ownerId);

    @GET("plant/plantUser/appPageIndex")
    Observable<BaseEntity<IntoEnterpriseBean>> getIntoEnterprise();

    @POST("member/snsAppUserRecord/remindByApp")
    Observable<BaseEntity<String>> confirmNewApps(@Query("stage") int stage);

    @GET
    Observable<BaseEntity<ShipLastPosBean>> getShipLastPos(@Url String url, @Query("dataType") String dataType, @Query("shipName") String shipName);

    /**
     * activeId is sent under the query name id, and platform is sent unchanged.
     */
    @GET("activity/center/visit")
    Observable<BaseEntity> addActiveVisit(@Query("id") String activeId, @Query("platform") String platform);

    @GET("activity/center/my")
    Observable<BaseEntity<List<NewActiveBean>>> getHomeActive();

    /**
     * getHomeDialogActive is overloaded: a String argument selects userDialogOne with imei, and an
     * int argument selects userDialog with showType.
     */
    @GET("activity/center/userDialogOne")
    Observable<BaseEntity<HomeDialogActiveBean>> getHomeDialogActive(@Query("imei") String imei);

    @GET("activity/center/userDialog")
    Observable<BaseEntity<HomeDialogActiveBean>> getHomeDialogActive(@Query("showType") int showType);

    @GET("activity/center/loudspeakerOne")
    Observable<BaseEntity<HomeAdvertBean>> getHomeAdvert(@Query("imei") String imei);

    @GET("activity/activity")
    Observable<BaseEntity<ActiveBean>> getActive(@Query("state") int state, @Query("status") int status);

    @GET("info/article/list")
    Observable<BaseEntity<List<HtmlContentBean>>> getAboutOursContent(@QueryMap Map<String, Object> params);

    @GET("express/express/listByPhone")
    Observable<BaseEntity<ExpressListBean>> getExpressList(@QueryMap Map<String, Object> params);

    @GET("express/collectingPoint/list")
    Observable<BaseEntity<List<ServiceBean>>> getExpressServiceList(@QueryMap Map<String, Object> params);

    @GET("logistics/logisticsAppointmentDetail/findByOrderId")
    Observable<BaseEntity<LogisticsAppointmentBean>> getLogisticsAppoint(@Query("orderId") String orderId);

    @GET("express/collectingPoint/appList")
    Observable<BaseEntity<List<ServiceListBean>>> getServiceList(@QueryMap Map<String, Object> params);

    /**
     * The voyage, ship and route queries all use caller-supplied addresses. Only the query names
     * and response types are fixed here.
     */
    @GET
    Observable<BaseEntity<List<ShipVoyageBean>>> getShipVoyages(@Url String url, @Query("shipName") String shipName);

    @GET
    Observable<BaseEntity<QueryShipBean>> queryShip(@Url String url, @Query("shipName") String shipName);

    @GET
    Observable<BaseEntity<ShipInfoBean>> queryShipInfo(@Url String url, @Query("zwcm") String zwcm);

    @GET
    Observable<BaseEntity<RouteBean>> getRouteData(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<BaseEntity<RouteDetailBean>> getRouteDetail(@Url String url, @QueryMap Map<String, Object> params);

    @GET("gis/shipDetail/findByMyShip")
    Observable<BaseEntity<ShipDetailBean>> getShipDetail(@Query("shipName") String shipName);

    @GET("sailingreport/shipReport/page")
    Observable<BaseEntity<ShipHistoryBean>> getShipHistory(@QueryMap Map<String, Object> params);

    /**
     * The Java names start_x and so on are sent as startX, startY, endX and endY. The response is
     * read as NaviBetaBean with no wrapper.
     */
    @GET
    Observable<NaviBetaBean> getNaviBeta(@Url String url, @Query("startX") double start_x, @Query("startY") double start_y, @Query("endX") double end_x, @Query("endY") double end_y, @Query("account") String account);

    /**
     * The payload is a bare list of strings, one per entry.
     */
    @GET("plant/plantReport/findShipListByGis")
    Observable<BaseEntity<List<String>>> getHeavyShipName();

    /**
     * PUT whose values come from the map in the URL query, with an empty body.
     */
    @PUT("order/orderItemLogistics/delayReceipt")
    Observable<BaseEntity> delayReceiptCargo(@QueryMap Map<String, Object> params);

    @GET("power/powerRefundMain/checkInStatus")
    Observable<BaseEntity> queryRefundState();

    @POST("order/orderItemLogistics/shipUnload")
    Observable<BaseEntity<String>> uploadCargo(@QueryMap Map<String, Object> params);

    @GET("member/memShip/getLastedInfo")
    Observable<BaseEntity<List<ShipOwnerBean>>> getOwnerList();

    @GET("news/newsMessagePerson/queryUnReadCount")
    Observable<BaseEntity> getUnReadCount();

    /**
     * The parameter id is sent under the query name orderId.
     */
    @POST("order/orderItemLogistics/confirmCargoTone")
    Observable<BaseEntity<String>> confirmCargoTone(@Query("orderId") String id);

    @GET("member/cargo/getLastedInfo")
    Observable<BaseEntity<List<ShipperListBean>>> getShipperList(@Query("pageNum") int pageNum);

    @GET("ob/app/status")
    Observable<BaseEntity<PageRecordSetBean>> getPageRecordSetInfo();

    @GET("member/healthReport/scanCode")
    Observable<BaseEntity<HealthyIdBean>> getHealthyId(@Query("serviceId") String serviceId);

    @GET("integral/integral/findByUserId")
    Observable<BaseEntity<IntegralInfoBean>> getIntegralById(@Query("userId") String userId);

    @GET("servicezone/zoneShortLink/scan")
    Observable<BaseEntity<String>> getQrScanResult(@Query("data") String data);

    @GET("beidou/apply/detail")
    Observable<BaseEntity<BeiDouApplyDetailBean>> getBeiDouApplyDetail(@Query("id") String id);

    @POST("beidou/apply/modAddress")
    Observable<BaseEntity<String>> modApplyAddress(@Body Map<String, Object> params);

    @GET("beidou/device/detail")
    Observable<BaseEntity<BeiDouDeviceDetailBean>> getBeiDouDeviceDetail(@Query("id") String id);

    @POST("beidou/device/renewal")
    Observable<BaseEntity<String>> submitRenewal(@Body Map<String, Object> params);

    @GET("order/orderInfo/list")
    Observable<BaseEntity<NewOrderBean>> getNewOrderList(@QueryMap Map<String, Object> params);

    /**
     * The Java parameter orderId is sent under the query name id.
     */
    @GET("order/orderInfo/findById")
    Observable<BaseEntity<OrderInfoBean>> getOrderInfo(@Query("id") String orderId);

    @GET("collaboration/emptyShip/list")
    Observable<BaseEntity<EmptyShipBean>> getEmptyShipList(@QueryMap Map<String, Object> params);

    /**
     * Looks up one empty-ship record by id in the query string, the detail counterpart of the
     * paged getEmptyShipList above.
     */
    @GET("collaboration/emptyShip/findById")
    Observable<BaseEntity<EmptyShipInfoBean>> getEmptyInfo(@Query("id") String id);
}
