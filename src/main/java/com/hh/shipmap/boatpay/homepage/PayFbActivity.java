/*
 * Shows the payment confirmation screen with its title text hidden. The back arrow closes it
 * without any message. The confirm button posts an EventMsgBean whose message is "pay_success" to
 * the default EventBus, then closes the screen. Listeners elsewhere in the app receive that event
 * through the bus, not as a returned result.
 */
package com.hh.shipmap.boatpay.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.boatpay.homepage.bean.EventMsgBean;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 缴费确认的页面 点击后发送支付成功消息    此页面消失
 */
public class PayFbActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null until
     * setContentView and bind have run.
     */
    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_pay_state)
    TextView mTvPayState;
    @BindView(R.id.view_line_pay)
    View mViewLinePay;
    @BindView(R.id.iv_pay_feedback)
    ImageView mIvPayFeedback;
    @BindView(R.id.tv_feedback_msg_pay)
    TextView mTvFeedbackMsgPay;
    @BindView(R.id.tv_pay_fb_go)
    TextView mTvPayFbGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_feedback);
        // Bind must come after setContentView, because the view IDs are looked up in the layout
        // that call just installed.
        ButterKnife.bind(this);
        mTvTitle.setVisibility(View.GONE);
        // Going back only finishes the screen, so no payment message is sent on this path.
        mIvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvPayFbGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "pay_success" string is the message subscribers match against. The event is
                // posted before finish(), while this activity is still alive.
                EventMsgBean bean=new EventMsgBean();
                bean.setMsg("pay_success");
                EventBus.getDefault().post(bean);
                finish();
            }
        });
    }
}
