/*
 * Declares the view callbacks and the presenter requests that AuthoPresenter connects. The
 * presenter starts each request, and each reply comes back through one or more of these view
 * methods. Most view methods have empty default bodies, so a view implements only the outcomes it
 * cares about. A result whose callback is not overridden is dropped.
 */
package com.hh.shipmap.ui.other.net;

import com.hh.shipmap.base.OssTokenData;
import com.hh.shipmap.bean.OrderPayStatusBean;
import com.hh.shipmap.boatpay.homepage.bean.LoginBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface IAuthoContract {

    /**
     * Only onSuccess, onSuccessAuth, onFailed(String), onSuccessOrder and onSuccessYj must be
     * implemented. Every other callback defaults to doing nothing.
     */
    interface IAuthoView {
        void onSuccess();

        void onSuccessAuth(String code);


        void onFailed(String msg);

        /**
         * Called by createPay for non-200 replies, with the code and the message.
         */
        default void onFailed(int code, String msg) {

        }

        /**
         * Used by the failure paths of both getCode and getOssToken.
         */
        default void onGetCodeFailed(String msg) {

        }

        void onSuccessOrder(String orderInfo, String payCode);

        default void onUploadImgSuccess(String url){

        }
        /**
         * Shared by uploadImg and uploadImgWithUrl for every non-success code and for stream
         * errors.
         */
        default void onUploadImgFailed(String msg){

        }
        default void onUploadImgWithUrlSuccess(String url){

        }

        default void onSuccessAvatar(String url) {

        }

        default void onSuccessUploadVideo(String url) {

        }

        /**
         * type, cardId and userName are the values given to the four-argument subAvatar, returned
         * unchanged.
         */
        default void onSuccessAvatar(String url,int type,String cardId,String userName) {

        }

        default void onUploadSingleImgSuccess(String url) {

        }

        default void onUploadSingleImgFailed(String msg) {

        }
        default void getBiologyTokenNewSuccess(String token) {

        }
        default void getBiologyTokenNewFail(String msg) {

        }

        void onSuccessYj(LoginBean loginData);

        default void getOrderPayStatusSuccess(OrderPayStatusBean orderPayStatusBean){
        }

        default void getPayStatusFailed(String msg) {
        }
        default void getOssTokenData(OssTokenData ossTokenData){}

        default void uploadHangDaoMediaSuccess(String url){}
        default void uploadHangDaoMediaFail(String msg){}

    }


    /**
     * Each method starts one asynchronous request and returns at once. Results arrive only through
     * the view callbacks.
     */
    interface IAuthoPresenter {
        void getAutho(String appId);

        void getCode(String appId);

        void createPay(Map<String, Object> map);

        void getOrderPayStatus(String id);

        void subAvatar(List<File> files);

        void uploadVideo(List<File> videoCoverFiles);

        void subAvatar(List<File> files, int type, String cardId, String userName);

        void uploadImg(List<File> files, int waterMarkType,String waterMarkContent);

        void uploadImgWithUrl(String uploadImgUrl,List<File> files,int waterMarkType,String waterMarkContent);

        void getBiologyToken(String transId, String metaInfo);

        void loginByCode(String code);

        void getOssToken();

        void uploadHangDaoMedia( String url,String filePath);

        void uploadSingleImg(File file);
    }
}
