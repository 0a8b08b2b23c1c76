/*
 * Shows the navigation control bar and reports user choices to OnViewClickListener as numbers: 1
 * to quit, 3 for overview, 4 to continue navigating. The overview button toggles isCheckRoute and
 * its label, the continue text returns to the distance view, and setCheckRoute lets the caller
 * switch the bar between the two states without any callback. quitReported stops onDismiss from
 * sending a second 1 after the quit button, while a dismissal that did not come from the quit
 * button sends 1 from onDismiss.
 */
package com.hh.shipmap.ui.map.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.bean.RouteBean;

import razerdp.basepopup.BasePopupWindow;

public class NaviPop extends BasePopupWindow {
    private LinearLayout      llQuit;
    private TextView          tvContinueNavi;
    private LinearLayout      llDistanceAndTime;
    private TextView          tvArriveTime, tvDistanceAndTime, tvCheckRoute;
    private LinearLayout      llCheckRoute;
    /**
     * True while the overview is shown; the overview button flips it, and setCheckRoute and the
     * continue text set it.
     */
    private boolean           isCheckRoute = false;
    private OnViewClickListener clickListener;
    private OnDismissListener dismissListener;
    /**
     * Set by the quit button just before dismiss() and reset in onDismiss, so each dismissal sends
     * 1 once.
     */
    private boolean           quitReported = false;

    /**
     * @param clickListener 点击事件（退出导航、全览、继续导航）
     */
    public NaviPop(Context context, OnViewClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        initView();
    }

    private void initView() {
        llQuit = findViewById(R.id.ll_quit_navi);
        tvContinueNavi = findViewById(R.id.tv_continue_navi);
        llDistanceAndTime = findViewById(R.id.ll_distance_and_time);
        tvArriveTime = findViewById(R.id.tv_arrive_time);
        tvDistanceAndTime = findViewById(R.id.tv_distance_and_time);
        tvCheckRoute = findViewById(R.id.tv_check_route);
        llCheckRoute = findViewById(R.id.ll_check_route);


        llQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs onDismiss, which skips sending 1 because it was reported here.
                clickListener.onViewClick(1);//退出导航
                quitReported = true;
                dismiss();
            }
        });
        llCheckRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap enters overview and sends 3; the next tap returns and sends 4. The
                // distance row and the continue text are not switched here; setCheckRoute and the
                // continue text do that.
                isCheckRoute = !isCheckRoute;
                if (isCheckRoute) {
                    tvCheckRoute.setText("退出全览");
                    clickListener.onViewClick(3);//全览
                } else {
                    tvCheckRoute.setText("全览");
                    clickListener.onViewClick(4);//继续导航
                }
            }
        });

        tvContinueNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves overview: resets the flag and the label, shows the distance row again and
                // sends 4.
                isCheckRoute = false;
                tvContinueNavi.setVisibility(View.GONE);
                llDistanceAndTime.setVisibility(View.VISIBLE);
                clickListener.onViewClick(4);
                tvCheckRoute.setText("全览");
            }
        });
    }

    public interface OnViewClickListener {
        public void onViewClick(int choose);
    }

    public void setData(RouteBean routeBean) {
        // The length is formatted to two decimals in the default locale (3.14159 gives "3.14") and
        // followed by the spend-time text as given.
        String s = String.format("%.2f", routeBean.getLength());
        tvDistanceAndTime.setText(s + "公里  " + routeBean.getSpendtime());
    }

    public void setCheckRoute(boolean checkRoute) {
        // Only the views change here; no callback is sent.
        isCheckRoute = checkRoute;
        if (isCheckRoute) {
            llDistanceAndTime.setVisibility(View.GONE);
            tvContinueNavi.setVisibility(View.VISIBLE);
            tvCheckRoute.setText("退出全览");
        } else {
            tvCheckRoute.setText("全览");
            llDistanceAndTime.setVisibility(View.VISIBLE);
            tvContinueNavi.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (!quitReported && clickListener != null) clickListener.onViewClick(1);
        // Reset so that a later show of the same popup reports the quit again.
        quitReported = false;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_route_navi);
    }
}
