/*
 * Popup holding a start-date and an end-date text view, both filled with today's date as formatted
 * by DateUtils.getTime. Tapping either one builds a new year-month-day picker dialog, and the
 * chosen date is written back into that same text view. The text views are the only place the
 * chosen dates are kept, and callers read them through the two getters once the confirm view is
 * tapped. The confirm view dismisses the popup unless a caller later sets its own listener on it,
 * which replaces this one because a view holds a single click listener.
 */
package com.hh.shipmap.express.shipper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hh.shipmap.R;
import com.hh.shipmap.util.DateUtils;

import java.util.Date;

import razerdp.basepopup.BasePopupWindow;

/**
 * The findViewById calls in the constructor rely on super(context) having already built the
 * content view from onCreateContentView.
 */
public class DatePop extends BasePopupWindow implements View.OnClickListener {
    private Context mContext;

    TextView mTvStartDate;
    TextView mTvEndDate;
    TextView mTvSubDate;
    private TimePickerView mTimePickerView;

    /**
     * Gives the owner the start-date view so it can read the chosen date as text; the popup keeps
     * no Date object.
     */
    public TextView getTvStartDate() {
        return mTvStartDate;
    }

    public TextView getTvEndDate() {
        return mTvEndDate;
    }

    public DatePop(Context context) {
        super(context);
        this.mContext = context;

        mTvStartDate = findViewById(R.id.tv_start_date);
        mTvEndDate = findViewById(R.id.tv_end_date);
        mTvSubDate = findViewById(R.id.tv_sub_date);

        mTvSubDate.setOnClickListener(this);

        mTvStartDate.setOnClickListener(this);
        mTvEndDate.setOnClickListener(this);


        // Both ends start at today, so confirming without picking gives a range of one day.
        mTvStartDate.setText(DateUtils.getTime(new Date()));
        mTvEndDate.setText(DateUtils.getTime(new Date()));


    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_date);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_start_date) {
            // A new picker is built on every tap and the field keeps only the latest one; setType
            // with year, month and day true and hour, minute and second false limits it to a date.
            mTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    mTvStartDate.setText(DateUtils.getTime(date));
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setContentTextSize(18)
                    .setTitleSize(20)
                    .setTitleText("日期选择")

                    .setOutSideCancelable(false)
                    .isCyclic(false)

                    .setTitleColor(Color.BLACK)

                    .setSubmitColor(Color.parseColor("#1890FF"))
                    .setCancelColor(Color.parseColor("#1890FF"))

                    .isCenterLabel(false)
                    .isDialog(true)

                    .build();
            mTimePickerView.show();
        } else if (id == R.id.tv_end_date) {
            // Same picker as for the start date; the only difference is which text view receives
            // the selection.
            mTimePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    mTvEndDate.setText(DateUtils.getTime(date));
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setContentTextSize(18)
                    .setTitleSize(20)
                    .setTitleText("日期选择")

                    .setOutSideCancelable(false)
                    .isCyclic(false)

                    .setTitleColor(Color.BLACK)

                    .setSubmitColor(Color.parseColor("#1890FF"))
                    .setCancelColor(Color.parseColor("#1890FF"))

                    .isCenterLabel(false)
                    .isDialog(true)

                    .build();
            mTimePickerView.show();
        } else if (id == R.id.tv_sub_date) {
            // Reached only while no other listener has replaced this one on the confirm view.
            dismiss();
        }
    }
}
