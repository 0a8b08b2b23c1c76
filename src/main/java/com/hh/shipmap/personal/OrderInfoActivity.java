/*
 * Shows the details of one order and lets the user pay for it. onCreate sends the intent extra
 * "orderId" to the presenter, and the order-info callback fills the header views, keeps the order
 * id and hands the parcel list to the adapter. The pay button opens a popup whose choice is turned
 * into a click on an Alipay or WeChat view, and onClick then asks the presenter to create a
 * payment. The string callback either runs the Alipay task on a worker thread, which reports back
 * through mHandler, or sends a WeChat request whose outcome arrives as an EventBus event.
 */
package com.hh.shipmap.personal;

import com.hh.shipmap.ui.personal.PayPop;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.NewOrderBean;
import com.hh.shipmap.bean.OrderInfoBean;
import com.hh.shipmap.bean.OrderListBean;
import com.hh.shipmap.boatpay.util.CustomRecycleview;
import com.hh.shipmap.pay.PayResult;
import com.hh.shipmap.ui.personal.net.IOrderListContract;
import com.hh.shipmap.ui.personal.net.OrderListPresenter;
import com.hh.shipmap.util.FullyLinearLayoutManager;
import com.hh.shipmap.wxapi.WXMsgBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderInfoActivity extends BaseActivity implements IOrderListContract.IOrderView, View.OnClickListener {

    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_order_date)
    TextView mTvOrderDate;
    @BindView(R.id.tv_order_consignee)
    TextView mTvOrderConsignee;
    @BindView(R.id.tv_order_tel)
    TextView mTvOrderTel;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_order_account)
    TextView mTvOrderAccount;
    @BindView(R.id.tv_order_info_status)
    TextView mTvOrderInfoStatus;
    @BindView(R.id.tv_pay_express)
    TextView mTvPayExpress;
    @BindView(R.id.tv_back_autho)
    TextView mTvBackAutho;
    @BindView(R.id.tv_autho)
    TextView mTvAutho;
    @BindView(R.id.rv_order)
    CustomRecycleview mRvOrder;
    private com.hh.shipmap.personal.adapter.OrderExpressAdapter mOrderExpressAdapter;
    private IOrderListContract.IOrderPresenter mPresenter;

    /**
     * Order-list results are not used on this screen; the view interface requires the method.
     */
    @Override
    public void onSuccess(OrderListBean orderListBean) {

    }

    @Override
    public void onSuccess(OrderInfoBean bean) {
        // Status 5 marks the order complete and hides the pay button. Every other status shows the
        // waiting-for-payment text and the button.
        if (bean.getOrderBean().getStatus() == 5) {
            mTvOrderInfoStatus.setText("订单已完成");
            mTvPayExpress.setVisibility(View.GONE);
        } else {
            mTvOrderInfoStatus.setText("等待支付快递寄存费用\n完成付款后即可取件");
            mTvPayExpress.setVisibility(View.VISIBLE);
        }
        // The id kept here is the one sent in every payment request from onClick, so a payment
        // started before this callback runs sends a null orderId.
        mOrderId = bean.getOrderBean().getId();
        mTvOrderNo.setText("订单号：" + bean.getOrderBean().getId());
        mTvOrderDate.setText(bean.getOrderBean().getAddTimeString());
        mTvOrderConsignee.setText(bean.getOrderBean().getUserName());
        mTvOrderTel.setText(bean.getOrderBean().getUserMobile());
        // The parcel count is the size of the express list, e.g. three entries display "3".
        mTvOrderNum.setText("" + bean.getExpressList().size());
        mTvOrderAccount.setText("￥" + bean.getOrderBean().getActualAmount());
        mOrderExpressAdapter.setNewData(bean.getExpressList());

    }

    @Override
    public void onSuccess(NewOrderBean bean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        ButterKnife.bind(this);
        mTvAutho.setText("订单详情");
        String orderId = getIntent().getStringExtra("orderId");
        mPresenter = new OrderListPresenter(this, this);
        mPresenter.getOrderInfo(orderId);

        mOrderExpressAdapter = new com.hh.shipmap.personal.adapter.OrderExpressAdapter(R.layout.item_express);
        mRvOrder.setAdapter(mOrderExpressAdapter);
        mRvOrder.setLayoutManager(new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The listener maps the popup's choice to the matching view inside the popup and reuses
        // onClick, so both paths share one request builder. For example, type 2 finds iv_alipay,
        // which onClick turns into payCode "2", and any other value falls to iv_wx_pay. mPayPop is
        // assigned before any selection can fire, so reading it inside the callback works.
        mPayPop = new PayPop(this, new PayPop.OnSelectResultListener() {
            @Override
            public void selectPayResult(int payType) {
                // PayPop reports 2 for Alipay and 1 for WeChat.
                onClick(mPayPop.findViewById(payType == 2 ? R.id.iv_alipay : R.id.iv_wx_pay));
            }
        });
        mPayPop.setOutSideDismiss(true);
        // Paired with the unregister in onDestroy, this lets payFinish receive the WeChat result
        // event.
        EventBus.getDefault().register(this);
    }

    private PayPop mPayPop;

    @Override
    public void onFailed(String s) {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued Alipay results keeps a payment that finishes after the screen closes
        // from showing a toast or calling finish on a destroyed activity.
        mHandler.removeMessages(SDK_PAY_FLAG);
        EventBus.getDefault().unregister(this);

    }

    @OnClick({R.id.tv_back_autho, R.id.tv_pay_express})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_autho:
                finish();
                break;
            case R.id.tv_pay_express: {
                mPayPop.showPopupWindow();
                break;
            }
        }
    }

    /**
     * Message code that tags the Alipay result posted from the worker thread, so the handler can
     * pick it out.
     */
    private static final int SDK_PAY_FLAG = 1;

    private String mOrderId;
    /**
     * Receives WeChat payment notices on the EventBus. Only the value "pay" closes the screen; any
     * other value is just logged.
     */
    @Subscribe
    public void payFinish(WXMsgBean bean) {
        Log.w("wxMsgBean", bean.getWx());
        if (bean.getWx().equals("pay")) {
            finish();
        }
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d("PayActivity", payResult.toString());
                    // Only status "9000" counts as success and closes the screen. Every other
                    // status shows the failure toast and leaves the screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(OrderInfoActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(OrderInfoActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }

                    break;
                }
            }
        }
    };
    /**
     * Shared request map for createPay. It is cleared before each use so keys from an earlier
     * request never linger.
     */
    Map<String, Object> map = new ArrayMap<>();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Alipay sends payCode "2" and WeChat sends payCode "3", each with the order id kept
            // from the info callback.
            case R.id.iv_alipay:
                map.clear();
                map.put("orderId", mOrderId);
                map.put("payCode", "2");

                mPresenter.createPay(map);
                break;
            case R.id.iv_wx_pay:
                map.clear();
                map.put("orderId", mOrderId);
                map.put("payCode", "3");

                mPresenter.createPay(map);
                break;
        }
    }

    @Override
    public void onSuccess(final String payInfo, String payType) {
        // payType "2" selects Alipay, and any other value, such as "3", is treated as a WeChat
        // payload.
        if (payType.equals("2")) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the user leaves the Alipay flow, so it runs on a separate
                    // thread and its result map is posted to mHandler instead of being handled
                    // here.
                    PayTask alipay = new PayTask(OrderInfoActivity.this);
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
            //创建获取微信支付所需的信息
            PayReq request = new PayReq();
            // payInfo must be a JSON object with lowercase keys such as appid and prepayid; a
            // missing key leaves the matching request field null.
            JSONObject json = JSONObject.parseObject(payInfo);
            request.appId = json.getString("appid");
            request.partnerId = json.getString("partnerid");
            request.prepayId = json.getString("prepayid");
            request.packageValue = json.getString("package");
            request.nonceStr = json.getString("noncestr");
            request.timeStamp = json.getString("timestamp");
            request.sign = json.getString("sign");
            //调起支付
            MainApp.sIWXAPI.sendReq(request);
        }
    }
}
