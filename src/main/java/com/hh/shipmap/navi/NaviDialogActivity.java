/*
 * Shows live navigation readings in a dialog-style screen. While open it listens on the default
 * EventBus for NaviMsgBean updates and writes the speed and remaining distance. Its quit button
 * closes the screen and posts a NaviStopBean so the navigating side can stop. Registration in
 * onCreate is paired with unregister in onDestroy.
 */
package com.hh.shipmap.navi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.NaviMsgBean;
import com.hh.shipmap.bean.NaviStopBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NaviDialogActivity extends BaseActivity {

    @BindView(R.id.tv_speed_navi)
    TextView mTvSpeedNavi;
    @BindView(R.id.tv_navi_distance)
    TextView mTvNaviDistance;
    @BindView(R.id.tv_quit_navi)
    TextView mTvQuitNavi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi_dialog);
        ButterKnife.bind(this);
        // Registering only after ButterKnife.bind means refreshData never runs against unbound
        // text views.
        EventBus.getDefault().register(this);

        mTvQuitNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                EventBus.getDefault().post(new NaviStopBean(true, null));
            }
        });
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread. Because this method
     * sets view text, NaviMsgBean must be posted from the main thread.
     */
    @Subscribe
    public void refreshData(NaviMsgBean bean) {
        mTvSpeedNavi.setText(bean.getSpeed() + "\nkm/h");
        mTvNaviDistance.setText("距离目的地剩余" + bean.getDistance() + "公里");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
