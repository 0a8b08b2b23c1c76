/*
 * Shows the details of a device application and lets the user pay for it by Alipay or WeChat, then
 * confirms the payment with the server. onCreate loads the details through the presenter, and
 * getApplyDetailSuccess fills the screen and stores the order id. Tapping pay opens PayPop, whose
 * choice goes to selectPayResult, then createPay, then createOrderSuccess, which starts the
 * matching SDK. An Alipay result arrives through mHandler and a WeChat result through the EventBus
 * subscriber payFinish. Both call queryPayStatus, which polls the order status a few times until
 * getOrderPayStatusSuccess sees TRADE_SUCCESS.
 */
package com.hh.shipmap.ui.personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.BeiDouApplyDetailBean;
import com.hh.shipmap.bean.OrderPayStatusBean;
import com.hh.shipmap.pay.PayResult;
import com.hh.shipmap.ui.personal.net.BeiDouPayPresenter;
import com.hh.shipmap.ui.personal.net.IBeiDouPayContract;
import com.hh.shipmap.ui.personal.order.PayingDialog;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.weight.ModAddressPop;
import com.hh.shipmap.wxapi.WXMsgBean;
import com.idlefish.flutterboost.FlutterBoost;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BeiDouPayActivity extends BaseActivity implements IBeiDouPayContract.IBeiDouPayView,PayPop.OnSelectResultListener {

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mod_address)
    TextView tvModAddress;
    @BindView(R.id.tv_device_num)
    TextView tvDeviceNum;
    @BindView(R.id.tv_yj_amount)
    TextView tvYjAmount;
    @BindView(R.id.tv_send_fee)
    TextView tvSendFee;
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    /**
     * Id of the application, taken from the "id" intent extra; when it is empty the details are
     * never requested and the screen stays blank.
     */
    private String applyId = "";
    /**
     * Filled from the application details and sent to createPay and to the status poll;
     * queryPayStatus falls back to the stored preference when it is empty.
     */
    private String orderId;
    private IBeiDouPayContract.IBeiDouPayPresenter presenter;
    private PayPop mPayPop;
    /**
     * Message code that ties the Alipay worker thread's result to the case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private PayingDialog payingDialog;
    /**
     * Handle of the running status poll; when it is non-null and not disposed, a poll is in
     * progress and a new one is refused.
     */
    private Disposable payingDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beidou_pay);
        ButterKnife.bind(this);
        tvTitle.setText("支付");
        backTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter =new BeiDouPayPresenter(this);
        applyId = getIntent().getStringExtra("id");
        // Only a non-empty id triggers the detail request.
        if(!TextUtils.isEmpty(applyId)){
            presenter.getApplyDetail(applyId);
        }
        mPayPop =new PayPop(this,this);
        mPayPop.setOutSideDismiss(true);
        // Registered here so payFinish can receive the WeChat result event; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayPop.showPopupWindow();
            }
        });
        tvModAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup starts with the address now shown; on confirm the presenter saves it,
                // and modAddressSuccess reloads the details so the new address appears.
                ModAddressPop mPop =new ModAddressPop(BeiDouPayActivity.this, tvAddress.getText().toString(), new ModAddressPop.OnClickListener() {
                    @Override
                    public void onClick(String address) {
                        presenter.modAddress(applyId,address);
                    }
                });
                mPop.setOutSideTouchable(false);
                mPop.showPopupWindow();
                mPop.setPopupGravity(Gravity.CENTER);
            }
        });
    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void modAddressSuccess() {
        presenter.getApplyDetail(applyId);
    }

    @Override
    public void getApplyDetailSuccess(BeiDouApplyDetailBean bean) {
        if(bean!=null){
            tvName.setText(bean.getUserName()+"  "+bean.getUserMobile());
            tvAddress.setText(bean.getSendAddress());
            tvYjAmount.setText("￥ "+bean.getYjAmount());
            tvSendFee.setText("￥ "+bean.getSendFee());
            tvTotalFee.setText("￥ "+bean.getItemAmount());
            tvDeviceNum.setText("x "+bean.getNum());
            orderId=bean.getOrderId();
            // Send type 1 hides the change-address link, and no code path shows it again.
            if(bean.getSendType()==1){
                tvModAddress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void createOrderSuccess(final String payInfo,String payCode) {
        if(mPayPop!=null){
            mPayPop.dismiss();
        }
        // Pay code "12" runs the Alipay SDK; any other code, such as the "3" sent for pay way 1,
        // is treated as WeChat data.
        if(payCode.equals("12")){
            // payV2 blocks until the user finishes in Alipay, so it runs on its own thread, and
            // the result map goes back to the main thread through mHandler.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(BeiDouPayActivity.this);
                    Map<String, String> result = alipay.payV2(payInfo, true);

                    Message msg = Message.obtain();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else{
            PayReq req = new PayReq();
            // payInfo must be a JSON object with these WeChat fields; a missing key leaves that
            // request field null.
            com.alibaba.fastjson.JSONObject jsonObject =com.alibaba.fastjson.JSONObject.parseObject(payInfo);
            req.appId = jsonObject.getString("appid");  //appid
            req.partnerId = jsonObject.getString("partnerid");    //商户号
            req.prepayId = jsonObject.getString("prepayid");;    //预支付交易会话ID
            req.packageValue = jsonObject.getString("package");   //扩展字段
            req.nonceStr = jsonObject.getString("noncestr");   //随机字符串
            req.timeStamp = jsonObject.getString("timestamp");    //时间戳
            Log.e("payInfo","sign: "+jsonObject.getString("sign"));
            req.sign =jsonObject.getString("sign");  //签名
            // Without a registered WeChat API the request is dropped, and no status poll starts.
            if(MainApp.sIWXAPI!=null){
                MainApp.sIWXAPI.sendReq(req);
            }
        }
    }

    @Subscribe
    public void payFinish(WXMsgBean wxMsgBean){
        Log.w("wxMsgBean",wxMsgBean.getWx());
        // Only "pay" events start a status poll; other values are just logged.
        if(wxMsgBean.getWx().equals("pay")){//支付
            queryPayStatus(1);//微信支付
        }
    }
    @Override
    public void selectPayResult(int payWay) {
        // Pay way 1 maps to code "3" and so takes the WeChat branch; any other value maps to "12"
        // and takes Alipay.
        Map<String, Object> params =new ArrayMap<>();
        params.put("orderId",orderId);
        params.put("payCode",payWay==1?"3":"12");
        presenter.createPay(params);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops an Alipay result that has not been handled yet and stops the poll, so no callback
        // touches this screen after it is destroyed.
        mHandler.removeMessages(SDK_PAY_FLAG);
        if (payingDisposable != null) {
            payingDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }
    /**
     * Built while the activity is created, so it handles messages on the main thread, where the
     * Toast and the poll may run.
     */
    private Handler mHandler = new Handler() {
        @Override public void handleMessage(final Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    final String resultInfo = payResult.getResult();
                    final String resultStatus = payResult.getResultStatus();
                    Log.d("aliPay",payResult.toString());
                    // Only status "9000" counts as success and starts the server check; any other
                    // status just shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(BeiDouPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        queryPayStatus(2);
                    } else {
                        Toast.makeText(BeiDouPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        };
    };

    private void queryPayStatus( int source) { //支付流程
        // A missing order id is read from the "orderId" preference, with an empty default.
        orderId = TextUtils.isEmpty(orderId) ?(String) PreferencesUtil.getInstance().getParam("orderId","") : orderId;
        // && binds tighter than ||, so this returns when a poll is still running or when there is
        // no order id at all.
        if (payingDisposable != null && !payingDisposable.isDisposed() || TextUtils.isEmpty(orderId))
            return;
        // Emits ticks 0, 1 and 2 at 0 s, 2 s and 4 s, so the status is queried three times unless
        // success disposes the poll first.
        Observable.intervalRange(0, 3, 0, 2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        payingDisposable = d;
                    }

                    @Override
                    public void onNext(Long tick) {
                        // The waiting dialog appears only at the second tick (2 s), so a payment
                        // confirmed on the first query never shows it.
                        if (tick == 1) {
                            payingDialog = new PayingDialog();
                            payingDialog.show(getSupportFragmentManager(), "payingDialog");
                        }
                        presenter.getOrderPayStatus(orderId);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getOrderPayStatusSuccess(OrderPayStatusBean bean) {
        // On success the poll stops and is cleared, Flutter is told to refresh, the screen closes
        // and any waiting dialog is dismissed.
        if (payingDisposable != null && bean !=null && TextUtils.equals(bean.getTradeStatus(),"TRADE_SUCCESS")) { //TRADE_SUCCESS-交易成功
            payingDisposable.dispose();
            payingDisposable = null;
            toFlutterRefreshData();
            finish();
                if (payingDialog != null) {
                    payingDialog.getDialog().dismiss();
                    payingDialog.onDestroy();
                }
        } else if (payingDisposable != null && payingDisposable.isDisposed()&&payingDialog != null){
            payingDialog.getDialog().dismiss();
            payingDialog.onDestroy();
        }
    }

    private void toFlutterRefreshData() {
        // Sends the "refreshData" event with no arguments to the Flutter side.
        FlutterBoost.instance().sendEventToFlutter("refreshData",null);
    }
}
