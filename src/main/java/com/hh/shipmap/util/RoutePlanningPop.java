/*
 * A popup showing the destination and a remaining-time estimate. Tapping start dismisses it, then
 * posts a NaviStartBean carrying this popup on the default EventBus so another component can begin
 * navigation.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.bean.NaviStartBean;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class RoutePlanningPop extends BasePopupWindow {

    TextView mTvRemainderTime;
    TextView mTvStartNavi;
    TextView mTvDestination;
    public RoutePlanningPop(Context context) {
        super(context);
        mTvRemainderTime = findViewById(R.id.tv_remainder_time);
        mTvStartNavi = findViewById(R.id.tv_start_navigation);
        mTvDestination = findViewById(R.id.tv_destination);
        mTvStartNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                EventBus.getDefault().post(new NaviStartBean(true, RoutePlanningPop.this));
            }
        });

    }

    /**
     * Time assumes 8 km per hour: hours = mileage / 8, minutes = remainder * 1000 / 133. For 10 km
     * that is 1 hour and 2000/133 = 15 minutes, giving "1小时15分钟   10.0公里". Below 0.12 km the time
     * text is left unchanged.
     */
    public void refreshData(double mileage, String desName, String eta) {
        mTvDestination.setText("目的地:"+desName);
        if (!(mileage < 0.12)) {
            int mileageHor = ((int) (mileage / 8));
            int mileageMin = (int) ((mileage % 8) * 1000 / 133);
            String time = "";
            if (mileageHor == 0) {
                time = mileageMin + "分钟";
            } else {
                time = mileageHor + "小时" + mileageMin + "分钟";
            }
            mTvRemainderTime.setText(time + "   " + mileage + "公里");
        }

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.layout_route_planning);
    }
}
