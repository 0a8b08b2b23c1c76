/*
 * Navigation status popup: refreshData shows an estimated remaining time and distance, and two
 * buttons either stop navigation or toggle voice output. Both actions are posted on the default
 * EventBus for subscribers elsewhere, and the stop event carries this popup instance. The toggle
 * button's label doubles as its state: "静音" means voice is on, so a tap posts
 * ChangeSpeakBean(false) and flips the label to "雷达", and the reverse.
 */
package com.hh.shipmap.util;

import android.content.Context;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.bean.ChangeSpeakBean;
import com.hh.shipmap.bean.NaviStopBean;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class NaviBetaPop extends BasePopupWindow {


    TextView mTvQuitNavi;
    TextView mTvQuitSet;
    TextView mTvNaviDistance;
    public NaviBetaPop(Context context, Fragment f) {
        super(context);
        mTvNaviDistance = (TextView) findViewById(R.id.tv_navi_distance);
        mTvQuitNavi = (TextView) findViewById(R.id.tv_quit_navi);
        mTvQuitSet = (TextView) findViewById(R.id.tv_quit_set);
        mTvQuitNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before posting, so a subscriber handling NaviStopBean finds the popup
                // already closed.
                dismiss();
                EventBus.getDefault().post(new NaviStopBean(true,NaviBetaPop.this));
            }
        });
        mTvQuitSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching on the label text keeps the toggle in step with refreshData, which
                // writes the same two strings; any other label makes a tap do nothing.
                if (mTvQuitSet.getText().toString().equals("雷达")) {
                    EventBus.getDefault().post(new ChangeSpeakBean(true));
                    mTvQuitSet.setText("静音");
                }else if (mTvQuitSet.getText().toString().equals("静音")) {
                    EventBus.getDefault().post(new ChangeSpeakBean(false));
                    mTvQuitSet.setText("雷达");
                }
            }
        });

    }

    public void refreshData(float curentSpeak,double d, boolean isSpeak) {
        String lastTime = getLastTime(curentSpeak, d);

        // The distance d is shown as passed, in kilometres, without rounding.
        mTvNaviDistance.setText(lastTime + "   剩余"+d+"公里");

        // Resyncs the toggle label with the caller's voice state, overriding any label left by
        // earlier taps.
        mTvQuitSet.setText(isSpeak ?"静音":"雷达");
    }

    private String getLastTime(float curentSpeak,double d) {
        // A zero speed falls back to 8 km/h so the estimate never divides by zero.
        float s = curentSpeak == 0 ? 8.0f : curentSpeak;
        //判读当前大于0.12公里，单位是公里/时
        String lastTime = "";
        // Below 0.12 km the estimate is fixed at one minute whatever the speed.
        if (d < 0.12) {
            lastTime = "1分钟";
        } else {
            // Example: d=20, s=8 gives hour 2 and remainder 4, so minutes are 4*60/8=30 and
            // the text is "2小时30分钟". d=5 gives "37分钟".
            int hour = (int) (d / s);
            int minus = (int) ((d % s) * 60 / s);
            if (hour == 0) {
                lastTime = minus + "分钟";
            } else {
                lastTime = hour + "小时" + minus + "分钟";
            }
        }
        return lastTime;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.activity_navi_dialog);
    }

}
