/*
 * Shows one tide station in a popup: its name, address and distance, plus a forecast row and an
 * actual row of day and night tide times and heights for one date. The constructor binds the views
 * once. setData fills them from a TideElementBean and rewires the day controls, so a click asks
 * the listener for another date rather than changing the view itself. The shown date (curDate) and
 * the station id are kept in fields that the click handlers read when calling getTideData; the
 * host is expected to answer by calling setData again.
 */
package com.hh.shipmap.ui.map.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hh.shipmap.R;
import com.hh.shipmap.bean.TideElementBean;
import com.hh.shipmap.util.DateUtils;
import com.hh.shipmap.util.TimeUtil;

import java.math.BigDecimal;

import razerdp.basepopup.BasePopupWindow;

public class TideDetailPop extends BasePopupWindow {

    View view;
    private TextView tvElementName;
    private TextView tvElementDistance;
    private TextView tvElementAddress;
    private TextView tvPreDay;
    private TextView tvNextDay;
    private TextView tvSelectDate;
    private TextView tvForecastEarlyTime;
    private TextView tvForecastEarlyHeight;
    private TextView tvForecastNightTime;
    private TextView tvForecastNightHeight;
    private TextView tvActualEarlyTime;
    private TextView tvActualEarlyHeight;
    private TextView tvActualNightTime;
    private TextView tvActualNightHeight;
    private TextView tvClickDateHint;
    private LinearLayout llToElementLocation;

    private OnClickListener listener;
    /**
     * Date of the data now shown and the base for previous, next and today navigation; only
     * setData assigns it.
     */
    private String curDate;
    private  String id;
    /**
     * Station coordinates parsed in setData and passed to toRoute; they stay 0 until the first
     * setData call.
     */
    private double lat=0,lng=0;
    private Context mContext;



    /**
     * Views are looked up here, so the content view from onCreateContentView must already exist;
     * the detail row's handler is set once because it uses no per-station state.
     */
    public TideDetailPop(Context context,OnClickListener listener) {
        super(context);
        mContext=context;
        this.listener = listener;

        tvElementName=findViewById(R.id.tv_element_name);
        tvElementDistance=findViewById(R.id.tv_element_distance);
        tvElementAddress=findViewById(R.id.tv_element_address);
        tvPreDay=findViewById(R.id.tv_pre_day);
        tvNextDay=findViewById(R.id.tv_next_day);
        tvSelectDate=findViewById(R.id.tv_select_date);
        tvForecastEarlyTime=findViewById(R.id.tv_forecast_early_time);
        tvForecastEarlyHeight=findViewById(R.id.tv_forecast_early_height);
        tvForecastNightTime=findViewById(R.id.tv_forecast_night_time);
        tvForecastNightHeight=findViewById(R.id.tv_forecast_night_height);
        tvActualEarlyTime=findViewById(R.id.tv_actual_early_time);
        tvActualEarlyHeight=findViewById(R.id.tv_actual_early_height);
        tvActualNightTime=findViewById(R.id.tv_actual_night_time);
        tvActualNightHeight=findViewById(R.id.tv_actual_night_height);
        tvClickDateHint=findViewById(R.id.tv_click_date_hint);
        llToElementLocation=findViewById(R.id.ll_to_element_location);

        findViewById(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.toDetail();
                }
            }
        });

    }

    @Override
    public View onCreateContentView() {
        // Keeps the inflated root in view so setData can invalidate it after updating the texts.
        return view = createPopupById(R.layout.pop_tide);
    }

    /**
     * Each call resets every text and replaces the click listeners, so calling it again with
     * another date's data is the refresh path. Latitude and longitude must be numeric strings,
     * since Double.parseDouble throws on null or unparsable input, and tide.getChild() must be
     * non-null.
     */
    public void setData(TideElementBean tide,String today){
        id=tide.getId();
        tvElementName.setText(tide.getName());
        tvElementAddress.setText(tide.getAddress());
        lat=Double.parseDouble(tide.getLatitude());
        lng=Double.parseDouble(tide.getLongitud());
        // getDistance is a double in metres. For example, 2346 becomes 2.346 and then "2.35"
        // after HALF_UP rounding to two places, and 1500 becomes "1.50".
        BigDecimal distanceKm = new BigDecimal(tide.getDistance() / 1000);
        distanceKm = distanceKm.setScale(2, BigDecimal.ROUND_HALF_UP);
        tvElementDistance.setText(String.format("  距你%skm",distanceKm.toString()));
        // With neither forecast nor history, the date falls back to the caller's today string,
        // shown without a date-name suffix.
        if(null==tide.getChild().getForecast()&&null==tide.getChild().getHistory()){
            tvSelectDate.setText(today);
            curDate=today;
        }
        if(null!=tide.getChild().getForecast()){
            curDate=tide.getChild().getForecast().getTimeLabel();
            tvSelectDate.setText(String.format("%s  (%s)",
                    tide.getChild().getForecast().getTimeLabel(),
                    tide.getChild().getForecast().getDateName()));
            // An empty field shows "--", and the 米 unit is appended only to a non-empty height, so
            // a blank height never reads as a bare unit.
            tvForecastEarlyTime.setText(TextUtils.isEmpty(tide.getChild().getForecast().getDayTime())?"--":tide.getChild().getForecast().getDayTime());
            tvForecastEarlyHeight.setText(TextUtils.isEmpty(tide.getChild().getForecast().getDayHeight())?"--":tide.getChild().getForecast().getDayHeight()+"米");
            tvForecastNightHeight.setText(TextUtils.isEmpty(tide.getChild().getForecast().getNightHeight())?"--":tide.getChild().getForecast().getNightHeight()+"米");
            tvForecastNightTime.setText(TextUtils.isEmpty(tide.getChild().getForecast().getNightTime())?"--":tide.getChild().getForecast().getNightTime());
        }else {
            tvForecastEarlyTime.setText("--");
            tvForecastEarlyHeight.setText("--");
            tvForecastNightHeight.setText("--");
            tvForecastNightTime.setText("--");
        }
        // History is applied after forecast, so when both exist the date label and curDate come
        // from the history entry.
        if(null!=tide.getChild().getHistory()){
            curDate=tide.getChild().getHistory().getTimeLabel();
            tvSelectDate.setText(String.format("%s  (%s)",
                    tide.getChild().getHistory().getTimeLabel(),
                    tide.getChild().getHistory().getDateName()));
            tvActualEarlyTime.setText(TextUtils.isEmpty(tide.getChild().getHistory().getDayTime())?"--":tide.getChild().getHistory().getDayTime());
            tvActualEarlyHeight.setText(TextUtils.isEmpty(tide.getChild().getHistory().getDayHeight())?"--":tide.getChild().getHistory().getDayHeight()+"米");
            tvActualNightTime.setText(TextUtils.isEmpty(tide.getChild().getHistory().getNightTime())?"--":tide.getChild().getHistory().getNightTime());
            tvActualNightHeight.setText(TextUtils.isEmpty(tide.getChild().getHistory().getNightHeight())?"--":tide.getChild().getHistory().getNightHeight()+"米");
        }else {
            tvActualEarlyTime.setText("--");
            tvActualEarlyHeight.setText("--");
            tvActualNightTime.setText("--");
            tvActualNightHeight.setText("--");
        }
        // The hint is hidden only when curDate equals the current date from TimeUtil, the same
        // condition under which tapping the date does nothing.
        tvClickDateHint.setVisibility(TextUtils.equals(curDate, TimeUtil.getDateYMD())?View.INVISIBLE:View.VISIBLE);
        tvPreDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // Requests the day before curDate; the popup itself changes only when new data
                    // comes back through setData.
                    listener.getTideData(TimeUtil.getPerDay(curDate),id,"l");
                }
            }
        });
        tvNextDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last-day check uses the date text as displayed, not curDate; on a match it
                // shows a toast and makes no request.
                if(TextUtils.equals(tvSelectDate.getText().toString(), DateUtils.getUpdateDay())){
                    Toast.makeText(mContext,"已经是最后一天了",Toast.LENGTH_SHORT).show();
                }else {
                    if(listener!=null){
                        listener.getTideData(TimeUtil.getNextDay(curDate),id,"l");
                    }
                }

            }
        });
        tvSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.equals(curDate,TimeUtil.getDateYMD())){
                    if(listener!=null){
                        listener.getTideData(TimeUtil.getDateYMD(),id,"l");
                    }
                }
            }
        });
        llToElementLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.toRoute(tvElementName.getText().toString(),lat,lng);
                }
            }
        });
        view.invalidate();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Callbacks to the host. The three navigation methods default to no-ops, so a host must
     * implement only onDismiss, which the popup calls from its own dismissal.
     */
    public interface OnClickListener {
        default void getTideData(String date,String id,String type){};
        default void toRoute(String name, double lat, double lng){};
        default void toDetail(){};
        void onDismiss();
    }

}
