/*
 * A popup built from fragment_ship_orbit for choosing how far back to replay a ship's track, then
 * starting or closing the replay. The end-time row opens a SinglePicker over the time_content
 * entries; the picked index is kept in mIndex and the item is shown in the row. The start and
 * close buttons only post a ShipInfoEvent on the default EventBus ("start" with mIndex, "close"
 * with 0) and leave dismissing to whoever receives the event. The context must be an Activity
 * because the picker constructor casts it.
 */
package com.hh.shipmap.ui.map.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipInfoEvent;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class OrbitPop extends BasePopupWindow  {
    private ImageView ivClose;
    private TextView tvPlayBackEnd;
    private LinearLayout llPlayBackEnd, llPlayBackStart;
    private BasePopupWindow.OnDismissListener onDismissListener;
    private SinglePicker mPicker;
    /**
     * Matches the picker's initial selection, so tapping start before picking anything sends index
     * 0.
     */
    private int mIndex = 0;
    private Context context;

    public OrbitPop(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    private void initView() {
        llPlayBackEnd = (LinearLayout) findViewById(R.id.ll_play_back_end);
        tvPlayBackEnd = (TextView) findViewById(R.id.tv_play_back_time_end);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        llPlayBackStart = (LinearLayout) findViewById(R.id.ll_play_back_start);

        llPlayBackEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mPicker is built at the end of initView, before any click can arrive.
                mPicker.show();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the event without dismissing the popup.
                EventBus.getDefault().post(new ShipInfoEvent("close", 0));
            }
        });
        llPlayBackStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ShipInfoEvent("start", mIndex));
            }
        });
        setSinglePicker();
    }

    private void setSinglePicker() {
        String[] defaultValue = context.getResources().getStringArray(R.array.time_content);

        // Throws ClassCastException if the popup was created with a non-Activity context.
        mPicker = new SinglePicker<String>((Activity) context, defaultValue);
        mPicker.setTitleText("选择轨迹回放时间");
        mPicker.setSelectedItem(0);
        mPicker.setSelectedIndex(0);
        mPicker.setCanceledOnTouchOutside(false);
        // With cycling off, the list stops at its first and last entries instead of wrapping
        // around.
        mPicker.setCycleDisable(true);
        mPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {

            @Override
            public void onItemPicked(int index, String item) {
                // For example, picking the third entry shows that item with the suffix and sets
                // mIndex to 2, which the next start event carries.
                tvPlayBackEnd.setText(item + "以内");
                mIndex = index;
            }
        });
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.fragment_ship_orbit);
    }


}
