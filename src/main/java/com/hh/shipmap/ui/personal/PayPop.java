/*
 * Popup for choosing between WeChat Pay and Alipay and then confirming. payChannel holds the
 * choice, and tapping a row sets it and restyles both rows so that only the chosen one looks
 * selected. The pay button passes payChannel to the OnSelectResultListener and then dismisses. The
 * close icon dismisses without calling the listener.
 */
package com.hh.shipmap.ui.personal;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.shipmap.R;

import razerdp.basepopup.BasePopupWindow;

public class PayPop extends BasePopupWindow implements View.OnClickListener {
    private Context mContext;
    /**
     * Starts at 1, so pressing pay without tapping either row reports 1.
     */
    private int payChannel = 1;//支付方式 1微信 2支付宝

    private LinearLayout llWx;
    private ImageView ivWx;
    private TextView tvWx;
    private ImageView ivWxSelect;
    private LinearLayout llAli;
    private ImageView ivAli;
    private TextView tvAli;
    private ImageView ivAliSelect;
    private Button btnToPay;
    private ImageView ivClose;
    /**
     * Called from onClick with no null check, so callers must pass a listener.
     */
    public OnSelectResultListener listener;


    /**
     * The findViewById calls rely on the content view from onCreateContentView existing once super
     * returns, or these fields would be null.
     */
    public PayPop(Context context, OnSelectResultListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
        llWx = findViewById(R.id.ll_wx);
        ivWx = findViewById(R.id.iv_wx_pay);
        tvWx = findViewById(R.id.tv_wx_pay);
        ivWxSelect = findViewById(R.id.iv_wx_pay_select);
        llAli = findViewById(R.id.ll_alipay);
        ivAli = findViewById(R.id.iv_alipay);
        tvAli = findViewById(R.id.tv_alipay);
        ivAliSelect = findViewById(R.id.iv_alipay_select);
        btnToPay = findViewById(R.id.btn_to_pay);
        ivClose = findViewById(R.id.iv_close);
        llWx.setOnClickListener(this);
        llAli.setOnClickListener(this);
        btnToPay.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pay_pop);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                // Each branch restyles both rows, so the two rows never both look selected after a
                // tap.
                payChannel = 1;
                llWx.setBackgroundResource(R.drawable.blue_white_25r);
                ivWxSelect.setImageResource(R.mipmap.ic_selected);
                ivWx.setImageResource(R.mipmap.ic_wx_selected);
                tvWx.setTextColor(mContext.getResources().getColor(R.color.blue));

                llAli.setBackgroundResource(R.drawable.gray_white_25r);
                ivAliSelect.setImageResource(R.mipmap.ic_unselect);
                ivAli.setImageResource(R.mipmap.ic_alipay_unselect);
                tvAli.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                break;
            case R.id.ll_alipay:
                // Mirror of the WeChat case: Alipay gets the selected background, icons and blue
                // text, and WeChat is reset to the grey unselected style.
                payChannel = 2;
                llWx.setBackgroundResource(R.drawable.gray_white_25r);
                ivWxSelect.setImageResource(R.mipmap.ic_unselect);
                ivWx.setImageResource(R.mipmap.ic_wx_pay_unselect);
                tvWx.setTextColor(mContext.getResources().getColor(R.color.color_666666));

                llAli.setBackgroundResource(R.drawable.blue_white_25r);
                ivAliSelect.setImageResource(R.mipmap.ic_selected);
                ivAli.setImageResource(R.mipmap.ic_alipay_select);
                tvAli.setTextColor(mContext.getResources().getColor(R.color.blue));
                break;

            case R.id.btn_to_pay://去支付
                // The listener gets the current channel, 1 or 2, before the popup is dismissed.
                listener.selectPayResult(payChannel);
                dismiss();
                break;

            case R.id.iv_close://关闭页面
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Implemented by the caller; payType is the payChannel value at the moment pay is pressed.
     */
    public interface OnSelectResultListener {
        void selectPayResult(int payType);
    }
}
