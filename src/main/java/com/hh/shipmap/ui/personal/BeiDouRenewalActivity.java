/*
 * Lets the user choose a service renewal plan for a device, submit it and pay by Alipay or WeChat.
 * onCreate loads the device details and builds a horizontal list of three fixed plans. The renewal
 * button submits the selected plan, and submitRenewalSuccess stores the returned order id and
 * opens PayPop. The payment and status-polling path then follows the same steps as the application
 * payment screen: selectPayResult leads to createPay and createOrderSuccess, and queryPayStatus
 * leads to getOrderPayStatusSuccess.
 */
package com.hh.shipmap.ui.personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.StatusBarUtil;
import com.hh.shipmap.bean.BeiDouDeviceDetailBean;
import com.hh.shipmap.bean.DeviceRenewalBean;
import com.hh.shipmap.bean.OrderPayStatusBean;
import com.hh.shipmap.pay.PayResult;
import com.hh.shipmap.ui.personal.adapter.RenewalAdapter;
import com.hh.shipmap.ui.personal.net.BeiDouRenewalPresenter;
import com.hh.shipmap.ui.personal.net.IBeiDouRenewalContract;
import com.hh.shipmap.ui.personal.order.PayingDialog;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.util.TimeUtil;
import com.idlefish.flutterboost.FlutterBoost;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BeiDouRenewalActivity extends BaseActivity implements IBeiDouRenewalContract.IBeiDouRenewalView, PayPop.OnSelectResultListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rv_renewal)
    RecyclerView rvRenewal;
    @BindView(R.id.btn_renewal)
    Button btnRenewal;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_valid_date)
    TextView tvValidDate;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    /**
     * Plan list shared with the adapter; the item flags are changed in place when the user picks a
     * plan.
     */
    private List<DeviceRenewalBean> list;
    /**
     * Position of the chosen plan; it starts at 0, matching the first plan, which is created
     * already selected.
     */
    private int selectIndex = 0;
    private RenewalAdapter adapter;
    private IBeiDouRenewalContract.IBeiDouRenewalPresenter presenter;
    /**
     * Device id from the "id" intent extra; it is used for both the detail request and the renewal
     * submission.
     */
    private String id;
    private String deviceBindId;
    private PayPop mPayPop;
    private PayingDialog payingDialog;
    private Disposable payingDisposable;
    private String orderId;
    /**
     * Message code that ties the Alipay worker thread's result to the case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bei_dou_renewal);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        mPayPop = new PayPop(this, this);
        id = getIntent().getStringExtra("id");
        presenter = new BeiDouRenewalPresenter(this);
        // The detail request is sent without checking the id, unlike the application payment
        // screen.
        presenter.getDeviceDetail(id);
        initData();
        initRv();
        btnRenewal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plan is sent 1-based: position 0 (12 months) goes as 1, and position 2 (36
                // months) goes as 3.
                presenter.submitRenewal(selectIndex + 1, id);
            }
        });
        ivBack.setOnClickListener(v -> finish());
    }

    private void initData() {
        list = new ArrayList<>();
        // Plan names, numbers and prices are fixed here, not loaded from the server; only the
        // first plan starts selected.
        list.add(new DeviceRenewalBean("12个月服务费", 0.54, 199, true));
        list.add(new DeviceRenewalBean("24个月服务费", 0.51, 369, false));
        list.add(new DeviceRenewalBean("36个月服务费", 0.48, 528, false));
    }

    private void initRv() {
        adapter = new RenewalAdapter(list);
        rvRenewal.setAdapter(adapter);
        rvRenewal.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Marks only the tapped plan as selected, then redraws the whole list, so exactly one plan
        // stays highlighted.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            selectIndex = position;
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setSelect(true);
                } else {
                    list.get(i).setSelect(false);
                }
            }
            adapter1.notifyDataSetChanged();
        });
    }

    @Override
    public void onFailed(String message) {
    }

    @Override
    public void getDeviceDetailSuccess(BeiDouDeviceDetailBean beiDouDeviceDetailBean) {
        if (beiDouDeviceDetailBean != null) {
            deviceBindId = beiDouDeviceDetailBean.getDeviceId();
            tvNo.setText(beiDouDeviceDetailBean.getDeviceNo());
            if (!TextUtils.isEmpty(beiDouDeviceDetailBean.getServiceExpirationTimeString())) {
                // Shows the first ten characters of the expiration string, so the string must have
                // at least ten characters.
                tvValidDate.setText("有效期至:" + beiDouDeviceDetailBean.getServiceExpirationTimeString().substring(0, 10));
                // The expiry notice is only made visible here; it is never hidden again.
                if (TimeUtil.isExpired(beiDouDeviceDetailBean.getServiceExpirationTimeString())) {
                    tvDec.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void submitRenewalSuccess(String orderId) {
        // The server's order id is stored before the pay popup opens, so selectPayResult can send
        // it.
        this.orderId = orderId;
        mPayPop.showPopupWindow();
    }

    @Override
    public void createOrderSuccess(final String payInfo, String payCode) {
        if (mPayPop != null) {
            mPayPop.dismiss();
        }
        // Pay code "12" runs the Alipay SDK on a worker thread, because payV2 blocks; any other
        // code, such as "3" for pay way 1, is parsed as WeChat JSON.
        if (payCode.equals("12")) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(BeiDouRenewalActivity.this);
                    Map<String, String> result = alipay.payV2(payInfo, true);

                    Message msg = Message.obtain();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            PayReq req = new PayReq();
            JSONObject jsonObject = JSONObject.parseObject(payInfo);
            req.appId = jsonObject.getString("appid");  //appid
            req.partnerId = jsonObject.getString("partnerid");    //商户号
            req.prepayId = jsonObject.getString("prepayid");//预支付交易会话ID
            req.packageValue = jsonObject.getString("package");   //扩展字段
            req.nonceStr = jsonObject.getString("noncestr");   //随机字符串
            req.timeStamp = jsonObject.getString("timestamp");    //时间戳
            Log.e("payInfo", "sign: " + jsonObject.getString("sign"));
            req.sign = jsonObject.getString("sign");  //签名
            // Without a registered WeChat API the request is dropped, and this screen starts no
            // status poll for WeChat.
            if (MainApp.sIWXAPI != null) {
                MainApp.sIWXAPI.sendReq(req);
            }
        }
    }

    @Override
    public void selectPayResult(int payWay) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("orderId", orderId);
        // Pay way 1 maps to code "3" (the WeChat branch); anything else maps to "12" (Alipay).
        params.put("payCode", payWay == 1 ? "3" : "12");
        presenter.createPay(params);
    }

    /**
     * Runs on the main thread and receives the result map posted by the Alipay worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    final String resultInfo = payResult.getResult();
                    final String resultStatus = payResult.getResultStatus();
                    Log.d("aliPay", payResult.toString());
                    // Only status "9000" starts the server check; any other status just shows the
                    // failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(BeiDouRenewalActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        queryPayStatus(2);
                    } else {
                        Toast.makeText(BeiDouRenewalActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    private void queryPayStatus(int source) { //支付流程
        // A missing order id is read from the "orderId" preference, with an empty default.
        orderId = TextUtils.isEmpty(orderId) ? (String) PreferencesUtil.getInstance().getParam("orderId", "") : orderId;
        // Returns when a poll is still running, or when no order id is known.
        if (payingDisposable != null && !payingDisposable.isDisposed() || TextUtils.isEmpty(orderId))
            return;
        // Queries the status at 0 s, 2 s and 4 s, three times in total, unless a success response
        // disposes the poll earlier.
        Observable.intervalRange(0, 3, 0, 2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        payingDisposable = d;
                    }

                    @Override
                    public void onNext(Long tick) {
                        // The waiting dialog appears at the second query, 2 seconds in.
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
        // TRADE_SUCCESS stops the poll and clears its handle, closes the screen and tells Flutter
        // to refresh.
        if (payingDisposable != null && bean != null && TextUtils.equals(bean.getTradeStatus(), "TRADE_SUCCESS")) { //TRADE_SUCCESS-交易成功
            payingDisposable.dispose();
            payingDisposable = null;
            finish();
            toFlutterRefreshData();
            if (payingDisposable != null) {
                payingDialog.getDialog().dismiss();
                payingDialog.onDestroy();
            }
        } else if (payingDisposable != null && payingDisposable.isDisposed() && payingDialog != null) {
            payingDialog.getDialog().dismiss();
            payingDialog.onDestroy();
        }
    }
    private void toFlutterRefreshData() {
        // Sends the "refreshData" event with no arguments to the Flutter side.
        FlutterBoost.instance().sendEventToFlutter("refreshData",null);
    }
}
