/*
 * Popup for a station, filled from a StationBean with name, department, phone and contact, or from
 * a SearchBean with just the name. Both setters record the coordinates that the navigate button
 * hands to MapFragment.startNavi after dismissing. The quit and map buttons simply dismiss. The
 * fragment passed to the constructor has to be a MapFragment for that cast to succeed.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.app.MapFragment;
import com.hh.shipmap.bean.SearchBean;
import com.hh.shipmap.bean.StationBean;

import razerdp.basepopup.BasePopupWindow;

public class StationPop extends BasePopupWindow {

    /**
     * Zero until a setter supplies a position, so an early navigate targets 0,0.
     */
    double lat = 0;
    double lng = 0;

    private final TextView mTvName;
    private final TextView mTvAddress;
    private final TextView mTvOwn;
    private final TextView mTvHeight;
    private final TextView mTvMaxH;
    private SearchBean mSearchBean;
    private StationBean mStationBean;

    public void setStationBean(StationBean bean) {
        lat = bean.getLatitude();
        lng = bean.getLongitude();
        mStationBean = bean;
        mTvName.setText(bean.getName()+"");
        mTvOwn.setText(bean.getDepartmentName()+"");
        // A null telephone shows a placeholder; the department and contact go through ""
        // concatenation, so a null there shows as the text null.
        if (bean.getTelephone() == null) {
            mTvHeight.setText("--");
        }else {
            mTvHeight.setText(bean.getTelephone()+"");
        }
        mTvMaxH.setText(bean.getContact()+"");
        mTvAddress.setText(bean.getName()+"");
    }

    /**
     * Sets only the name and coordinates; the address, department, phone and contact views keep
     * their earlier text.
     */
    public void setSearchBean(SearchBean bean) {
        mSearchBean = bean;
        mTvName.setText(bean.getName());
        lat = bean.getLatitude();
        lng = bean.getLongitude();
    }

    /**
     * Views are resolved once after super(context), so the setters must run after construction.
     */
    public StationPop(Context context, Fragment fragment) {
        super(context);
        mTvName = (TextView) findViewById(R.id.tv_dialog_name_station);
        mTvOwn = (TextView) findViewById(R.id.tv_dialog_port);
        mTvAddress = (TextView) findViewById(R.id.tv_dialog_name_station_address);
        mTvHeight = (TextView) findViewById(R.id.tv_dialog_load);
        mTvMaxH = (TextView) findViewById(R.id.tv_dialog_ton);
        TextView tvQuit = (TextView) findViewById(R.id.tv_pop_quit);
        tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tvNavi = (TextView) findViewById(R.id.tv_navi_pop);
        tvNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coordinates are read when the button is clicked, so the last setter called
                // decides the destination.
                dismiss();
                ((MapFragment) fragment).startNavi(lat,lng);
            }
        });
        TextView tvMap = (TextView) findViewById(R.id.tv_map_pop);
        tvMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.station_pop);
    }

}
