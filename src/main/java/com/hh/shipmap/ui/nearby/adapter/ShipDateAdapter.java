/*
 * Binds each period listing to an item_ship_date row: avatar, owner name, tonnage, trade count,
 * start time plus a day count, the publish label, a button background picked by the skin flag, the
 * third part of each port string, and a read-only orange star rating. The day count comes from
 * getDays, which works only on the two date strings it is given and uses no adapter state.
 */
package com.hh.shipmap.ui.nearby.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipDateBean;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 包期列表
 */
public class ShipDateAdapter extends BaseQuickAdapter<ShipDateBean.DataListBean, BaseViewHolder> {
    /**
     * Set once in the constructor; it only chooses the drawable for the tv_to_appoint button.
     */
    private boolean isSkinChange;
    public ShipDateAdapter(List<ShipDateBean.DataListBean> data, boolean isSkinChange) {
        super(R.layout.item_ship_date, data);
        this.isSkinChange = isSkinChange;

    }

    @Override
    protected void convert(BaseViewHolder helper, ShipDateBean.DataListBean item) {
        Glide.with(mContext).load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.logo))
                .into((ImageView) helper.getView(R.id.iv_ship_owner_photo));
        helper.setText(R.id.tv_ship_name,item.getUserName())
                .setText(R.id.tv_ship_load,item.getTonnage()+"吨")
                .setText(R.id.tv_trade_num,"交易"+item.getBusinessNum())
                .setText(R.id.tv_ship_date,item.getStartTime()+"+"+getDays(item.getEndTime(),item.getStartTime())+"天")
                .setText(R.id.tv_ship_publish_time,item.getTimeLabel());
        // Both branches set a background, so recycled rows never keep the other skin's drawable.
        if (isSkinChange){
            helper.getView(R.id.tv_to_appoint).setBackgroundResource(R.drawable.skin_shape_main_radius_12);

        }else {
            helper.getView(R.id.tv_to_appoint).setBackgroundResource(R.drawable.blue_shape);
        }

        // Ports are split on spaces without trimming, and only the third part is shown. With fewer
        // parts, the views are cleared.
        String[] start = item.getOriginPort().split(" ");
        String[] end = item.getDestinationPort().split(" ");
        if (start.length>2){
        helper.setText(R.id.tv_start_point,start[2]);

        } else {
        helper.setText(R.id.tv_start_point,"");
        }
        if (end.length>2){
        helper.setText(R.id.tv_end_point,end[2]);

        } else {
        helper.setText(R.id.tv_end_point,"");
        }

        // The bar is restyled on every bind, with one orange color for fill, pressed border and
        // border, and it is set not clickable.
        SimpleRatingBar bar=helper.getView(R.id.ratingBar);
        bar.setClickable(false);
        bar.setFillColor(Color.parseColor("#FF9C5A"));
        bar.setPressedBorderColor(Color.parseColor("#FF9C5A"));
        bar.setBorderColor(Color.parseColor("#FF9C5A"));
        bar.setPressed(false);
        // intValue drops the fraction, so a credit of 4.7 shows 4 stars.
        bar.setRating(item.getCreditStar().intValue());

        // Display only: swallow touches so the rating cannot be changed
        bar.setOnTouchListener((View v, MotionEvent event) -> true);



    }

    /**
     * Returns the whole number of days between the two yyyy-MM-dd dates as text, and "0" when
     * either string is empty or cannot be parsed. The millisecond difference is divided by
     * 86400000, the number of milliseconds in a day, using long division. Example: dates three
     * days apart give 259200000 / 86400000 = 3. An end date earlier than the start date gives a
     * negative count.
     */
    public String getDays(String endTime, String startTime) {
        if (TextUtils.isEmpty(endTime) || TextUtils.isEmpty(startTime)) {
            return "0";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            Date endDate = null;
            Date startDate = null;
            try {
                endDate = simpleDateFormat.parse(endTime);
                startDate = simpleDateFormat.parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (endDate == null || startDate == null) {
                return "0";
            }
            if (TextUtils.isEmpty(String.valueOf((endDate.getTime() - startDate.getTime()) / 86400000))) {
                return "0";
            } else {
                // Long division truncates toward zero, so a difference of 2.5 days becomes "2".
                return String.valueOf((endDate.getTime() - startDate.getTime()) / 86400000);
            }
        }
    }
}
