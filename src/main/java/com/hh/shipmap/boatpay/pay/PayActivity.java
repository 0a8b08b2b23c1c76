/*
 * Shows the amount due for one ship-lock charge and pays it through the Alipay SDK. The charge's
 * lock id comes either from the "shipLockId" extra, when "isFrom" is "home", or from a serialized
 * list row in the "bean" extra. The list presenter fetches the figures, and onSuccessInfo shows
 * them. Tapping the pay text asks the create presenter for an order string, and onSuccess(String)
 * hands it to PayTask on a worker thread. The result comes back through mHandler, which opens
 * PayFbActivity and finishes on success, or shows a failure toast otherwise.
 */
package com.hh.shipmap.boatpay.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.hh.shipmap.R;
import com.hh.shipmap.pay.PayResult;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.boatpay.homepage.PayFbActivity;
import com.hh.shipmap.boatpay.pay.bean.InvoiceUrlBean;
import com.hh.shipmap.boatpay.pay.bean.PayBean;
import com.hh.shipmap.boatpay.pay.bean.PayListBean;
import com.hh.shipmap.boatpay.pay.presenter.IPayCreateContract;
import com.hh.shipmap.boatpay.pay.presenter.IPayListContract;
import com.hh.shipmap.boatpay.pay.presenter.PayCreatePresenter;
import com.hh.shipmap.boatpay.pay.presenter.PayListPresenter;

import java.util.Map;

public class PayActivity extends BaseActivity implements IPayListContract.IPayListView, IPayCreateContract.IPayCreateView {

    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_pay_price)
    TextView mTvPayPrice;
    @BindView(R.id.tv_pay_gzd)
    TextView mTvPayGzd;
    @BindView(R.id.tv_pay_actualRate)
    TextView mTvPayActualRate;
    @BindView(R.id.tv_pay_info)
    TextView mTvPayInfo;

    /**
     * Used here only for getPayInfo, so the list, count and invoice callbacks below are left
     * empty.
     */
    private IPayListContract.IPayListPresener mPresener;
    private PayListBean.DataListBean mBean;

    private IPayCreateContract.IPayCreatePresenter mIPayCreatePresenter;
    /**
     * Message code that tags the payment result, so handleMessage can tell it apart from any other
     * message.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Picks which of mShipLockId or mBean holds the lock id; only one of the two is set for a
     * given launch.
     */
    private String mFrom;
    private String mShipLockId;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity (the main
     * thread), so the toasts and startActivity below run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    //获取支付结果
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d("PayActivity",payResult.toString());
                    // TextUtils.equals returns false for a null status, so a missing status is
                    // reported as a failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                       Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(PayActivity.this,PayFbActivity.class));
                        finish();
                    } else {
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);

        mIvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Drops a payment result that is already queued, so it cannot open PayFbActivity
                // after the user has left.
                mHandler.removeMessages(SDK_PAY_FLAG);
            }
        });
        mTvTitle.setVisibility(View.GONE);
        mPresener = new PayListPresenter(this);
        mIPayCreatePresenter = new PayCreatePresenter(this);
        Intent intent = getIntent();
        mFrom = intent.getStringExtra("isFrom");

        // A null or missing "isFrom" takes the else branch, which then needs a "bean" extra
        // holding a PayListBean.DataListBean.
        if ("home".equals(mFrom)) {
            mShipLockId = intent.getStringExtra("shipLockId");
            Log.w("PayActivity",mShipLockId);
            mPresener.getPayInfo(mShipLockId);
        } else {
            mBean = (PayListBean.DataListBean) intent.getSerializableExtra("bean");
            mPresener.getPayInfo(mBean.getShipLockId());
        }


        mTvPayInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Repeats the branch from onCreate so the order is created for the same lock id
                // whose price is on screen.
                if ("home".equals(mFrom)) {
                    mIPayCreatePresenter.createPay(mShipLockId);
                } else {
                    mIPayCreatePresenter.createPay(mBean.getShipLockId());
                }


            }
        });


    }

    @Override
    public void onSuccess(PayListBean payListBean) {

    }

    @Override
    public void onGetNumSuccess(int pendingPaymentNum) {

    }

    @Override
    public void onSuccessInfo(PayBean payBean) {
        // Values are joined into the labels as returned; a gzd of 500 shows as "过闸吨 500吨".
        mTvPayPrice.setText("￥" + payBean.getReceivableAmt());//可付金额
        mTvPayGzd.setText("过闸吨 " + payBean.getGzd() + "吨");
        mTvPayActualRate.setText("实装率" + payBean.getActualRate() + "%");

    }

    @Override
    public void onSuccessUrl(InvoiceUrlBean invoiceUrlBean, int type) {

    }

    /**
     * Callback of the create presenter; payInfo is the order string that is passed unchanged to
     * payV2.
     */
    @Override
    public void onSuccess(String payInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);

                // payV2 blocks until the payment flow ends, which is why it runs on payThread;
                // true asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(payInfo, true);

                // Message.obtain takes a message from the shared pool instead of allocating a new
                // one.
                Message msg = Message.obtain();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        //支付需在子线程中调用，结果通过 mHandler 回到主线程处理
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Shared by both presenter contracts, so failures from the info fetch and from order creation
     * both end up as a toast.
     */
    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }
}
