/*
 * Runs the ship-trade network requests for a single view: most methods build a call through
 * RetrofitFactory, compose it with RxSchedulers.io_main(), and subscribe an observer that turns
 * the server's BaseEntity into one view callback. A body with code 200 goes to the matching
 * success method with its data, and any other code goes to onFailed with the server message. The
 * upload and token methods share one loading dialog made in the constructor, shown when the
 * subscription starts and hidden on each outcome. uploadImg and the three lookup methods run
 * without that dialog.
 */
package com.hh.shipmap.ui.shiptrade.net;

import android.content.Context;

import com.hh.shipmap.base.ShipTradeLicenseBean;
import com.hh.shipmap.bean.ShipTradeAllLicenseBean;
import com.hh.shipmap.bean.ShipTradeIdCardBean;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.net.BaseObserver;
import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.hh.shipmap.util.FileToBodyParts;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Keeps no request state besides the dialog, so its methods can be called in any order; every
 * result comes back through the view rather than as a return value.
 */
public class ShipTradePresenter implements IShipTradeContract.IShipTradePresenter {
    /**
     * Receives every result and error; it is stored as given and is not cleared by this class.
     */
    private IShipTradeContract.IShipTradeView view;

    /**
     * Used only in the constructor, to build the loading dialog.
     */
    private Context context;
    /**
     * One dialog shared by every request that shows it; when two such requests overlap, the first
     * to finish hides it while the other is still pending.
     */
    private ZLoadingDialog zLoadingDialog;

    /**
     * Builds the dialog up front so each request only needs show() and dismiss(); touching outside
     * does not cancel it, so it stays up until a callback dismisses it.
     */
    public ShipTradePresenter(IShipTradeContract.IShipTradeView view,Context context) {
        this.view = view;
        this.context = context;
        zLoadingDialog = new ZLoadingDialog(context);
        // Spinner style, opaque black in ARGB form, and a hint text; set once here and reused for
        // every later request.
        zLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
                .setLoadingColor(0xFF000000)//颜色，
                .setCanceledOnTouchOutside(false)
                .setHintText("加载中。。。");
    }

    /**
     * Uploads the files as multipart parts through subHeadIcon and hands the returned data string
     * to uploadImgSuccess; it uses a plain Observer, so there is no loading dialog and none of the
     * BaseObserver handling.
     */
    @Override
    public void uploadImg(List<File> files) {
        RetrofitFactory.getInstance().API()
                .subHeadIcon(FileToBodyParts.filesToMultipartBodyParts(files))
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<BaseEntity>() {
                    // The Disposable is not stored, so this request cannot be cancelled from this
                    // class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        // The body is a raw BaseEntity, so getData() is cast to String; data of
                        // any other type would throw ClassCastException inside this callback.
                        if (entity.getCode() == 200){
                            view.uploadImgSuccess((String) entity.getData());
                        }
                        else
                            view.onFailed(entity.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing error gives the view this fixed text, not the
                        // exception message.
                        view.onFailed("系统异常：");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void uploadMultipleImg(List<File> files) {

    }

    /**
     * Sends the license fields in param and, on code 200, passes steps back unchanged; for example
     * uploadShipLicense(map, 2) ends in uploadShipLicenseSuccess(2).
     */
    @Override
    public void uploadShipLicense(Map<String, Object> param, int steps) {
        RetrofitFactory.getInstance().API()
                .uploadShipLicense(param)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        // Dismissed first, so the dialog is gone whether the body then reports
                        // success or failure.
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                        // onSuccess still checks the code itself; any code other than 200 that
                        // reaches here goes to onFailed with the server message.
                        if (t.getCode() == 200){
                            view.uploadShipLicenseSuccess(steps);
                        }else{
                            view.onFailed(t.getMsg());
                        }
                    }

                    // Only hides the dialog; the view gets no callback on this path.
                    @Override
                    protected void onCodeError(BaseEntity<String> t) throws Exception {
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                    }

                    // Same as onCodeError: the dialog is hidden and the view is not told, whatever
                    // isNetWorkError holds.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // super.onSubscribe runs before show() so the base observer gets the
                        // Disposable first; the dialog then stays up until one of the three
                        // callbacks above dismisses it.
                        super.onSubscribe(d);
                        if (zLoadingDialog != null){
                            zLoadingDialog.show();
                        }
                    }
                });
    }

    /**
     * Same dialog and result pattern as uploadShipLicense, but success carries no data:
     * uploadIdCardSuccess is called with nothing from the body.
     */
    @Override
    public void uploadIdCardInfo(Map<String, Object> param) {
        RetrofitFactory.getInstance().API()
                .uploadIdCardInfo(param)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                        if (t.getCode() == 200){
                            view.uploadIdCardSuccess();
                        }else{
                            view.onFailed(t.getMsg());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> t) throws Exception {
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (zLoadingDialog != null){
                            zLoadingDialog.show();
                        }
                    }
                });
    }

    /**
     * Same pattern as uploadIdCardInfo; only the API method and the success callback differ.
     */
    @Override
    public void uploadHandCard(Map<String, Object> param) {
        RetrofitFactory.getInstance().API()
                .uploadHandCard(param)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                        if (t.getCode() == 200){
                            view.uploadHandCardSuccess();
                        }else{
                            view.onFailed(t.getMsg());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> t) throws Exception {
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (zLoadingDialog != null){
                            zLoadingDialog.show();
                        }
                    }
                });
    }

    /**
     * Fetches a token for transId with the dialog shown; on code 200 the body's data string is
     * passed straight to getBiologyTokenSuccess as the token.
     */
    @Override
    public void getBiologyToken(String transId) {
        RetrofitFactory.getInstance().API()
                .getBiologyToken(transId)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                        if (t.getCode() == 200){
                            view.getBiologyTokenSuccess(t.getData());
                        }else{
                            view.onFailed(t.getMsg());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> t) throws Exception {
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (zLoadingDialog != null){
                            zLoadingDialog.show();
                        }
                    }
                });
    }

    /**
     * Works like getBiologyToken but also sends metaInfo, and it reports
     * through getBiologyTokenNewSuccess.
     */
    @Override
    public void getBiologyTokenNew(String transId, String metaInfo) {
        // The two values reach the API in this order, transId then metaInfo; dialog handling and
        // the 200 check match getBiologyToken step for step.
        RetrofitFactory.getInstance().API()
                .getBiologyTokenNew(transId,metaInfo)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                        if (t.getCode() == 200){
                            view.getBiologyTokenNewSuccess(t.getData());
                        }else{
                            view.onFailed(t.getMsg());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> t) throws Exception {
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (zLoadingDialog != null){
                            zLoadingDialog.show();
                        }
                    }
                });
    }

    /**
     * Sends the result string for transId while the dialog is shown; a 200 code calls
     * uploadAuthResultSuccess without passing any data from the body.
     */
    @Override
    public void uploadAuthResult(String transId, String result) {
        RetrofitFactory.getInstance().API()
                .uploadAuthResult(transId,result)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                        if (t.getCode() == 200){
                            view.uploadAuthResultSuccess();
                        }else{
                            view.onFailed(t.getMsg());
                        }
                    }

                    @Override
                    protected void onCodeError(BaseEntity<String> t) throws Exception {
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (zLoadingDialog != null){
                            zLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (zLoadingDialog != null){
                            zLoadingDialog.show();
                        }
                    }
                });
    }

    /**
     * Loads license data for transId without the loading dialog; the data object of a 200 body
     * goes to getShipTradeLicenseSuccess as is.
     */
    @Override
    public void getTradeLicense(String transId) {
        RetrofitFactory.getInstance().API()
                .getShipTradeLicense(transId)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ShipTradeLicenseBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipTradeLicenseBean> t) throws Exception {
                        if (t.getCode() == 200){
                            view.getShipTradeLicenseSuccess(t.getData());
                        }
                        else {
                            view.onFailed(t.getMsg());
                        }

                    }

                    // Empty, so on this path the view receives neither a success callback nor
                    // onFailed.
                    @Override
                    protected void onCodeError(BaseEntity<ShipTradeLicenseBean> t) throws Exception {

                    }

                    // Errors on this path stop here and do not reach the view.
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Same query pattern as getTradeLicense, with ID card data delivered to getTradeIdCardSuccess.
     */
    @Override
    public void getTradeIdCard(String transId) {
        RetrofitFactory.getInstance().API()
                .getShipTradeIdCard(transId)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ShipTradeIdCardBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipTradeIdCardBean> t) throws Exception {
                        if (t.getCode() == 200){
                            view.getTradeIdCardSuccess(t.getData());
                        }
                        else {
                            view.onFailed(t.getMsg());
                        }

                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipTradeIdCardBean> t) throws Exception {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Follows the same query pattern. id goes to getShipAllLicenses as a single string.
     */
    @Override
    public void getShipTradeAllLicense(String id) {
        RetrofitFactory.getInstance().API().getShipAllLicenses(id)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<ShipTradeAllLicenseBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<ShipTradeAllLicenseBean> t) throws Exception {
                        // As in the other two lookups, only this onSuccess path reaches the view;
                        // onCodeError and onFailure below do nothing.
                        if (t.getCode() == 200){
                            view.getShipTradeAllLicenseSuccess(t.getData());
                        }
                        else {
                            view.onFailed(t.getMsg());
                        }

                    }

                    @Override
                    protected void onCodeError(BaseEntity<ShipTradeAllLicenseBean> t) throws Exception {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }
}
