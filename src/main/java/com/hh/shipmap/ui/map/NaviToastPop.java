/*
 * Popup notice for navigation that shows a message, optionally with a row giving counts and
 * colour-coded arrows for oncoming, left-side and right-side ships. Both show methods fill the
 * views, show the popup, then start one shared six-second timer. When the timer finishes, it
 * dismisses the popup if it is still showing.
 */
package com.hh.shipmap.ui.map;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.bean.DangerousZoneBean;

import razerdp.basepopup.BasePopupWindow;

public class NaviToastPop extends BasePopupWindow {

    private TextView tvDec;
    private LinearLayout llBottom;
    private ImageView ivShipTop;
    private ImageView ivShipLeft;
    private ImageView ivShipRight;
    private TextView tvShipTop;
    private TextView tvShipLeft;
    private TextView tvShipRight;

    /**
     * The views are looked up right after super, so this relies on the content view from
     * onCreateContentView existing by the time the base constructor returns.
     */
    public NaviToastPop(Context context) {
        super(context);
        tvDec = (TextView)findViewById(R.id.tv_dec);
        llBottom = (LinearLayout)findViewById(R.id.ll_ship_bottom);
        ivShipTop = (ImageView)findViewById(R.id.iv_top_ship);
        ivShipLeft = (ImageView)findViewById(R.id.iv_ship_left);
        ivShipRight = (ImageView) findViewById(R.id.iv_ship_right);
        tvShipTop = (TextView) findViewById(R.id.tv_top_ship);
        tvShipLeft = (TextView)findViewById(R.id.tv_ship_left);
        tvShipRight = (TextView) findViewById(R.id.tv_ship_right);
    }

    /**
     * Shows a message-only notice, with the ship row hidden.
     */
    public void setData(String msg){
        tvDec.setText(msg);
        llBottom.setVisibility(View.GONE);
        showPopupWindow();
        startCountdown();
    }

    /**
     * Expects getTop, getLeft and getRight to be non-null. Each count is formatted with %d, so it
     * must be an integer type.
     */
    public void setShipData(DangerousZoneBean bean){
        tvDec.setText(bean.getMsg());
        llBottom.setVisibility(View.VISIBLE);
        tvShipTop.setText(String.format("对向来船%d艘",bean.getTop().getCount()));
        tvShipLeft.setText(String.format("左侧来船%d艘",bean.getLeft().getCount()));
        tvShipRight.setText(String.format("右侧来船%d艘",bean.getRight().getCount()));
        setImg(bean);
        showPopupWindow();
        startCountdown();
    }

    /**
     * Any colour other than "green" or "red", including null, shows the yellow arrow.
     */
    private void setImg(DangerousZoneBean bean) {
        if (TextUtils.equals(bean.getTop().getColor(),"green")) {
            ivShipTop.setImageResource(R.mipmap.ic_green_top);
        } else if (TextUtils.equals(bean.getTop().getColor(),"red")) {
            ivShipTop.setImageResource(R.mipmap.ic_red_top);
        } else {
            ivShipTop.setImageResource(R.mipmap.ic_yellow_top);
        }
        if (TextUtils.equals(bean.getLeft().getColor(),"green")) {
            ivShipLeft.setImageResource(R.mipmap.ic_green_left);
        } else if (TextUtils.equals(bean.getLeft().getColor(),"red")) {
            ivShipLeft.setImageResource(R.mipmap.ic_red_left);
        } else {
            ivShipLeft.setImageResource(R.mipmap.ic_yellow_left);
        }
        if (TextUtils.equals(bean.getRight().getColor(),"green")) {
            ivShipRight.setImageResource(R.mipmap.ic_green_right);
        } else if (TextUtils.equals(bean.getRight().getColor(),"red")) {
            ivShipRight.setImageResource(R.mipmap.ic_red_right);
        } else {
            ivShipRight.setImageResource(R.mipmap.ic_yellow_right);
        }
    }

    /**
     * Counts down 6000 ms with one-second ticks. The field is created along with the popup, so
     * every show reuses this one timer.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String timeStr = String.valueOf((int) (millisUntilFinished / 1000)); //秒
        }

        @Override
        public void onFinish() {
            // Checking isShowing first skips the dismiss when the popup was already closed before
            // the timer ran out.
            if(getPopupWindow().isShowing()){
                getPopupWindow().dismiss();
            }
        }
    };

    private void startCountdown() {
        countDownTimer.start();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_navi_toast);
    }
}
