/*
 * Binds each SwBean to one row of a BaseQuickAdapter list: station name, water level with an m
 * suffix, and a trend mark whose color depends on direction. Because rows are recycled, the trend
 * view's original text colors are stored on the view once and restored on every bind before the
 * trend is applied.
 */
package com.hh.shipmap.boatpay.homepage;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.boatpay.homepage.bean.SwBean;

public class WaterRvAdapter extends BaseQuickAdapter<SwBean, BaseViewHolder> {


    /**
     * The row layout id comes from the caller; WaterLineActivity passes item_water_line.
     */
    public WaterRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SwBean item) {
        helper.setText(R.id.tv_item_water_STNM, item.getStnm())
                .setText(R.id.tv_item_water_SW, item.getZ() + "m");
        // Rising is drawn green and falling red, and "--" gets a trailing space. Any other trend
        // value leaves the trend view empty.
        TextView trendView = helper.getView(R.id.tv_item_water_trend);
        // On a view's first bind, its default text colors are saved as a tag keyed by the view's
        // own id.
        if (trendView.getTag(R.id.tv_item_water_trend) == null) {
            trendView.setTag(R.id.tv_item_water_trend, trendView.getTextColors());
        }
        // Restoring the saved colors first means a row last shown green or red returns to its
        // default color when reused for a "--" or an unknown trend.
        trendView.setTextColor((ColorStateList) trendView.getTag(R.id.tv_item_water_trend));
        // A switch on a null String throws NullPointerException, so getTrend() must return
        // non-null.
        switch (item.getTrend()) {
            case "--":
                helper.setText(R.id.tv_item_water_trend, item.getTrend() + " ");
                break;
            case "↑":
                helper.setText(R.id.tv_item_water_trend, item.getTrend())
                        .setTextColor(R.id.tv_item_water_trend, Color.parseColor("#52C41A"));
                break;
            case "↓":
                helper.setText(R.id.tv_item_water_trend, item.getTrend())
                        .setTextColor(R.id.tv_item_water_trend, Color.parseColor("#F5222D"));
                break;
            default:
                helper.setText(R.id.tv_item_water_trend, "");
                break;
        }
    }
}
