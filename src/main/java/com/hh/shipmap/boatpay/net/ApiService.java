/*
 * Declares the backend HTTP calls as a Retrofit interface, and each call returns an RxJava
 * Observable. Presenters obtain an implementation through RetrofitFactory.getInstance().API() and
 * subscribe to the result, as the pass and pick presenters do with getPassList, passLock and
 * takeNumber. Most responses are wrapped in BaseEntity, whose code, message and data the callers
 * read. getWaterLevel, createPay and downLoadPdfFile return their bodies unwrapped. getWaterLevel
 * and downLoadPdfFile take a full address through @Url instead of a fixed path. The paged calls
 * getApplyList and getPayList send pageNum and pageSize as query parameters.
 */
package com.hh.shipmap.boatpay.net;

import com.hh.shipmap.bean.BaseEntity;
import com.hh.shipmap.boatpay.UpdateBean;
import com.hh.shipmap.boatpay.apply.bean.ApplyHistoryListBean;
import com.hh.shipmap.boatpay.apply.bean.ShipBean;
import com.hh.shipmap.boatpay.homepage.bean.ApplyBean;
import com.hh.shipmap.boatpay.homepage.bean.ApplyListBean;
import com.hh.shipmap.boatpay.homepage.bean.GoodsBean;
import com.hh.shipmap.boatpay.homepage.bean.HomepageBean;
import com.hh.shipmap.boatpay.homepage.bean.LoginBean;
import com.hh.shipmap.boatpay.homepage.bean.PassListBean;
import com.hh.shipmap.boatpay.homepage.bean.PickNumberBean;
import com.hh.shipmap.boatpay.homepage.bean.SwBean;
import com.hh.shipmap.boatpay.homepage.bean.WaterLevelBean;
import com.hh.shipmap.boatpay.pay.bean.InvoiceUrlBean;
import com.hh.shipmap.boatpay.pay.bean.PayBean;
import com.hh.shipmap.boatpay.pay.bean.PayCreateBean;
import com.hh.shipmap.boatpay.pay.bean.PayListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * 登录
     *
     * @param loginName 用户名（手机号码）
     * @param password  密码
     * @return
     */
    @FormUrlEncoded
    @POST("lock/boatman/app/login")
    Observable<BaseEntity<LoginBean>> doLogin(@Field("loginName") String loginName,
                                              @Field("password") String password);

    /**
     * 验证码登录
     *
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("lock/boatman/app/loginByCode")
    Observable<BaseEntity<LoginBean>> loginByCode(@Field("code") String code);

    /**
     * 退出登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("lock/boatman/app/logout")
    Observable<BaseEntity> logout(@Field("accessToken") String accessToken);

    /**
     * 换绑手机号码
     *
     * @param loginName
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("lock/boatman/app/changeAccount")
    Observable<BaseEntity> changeAccount(@Field("loginName") String loginName,
                                         @Field("code") String code);

    /**
     * 获取验证码
     *
     * @param type
     * @param loginName
     * @return
     */
    @FormUrlEncoded
    @POST("lock/boatman/app/sendSmsCode")
    Observable<BaseEntity> getSmsCode(@Field("type") int type,
                                      @Field("loginName") String loginName);

    /**
     * 忘记密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("lock/boatman/app/forgetPassword")
    Observable<BaseEntity> forgetPassword(@FieldMap Map<String, Object> params);

    /**
     * 注册
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("lock/boatman/app/register")
    Observable<BaseEntity> register(@FieldMap Map<String, Object> params);

    /**
     * 修改密码
     *
     * @param password
     * @param newPassword
     * @return
     */
    @FormUrlEncoded
    @POST("lock/boatman/app/updatePassword")
    Observable<BaseEntity> updatePassword(@Field("password") String password,
                                          @Field("newPassword") String newPassword);

    /**
     * 上传头像
     *
     * @param avatar
     * @return
     */
    @FormUrlEncoded
    @POST("lock/boatman/app/avatar")
    Observable<BaseEntity> sub(@Field("avatar") String avatar);

    /**
     * 获取首页信息
     *
     * @param timestamp
     * @return
     */
    @GET("lock/ship/index")
    Observable<BaseEntity<HomepageBean>> getHomepageInfo(@Query("timestamp") String timestamp);

    /**
     * 按名称获取船舶信息
     *
     * @param shipName
     * @return
     */
    @GET("lock/ship/findByName")
    Observable<BaseEntity<ShipBean>> getShip(@Query("name") String shipName);

    /**
     * 获取水位信息
     *
     * @return
     */
    @GET
    Observable<List<WaterLevelBean>> getWaterLevel(@Url String url);

    /**
     * 获取水位
     *
     * @return
     */
    @GET("lock/ship/sw")
    Observable<BaseEntity<List<SwBean>>> getWater();

    /**
     * 获取数据字典
     * @return
     */
    @GET("account/dataDictionary/findListByClassification")
    Observable<BaseEntity<List<ApplyListBean>>> getDataList(@Query("classification") String classification,@Query("sort") String sort);

    /**
     * 获取数据字典
     * @return
     */
    @GET("account/dataDictionary/findListByClassification")
    Observable<BaseEntity<List<ApplyListBean>>> getDataList(@Query("classification") String classification,@Query("status") int status);

    /**
     * 创建账单
     * @param shipLockId
     * @return
     */
    @FormUrlEncoded
    @POST("lock/chargeOrder/create")
    Observable<PayCreateBean> createPay(@Field("shipLockId") String shipLockId);


    /**
     * 获取账单信息
     * @param shipLockId
     * @return
     */
    @GET("lock/charge/findByShipLockId")
    Observable<BaseEntity<PayBean>> getPayInfo(@Query("shipLockId") String shipLockId);

    /**
     * 创建发票
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("lock/invoice/app/create")
    Observable<BaseEntity> createInvoice(@FieldMap Map<String, Object> params);

    /**
     * 更新发票
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("lock/invoice")
    Observable<BaseEntity> updateInvoice(@FieldMap Map<String, Object> params);

    /**
     * 查询过闸申请列表
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("lock/declaration/app/history")
    Observable<BaseEntity<ApplyHistoryListBean>> getApplyList(@Query("pageNum") int pageNum,
                                                              @Query("pageSize") int pageSize);

    /**
     * 查询发票信息
     * @param chargeId
     * @return
     */
    @GET("lock/invoiceRecord/charge/{chargeId}")
    Observable<BaseEntity<InvoiceUrlBean>> getInvoiceUrl(@Path("chargeId") String chargeId);

    /**
     * 提交过闸申请
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("lock/declaration/app/create")
    Observable<BaseEntity<ApplyBean>> apply(@FieldMap Map<String, Object> params);

    /**
     * 查询缴费列表
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("lock/charge/app/history")
    Observable<BaseEntity<PayListBean>> getPayList(@Query("pageNum") int pageNum,
                                                   @Query("pageSize") int pageSize);

    /**
     * 获取物品列表
     * @return
     */
    @GET("lock/goods/list")
    Observable<BaseEntity<List<GoodsBean>>> getGoodsList();

    @Streaming
    @GET
    Observable<ResponseBody> downLoadPdfFile(@Url String url);

    /**
     * 闸口排队取号
     * @return
     */
    @FormUrlEncoded
    @POST("lock/queued/app/takeNumber")
    Observable<BaseEntity<PickNumberBean>> takeNumber(@FieldMap Map<String, Object> params);

    /**
     * APP确认过闸
     * @param id
     * @param status
     * @return
     */
    @FormUrlEncoded
    @POST("lock/passLock/confirmLock")
    Observable<BaseEntity> passLock(@Field("id") String id,@Field("status") int status);

    /**
     * APP过闸列表
     * @param lockName
     * @return
     */
    @GET("lock/passLock/app/query")
    Observable<BaseEntity<PassListBean>> getPassList(@Query("lockName") String lockName);

    /**
     * APP上传头像
     * @param params
     * @return
     */
    @Multipart
    @POST("lock/storage/")
    Observable<BaseEntity> subHeadIcon(@Part List<MultipartBody.Part> params);

    /**
     *  标记为已读状态
     * @param type 消息类型
     * @return
     */
    @GET("lock/app/message/read")
    Observable<BaseEntity<Integer>> markNoticeRead(@Query("type") int type);

    /**
     *  获取未读消息数量
     * @param type 消息类型
     * @return
     */
    @GET("lock/app/message/unReadCount")
    Observable<BaseEntity<Integer>> getNoticeNum(@Query("type") int type);

    /**
     *  app版本检测
     * @return
     */
    @GET("lock/app/version/getVersion")
    Observable<BaseEntity<UpdateBean>> getVersionBean();
}
