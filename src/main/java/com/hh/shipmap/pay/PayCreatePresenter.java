/*
 * Sends a payment-creation request and reports the result to a view, showing a blocking loading
 * dialog while the request runs. The constructor builds one dialog, and every createPay call on
 * this presenter reuses it. The request goes through the RxSchedulers.io_main transformer before
 * the observer's callbacks touch the dialog and the view. A response with code 200 goes to
 * onSuccess along with the payCode read back from the request map; any other code, and any error,
 * goes to onFailed.
 */
package com.hh.shipmap.pay;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.hh.shipmap.net.RetrofitFactory;
import com.hh.shipmap.net.RxSchedulers;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PayCreatePresenter implements IPayCreateContract.IPayCreatePresenter {
    private IPayCreateContract.IPayCreateView mIPayCreateView;
    /**
     * Assigned only in the constructor, so every request from this presenter shares it; touching
     * outside the dialog does not close it.
     */
    private ZLoadingDialog zLoadingDialog;
    private Context mContext;

    public PayCreatePresenter(IPayCreateContract.IPayCreateView IPayCreateView, Context context) {
        mIPayCreateView = IPayCreateView;
        mContext = context;
        zLoadingDialog=new ZLoadingDialog(mContext);
        zLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("加载中。。。");
    }

    /**
     * The same map is sent to the API and read again in onNext. Its "payCode" value must be a
     * String, or the cast there throws; if the key is absent, onSuccess gets null.
     */
    @Override
    public void createPay(Map<String,Object> map) {
        //请求期间的加载框显示和隐藏都在这里处理
       RetrofitFactory.getInstance().API().creatPay(map).compose(RxSchedulers.
                io_main())
                .subscribe(new Observer<PayCreateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //请求开始，加载显示
                        if (zLoadingDialog!=null){
                            // Shown as soon as the request is subscribed; onNext and onError each
                            // dismiss it, and onComplete does nothing.
                            zLoadingDialog.show();
                        }
                    }

                    @Override
                    public void onNext(PayCreateBean payCreateBean) {
                        if (zLoadingDialog!=null){
                            zLoadingDialog.dismiss();
                        }
                        // Only code 200 counts as success; for any other code the server's msg
                        // text is shown as the failure.
                        if (payCreateBean.getCode()==200){
                            //如果正确，回传支付数据和支付方式
                            mIPayCreateView.onSuccess(payCreateBean.getData(),(String) map.get("payCode"));
                        }else {
                            //如果错误，显示错误信息
                            mIPayCreateView.onFailed(payCreateBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("PayCreatePresenter","e:"+e);
                        if (zLoadingDialog!=null){
                            zLoadingDialog.dismiss();
                        }
                        // Every error, whatever its cause, reaches the view as the same fixed
                        // text; the throwable is only logged.
                        mIPayCreateView.onFailed("请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
