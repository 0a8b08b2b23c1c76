/*
 * Issues the payment-list screen's requests and forwards each result to the view passed at
 * construction, which is the only state held. Four calls share one shape: the request runs through
 * RxSchedulers.io_main, and a BaseObserver sends a good result to a view success callback. A code
 * error passes the server msg to onFailed, and other failures send onFailed a network or system
 * message. downLoadInvoice differs: the caller's observer writes the response body to a file away
 * from the main thread, then receives that File or the error on the main thread.
 */
package com.hh.shipmap.boatpay.pay.presenter;

import com.hh.shipmap.bean.BaseEntity;
import com.hh.shipmap.boatpay.net.BaseObserver;
import com.hh.shipmap.boatpay.net.RetrofitFactory;
import com.hh.shipmap.boatpay.net.RxSchedulers;
import com.hh.shipmap.boatpay.pay.bean.InvoiceUrlBean;
import com.hh.shipmap.boatpay.pay.bean.PayBean;
import com.hh.shipmap.boatpay.pay.bean.PayListBean;
import com.hh.shipmap.boatpay.util.FileDownLoadObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

public class PayListPresenter implements IPayListContract.IPayListPresener {
    private IPayListContract.IPayListView mIPayListView;
    public PayListPresenter(IPayListContract.IPayListView iPayListView){
        this.mIPayListView = iPayListView;
    }
    @Override
    public void getPayList(int current, int limit) {
        // current and limit go to the API unchanged, with no range check here.
        RetrofitFactory.getInstance().
                API().getPayList(current,limit)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<PayListBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<PayListBean> t) throws Exception {
                        // getData is forwarded as-is, so the view receives null if the entity
                        // carries no data.
                        mIPayListView.onSuccess(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<PayListBean> t) throws Exception {
                        // BaseObserver calls this for a returned entity it does not treat as
                        // success; that entity's msg goes to the view.
                        mIPayListView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A network error gets a fixed message. Any other failure gets the 系统异常
                        // prefix followed by the exception's toString, for example the class name
                        // and text of a parse error.
                        if (isNetWorkError) {
                            mIPayListView.onFailed("网络异常");

                        } else {
                            mIPayListView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getPayInfo(String id) {
        RetrofitFactory.getInstance().
                API().getPayInfo(id)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<PayBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<PayBean> t) throws Exception {
                        // A single record goes to onSuccessInfo rather than onSuccess, keeping the
                        // list and detail results on separate callbacks.
                        mIPayListView.onSuccessInfo(t.getData());
                    }

                    @Override
                    protected void onCodeError(BaseEntity<PayBean> t) throws Exception {
                        mIPayListView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIPayListView.onFailed("网络异常");

                        } else {
                                                    mIPayListView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    @Override
    public void getInvoiceUrl(String id, int type) {
        // Only id reaches the server; type stays in this closure.
        RetrofitFactory.getInstance().
                API().getInvoiceUrl(id)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<InvoiceUrlBean>() {
                    @Override
                    protected void onSuccess(BaseEntity<InvoiceUrlBean> t) throws Exception {
                        // type is echoed back unchanged, which lets the view tell apart replies to
                        // invoice requests made with different type values.
                        mIPayListView.onSuccessUrl(t.getData(),type);

                    }

                    @Override
                    protected void onCodeError(BaseEntity<InvoiceUrlBean> t) throws Exception {
                        mIPayListView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIPayListView.onFailed("网络异常");

                        } else {
                            mIPayListView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }

    /**
     * This call skips RxSchedulers and BaseObserver. The caller's callback both saves the file and
     * receives the result or error.
     */
    @Override
    public void downLoadInvoice(String fileUrl,  final String destDir,final String fileName,final FileDownLoadObserver<File> callback) {
        RetrofitFactory.getInstance().
                API().downLoadPdfFile(fileUrl)
                .subscribeOn(Schedulers.io()) //請求在新的線程中執行
                .observeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody responseBody) throws Exception {
                        // If saveFile throws, map turns the exception into a stream error that
                        // reaches callback's onError on the main thread.
                        return callback.saveFile(responseBody, destDir, fileName);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) //最後在主線程中執行
                .subscribe(callback);

    }

    @Override
    public void getNoticeNum(int type) {
        RetrofitFactory.getInstance().
                API().getNoticeNum(type)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onSuccess(BaseEntity<Integer> t) throws Exception {
                        // The Integer data is unboxed into onGetNumSuccess's int parameter, so a
                        // null data value throws NullPointerException at this call.
                        mIPayListView.onGetNumSuccess(t.getData());

                    }

                    @Override
                    protected void onCodeError(BaseEntity<Integer> t) throws Exception {
                        mIPayListView.onFailed(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            mIPayListView.onFailed("网络异常");

                        } else {
                            mIPayListView.onFailed("系统异常：" + e.toString());
                        }
                    }
                });
    }
}
